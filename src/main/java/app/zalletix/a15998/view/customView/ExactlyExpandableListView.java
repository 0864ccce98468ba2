/*
 * Makes an ExpandableListView take the full height of its content by replacing the height
 * constraint during measurement.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ExactlyExpandableListView extends ExpandableListView {
	public ExactlyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExactlyExpandableListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits; with
		// AT_MOST, the list measures every row and takes their total height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
