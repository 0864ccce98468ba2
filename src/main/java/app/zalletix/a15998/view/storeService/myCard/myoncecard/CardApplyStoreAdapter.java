/*
 * Binds each store row: name and address, then a distance. When the voucher flag is set, the
 * distance is formatted from the numeric value; otherwise the bean's ready-made distance string is
 * used.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.DistanceFormatter;

import java.util.ArrayList;

public class CardApplyStoreAdapter extends BaseQuickAdapter<SubbranchInfoBean, BaseViewHolder> {
    /**
     * Defaults to false, so rows use getDistanceStr unless setIsVoucher(true) is called before the
     * rows are bound.
     */
    private boolean isVoucher=false;
    public CardApplyStoreAdapter() {
        // Starts with an empty list so addData and setNewData work before the first result
        // arrives.
        super(R.layout.item_voucher_apply_store, new ArrayList<SubbranchInfoBean>());
    }
    public void setIsVoucher(boolean isVoucher) {
        this.isVoucher = isVoucher;
    }
    @Override
    protected void convert(BaseViewHolder helper, SubbranchInfoBean item) {
        helper.setText(R.id.tv_storeName, item.getStoreName())
                .setText(R.id.tv_address, item.getAddress());
        if (isVoucher){
            helper.setText(R.id.tv_distance, DistanceFormatter.format( item.getDistance()));
        }else {
            helper.setText(R.id.tv_distance, item.getDistanceStr());
        }
    }
}
