/*
 * Connects the views of a ScannerCameraActivity layout to the activity's fields and wires three of
 * them to its onClick handler. bind finds each view by resource id in the given source, casts it
 * to the field's type and stores it on the target. unbind later nulls the same fourteen fields.
 * Every lookup uses the required form, so a layout lacking any of these ids makes bind fail rather
 * than leave a field null. The description string passed with each lookup is what that failure
 * reports.
 */
package app.zalletix.a15998.view.productList;

import android.view.View;

import app.zalletix.a15998.R;

public class ScannerCameraActivity$$ViewBinder<T extends ScannerCameraActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is both cast into the field and given a listener, so the local variable
        // is reused for each of the three clickable views.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
        // The debouncing listener filters out repeated clicks that arrive in quick succession,
        // then forwards to onClick, which tells the buttons apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.photo_iv, "field 'photoIv' and method 'onClick'");
        target.photoIv = finder.castView(view, R.id.photo_iv, "field 'photoIv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click binding are found and cast in one expression; castView reports the
        // field description if the view's class does not match the field.
        target.scanContainerRl = finder.castView((View) finder.findRequiredView(source, R.id.activity_scanner_camera_container_rl, "field 'scanContainerRl'"), R.id.activity_scanner_camera_container_rl, "field 'scanContainerRl'");
        target.scanCropViewRl = finder.castView((View) finder.findRequiredView(source, R.id.activity_scanner_camera_crop_rl, "field 'scanCropViewRl'"), R.id.activity_scanner_camera_crop_rl, "field 'scanCropViewRl'");
        target.scanLineIv = finder.castView((View) finder.findRequiredView(source, R.id.capture_scan_line, "field 'scanLineIv'"), R.id.capture_scan_line, "field 'scanLineIv'");
        // titleRl and defaultTitle are declared as plain View, so the found view is assigned
        // without castView.
        target.titleRl = (View) finder.findRequiredView(source, R.id.title_rl, "field 'titleRl'");
        target.defaultTitle = (View) finder.findRequiredView(source, R.id.activity_scanner_camera_default_title, "field 'defaultTitle'");
        target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'"), R.id.tv_title, "field 'titleTv'");
        target.codeToastTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_scanner_camera_tips_tv, "field 'codeToastTv'"), R.id.activity_scanner_camera_tips_tv, "field 'codeToastTv'");
        view = finder.findRequiredView(source, R.id.ibt_back, "field 'backIb' and method 'onClick'");
        target.backIb = finder.castView(view, R.id.ibt_back, "field 'backIb'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewfinderView = finder.castView((View) finder.findRequiredView(source, R.id.zxing_viewfinder_view, "field 'viewfinderView'"), R.id.zxing_viewfinder_view, "field 'viewfinderView'");
        target.barcodeView = finder.castView((View) finder.findRequiredView(source, R.id.barcode_scanner, "field 'barcodeView'"), R.id.barcode_scanner, "field 'barcodeView'");
        target.hintTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_register_by_guilder, "field 'hintTv'"), R.id.tv_register_by_guilder, "field 'hintTv'");
        target.goGuider = finder.castView((View) finder.findRequiredView(source, R.id.tv_go_guider_code, "field 'goGuider'"), R.id.tv_go_guider_code, "field 'goGuider'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; the click listeners set
        // in bind stay on the views.
        target.backIv = null;
        target.photoIv = null;
        target.scanContainerRl = null;
        target.scanCropViewRl = null;
        target.scanLineIv = null;
        target.titleRl = null;
        target.defaultTitle = null;
        target.titleTv = null;
        target.codeToastTv = null;
        target.backIb = null;
        target.viewfinderView = null;
        target.barcodeView = null;
        target.hintTv = null;
        target.goGuider = null;
    }
}
