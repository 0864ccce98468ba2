/*
 * Shows one SKU's image at full size with the SKU group name, taking both from the launching
 * intent, and closes when the screen is touched. init computes a fixed height, loads the image
 * through getModel and installs the touch handler. getModel writes to skuNameView, so initView
 * must have run before init. A ViewPager adapter for several images is also defined. It draws each
 * page from the product's first SKU property when one exists, and from skuImageUrl otherwise; the
 * page counter starts hidden.
 */
package app.zalletix.a15998.view.productDetail;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuPropsBean;
import app.zalletix.a15998.view.RealBaseActivity;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

public class ProSkuImagePreviewActivity extends RealBaseActivity implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private TextView skuNameView;
    private TextView pagerView;
    private ImageView bigImageView;

    /**
     * Raw image address from the intent extra "imageUrl"; getModel passes it through
     * ImageUrlHelper with 600 before loading.
     */
    private String imageUrl;
    /**
     * Set to 350dp in pixels by init and compared with 150dp in getModel; both branches of that
     * comparison make the same displayImage call.
     */
    private int height;
    private String skuGroup;
    /**
     * imageViews and skuImageUrl are indexed by page position; the adapter reads skuImageUrl only
     * when proDetailModel has no SKU props.
     */
    private ImageView[] imageViews;
    private String[] skuImageUrl;
    private ProDetailBean proDetailModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the layout id to RealBaseActivity's three-argument onCreate instead of calling
        // setContentView here.
        super.onCreate(savedInstanceState, R.layout.activity_pro_sku_image_preview, 0);
    }

    @Override
    public void init() {
        super.init();
        // dip2px scales 350dp by the screen density; on a density of 3.0 that is 1050px.
        height = DensityUtils.dip2px(this, 350.0F);
        getModel();
        initListener();
    }

    @Override
    public void initView() {
        super.initView();
        setFirstLoading(false);
        viewPager = (ViewPager) findViewById(R.id.pro_sku_image_vp);
        skuNameView = (TextView) findViewById(R.id.pro_sku_name_tv);
        pagerView = (TextView) findViewById(R.id.pro_sku_pager_tv);
        bigImageView = (ImageView) findViewById(R.id.pro_big_image_iv);
        // The name is shown and the page counter hidden, so only the group name appears above the
        // image.
        skuNameView.setVisibility(View.VISIBLE);
        pagerView.setVisibility(View.GONE);

    }

    private void getModel() {
        imageUrl = getIntent().getStringExtra("imageUrl");
        skuGroup = getIntent().getStringExtra("skuGroup");
        skuNameView.setText(skuGroup);

        String url = ImageUrlHelper.getImageUrl(this, imageUrl, 600);

        if (height == DensityUtils.dip2px(this, 150.0F)) {
            ImageLoader.getInstance().displayImage(url, R.drawable.list_loading_banner, bigImageView);
        } else {
            ImageLoader.getInstance().displayImage(url, R.drawable.list_loading_banner, bigImageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //初始化viewPager适配器
    private void initViewPager() {
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(new ImagePagerAdapter(imageViews));
        viewPager.setOnPageChangeListener(this);
        onPageSelected(0);
    }

    class ImagePagerAdapter extends PagerAdapter {
        private ImageView[] views;

        public ImagePagerAdapter(ImageView[] views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views[position], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With SKU props, page n shows the image of value n of the first property. It falls
            // back to the product picture when that value's URL is empty, so views must not
            // outnumber those values. For example, page 2 with an empty URL loads getPicUrl().
            if (proDetailModel.getSkuProps() != null && proDetailModel.getSkuProps().length != 0) {
                ProSkuPropsBean.Value value = proDetailModel.getSkuProps()[0].getValues()[position];
                ImageLoader.getInstance().displayImage(StringUtils2.isEmpty(value.getImageUrl()) ? proDetailModel.getPicUrl() : value.getImageUrl(), R.drawable.list_loading_banner, views[position]);
            } else {
                ImageLoader.getInstance().displayImage(skuImageUrl[position], R.drawable.list_loading_banner, views[position]);
            }
            return views[position];
        }
    }

    private void initListener() {
        final LinearLayout selectLl = (LinearLayout) findViewById(R.id.pro_sku_image_select_ll);
        findViewById(R.id.pro_sku_select_main_rl).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the main layout finishes the activity once selectLl has a positive
                // top or bottom edge; returning false leaves the event unconsumed.
                if (selectLl.getTop() > 0 || selectLl.getBottom() > 0) {
                    finish();
                }
                return false;
            }
        });
    }
}
