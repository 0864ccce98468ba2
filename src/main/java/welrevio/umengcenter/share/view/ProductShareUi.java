/*
 * Bottom dialog for sharing a product or an article. It lays share targets out in rows of five,
 * the same way as the group-buy dialog, inside the dialog_product_share layout. Four public
 * methods rewrite the same two header views, tv_tip and tv_desc, and each one looks them up again,
 * so the latest call decides their text. Only setTip makes the two views visible again. After
 * setCommission hides them, showPoints and showPublishSuccess change text on views that stay
 * hidden.
 */
package welrevio.umengcenter.share.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

public class ProductShareUi extends BaseShareUi
{
	/**
	 * 商品
	 */
	public final static int TYPE_PRODUCT = 1;
	/**
	 * 资讯
	 */
	public final static int TYPE_INFO = 2;

	private Dialog dialog;
	private Context context;

	public ProductShareUi(Context context, ItemDataGenerator iDataGenerator)
	{
		super(iDataGenerator);
		this.context = context;
		dialog = new Dialog(context, R.style.dialog_bottom);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		// The content view must be in place before the cancel icon is looked up below.
		dialog.setContentView(R.layout.dialog_product_share);

		// Stretches the window to the full screen width so the sheet spans edge to edge.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = context.getResources().getDisplayMetrics().widthPixels;
		dialog.getWindow().setAttributes(params);

		dialog.findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}

	public ProductShareUi(Context context)
	{
		this(context, new DefaultItemDataGenerator());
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

		// Rounds the row count up: 6 items give 2 rows, 5 items give 1, and none give 0.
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

			// Every row after the first gets a thin #DDDDDD divider. The row's top margin is
			// written into the params object already attached to the row, so it still takes
			// effect.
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
			// Five weighted cells per row keep a fixed column grid. For 6 items the last row fills
			// 6 - 1 * 5 = 1 cell and leaves 4 empty.
			for(int k = 0; k < 5; k++)
			{
				frameLayout = new FrameLayout(context);
				frameLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

				if(k < itemCount)
				{
					View child = View.inflate(context, R.layout.layout_base_share_item, null);

					ImageView imageView = (ImageView) child.findViewById(R.id.iv_item_icon);
					TextView textView = (TextView) child.findViewById(R.id.tv_item_name);

					// index counts only filled cells, so it walks the list in order across rows.
					final ShareItem item = items.get(index);
					textView.setText(item.label);

					// A positive resource id wins over the item's drawable.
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

	/**
	 * 设置佣金
	 */
	public void setCommission(String commission)
	{
		// The tip and description are hidden for "0.00", "0.00-0.00" or an empty commission.
		TextView tvTip = (TextView) dialog.findViewById(R.id.tv_tip);
		TextView tvDesc = (TextView) dialog.findViewById(R.id.tv_desc);

		if("0.00".equals(commission) || "0.00-0.00".equals(commission) || StringUtils2.isEmpty(commission))
		{
			tvTip.setVisibility(View.GONE);
			tvDesc.setVisibility(View.GONE);
		}
		else
		{
			String str = String.format("只要分享该商品给好友购买，你就能赚到至少%s元的佣金哦~", commission);
			// Offset 20 is where %s falls in the format string, after its 20 leading characters.
			// For "5.00" the highlight covers indices 20 to 24, which is exactly the amount.
			CharSequence spannableString = SpannableTextUtil.highlight(str, context.getResources().getColor(R.color.main_color), 20, 20 + commission.length());
			tvDesc.setText(spannableString);

			tvTip.setText(String.format("赚%s", commission));
		}
	}

	/**
	 * For example, points 10, limit 50 and TYPE_PRODUCT give "+10积分" plus text naming 商品 and the
	 * daily cap of 50. Any type other than TYPE_PRODUCT gets the 资讯 wording.
	 */
	public void showPoints(int points, int limitPoints, int type)
	{
		TextView tvTip = (TextView) dialog.findViewById(R.id.tv_tip);
		TextView tvDesc = (TextView) dialog.findViewById(R.id.tv_desc);

		tvTip.setText("+" + points + "积分");
		tvDesc.setText("分享" + (type == TYPE_PRODUCT ? "商品" : "资讯") + "返回本应用即可获得积分，每日上限" + limitPoints + "积分");
	}

	public void showPublishSuccess(Drawable drawable)
	{
		TextView tvTip = (TextView) dialog.findViewById(R.id.tv_tip);
		TextView tvDesc = (TextView) dialog.findViewById(R.id.tv_desc);

		// Fixed red tip text with the drawable placed to its left, 18 pixels away.
		tvTip.setTextColor(Color.parseColor("#F25D56"));

		tvTip.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		tvTip.setCompoundDrawablePadding(18);

		tvDesc.setText("直播任务已确认，快和小伙伴分享吧!");

		tvTip.setText("发布成功");
	}

	/**
	 * @param type
	 *            1 表示显示
	 */
	public void setTip(CharSequence text, String desc, int type)
	{
		// The text and a 15sp size are always applied. Only type 1 shows the tip, and any other
		// value hides both views.
		TextView tvTip = (TextView) dialog.findViewById(R.id.tv_tip);
		TextView tvDesc = (TextView) dialog.findViewById(R.id.tv_desc);

		tvTip.setTextSize(15);
		tvTip.setText(text);

		if(type == 1)
		{
			tvTip.setVisibility(View.VISIBLE);

			// With type 1, the description shows in 12sp #999999 only when desc is non-empty;
			// otherwise it is hidden.
			if(!StringUtils2.isEmpty(desc))
			{
				tvDesc.setVisibility(View.VISIBLE);

				tvDesc.setTextSize(12.0f);
				tvDesc.setTextColor(Color.parseColor("#999999"));
				tvDesc.setText(desc);
			}
			else
			{
				tvDesc.setVisibility(View.GONE);
			}
		}
		else
		{
			tvTip.setVisibility(View.GONE);
			tvDesc.setVisibility(View.GONE);
		}
	}
}
