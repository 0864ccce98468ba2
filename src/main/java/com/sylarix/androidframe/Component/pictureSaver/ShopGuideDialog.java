/*
 * Dialog built from a layout, closed by a touch outside, that shows a QR code drawn by
 * ZXingScanner from setQRString's text. Its two actions go to the optional DialogShopGuide host
 * along with the dialog: a long press on the code calls longClick while the dialog stays open, and
 * the save button dismisses first and then calls settings. The setters return the dialog so they
 * can be chained after the constructor.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.R;

/**
 * Shows the shop guide's QR code; the save button and a long press on the code go to the
 * {@link DialogShopGuide} host.
 */
public class ShopGuideDialog extends Dialog {
    private DialogShopGuide shopGuide;

    public ShopGuideDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_shop_guide);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.shop_guide_qr_iv).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (shopGuide != null) {
                    shopGuide.longClick(ShopGuideDialog.this);
                }
                // The long press is consumed even when no host is set.
                return true;
            }
        });
        findViewById(R.id.shop_guide_save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (shopGuide != null) {
                    shopGuide.settings(ShopGuideDialog.this);
                }
            }
        });
    }

    public ShopGuideDialog setShopGuideDialog(DialogShopGuide shopGuide) {
        this.shopGuide = shopGuide;
        return this;
    }

    public ShopGuideDialog setQRString(String qrString) {
        new ZXingScanner().createQrCode(qrString, (ImageView) findViewById(R.id.shop_guide_qr_iv));
        return this;
    }

    public interface DialogShopGuide {
        void settings(ShopGuideDialog dialog);

        void longClick(ShopGuideDialog dialog);
    }
}
