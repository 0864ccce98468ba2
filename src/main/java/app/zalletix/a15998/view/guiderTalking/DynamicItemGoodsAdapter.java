/*
 * Shows up to five goods of one dynamic entry, each with its picture, and opens the product detail
 * page when a picture is tapped. getView stores the position as a tag on the picture, and the
 * shared listener reads it back to find the model. When the adapter holds exactly one model, the
 * cell also shows the goods block with a title and price. With more models, only the picture is
 * shown.
 */
package app.zalletix.a15998.view.guiderTalking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicGoodsBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.U1CityAdapter;

public class DynamicItemGoodsAdapter extends U1CityAdapter<DynamicGoodsBean> {

    public DynamicItemGoodsAdapter(Context context) {
        super(context);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from the tag set in getView and is used to look up the current
            // data, so it must stay in range of the models.
            int position = (int) v.getTag(R.id.tag_position);
            DynamicGoodsBean data = getModels().get(position);
            if (data != null){
                // Nothing opens when the local item id is empty, so such a goods entry is shown
                // but cannot be tapped through.
                if (!StringUtils2.isEmpty(data.getLocalItemId())){
                    PageRouter.openProductDetail(getContext(),data.getLocalItemId());
                }

            }
        }
    };

    public DynamicItemGoodsAdapter() {
    }

    @Override
    public int getCount() {
        // Caps the cells at five, so a list of 8 goods shows only its first five.
        int count = super.getCount();
        return count <= 5 ? count : 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_guide_goods, null);
        }
        ViewHolder holder = new ViewHolder(convertView);

        DynamicGoodsBean data = getModels().get(position);
        if (data != null) {
            String imageUrl = data.getPicUrl();
            // The picture URL goes through getSizedImageUrl with 100 before loading, smaller than
            // the 200 used by AlbumItemImageAdapter.
            imageUrl = ImageUrlHelper.getSizedImageUrl(App.getContext(), imageUrl, 100);
            ImageLoader.getInstance().displayImage(imageUrl, R.drawable.list_loading_goods2, holder.itemHomeShopGuideGoodsIv);
            // This test uses the full model count, not the capped getCount, so title and price
            // appear only when exactly one goods entry was set.
            if (getModels().size() == 1){
                holder.itemHomeShopGuideGoodsLl.setVisibility(View.VISIBLE);
                holder.itemHomeShopGuideTitleTv.setVisibility(View.VISIBLE);
                holder.itemHomeShopGuideTitleTv.setText(data.getTitle());
                // The price is the RMB string resource followed directly by the promotion price,
                // e.g. the resource text then 59.9 for a price of 59.9.
                holder.itemHomeShopGuideMemberPriceTv.setText(App.getContext().getResources().getString(R.string.RMB) + data.getPromotionPrice());

            }else{
                holder.itemHomeShopGuideGoodsLl.setVisibility(View.GONE);
                holder.itemHomeShopGuideTitleTv.setVisibility(View.GONE);
            }

            // Listener and position tag are set again on each bind, so a recycled view tracks the
            // position it now shows.
            holder.itemHomeShopGuideGoodsIv.setOnClickListener(onClickListener);
            holder.itemHomeShopGuideGoodsIv.setTag(R.id.tag_position,position);
        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView itemHomeShopGuideGoodsIv;
        private TextView itemHomeShopGuideTitleTv;
        private TextView itemHomeShopGuidePriceTv;
        private TextView itemHomeShopGuideMemberPriceTv;
        private LinearLayout itemHomeShopGuideGoodsLl;

        public ViewHolder(View view) {
            itemHomeShopGuideGoodsIv = (ImageView) ViewUtils.findView(view, R.id.item_home_shop_guide_goods_iv);
            itemHomeShopGuideGoodsLl = (LinearLayout) ViewUtils.findView(view,R.id.item_home_shop_guide_goods_ll);
            itemHomeShopGuideTitleTv = (TextView) ViewUtils.findView(view,R.id.item_home_shop_guide_title_tv);
            itemHomeShopGuidePriceTv = (TextView) ViewUtils.findView(view,R.id.item_home_shop_guide_price_tv);
            itemHomeShopGuideMemberPriceTv = (TextView) ViewUtils.findView(view,R.id.item_home_shop_guide_memberPrice_tv);
        }
    }
}
