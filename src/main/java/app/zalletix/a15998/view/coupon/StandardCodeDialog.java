/*
 * A cancelable dialog that shows a coupon number with its QR code and an optional barcode. The
 * constructor inflates the layout once. setStandCode fills in the title, number and tip, shows the
 * dialog, then fetches the image URLs and loads them into the two image views. The close icon
 * dismisses it.
 */
package app.zalletix.a15998.view.coupon;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.widget.BaseDialog;

import org.json.JSONException;

/**
 * 展示券号二维码的dialog
 */
public class StandardCodeDialog extends BaseDialog{

	private View customView;
	public StandardCodeDialog(Activity activity) {
		super(activity);
		setCancelable(true);
		customView = LayoutInflater.from( getContext()).inflate(R.layout.dialog_voucher_code, null);
		setContentView(customView);
	}
	
	public View getCustomView(){
		return customView;
	}

	public void setStandCode(int cardType, String code) {
		ImageView codeImage = customView.findViewById(R.id.iv_dialog_code_image);
		ImageView codeBarImage = customView.findViewById(R.id.iv_dialog_code2_image);
		TextView dialogCodeTitleTv = customView.findViewById(R.id.dialog_code_title_tv);
		// Card types 1, 3, 4 and 5 get their own titles, and any other value gets the generic
		// title.
		switch (cardType) {
			case 1:
				dialogCodeTitleTv.setText("代金券二维码");
				break;
			case 3: // 3:优惠券
				dialogCodeTitleTv.setText("优惠券二维码");
				break;
			case 4: // 4:礼品券
				dialogCodeTitleTv.setText("礼品券二维码");
				break;
			case 5: // 5:增值券
				dialogCodeTitleTv.setText("增值券二维码");
				break;
			default:
				dialogCodeTitleTv.setText("二维码");
		}

		TextView codeTv = customView.findViewById(R.id.tv_dialog_exchange_code);
		// setPadding takes pixels, so the number gets a fixed 20-pixel top gap.
		codeTv.setPadding(0, 20, 0,0);
		codeTv.setText("券号：" + code);
		TextView codeTipTv = customView.findViewById(R.id.tv_dialog_tag);
		codeTipTv.setText("线下消费时，请向门店出示该二维码");
		// The dialog is shown before the URL request, so it appears first and the images fill in
		// when the response arrives.
		show();
		setQRCodeUrl(code, codeImage, codeBarImage);

		// A new close listener is attached on every call, replacing the previous one.
		ImageView closeIv = customView.findViewById(R.id.iv_dialog_close);
		closeIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * This is left empty, because closing is handled by the close icon's own listener.
	 */
	@Override
	public void onClick(View view) {

	}
	/**
	 * The QR image is loaded whenever its URL is non-empty. The barcode view is made visible only
	 * when a barcode URL comes back.
	 */
	private void setQRCodeUrl(String code, ImageView ivCode, ImageView ivCode2) {
		EasySupportApi.getInstance().getQrCodeUrl(code,  new ApiRequestCallback(context) {

			@Override
			public void onSuccess(JsonResponse jsonResponse) {
				try {
					String qrCodeUrl = jsonResponse.getResultString("qrCodeUrl");
					String barCodeUrl = jsonResponse.getResultString("barCodeUrl");
					if(!StringUtils2.isEmpty(qrCodeUrl)){
						ImageLoader.getInstance().loadImage(qrCodeUrl, R.drawable.list_loading_goods2, ivCode);
					}
					if(!StringUtils2.isEmpty(barCodeUrl)){
						ivCode2.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().loadImage(barCodeUrl, R.drawable.list_loading_goods2, ivCode2);
					}
				} catch (JSONException e) {
					// If a result key cannot be read, the trace is printed and the images keep
					// their previous content.
					e.printStackTrace();
				}
			}

			// Nothing runs when the request finishes, whatever the result code.
			@Override
			public void onFinish(int resultCode) {
				
			}
		});
	}

    
}
