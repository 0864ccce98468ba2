/*
 * Lays out quick-access icons from a HomeHeadBean as horizontal rows inside one vertical container
 * taken from the inflated layout. setData clears old rows and either builds one row of every icon
 * (style 0) or splits the icons into rows of eachLineNum. setGridData builds each row and gives
 * every icon a minimum width of screen width divided by eachLineNum, passing badge counts chosen
 * by the icon's advertisement type.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.homepage.HomeHeadBean;
import app.zalletix.a15998.model.javabean.homepage.QuickIconBean;

import com.sylarix.androidframe.common.display.DensityUtils;

import java.util.List;

@Deprecated
public class QuickGridView extends RelativeLayout
{
	/**
	 * 模块风格 0单行，其他为按每行图标数分行
	 */
	private int modularStyle;

	private HomeHeadBean homeHeadBean;

	/**
	 * Used as a divisor in both setData and setGridData, so zero from getEachLineIcon throws
	 * ArithmeticException.
	 */
	private int eachLineNum;

	private LinearLayout defaultStyleLayout;

	public QuickGridView(Context context)
	{
		this(context, null);
	}

	public QuickGridView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public QuickGridView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		LayoutInflater.from(context).inflate(R.layout.layout_quick_grid, this, true);
		defaultStyleLayout = (LinearLayout) findViewById(R.id.quick_default_ll);
		defaultStyleLayout.setGravity(Gravity.CENTER_VERTICAL);
	}

	/**
	 * Each call rebuilds all rows from the given bean; nothing from an earlier call survives past
	 * clean.
	 */
	public void setData(int modularStyle, HomeHeadBean homeHeadBean)
	{
		this.modularStyle = modularStyle;
		this.homeHeadBean = homeHeadBean;

		eachLineNum = homeHeadBean.getEachLineIcon();

		if (modularStyle == 0)
		{
			// This layout is built but never added; style 0 clears old rows but does not split
			// them.
			LinearLayout linearLayout = new LinearLayout(getContext());
			linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			linearLayout.setGravity(Gravity.CENTER);
			clean();
			setGridData(homeHeadBean.getIconList());
		}
		else
		{
			clean();

			int total = homeHeadBean.getIconList().size();
			// When there are no more icons than fit on one line, a single row is built without
			// splitting.
			if (total > eachLineNum)
			{
				// Rounds up: 10 icons at 4 per line gives 10 % 4 = 2, so 10 / 4 + 1 = 3 rows.
				int lineNum = total % eachLineNum == 0 ? total / eachLineNum : total / eachLineNum + 1;
				for (int i = 0; i < lineNum; i++)
				{
					// Caps the row's end at the list size: for row i = 2 with 4 per line, 12 >=
					// 10, so the last sublist is positions 8 to 10, holding two icons.
					int max = (i + 1) * eachLineNum >= homeHeadBean.getIconList().size() ? homeHeadBean.getIconList().size() : (i + 1) * eachLineNum;
					setGridData(homeHeadBean.getIconList().subList(i * eachLineNum, max));
				}

			}
			else
			{
				setGridData(homeHeadBean.getIconList());
			}
		}
	}

	/**
	 * 设置gridview数据
	 */
	private void setGridData(List<QuickIconBean> quickIconBeens)
	{
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);

		// Worked example: on a 1080-pixel screen with 4 per line each icon is at least 270 pixels
		// wide.
		int itemWidth = DensityUtils.getScreenWidth(getContext()) / eachLineNum;

		for (QuickIconBean icon : quickIconBeens)
		{
			QuickItemView itemView = new QuickItemView(getContext());
			itemView.setMinimumWidth(itemWidth);
			itemView.setGravity(Gravity.CENTER);

			// Type 15 gets the coupon count, 17 gets the dynamic count and every other type gets
			// 0; the sign-point count is passed to all.
			if (icon.getAdvertisementType() == 15)
			{
				itemView.setIconData(icon, homeHeadBean.getCouponNum(), homeHeadBean.getSignPointNum());
			}
			else if (icon.getAdvertisementType() == 17)
			{
				itemView.setIconData(icon, homeHeadBean.getDynmaicNum(), homeHeadBean.getSignPointNum());
			}
			else
			{
				itemView.setIconData(icon, 0, homeHeadBean.getSignPointNum());
			}
			linearLayout.addView(itemView);
		}

		// Rows are appended in call order, so they appear top to bottom in the order setData
		// builds them.
		defaultStyleLayout.addView(linearLayout);
	}

	/**
	 * 清理
	 */
	public void clean()
	{
		// Removes every row, so a following setData starts from an empty container.
		defaultStyleLayout.removeAllViews();
	}
}
