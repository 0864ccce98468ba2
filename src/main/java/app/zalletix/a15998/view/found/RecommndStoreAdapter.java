/*
 * Fills each row of a store recommendation list with the store's name, logo, either a distance or
 * a city, and three product pictures: one large square beside two stacked small ones. The picture
 * sizes are computed once from the screen width when the adapter is built. The same three
 * layout-parameter objects are then applied to every row. One click listener is shared by all
 * rows: it reads the row position stored in the view's tag and looks up that store. When the store
 * has a shop id, it records an analytics event and opens the store page.
 */
package app.zalletix.a15998.view.found;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.found.RecommendStoreBean;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.DistanceFormatter;
import com.sylarix.androidframe.framework.BaseActivity;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.module.base.U1CityAdapter;
import com.umeng.analytics.MobclickAgent;

public class RecommndStoreAdapter extends U1CityAdapter<RecommendStoreBean> {

    /**
     * true表示经纬度都有，
     * false表示无定位权限
     * 获取不到地理位置
     */
    private boolean hasLocation = true;
    /**
     * Built once by initImageParams in the constructor and reused for every row, so getView never
     * measures the screen itself.
     */
    private LinearLayout.LayoutParams bigImageLp;
    private LinearLayout.LayoutParams firstSmallImageLp;
    private LinearLayout.LayoutParams seconSmaLLImageLp;
    private BaseActivity activity;

    /**
     * The activity is kept for the analytics call in the click listener; initImageParams reads
     * getContext(), so it must run after the superclass constructor.
     */
    public RecommndStoreAdapter(BaseActivity context) {
        super(context);
        activity = context;
        initImageParams();
    }

    /**
     * Decides whether rows show a distance or the store's city; the change applies only to rows
     * bound after the call.
     */
    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * 初始化布局的相关参数信息
     */
    private void initImageParams() {
        // The width minus a 35dp margin is split into thirds with integer division; for example,
        // at 1080px wide and 3px per dp the margin is 105, leaving 975, so the big side is 975/3*2
        // = 650 and the small width is 325.
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        int margin = DensityUtils.dip2px(getContext(), 35);
        // 大图高宽
        int bigImage = (screenWidth - margin) / 3 * 2;
        // 小图宽度
        int smallImage = (screenWidth - margin) / 3 * 1;
        // 小图高度
        int smallImageHeight = smallImage - DensityUtils.dip2px(getContext(), 5) / 2;

        bigImageLp = new LinearLayout.LayoutParams(bigImage, bigImage);
        // Only the 5dp gap is halved, because division binds before subtraction: in the example
        // 15/2 = 7, so the small height is 318, and two small pictures plus the second one's 15px
        // top margin come to 651, close to the big side.
        firstSmallImageLp = new LinearLayout.LayoutParams(smallImage, smallImageHeight);
        // A 5dp left margin separates each small picture from the big one; the second also gets a
        // 5dp top margin to sit below the first.
        firstSmallImageLp.setMargins(DensityUtils.dip2px(getContext(), 5), 0, 0, 0);
        seconSmaLLImageLp = new LinearLayout.LayoutParams(smallImage, smallImageHeight);
        seconSmaLLImageLp.setMargins(DensityUtils.dip2px(getContext(), 5), DensityUtils.dip2px(getContext
                (), 5), 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; new ones are inflated without a parent, so the
        // layout root's own XML layout parameters are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_found_favor_shop, null);
        }

        RecommendStoreBean bean = getItem(position);
        // The position is rewritten on every bind so that a click on a recycled row reaches the
        // store it now shows, not the one it held before.
        convertView.setTag(R.id.tag_position, position);
        convertView.setOnClickListener(onClickListener);

        //店铺名称和logo
        TextView storeNameTv = ViewUtils.findView(convertView, R.id.tv_favor_shop_name);
        StringUtils2.setText(storeNameTv, bean.getTmallShopName());
        ImageView storeLogoIv = ViewUtils.findView(convertView, R.id.riv_favor_shop_pic);
        ImageLoader.getInstance().displayImage(bean.getTmallShopLogo(),
                R.drawable.list_loading_goods2, R.color.white, storeLogoIv);
        //店铺地址
        TextView shopLocation = ViewUtils.findView(convertView, R.id.tv_favor_shop_distance);
        // A distance is shown when location is known; otherwise the store's city stands in its
        // place.
        if (hasLocation) {
            shopLocation.setText(DistanceFormatter.format(bean.getDistance()));
        } else {
            StringUtils2.setText(shopLocation, bean.getCity());
        }
        //商品图片
        String[] imgUrl = bean.getLocalItemUrl();
        ImageView bigImageIv = ViewUtils.findView(convertView, R.id.iv_favor_store_big_image);
        bigImageIv.setLayoutParams(bigImageLp);
        ImageView smallImageIv = ViewUtils.findView(convertView, R.id.iv_favor_store_first_small_image);
        smallImageIv.setLayoutParams(firstSmallImageLp);
        ImageView bigImageIv2 = ViewUtils.findView(convertView, R.id.iv_favor_store_second_small_image);
        bigImageIv2.setLayoutParams(seconSmaLLImageLp);
        // Pictures are used only when there are at least three URLs; with one or two, none are
        // used, and each slot is passed to the loader with an empty URL and the loading drawable.
        if (imgUrl != null && imgUrl.length >= 3) {
            // The big picture requests size 500 and the small ones 250, matching their roughly
            // two-to-one ratio on screen.
            String bigUrl = ImageUrlHelper.getSizedUrl(App.getContext(), imgUrl[0], 500);
            String firstSmallUrl = ImageUrlHelper.getSizedUrl(App.getContext(), imgUrl[1], 250);
            String secondSmallUrl = ImageUrlHelper.getSizedUrl(App.getContext(), imgUrl[2], 250);

            ImageLoader.getInstance().displayImage(bigUrl, R.drawable.list_loading_goods2, bigImageIv);
            ImageLoader.getInstance().displayImage(firstSmallUrl, R.drawable.list_loading_goods2, smallImageIv);
            ImageLoader.getInstance().displayImage(secondSmallUrl, R.drawable.list_loading_goods2, bigImageIv2);
        } else {
            ImageLoader.getInstance().displayImage("", R.drawable.list_loading_goods2, bigImageIv);
            ImageLoader.getInstance().displayImage("", R.drawable.list_loading_goods2, smallImageIv);
            ImageLoader.getInstance().displayImage("", R.drawable.list_loading_goods2, bigImageIv2);
        }

        return convertView;
    }

    /**
     * 视图点击事件监听器
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the position that getView stored on the clicked row.
            Integer position = (Integer) v.getTag(R.id.tag_position);
            RecommendStoreBean bean = getItem(position);
            if (bean != null){
                String tmallShopId = bean.getTmallShopId();
                // Stores without a shop id ignore the click; otherwise the store id is turned into
                // text by string concatenation and passed along with the shop id.
                if (!StringUtils2.isEmpty(tmallShopId)){
                    //友盟数据统计
                    MobclickAgent.onEvent(activity,"discoverMainStoreEvent");
                    PageRouter.openLocationH5Page(getContext(),tmallShopId,bean.getStoreId()+"",false);
                }
            }
        }
    };
}
