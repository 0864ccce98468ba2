/*
 * Share dialog that swaps the head area of DefaultShareDialog for a single text line, whose
 * content setText replaces. Both constructors run initViews after the superclass constructor,
 * because initViews uses the inherited context and head container.
 */
package welrevio.umengcenter.share.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.sylarix.androidframe.common.display.DensityUtils;

public class TextShareUi extends DefaultShareDialog
{
	private TextView textView;

	public TextShareUi(Context context, BaseShareUi.ItemDataGenerator iDataGenerator)
	{
		super(context, iDataGenerator);

		initViews();
	}

	public TextShareUi(Context context)
	{
		super(context);
		initViews();
	}

	private void initViews()
	{
		textView = new TextView(context);
		// The line is 35dp tall and padded 15dp on the left and top, with no right or bottom
		// padding.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 35));

		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(DensityUtils.dip2px(context, 15), DensityUtils.dip2px(context, 15), 0, 0);
		textView.setTextColor(Color.parseColor("#2e2e2e"));

		textView.setLayoutParams(params);
		// Clears any existing head content, so this text view is the only child.
		getHeadContainer().removeAllViews();
		getHeadContainer().addView(textView);
	}

	public void setText(CharSequence text)
	{
		textView.setText(text);
	}
}
