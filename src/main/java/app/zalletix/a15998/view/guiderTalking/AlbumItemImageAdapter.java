/*
 * Fills one grid cell per picture of a dynamic entry, showing at most nine, each loaded from the
 * picture's half URL. The host sets the models and then setDynamicId. Tapping a cell reads the
 * position stored on it as a view tag and opens the dynamic detail page for the stored id. Cell
 * size depends on the capped count: one picture gets a large square, and several get third-width
 * cells.
 */
package app.zalletix.a15998.view.guiderTalking;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicItemGoodsImageBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

public class AlbumItemImageAdapter extends U1CityAdapter<DynamicItemGoodsImageBean> {

    /**
     * Id of the dynamic the pictures belong to; it is read only when a cell is tapped, so it must
     * be set before the grid can be tapped.
     */
    private String dynamicId;

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public AlbumItemImageAdapter(Context context, List<DynamicItemGoodsImageBean> listItem) {
        super(context, listItem);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getView writes this tag on every bind, so a recycled view reports its current
            // position. The adapter's context must be an Activity or the cast throws. The index
            // sent is one-based, so the first picture sends 1.
            int position = (int) v.getTag(R.id.tag_position);
            PageRouter.openDynamicDetail((Activity) getContext(),"" + dynamicId,position + 1);
        }
    };

    public AlbumItemImageAdapter(Context context) {
        super(context);
    }

    public AlbumItemImageAdapter() {
    }

    @Override
    public int getCount() {
        // Caps the cells at nine: 12 models give 9 cells and 4 models give 4.
        int count = super.getCount();
        return count <= 9 ? count : 9;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_shop_guide_image, null);
        }
        ViewHolder holder = new ViewHolder(convertView);

        holder.itemHomeShopGuideImageIv.setOnClickListener(onClickListener);
        holder.itemHomeShopGuideImageIv.setTag(R.id.tag_position, position);

        DynamicItemGoodsImageBean data = getModels().get(position);
        if (data != null) {

            ViewGroup.LayoutParams params = holder.itemHomeShopGuideImageIv.getLayoutParams();
            // With several cells, each is a third of the screen width less 44dp high, e.g. (1080 -
            // 132) / 3 = 316px on a 1080px screen at density 3. A single cell becomes a square
            // half the screen wide, 540px on that screen.
            if (getCount() != 1){
                params.height = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dpToPx(getContext(),44)) / 3;
            }else{
                params.width = DensityUtils.getScreenWidth(getContext()) / 2;
                params.height = DensityUtils.getScreenWidth(getContext()) / 2;
            }
            holder.itemHomeShopGuideImageIv.setLayoutParams(params);

            String imageUrl = data.getHalfUrl();
            // The half URL goes through getSizedImageUrl with 200 before loading, and
            // list_loading_goods2 is passed as the drawable resource alongside it.
            imageUrl = ImageUrlHelper.getSizedImageUrl(App.getContext(), imageUrl, 200);
            ImageLoader.getInstance().displayImage(imageUrl, R.drawable.list_loading_goods2, holder.itemHomeShopGuideImageIv);
        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView itemHomeShopGuideImageIv;

        public ViewHolder(View view) {
            itemHomeShopGuideImageIv = (ImageView) ViewUtils.findView(view, R.id.item_home_shop_guide_image_iv);
        }
    }
}
