/*
 * Binds the once-card detail screen's views into the activity's fields and sends taps on seven
 * views to the activity's single onViewClicked handler. bind looks up every id in source, so it
 * must run after the activity's layout is in place. unbind sets the 13 view fields back to null
 * and leaves the click listeners on the views. The field names and id list here must stay in step
 * with the @Bind and @OnClick annotations in the activity.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MyOnceCardDetailActivity$$ViewBinder<T extends app.zalletix.a15998.view.storeService.myCard.myoncecard.MyOnceCardDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be set right after its own
        // lookup and before the next reassignment.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.llyt_up, "field 'upLlyt' and method 'onViewClicked'");
        target.upLlyt = finder.castView(view, R.id.llyt_up, "field 'upLlyt'");
        // The listener debounces repeated taps and forwards the tapped view, so onViewClicked can
        // tell the sources apart with view.getId().
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // Sheet-toggle row: the activity uses this view's alpha to decide whether to expand or
        // collapse the sheet.
        view = finder.findRequiredView(source, R.id.llyt_show_code, "field 'showCodeLlyt' and method 'onViewClicked'");
        target.showCodeLlyt = finder.castView(view, R.id.llyt_show_code, "field 'showCodeLlyt'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.rlyt_realSheet, "field 'realSheetRlyt'");
        target.realSheetRlyt = finder.castView(view, R.id.rlyt_realSheet, "field 'realSheetRlyt'");
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'qrCodeIv' and method 'onViewClicked'");
        target.qrCodeIv = finder.castView(view, R.id.iv_qr_code, "field 'qrCodeIv'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'barCodeIv' and method 'onViewClicked'");
        target.barCodeIv = finder.castView(view, R.id.iv_bar_code, "field 'barCodeIv'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // The bottom sheet container; the activity builds its BottomSheetBehavior from this field
        // in initBottomSheet.
        view = finder.findRequiredView(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'");
        target.bottomSheetLayout = finder.castView(view, R.id.bottomSheetLayout, "field 'bottomSheetLayout'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'validDateTv'");
        target.validDateTv = finder.castView(view, R.id.tv_date, "field 'validDateTv'");
        view = finder.findRequiredView(source, R.id.iv_card, "field 'cardIv'");
        target.cardIv = finder.castView(view, R.id.iv_card, "field 'cardIv'");
        view = finder.findRequiredView(source, R.id.iv_card_transparent, "field 'cardIvTransparent'");
        target.cardIvTransparent = finder.castView(view, R.id.iv_card_transparent, "field 'cardIvTransparent'");
        view = finder.findRequiredView(source, R.id.flyt_card, "field 'cardFlyt'");
        target.cardFlyt = finder.castView(view, R.id.flyt_card, "field 'cardFlyt'");
        // The last three ids have no field and are bound only for clicks, which is why unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_to_bar_code, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
    }


    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.upLlyt = null;
        target.showCodeLlyt = null;
        target.realSheetRlyt = null;
        target.qrCodeIv = null;
        target.barCodeIv = null;
        target.bottomSheetLayout = null;
        target.titleTv = null;
        target.validDateTv = null;
        target.cardIv = null;
        target.cardIvTransparent = null;
        target.cardFlyt = null;
    }

}
