/*
 * Wires ProDetailGroupInfoUI to its inflated layout. bind looks up each required child by id,
 * casts it to the field's type and stores it on the target. It also attaches click listeners that
 * forward to the target's two onClick overloads. unbind clears the same view fields so the target
 * stops holding the views, but it leaves the listeners attached. bind must run after the layout is
 * inflated into the source, or the lookups fail.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.productDetail.ProDetailGroupItemView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProDetailGroupInfoUI$$ViewBinder<T extends ProDetailGroupInfoUI>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views, and ProDetailGroupInfoUI passes itself. Each
     * findRequiredView call fails with its description string when the id is absent, so a layout
     * missing any of these ids breaks at bind time rather than later on first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.group_one_view, "field 'groupOneView' and method 'onClick'");
        target.groupOneView = finder.castView(view, R.id.group_one_view, "field 'groupOneView'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. It then
        // hands the clicked view to onClick(View), which switches on the view's id to decide what
        // to open.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.group_two_view, "field 'groupTwoView' and method 'onClick'");
        target.groupTwoView = finder.castView(view, R.id.group_two_view, "field 'groupTwoView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pro_group_other_ll, "field 'proGroupOtherLl'");
        target.proGroupOtherLl = finder.castView(view, R.id.pro_group_other_ll, "field 'proGroupOtherLl'");
        view = finder.findRequiredView(source, R.id.tv_group_title, "field 'tvGroupTitle'");
        target.tvGroupTitle = finder.castView(view, R.id.tv_group_title, "field 'tvGroupTitle'");
        view = finder.findRequiredView(source, R.id.tv_group_first_step, "field 'tvGroupFirstStep'");
        target.tvGroupFirstStep = finder.castView(view, R.id.tv_group_first_step, "field 'tvGroupFirstStep'");
        view = finder.findRequiredView(source, R.id.tv_group_second_step, "field 'tvGroupSecondStep'");
        target.tvGroupSecondStep = finder.castView(view, R.id.tv_group_second_step, "field 'tvGroupSecondStep'");
        view = finder.findRequiredView(source, R.id.tv_group_third_step, "field 'tvGroupThirdStep'");
        target.tvGroupThirdStep = finder.castView(view, R.id.tv_group_third_step, "field 'tvGroupThirdStep'");
        view = finder.findRequiredView(source, R.id.tv_group_forth_step, "field 'tvGroupForthStep'");
        target.tvGroupForthStep = finder.castView(view, R.id.tv_group_forth_step, "field 'tvGroupForthStep'");
        view = finder.findRequiredView(source, R.id.tv_group_more, "field 'tvGroupMore'");
        target.tvGroupMore = finder.castView(view, R.id.tv_group_more, "field 'tvGroupMore'");
        view = finder.findRequiredView(source, R.id.more_group_icon_iv, "field 'moreGroupIconIv'");
        target.moreGroupIconIv = finder.castView(view, R.id.more_group_icon_iv, "field 'moreGroupIconIv'");
        view = finder.findRequiredView(source, R.id.view_group_step_last, "field 'viewGroupStepLast'");
        // The view is stored without castView because the field is declared as a plain View, so no
        // cast check is needed.
        target.viewGroupStepLast = view;
        view = finder.findRequiredView(source, R.id.iv_group_step_last, "field 'ivGroupStepLast'");
        target.ivGroupStepLast = finder.castView(view, R.id.iv_group_step_last, "field 'ivGroupStepLast'");
        view = finder.findRequiredView(source, R.id.ll_group_introduce, "field 'llGroupIntroduce'");
        target.llGroupIntroduce = finder.castView(view, R.id.ll_group_introduce, "field 'llGroupIntroduce'");
        view = finder.findRequiredView(source, R.id.more_group_entry_rl, "field 'moreGroupEntryRl' and method 'onClick'");
        target.moreGroupEntryRl = finder.castView(view, R.id.more_group_entry_rl, "field 'moreGroupEntryRl'");
        // This entry calls the no-argument onClick, which dispatches on the target's type field
        // instead of the view id, so the clicked view passed in here is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick();
            }
        });
        // Only a listener is attached here, because the target has no field for this id, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.pro_group_introduce_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    }

    /**
     * Nulls every view field that bind set. Call it only after bind; any later use of these fields
     * on the target will hit null.
     */
    @Override public void unbind(T target) {
        target.groupOneView = null;
        target.groupTwoView = null;
        target.proGroupOtherLl = null;
        target.tvGroupTitle = null;
        target.tvGroupFirstStep = null;
        target.tvGroupSecondStep = null;
        target.tvGroupThirdStep = null;
        target.tvGroupForthStep = null;
        target.tvGroupMore = null;
        target.moreGroupIconIv = null;
        target.viewGroupStepLast = null;
        target.ivGroupStepLast = null;
        target.llGroupIntroduce = null;
        target.moreGroupEntryRl = null;
    }
}
