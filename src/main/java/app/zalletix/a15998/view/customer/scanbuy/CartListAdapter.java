/*
 * Lists scan-and-buy cart entries in two layouts: type 1 rows have a quantity editor and type 2
 * rows show a reason tip with a fixed count. Quantity changes are not applied to the cart here.
 * They are posted as OrderInfo events on the default EventBus, with the cart id in spec and a code
 * in quantity: 2 for a new count (sent in sku) and 3 for removal. Reducing a count of 1 asks for
 * confirmation first.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.event.OrderInfo;
import app.zalletix.a15998.model.javabean.scan.ScanBuyCartListBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartListAdapter extends BaseMultiItemQuickAdapter<ScanBuyCartListBean, BaseViewHolder> {

    /**
     * Each entry's item type picks the layout: 1 for normal rows and 2 for exception rows.
     */
    public CartListAdapter(List<ScanBuyCartListBean> data)    {
        super(data);
        addItemType(1, R.layout.item_scan_buy_cart_list_normal);
        addItemType(2, R.layout.item_scan_buy_cart_list_exception);
    }

    @Override
    public void setNewData(@Nullable List<ScanBuyCartListBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScanBuyCartListBean item) {
        // Entries of any other type are laid out by the adapter but get no data bound.
        switch (helper.getItemViewType()) {
            case 1:
                setNormalViewData(helper, item);
                break;
            case 2:
                setExceptionViewData(helper, item);
                break;
            default:
                break;

        }
    }

    private void setNormalViewData(BaseViewHolder helper, final ScanBuyCartListBean item) {
        if (StringUtils2.isNotEmpty(item.getPicUrl())) {
            ImageLoader.getInstance().displayImage(item.getPicUrl(), (ImageView) helper.getView(R.id.pic_iv));
        }
        if (StringUtils2.isNotEmpty(item.getTitle())) {
            helper.setText(R.id.title_tv, item.getTitle());
        }
        if (StringUtils2.isNotEmpty(item.getSkuProperty())) {
            helper.setText(R.id.sku_tv, item.getSkuProperty());
        }
        if (StringUtils2.isNotEmpty(item.getMemberPrice())) {
            helper.setText(R.id.price_tv, "¥" + item.getMemberPrice());
        }
        // The listener is set again on every bind, so it always points at the item currently shown
        // in this row.
        EditNumView editNumView = helper.getView(R.id.num_view);

        if (StringUtils2.isNotEmpty(item.getItemNum())) {
            editNumView.setText(item.getItemNum());
        }
        editNumView.setOnNumChangeListener(new EditNumView.OnNumChangeListener() {
            @Override
            public void increase(TextView textView) {
                changeCartItemNum(textView, false, item);

            }

            @Override
            public void reduce(TextView textView) {
                changeCartItemNum(textView, true, item);

            }
        });
    }

    private void changeCartItemNum(TextView view, boolean isReduce, final ScanBuyCartListBean item) {
        // The current count is read from the editor's text, not from the item. For example, with a
        // shown count of 3 and a store count of 5, a reduce makes 2, updates the text and posts
        // code 2 with sku "2". With a shown count of 5 and a store count of 5, an increase makes
        // 6, which fails the check, so the text stays 5 while code 2 is still posted with "6".
        int numStr = NumberUtils.toInt(view.getText().toString());
        // reducing a single item asks for confirmation and removes it from the cart
        if (numStr == 1 && isReduce) {
            DefaultDialogFactory.getInstance().createConfirmBuilder(view.getContext()).content("确定删除该商品？").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The removal event is sent only when the user confirms; dismissing the dialog
                    // leaves the count at 1.
                    EventBus.getDefault().post(new OrderInfo().setQuantity(3).setSpec(item.getItemCartId()));
                }
            }).show();
        } else {
            if (isReduce) {
                numStr--;
            } else {
                numStr++;
            }
            String newNum = String.valueOf(numStr);
            // The text changes only while the new count does not exceed the item's store count.
            if (NumberUtils.toInt(newNum) <= NumberUtils.toInt(item.getStoreCount())) {
                view.setText(newNum);
            }

            EventBus.getDefault().post(new OrderInfo().setQuantity(2).setSpec(item.getItemCartId()).setSku(newNum));
        }
    }

    /**
     * Exception rows have no quantity editor, so their count cannot be changed from this adapter.
     */
    private void setExceptionViewData(BaseViewHolder helper, ScanBuyCartListBean item) {
        if (StringUtils2.isNotEmpty(item.getPicUrl())) {
            ImageLoader.getInstance().displayImage(item.getPicUrl(), (ImageView) helper.getView(R.id.pic_iv));
        }
        if (StringUtils2.isNotEmpty(item.getTitle())) {
            helper.setText(R.id.title_tv, item.getTitle());
        }
        if (StringUtils2.isNotEmpty(item.getInvalidCartTypeTips())) {
            helper.setText(R.id.invalid_cart_type_tips_tv, item.getInvalidCartTypeTips());
        }
        if (StringUtils2.isNotEmpty(item.getItemNum())) {
            helper.setText(R.id.num_tv, "X" + item.getItemNum());
        }
    }


}
