/*
 * Binds brand grid cells: header rows show a brand class name, and data cells show a brand's name
 * and logo or a fixed "more" tile. The item's view type picks the layout registered in the
 * constructor.
 */
package app.zalletix.a15998.view.product.productMenu;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productList.GoodsBrandEntity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class GoodsBrandAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * These values must match the item types set on GoodsBrandEntity, 0 for class headers and 1
     * for brand cells.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DATA = 1;
    /**
     * The fragment overwrites this from each response before refreshing the list.
     */
    private boolean isShowBrandName = true;

    public GoodsBrandAdapter(List<T> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.fragment_brand_head);
        addItemType(TYPE_DATA, R.layout.fragment_brand_data);
    }

    public void setShowBrandName(boolean showBrandName) {
        isShowBrandName = showBrandName;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Every item must be a GoodsBrandEntity, or this cast throws.
        GoodsBrandEntity goodsBrandEntity = (GoodsBrandEntity) item;
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                helper.setText(R.id.item_goods_fragment_new_title_tv, goodsBrandEntity.getBrandClassName());
                break;
            case TYPE_DATA:
                if (isShowBrandName) {
                    // A more tile gets a blank label; a regular brand with an empty name leaves
                    // the label text as it was.
                    if (goodsBrandEntity.isMore() || !StringUtils2.isEmpty(goodsBrandEntity.getBrandName())) {
                        if (!goodsBrandEntity.isMore()) {
                            helper.setText(R.id.item_goods_fragment_right_title_tv, goodsBrandEntity.getBrandName());
                        } else {
                            helper.setText(R.id.item_goods_fragment_right_title_tv, "");
                        }
                    }
                    // When brand names are off, visibility is not touched here, so the layout's
                    // own setting applies.
                    helper.getView(R.id.item_goods_fragment_right_title_tv).setVisibility(View.VISIBLE);
                }
                if (goodsBrandEntity.isMore()) {
                    ImageView brandLogo = helper.getView(R.id.item_goods_fragment_right_logo_iv);
                    brandLogo.setImageResource(R.drawable.goods_ic_more);
                } else {
                    ImageView brandLogo = helper.getView(R.id.item_goods_fragment_right_logo_iv);
                    // The logo comes from getBrandLogo, with a loading placeholder shown
                    // meanwhile.
                    ImageLoader.getInstance().displayImage(goodsBrandEntity.getBrandLogo(), R.drawable.list_loading_goods2, brandLogo);
                }
                break;
            default:
                break;
        }


    }
}
