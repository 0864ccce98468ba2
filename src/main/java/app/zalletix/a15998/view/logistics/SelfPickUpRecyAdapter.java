/*
 * Shows a list of self-pickup stores in a RecyclerView. setData replaces the backing list, addData
 * appends to it, and both then call notifyDataSetChanged. getData returns that same live list, so
 * a caller can find the bean behind a clicked position. Each holder tags its clickable views with
 * the bound position and forwards clicks to the IViewHolderClicks listener. That listener is
 * handed to each holder when the holder is created, so setListener must come before rows are
 * created. Row 0 gets a highlighted style and row 1 a section heading. resetStyle undoes the
 * highlight before every bind, because holders are recycled between rows.
 */
package app.zalletix.a15998.view.logistics;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.javabean.logstics.StoreSelfPickUpBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class SelfPickUpRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the adapter's own list; setData and addData copy elements into it. getData returns
     * the list itself, not a copy.
     */
    private List<StoreSelfPickUpBean> list = new ArrayList<>();
    /**
     * Captured from the parent in onCreateViewHolder and used in onBindViewHolder to load
     * resources. A holder is always created before it is bound, so this is set by then.
     */
    private Context context;
    private IViewHolderClicks lis;


    public void setData(List<StoreSelfPickUpBean> data) {
        list.clear();
        list.addAll(data);
        // notifyDataSetChanged redraws every row, even when addData only appended rows at the end.
        notifyDataSetChanged();
    }

    public void addData(List<StoreSelfPickUpBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public List<StoreSelfPickUpBean> getData() {
        return list;
    }

    public void setListener(IViewHolderClicks lis) {
        this.lis = lis;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selfpickup, parent, false);
        // The listener is fixed per holder at creation. Calling setListener later does not reach
        // holders that already exist.
        return new ViewHolder(view, lis);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The tags carry the position to onViewClicked. They are rewritten on every bind because a
        // holder can move to another position.
        holder.setPosition(position);
        // This must run before the switch. A holder last bound at position 0 still carries the
        // highlight icons and the main_color lines, and these would otherwise appear on any row
        // the holder is reused for.
        holder.resetStyle();
        // Position 0 gets the selected-address heading and the highlight styling. Position 1 gets
        // the all-stores heading. Every later row hides the title.
        switch (position) {
            case 0:
                holder.tvSelfTitle.setVisibility(View.VISIBLE);
                holder.tvSelfTitle.setText("您当前选中的自提地址");
                Drawable drawable1 = context.getResources().getDrawable(R.drawable.ic_dianhua1);
                // setCompoundDrawables draws with the bounds exactly as given, so they are first
                // set from the drawable's minimum width and height.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                holder.tvShopTel.setCompoundDrawables(drawable1, null, null, null);
                Drawable drawable2 = context.getResources().getDrawable(R.drawable.img_positioning2);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                // The distance icon goes in the top slot, while the phone icon goes on the left.
                holder.tvShopDistance.setCompoundDrawables(null, drawable2, null, null);
                holder.vLineBottom.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.main_color)));
                holder.vLineTop.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.main_color)));
                break;
            case 1:
                holder.tvSelfTitle.setVisibility(View.VISIBLE);
                holder.tvSelfTitle.setText("全部自提门店地址");
                break;
            default:
                holder.tvSelfTitle.setVisibility(View.GONE);
                break;
        }
        // Only an isRecomm value of exactly "1" shows tvJian; any other string hides it.
        if (list.get(position).getIsRecomm().equals("1")) {
            holder.tvJian.setVisibility(View.VISIBLE);
        } else {
            holder.tvJian.setVisibility(View.GONE);
        }
        // Under 1000, the whole number is shown with 米, so 350.7 shows as 350. From 1000 up to
        // 20000, the value is divided by 1000 and truncated, so 1500 shows as 1 and 20000 as 20,
        // with 公里. Anything above 20000 shows a fixed text instead.
        Double distance = NumberUtils.toDouble(list.get(position).getDistance());
        if (distance < 1000) {
            holder.tvShopDistance.setText(distance.intValue() + "米");
        } else if (distance > 20000) {
            holder.tvShopDistance.setText("超过20公里");
        } else {
            distance = distance / 1000;
            holder.tvShopDistance.setText(distance.intValue() + "公里");
        }
        holder.tvShopAddress.setText(list.get(position).getAddress());
        holder.tvShopName.setText(list.get(position).getStoreName());
        holder.tvShopTel.setText(list.get(position).getTelephone());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Besides its bound views, the holder keeps a snapshot of the layout's own icons and line
     * backgrounds, so the row 0 styling can be undone.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        IViewHolderClicks listener;
        @Bind(R.id.tv_jian)
        TextView tvJian;
        @Bind(R.id.self_title)
        TextView tvSelfTitle;
        @Bind(R.id.tv_shop_name)
        TextView tvShopName;
        @Bind(R.id.tv_shop_address)
        TextView tvShopAddress;
        @Bind(R.id.tv_shop_tel)
        TextView tvShopTel;
        @Bind(R.id.tv_shop_distance)
        TextView tvShopDistance;
        @Bind(R.id.layout_main)
        RelativeLayout layout;
        @Bind(R.id.line_top)
        View vLineTop;
        @Bind(R.id.line_bottom)
        View vLineBottom;
        private Drawable[] telIcons;
        private Drawable[] distanceIcons;
        private Drawable lineTopBackground;
        private Drawable lineBottomBackground;

        ViewHolder(View view, IViewHolderClicks listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
            // The snapshot is taken right after binding, before any row has been styled, so it
            // holds the layout's original drawables.
            telIcons = tvShopTel.getCompoundDrawables();
            distanceIcons = tvShopDistance.getCompoundDrawables();
            lineTopBackground = vLineTop.getBackground();
            lineBottomBackground = vLineBottom.getBackground();
        }

        private void resetStyle() {
            // getCompoundDrawables returns the drawables in left, top, right, bottom order, which
            // matches the setter's arguments.
            tvShopTel.setCompoundDrawables(telIcons[0], telIcons[1], telIcons[2], telIcons[3]);
            tvShopDistance.setCompoundDrawables(distanceIcons[0], distanceIcons[1], distanceIcons[2], distanceIcons[3]);
            vLineTop.setBackgroundDrawable(lineTopBackground);
            vLineBottom.setBackgroundDrawable(lineBottomBackground);
        }

        public void setPosition(int position) {
            tvShopTel.setTag(position);
            tvShopDistance.setTag(position);
            layout.setTag(position);
        }

        @OnClick({R.id.layout_main, R.id.tv_shop_distance, R.id.tv_shop_tel})
        public void onViewClicked(View view) {
            // Each clickable id maps to one callback, which receives the Integer tag written by
            // setPosition. layout_main is the whole row.
            switch (view.getId()) {
                case R.id.layout_main:
                    listener.onItemClick((Integer) view.getTag());
                    break;
                case R.id.tv_shop_distance:
                    listener.onLocationClick((Integer) view.getTag());
                    break;
                case R.id.tv_shop_tel:
                    listener.onTelClick((Integer) view.getTag());
                    break;
            }
        }
    }

    /**
     * Click callbacks for a row. The position is an index into the list returned by getData.
     */
    public interface IViewHolderClicks {

        void onTelClick(int position);

        void onLocationClick(int position);

        void onItemClick(int position);

    }
}
