/*
 * RecyclerView that shows a cart line's gifts and opens a gift's product detail page when it is
 * tapped. setNewData builds the list and captures the delivery type and activity id. The click
 * handler then uses them to choose a region and a source for the detail page, together with the
 * current user's store.
 */
package app.zalletix.a15998.view.shopcart.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGiftBean;
import app.zalletix.a15998.view.shopcart.delivery.DeliveryMethodConstValue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class ShopCartGiftLayout extends RecyclerView {
    private Context mContext;

    public ShopCartGiftLayout(Context context) {
        super(context);
        init(context);
    }

    public ShopCartGiftLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopCartGiftLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    /**
     * Each call installs a new layout manager and a new adapter, so earlier adapter state and its
     * click listener are replaced and not reused.
     */
    public void setNewData(@Nullable List<ShopCartGiftBean> data, final int deliveryType, String activityId, int count) {
        // The activity id is copied into a final local so the anonymous click listener can capture
        // it.
        final String sourceName = activityId;
        setLayoutManager(new LinearLayoutManager(mContext));
        final ShopCartGiftAdapter adapter = new ShopCartGiftAdapter();
        setAdapter(adapter);
        adapter.setNewData(data, count);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCartGiftBean item = (ShopCartGiftBean) adapter.getItem(position);
                String localItemId = item.getLocalItemId();
                // Maps the delivery type to a region id: next-day fetch gives 2, quick delivery
                // gives 1, and any other type, such as express, gives 0.
                int regionId = 0;
                if (DeliveryMethodConstValue.NEXT_DAY_FETCH == deliveryType) {
                    regionId = 2;
                } else if (DeliveryMethodConstValue.QUICK_DELIVERY == deliveryType) {
                    regionId = 1;
                }
                // Opens the detail page with the current user's store id. A null activity id is
                // passed as an empty string.
                PageRouter.openProductDetailWithRegion(mContext,
                        localItemId, AppSession.currentUser.getStoreId(), String.valueOf(regionId), StringUtils2.nullToEmpty(sourceName));
            }
        });
    }
}
