/*
 * Supplies a footer for the pull-to-refresh base class that shows the no-data footer layout with
 * its label blanked. It reports the inner layout's height as its content size and ignores the
 * pull, release, refreshing and label callbacks. reset stops and drops the animation if one is
 * held.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.sylarix.module.pulltorefresh.LoadingLayoutBase;

public class GoodsFooterLayout extends LoadingLayoutBase {
	private LinearLayout mInnerLayout;

	private AnimationDrawable animCat;

	public GoodsFooterLayout(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.footer_adapterview_none_data, this);

		mInnerLayout = (LinearLayout) findViewById(R.id.fl_inner);

		TextView text = (TextView) findViewById(R.id.none_data_tv);
		// Cleared so the footer shows no message text.
		text.setText("");
		reset();
	}

	@Override
	public int getContentSize() {
		// Returns 0 until the inner layout has been laid out.
		return mInnerLayout.getHeight();
	}

	@Override
	public void pullToRefresh() {
		// NO-OP
	}

	@Override
	public void releaseToRefresh() {
		if (animCat == null) {
		}
	}

	@Override
	public void onPull(float scale) {
	}

	@Override
	public void refreshing() {
		// NO-OP
	}

	@Override
	public void reset() {
		if (animCat != null) {
			animCat.stop();
			animCat = null;
		}
	}

	@Override
	public void setNote(String note) {
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		// NO-OP
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		// NO-OP
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		// NO-OP
	}

}
