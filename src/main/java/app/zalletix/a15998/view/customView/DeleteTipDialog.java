/*
 * Shows a cancelable delete-confirmation dialog built from the dialog_delete_tip layout, with a
 * tip text and two buttons. The constructor inflates the layout, looks up the three views and
 * sizes the window so that its height follows the width at a 570:322 proportion. Callers then fill
 * the tip through getTitleView and attach click handling with the two listener setters.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.shop.R;

import com.sylarix.module.widget.BaseDialog;

public class DeleteTipDialog extends BaseDialog {

	private View customView;
	private Button btnCancle;
	private Button btnOk;
	private TextView tvTip;

	public DeleteTipDialog(Activity context) {
		// Defaults the window width to 570, which makes the height exactly 322.
		this(context, 570);
	}

	public DeleteTipDialog(Activity context, int dialogWidth) {
		super(context);
		setCancelable(true);

		customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_tip, null);

		setContentView(customView);

		tvTip = (TextView) customView.findViewById(R.id.tv_delete_tip);
		btnCancle = (Button) customView.findViewById(R.id.btn_delete_cancle);
		btnOk = (Button) customView.findViewById(R.id.btn_delete_ok);

		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.width = dialogWidth;
		// Integer division truncates: a width of 400 gives 400 * 322 / 570 = 225.96, which is
		// stored as 225.
		layoutParams.height = (layoutParams.width * 322) / 570;

		getWindow().setAttributes(layoutParams);

	}

	public View getCustomView() {
		return customView;
	}

	public Button getLeftButton() {
		return btnCancle;
	}

	public Button getRightButton() {
		return btnOk;
	}

	public TextView getTitleView() {
		return tvTip;
	}

	/**
	 * The left button is the cancel button and the right one is the confirm button; each setter
	 * replaces any earlier listener on its button.
	 */
	public void setLeftButtonListener(View.OnClickListener listener) {
		btnCancle.setOnClickListener(listener);
	}

	public void setRightButtonListener(View.OnClickListener listener) {
		btnOk.setOnClickListener(listener);
	}

	@Override
	public void onClick(View v) {

	}

}
