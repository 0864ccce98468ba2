/*
 * Binds the payment-code screen's views into a CodeForScanPayActivity and routes their clicks back
 * to it. bind looks up each view in the source by resource id, casts it to the field's type and
 * stores it. For four of the views it also attaches a click listener: the open button and the
 * toolbar's right icon call openScanPay, and both code images call showCode. unbind clears every
 * field that bind set, so it has to be kept in step with bind whenever a binding is added or
 * removed.
 */
package app.zalletix.a15998.view.pay.scanPay;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CodeForScanPayActivity$$ViewBinder<T extends CodeForScanPayActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is a required view, and the quoted text names the field or method that needs it,
     * so a layout missing one of these ids fails here when bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.scanCodeLayout = finder.castView((View) finder.findRequiredView(source, R.id.llyt_scan_code, "field 'scanCodeLayout'"), R.id.llyt_scan_code, "field 'scanCodeLayout'");
        target.sellerNoOpenLayout = finder.castView((View) finder.findRequiredView(source, R.id.llyt_seller_no_open, "field 'sellerNoOpenLayout'"), R.id.llyt_seller_no_open, "field 'sellerNoOpenLayout'");
        target.customerNoOpenLayout = finder.castView((View) finder.findRequiredView(source, R.id.llyt_customer_no_open, "field 'customerNoOpenLayout'"), R.id.llyt_customer_no_open, "field 'customerNoOpenLayout'");
        // One local is reused for the four views that need both a field and a click listener; each
        // is stored first and then given its listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_open_scan_pay, "field 'openScanPayTv' and method 'openScanPay'");
        target.openScanPayTv = finder.castView(view, R.id.tv_open_scan_pay, "field 'openScanPayTv'");
        // Debouncing listeners drop rapid repeat clicks, so a double tap does not launch
        // OpenScanPayActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openScanPay(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'qrCodeIv' and method 'showCode'");
        target.qrCodeIv = finder.castView(view, R.id.iv_qr_code, "field 'qrCodeIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCode(p0);
            }
        });
        // The bar code image shares showCode with the QR image; showCode tells them apart by view
        // id.
        view = (View) finder.findRequiredView(source, R.id.iv_bar_code, "field 'barCodeIv' and method 'showCode'");
        target.barCodeIv = finder.castView(view, R.id.iv_bar_code, "field 'barCodeIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCode(p0);
            }
        });
        target.accountAmountTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_account_amount, "field 'accountAmountTv'"), R.id.tv_account_amount, "field 'accountAmountTv'");
        target.mToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        // The toolbar's right icon goes to openScanPay as well, where its id selects the
        // pause/instructions menu instead of the open flow.
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv' and method 'openScanPay'");
        target.mToolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'mToolbarRightIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openScanPay(p0);
            }
        });
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    }

    /**
     * Nulls the same ten fields bind assigned, so the activity keeps no view references once it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.scanCodeLayout = null;
        target.sellerNoOpenLayout = null;
        target.customerNoOpenLayout = null;
        target.openScanPayTv = null;
        target.qrCodeIv = null;
        target.barCodeIv = null;
        target.accountAmountTv = null;
        target.mToolbarTitle = null;
        target.mToolbarRightIv = null;
        target.mToolbar = null;
    }
}
