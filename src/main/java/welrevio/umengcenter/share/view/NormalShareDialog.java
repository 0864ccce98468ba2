/*
 * Shows share items in a bottom-anchored GridView dialog that spans the screen width. bindItems
 * swaps the adapter's list, so each show replaces the previous items. A grid tap looks up the item
 * by position, dismisses the dialog and reports the item's platform through the listener. The
 * cancel button only dismisses.
 */
package welrevio.umengcenter.share.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.R;

public class NormalShareDialog extends BaseShareUi {
    private Context context;
    private Dialog dialog;
    private ItemAdapter adapter;

    public NormalShareDialog(Context context, ItemDataGenerator generator) {
        super(generator);
        this.context = context;
        initViews();
    }

    public NormalShareDialog(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_normal_share);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(params);

        GridView gv = (GridView) dialog.findViewById(R.id.gv_content);
        // Starting with a null list makes the adapter use an empty one, so the grid can bind
        // before show supplies items.
        adapter = new ItemAdapter(null);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is read from the adapter by position, so it matches the list most
                // recently bound.
                ShareItem item = (ShareItem) adapterView.getAdapter().getItem(i);
                dialog.dismiss();
                notifyItemClick(item.platform);
            }
        });
        Button btn = (Button) dialog.findViewById(R.id.btn_cancel);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    @Override
    protected void display() {
        dialog.show();
    }

    @Override
    protected void bindItems(List<ShareItem> items) {
        // Stores the list given rather than a copy, then refreshes the grid.
        adapter.setItemDatas(items);
    }

    private class ItemAdapter extends BaseAdapter {
        private List<ShareItem> itemDatas;

        ItemAdapter(List<ShareItem> itemList) {
            itemDatas = itemList;
            if (itemDatas == null) {
                itemDatas = new ArrayList<>();
            }
        }

        public void setItemDatas(List<ShareItem> itemDatas) {
            this.itemDatas = itemDatas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return itemDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return itemDatas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is just the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemViewHolder holder;
            // The first inflation stores the holder in the view's tag; recycled views reuse it
            // instead of looking up the children again.
            if (view == null) {
                view = View.inflate(context, R.layout.layout_base_share_item, null);
                holder = new ItemViewHolder();
                holder.icon = (ImageView) view.findViewById(R.id.iv_item_icon);
                holder.name = (TextView) view.findViewById(R.id.tv_item_name);
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }
            ShareItem item = itemDatas.get(i);
            holder.name.setText(item.label);
            // A positive iconRes wins; otherwise the Drawable is used, which may be null.
            if (item.iconRes > 0)
                holder.icon.setImageResource(item.iconRes);
            else
                holder.icon.setImageDrawable(item.icon);
            return view;
        }

        private class ItemViewHolder {
            ImageView icon;
            TextView name;
        }
    }

}
