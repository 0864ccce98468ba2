/*
 * Shows a grid of quick-entry icons and routes a tapped icon to its link target. The constructor
 * sets up a GridLayoutManager and an inner BaseQuickAdapter once. setData then picks the icon list
 * and the column count for each bind, and the adapter's convert reads the shared homeHeadBean to
 * choose icons, labels and badge counts. Tapping an icon of advertisement type 14 first marks the
 * header bean's sign point number as -1 and rebinds, so that icon switches to its alternate
 * picture and text, and then opens the link.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.homepage.HomeHeadBean;
import app.zalletix.a15998.model.javabean.homepage.QuickIconBean;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;

class QuickItemHolder extends RecyclerView.ViewHolder {
    /**
     * Modular style value that selects the built-in icon list instead of the one carried by the
     * bean.
     */
    private static final String DEFAULT_TYEP = "3";
    private static final int DEFAULT_SIZE = 4;
    @Bind(R.id.recy)
    RecyclerView recy;
    private Adapter mAdapter;
    private Context mContext;
    private GridLayoutManager layoutManager;
    private HomeHeadBean homeHeadBean;
    private int isSign = 0;
    private BaseDataBean<HomeHeadBean> beanBaseDataBean = null;

    public QuickItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        recy.setHasFixedSize(true);
        mAdapter = new Adapter(R.layout.item_quick_view);
        // The grid starts at DEFAULT_SIZE columns and setData may change that later. Auto-measure
        // lets the grid size itself to its rows.
        layoutManager = new GridLayoutManager(mContext, DEFAULT_SIZE, GridLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuickIconBean item = mAdapter.getData().get(position);
                int advertisementType = item.getAdvertisementType();
                String linkId = item.getLinkId();
                String title = item.getTitle();

                // homeHeadBean is the same object as beanBaseDataBean.getData(), as set in
                // setData. Rebinding through setData refreshes the list, so convert now picks the
                // alternate picture and title for this icon.
                if (advertisementType == 14) {
                    homeHeadBean.setSignPointNum("-1");
                    beanBaseDataBean.getData().setSignPointNum("-1");
                    isSign = -1;
                    setData(beanBaseDataBean);
                }
                // linkId fills both the link id and the URL of the model handed to PageRouter,
                // together with the type, title and link value.
                BaseModel baseModel = new BaseModel();
                baseModel.setType(advertisementType);
                baseModel.setLinkId(linkId);
                baseModel.setUrl(linkId);
                baseModel.setTitle(title);
                baseModel.setLinkValue(item.getLinkValue());
                PageRouter.openLinkTarget(mContext, baseModel);
            }
        });
    }

    /**
     * Must run before the list is shown or clicked, because convert and the click handler read the
     * two fields stored here. The span count is set on both branches because a reused holder may
     * still carry the column count of an earlier bind.
     */
    public void setData(BaseDataBean<HomeHeadBean> beanBaseDataBean) {
        this.homeHeadBean = beanBaseDataBean.getData();
        this.beanBaseDataBean = beanBaseDataBean;
        if (DEFAULT_TYEP.equals(beanBaseDataBean.getModularStyle())) {
            layoutManager.setSpanCount(DEFAULT_SIZE);
            mAdapter.setNewData(QuickIconBean.getDefaultQuickDatas());
        } else {
            // getEachLineIcon must be at least 1, since GridLayoutManager rejects a smaller span
            // count. For example, a value of 5 gives five icons per row, and the rest wrap onto
            // further rows.
            layoutManager.setSpanCount(beanBaseDataBean.getData().getEachLineIcon());
            mAdapter.setNewData(beanBaseDataBean.getData().getIconList());
        }
    }

    class Adapter extends BaseQuickAdapter<QuickIconBean, BaseViewHolder> {

        public Adapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuickIconBean item) {
            String url = item.getSubUrl();
            ImageView logoIv = helper.getView(R.id.item_quick_logo_iv);
            if (item.getAdvertisementType() == 14 && homeHeadBean.getSignPointNum() == -1) {
                if (!StringUtils2.isEmpty(item.getSubUrl())) {
                    ImageLoader.getInstance().displayImage(url, logoIv);
                } else if (!StringUtils2.isEmpty(item.getUrl())) {
                    ImageLoader.getInstance().displayImage(item.getUrl(), logoIv);
                } else {
                    helper.setImageResource(R.id.item_quick_logo_iv, item.getSubDefaultResID());
                }
                if (!StringUtils2.isEmpty(item.getSubTitle())) {
                    helper.setText(R.id.item_quick_tv, item.getSubTitle());
                } else {
                    helper.setText(R.id.item_quick_tv, item.getTitle());
                }
            } else {
                if (!StringUtils2.isEmpty(item.getUrl())) {
                    ImageLoader.getInstance().displayImage(item.getUrl(), logoIv);
                } else {
                    helper.setImageResource(R.id.item_quick_logo_iv, item.getDefaultResID());
                }
                helper.setText(R.id.item_quick_tv, item.getTitle());
            }


            // Types 15 and 17 show the coupon count and the dynamic count from homeHeadBean in the
            // message badge; other types leave that text untouched.
            if (item.getAdvertisementType() == 15) {
                helper.setText(R.id.item_quick_message_tv, String.valueOf(homeHeadBean.getCouponNum()));
            } else if (item.getAdvertisementType() == 17) {
                helper.setText(R.id.item_quick_message_tv, String.valueOf(homeHeadBean.getDynmaicNum()));
            }
        }
    }

}
