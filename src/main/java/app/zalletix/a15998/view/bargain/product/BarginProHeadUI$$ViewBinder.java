/*
 * Connects the child views of a BarginProHeadUI to its fields and wires two of them to its click
 * handler. bind looks up each child by resource id inside source, casts it to the field's declared
 * type and stores it on target. The flag icon and the country name also get a click listener that
 * forwards to target.onClick. unbind clears the same sixteen fields. bind needs the layout holding
 * these ids to be inflated into source first, because every lookup here is required.
 */
package app.zalletix.a15998.view.bargain.product;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BarginProHeadUI$$ViewBinder<T extends BarginProHeadUI> implements ButterKnife.ViewBinder<T> {
    /**
     * Binding runs in a fixed order. A missing id or a view of the wrong type throws an exception
     * whose message uses the description string, and the fields after that point stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup, because each view is only held long enough to cast it and, for
        // the two clickable ones, to attach a listener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_bargin_member_price, "field 'tvBarginMemberPrice'");
        // castView returns the view typed as the field's class, so changing the layout to another
        // widget type fails here at bind time rather than at first use.
        target.tvBarginMemberPrice = finder.castView(view, R.id.tv_bargin_member_price, "field 'tvBarginMemberPrice'");
        view = finder.findRequiredView(source, R.id.tv_bargin_label, "field 'tvBarginLabel'");
        target.tvBarginLabel = finder.castView(view, R.id.tv_bargin_label, "field 'tvBarginLabel'");
        view = finder.findRequiredView(source, R.id.barginTimeCountView, "field 'barginTimeCountView'");
        target.barginTimeCountView = finder.castView(view, R.id.barginTimeCountView, "field 'barginTimeCountView'");
        view = finder.findRequiredView(source, R.id.tv_bargin_value, "field 'tvBarginValue'");
        target.tvBarginValue = finder.castView(view, R.id.tv_bargin_value, "field 'tvBarginValue'");
        view = finder.findRequiredView(source, R.id.tv_bargin_num, "field 'tvBarginNum'");
        target.tvBarginNum = finder.castView(view, R.id.tv_bargin_num, "field 'tvBarginNum'");
        view = finder.findRequiredView(source, R.id.tv_bargin_title, "field 'tvBarginTitle'");
        target.tvBarginTitle = finder.castView(view, R.id.tv_bargin_title, "field 'tvBarginTitle'");
        view = finder.findRequiredView(source, R.id.tv_bargin_describe, "field 'tvBarginDescribe'");
        target.tvBarginDescribe = finder.castView(view, R.id.tv_bargin_describe, "field 'tvBarginDescribe'");
        view = finder.findRequiredView(source, R.id.bargin_detail_img_vp, "field 'barginDetailImgVp'");
        target.barginDetailImgVp = finder.castView(view, R.id.bargin_detail_img_vp, "field 'barginDetailImgVp'");
        view = finder.findRequiredView(source, R.id.bargin_img_page_tv, "field 'barginImgPageTv'");
        target.barginImgPageTv = finder.castView(view, R.id.bargin_img_page_tv, "field 'barginImgPageTv'");
        view = finder.findRequiredView(source, R.id.bargin_detail_banner_rl, "field 'barginDetailBannerRl'");
        target.barginDetailBannerRl = finder.castView(view, R.id.bargin_detail_banner_rl, "field 'barginDetailBannerRl'");
        // The description names onClick as well, because this view both fills a field and carries
        // a click listener; the text shows up in the error if the id is absent.
        view = finder.findRequiredView(source, R.id.flag_icon_iv, "field 'flagIconIv' and method 'onClick'");
        target.flagIconIv = finder.castView(view, R.id.flag_icon_iv, "field 'flagIconIv'");
        // DebouncingOnClickListener ignores further taps on any view using it until the main
        // thread runs the re-enable step it posts, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same forwarding as the flag icon; target.onClick tells the two views apart by their id.
        view = finder.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv' and method 'onClick'");
        target.countryNameTv = finder.castView(view, R.id.country_name_tv, "field 'countryNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cross_border_info_tips_tv, "field 'crossBorderInfoTipsTv'");
        target.crossBorderInfoTipsTv = finder.castView(view, R.id.cross_border_info_tips_tv, "field 'crossBorderInfoTipsTv'");
        view = finder.findRequiredView(source, R.id.cross_border_info_tips_two_tv, "field 'crossBorderInfoTipsTwoTv'");
        target.crossBorderInfoTipsTwoTv = finder.castView(view, R.id.cross_border_info_tips_two_tv, "field 'crossBorderInfoTipsTwoTv'");
        view = finder.findRequiredView(source, R.id.cross_border_tips_ll, "field 'crossBorderTipsLl'");
        target.crossBorderTipsLl = finder.castView(view, R.id.cross_border_tips_ll, "field 'crossBorderTipsLl'");
        // The field is an ImageView: the play icon drawn over the video page, not the player.
        view = finder.findRequiredView(source, R.id.id_video_pro_detail, "field 'proDetailVideoView'");
        target.proDetailVideoView = finder.castView(view, R.id.id_video_pro_detail, "field 'proDetailVideoView'");
    }

    /**
     * Nulls the sixteen fields set in bind; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvBarginMemberPrice = null;
        target.tvBarginLabel = null;
        target.barginTimeCountView = null;
        target.tvBarginValue = null;
        target.tvBarginNum = null;
        target.tvBarginTitle = null;
        target.tvBarginDescribe = null;
        target.barginDetailImgVp = null;
        target.barginImgPageTv = null;
        target.barginDetailBannerRl = null;
        target.flagIconIv = null;
        target.countryNameTv = null;
        target.crossBorderInfoTipsTv = null;
        target.crossBorderInfoTipsTwoTv = null;
        target.crossBorderTipsLl = null;
        target.proDetailVideoView = null;
    }
}
