/*
 * Builds a cancelable dialog of fixed width whose height follows its content; callers fill the
 * inner container through setContent or getContentGroup, and a click on the close icon dismisses
 * the dialog.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.zalletix.shop.R;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

public class SimpleCloseableDialog extends BaseDialog{

	private ViewGroup contentViewGroup;
	private RelativeLayout customView;

	public SimpleCloseableDialog(Activity activity) {
		super(activity);
		setCancelable(true);
		setContentView((RelativeLayout) LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_simple_closeable, null));
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The width is given in dp and converted to pixels, e.g. 250 dp at density 2.0 gives 500
		// px.
		params.width = DensityUtils.dpToPx(activity, 250.0F);
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(params);
		contentViewGroup = (ViewGroup) findViewById(R.id.dialog_simple_closeable_content_rl);
		// The dialog itself is the click listener, so clicks on the close icon reach onClick
		// below.
		findViewById(R.id.dialog_simple_closeable_iv).setOnClickListener(this);
	}

	public void setContent(int layoutId) {
		// Clears earlier content, so repeated calls replace the layout instead of stacking
		// layouts.
		contentViewGroup.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, contentViewGroup);
	}

	public ViewGroup getContentGroup() {
		return contentViewGroup;
	}

	public RelativeLayout getCustomView() {
		return customView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_simple_closeable_iv:
			dismiss();
			break;
		default:
			break;
		}
	}
}
