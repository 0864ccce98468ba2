/*
 * Binds six views of the live channel list activity's layout to that activity's package-private
 * fields, and clears them again. bind looks up each view by resource id through the ButterKnife
 * finder and casts it to the field's type. The quoted field name goes into the error raised when a
 * required view is missing or has the wrong type. unbind nulls the same fields so the activity no
 * longer holds the released views.
 */
package app.zalletix.a15998.view.liveShow;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewLiveShowChannelListViewActivity$$ViewBinder<T extends app.zalletix.a15998.view.liveShow.NewLiveShowChannelListViewActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the source layout must contain each of these ids; binding fails
     * at the first id that is missing.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rcvLive = (RecyclerView) finder.castView((View) finder
                .findRequiredView(source, R.id.rcv_more_subbranch, "field 'rcvLive'"),
                R.id.rcv_more_subbranch, "field 'rcvLive'");
        target.srlLive = (SmartRefreshLayout) finder.castView((View) finder
                .findRequiredView(source, R.id.srl_more_subbranch, "field 'srlLive'"),
                R.id.srl_more_subbranch, "field 'srlLive'");
        target.llMoreSubbranch = (LinearLayout) finder.castView((View) finder
                .findRequiredView(source, R.id.ll_more_subbranch, "field 'llMoreSubbranch'"),
                R.id.ll_more_subbranch, "field 'llMoreSubbranch'");
        target.toolbarTitle = (TextView) finder.castView((View) finder
                .findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"),
                R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = (Toolbar) finder.castView((View) finder
                .findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        target.toolbarTitleIcon = (ImageView) finder.castView((View) finder
                .findRequiredView(source, R.id.toolbar_title_icon, "field 'toolbarTitleIcon'"),
                R.id.toolbar_title_icon, "field 'toolbarTitleIcon'");
    }

    /**
     * Resets exactly the six fields that bind assigns; a field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.rcvLive = null;
        target.srlLive = null;
        target.llMoreSubbranch = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.toolbarTitleIcon = null;
    }
}
