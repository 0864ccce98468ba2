/*
 * Binds the nine view fields of SystemMsgActivity and wires three clickable views to its single
 * onClick, using ButterKnife. bind must run after the activity's layout is in place, because every
 * lookup is required and fails if the id is absent. unbind clears the bound fields so the activity
 * no longer holds the views.
 */
package app.zalletix.a15998.view.message;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.sdk.IM.IMUnReadView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;

/**
 * ButterKnife finds this binder by the class name "SystemMsgActivity$$ViewBinder", so renaming
 * either class breaks binding.
 */
public class SystemMsgActivity$$ViewBinder<T extends app.zalletix.a15998.view.message.SystemMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored in a field or given a
    // listener right after it is found.
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_message_system_count, "field 'tvMessageSystemCount'");
    // castView casts to the field's declared type, so a layout view of another type makes binding
    // fail.
    target.tvMessageSystemCount = finder.castView(view, R.id.tv_message_system_count, "field 'tvMessageSystemCount'");
    view = finder.findRequiredView(source, R.id.unread_message_center, "field 'unreadMessageCenter'");
    target.unreadMessageCenter = finder.castView(view, R.id.unread_message_center, "field 'unreadMessageCenter'");
    view = finder.findRequiredView(source, R.id.rl_message_service, "field 'rlMessageService'");
    target.rlMessageService = finder.castView(view, R.id.rl_message_service, "field 'rlMessageService'");
    view = finder.findRequiredView(source, R.id.tv_message_comment_count, "field 'tvMessageCommentCount'");
    target.tvMessageCommentCount = finder.castView(view, R.id.tv_message_comment_count, "field 'tvMessageCommentCount'");
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.ll_menu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_ex, "field 'mainEx'");
    target.mainEx = finder.castView(view, R.id.main_ex, "field 'mainEx'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    // These three click targets are separate ids from the bound fields and are not stored, so
    // onClick must tell them apart by the view it receives.
    view = finder.findRequiredView(source, R.id.tv_message_service, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, which keeps a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_system, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views and still point at the
    // target.
    target.tvMessageSystemCount = null;
    target.unreadMessageCenter = null;
    target.rlMessageService = null;
    target.tvMessageCommentCount = null;
    target.llMenu = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mainEx = null;
    target.mainLayout = null;
  }
}
