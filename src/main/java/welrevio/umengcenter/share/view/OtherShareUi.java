/*
 * Bottom dialog that shows share targets in one horizontal row inside the dialog_other_share
 * layout. The constructor sizes the window to the full screen width and wires the cancel icon. The
 * bindItems method adds one equally weighted view per item, and display shows the dialog. Clicking
 * a target dismisses the dialog and then reports the item's platform through notifyItemClick.
 */
package welrevio.umengcenter.share.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.util.List;

import welrevio.umengcenter.R;

public class OtherShareUi extends BaseShareUi
{
	private Dialog dialog;
	private Context context;

	public OtherShareUi(Context context, ItemDataGenerator iDataGenerator)
	{
		super(iDataGenerator);
		this.context = context;
		dialog = new Dialog(context, R.style.dialog_bottom);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_other_share);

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

	@Override
	protected void display()
	{
		dialog.show();
	}

	@Override
	protected void bindItems(List<BaseShareUi.ShareItem> items)
	{
		LinearLayout itemContainer = (LinearLayout) this.dialog.findViewById(R.id.ll_item_container);

		// All items go into a single row, with no wrapping, however many there are.
		for(final ShareItem item : items)
		{
			View view = View.inflate(context, R.layout.item_share, null);

			// Zero width with weight 1 splits the container evenly: with 4 items, each view takes
			// a quarter of the width.
			LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
			params.weight = 1;

			view.setLayoutParams(params);

			TextView tvName = (TextView) view.findViewById(R.id.tv_item_name);
			tvName.setText(item.label);

			ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_item_icon);
			// Only the resource id is applied here; the item's drawable is not consulted.
			ivIcon.setImageResource(item.iconRes);

			itemContainer.addView(view);

			view.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The dialog closes first, then the chosen platform is reported.
					dialog.dismiss();
					notifyItemClick(item.platform);
				}
			});
		}
	}
}
