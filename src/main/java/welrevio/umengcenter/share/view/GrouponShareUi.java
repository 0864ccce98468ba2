/*
 * Builds a full-width bottom dialog for sharing after a group-buy payment. The dialog is the one
 * piece of state that every method works on. The constructor inflates the layout and wires the
 * cancel button, and bindItems lays the share targets out in rows of five. The display method
 * shows the dialog, and setDetails fills the title, the people count and the tip text. Clicking
 * any target dismisses the dialog before its platform is passed to notifyItemClick.
 */
package welrevio.umengcenter.share.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.util.List;

import welrevio.umengcenter.R;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 团购分享弹窗
 */
public class GrouponShareUi extends BaseShareUi
{

	private Context context;

	private Dialog dialog;

	public GrouponShareUi(Context context)
	{
		this(context, new DefaultItemDataGenerator());
	}

	public GrouponShareUi(Context context, ItemDataGenerator iDataGenerator)
	{
		super(iDataGenerator);
		this.context = context;
		// Bottom-aligned dialog with a transparent window background, so only the inflated
		// layout's own shape is drawn.
		dialog = new Dialog(context, R.style.dialog_bottom);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		// The layout must be set before any findViewById call on the dialog, or those lookups have
		// nothing to search.
		dialog.setContentView(R.layout.dialog_share_groupon_success);

		// Stretches the window to the full screen width in pixels, so the bottom sheet spans edge
		// to edge.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = context.getResources().getDisplayMetrics().widthPixels;
		dialog.getWindow().setAttributes(params);

		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}

	@Override
	protected void display()
	{
		dialog.show();
	}

	@Override
	protected void bindItems(List<BaseShareUi.ShareItem> items)
	{
		int itemCount, rowCount;

		LinearLayout itemContainer = (LinearLayout) dialog.findViewById(R.id.ll_item_container);

		// Rounds the row count up: 7 items give 7 / 5 + 1 = 2 rows, 10 items give exactly 2, and
		// an empty list gives 0 rows and adds nothing.
		if(items.size() % 5 == 0)
		{
			rowCount = items.size() / 5;
		}
		else
		{
			rowCount = items.size() / 5 + 1;
		}
		int index = 0;

		LinearLayout llChild;
		FrameLayout frameLayout;

		for(int i = 0; i < rowCount; i++)
		{
			llChild = new LinearLayout(context);
			LayoutParams llParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			llChild.setOrientation(LinearLayout.HORIZONTAL);
			llChild.setLayoutParams(llParams);

			// Every row after the first is preceded by a 0.5dp #DDDDDD divider with 15dp top and
			// 10dp side margins. The row's 15dp top margin is written into the same params object
			// already set on the row, so it still applies at layout.
			if(i != 0)
			{
				View view = new View(context);
				LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 0.5f));
				params.topMargin = DensityUtils.dip2px(context, 15);
				params.leftMargin = DensityUtils.dip2px(context, 10);
				params.rightMargin = DensityUtils.dip2px(context, 10);
				view.setBackgroundColor(Color.parseColor("#DDDDDD"));
				view.setLayoutParams(params);
				itemContainer.addView(view);
				llParams.topMargin = DensityUtils.dip2px(context, 15);
			}
			itemContainer.addView(llChild);

			// 判断是不是最后一行
			if(i == rowCount - 1)
				itemCount = items.size() - i * 5;
			else
				itemCount = 5;
			// Always creates five equal-weight cells per row. On a short last row the unused cells
			// stay empty, so the icons keep the same column positions. With 7 items the last row
			// has itemCount = 7 - 1 * 5 = 2 filled cells and 3 blank ones.
			for(int k = 0; k < 5; k++)
			{
				frameLayout = new FrameLayout(context);
				frameLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

				if(k < itemCount)
				{
					View child = View.inflate(context, R.layout.layout_base_share_item, null);

					ImageView imageView = (ImageView) child.findViewById(R.id.iv_item_icon);
					TextView textView = (TextView) child.findViewById(R.id.tv_item_name);

					// index runs across all rows and grows only when a cell is filled, so items
					// are taken in list order.
					final ShareItem item = items.get(index);
					textView.setText(item.label);

					// A positive resource id takes precedence; otherwise the item's drawable is
					// used.
					if(item.iconRes > 0)
					{
						imageView.setImageResource(item.iconRes);
					}
					else
					{
						imageView.setImageDrawable(item.icon);
					}

					child.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
					frameLayout.addView(child);

					child.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							dialog.dismiss();
							notifyItemClick(item.platform);
						}
					});
					index++;
				}
				llChild.addView(frameLayout);
			}
		}
	}

	public void setDetails(String peopleNum, String bottomText)
	{
		TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
		TextView tv_people_num = (TextView) dialog.findViewById(R.id.dialog_share_peopleNum_tv);
		TextView tv_bottom = (TextView) dialog.findViewById(R.id.dialog_share_tip_tv);

		// Tapping the success area also closes the dialog.
		dialog.findViewById(R.id.groupon_pay_success_ll).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		tv_title.setText("分享到");
		StringUtils2.setText(tv_people_num, peopleNum);
		StringUtils2.setText(tv_bottom, bottomText);
		// The count row and its image are hidden when peopleNum is empty or parses to zero or
		// less. For example, "0" hides them and "3" leaves them shown.
		if(StringUtils2.isEmpty(peopleNum) || NumberUtils.parseNumber(peopleNum) <= 0)
		{
			dialog.findViewById(R.id.linearLayout2).setVisibility(View.GONE);
			dialog.findViewById(R.id.imageView6).setVisibility(View.GONE);
		}
	}

}
