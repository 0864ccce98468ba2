/*
 * Binds order-evaluation rows for a list, filling each row's image, title and SKU, then switching
 * its controls by the dataType fixed at construction.
 */
package app.zalletix.a15998.view.evaluate;

import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.evaluate.OrderEvaluateBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

/**
 * function:评价common adapter
 */
public class EvaluateCenterAdapter extends BaseQuickAdapter<OrderEvaluateBean, BaseViewHolder> {
    private int dataType = 0;//0代表待点评数据，1代表已点评数据

    public EvaluateCenterAdapter(int layoutResId, int dataType) {
        super(layoutResId);
        this.dataType = dataType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEvaluateBean item) {
        if (item != null) {
            ImageLoader.getInstance().displayImage(item.getPicPath(), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.iv_goods));
            helper.setText(R.id.tv_msg, item.getTitle());
            helper.setText(R.id.tv_sku, item.getSku());
            // setGone shows a view when its flag is true: pending rows show only the evaluate
            // button, while reviewed rows show the reviewed block and a points label built from
            // getPointNum, e.g. 20 yields 已获得20积分.
            if (dataType == 0) {
                helper.setGone(R.id.rl_aleadlyEvaluate, false);
                helper.setGone(R.id.btn_to_evaluate, true);
                helper.setGone(R.id.tv_mark, false);
            } else {
                helper.setGone(R.id.rl_aleadlyEvaluate, true);
                helper.setGone(R.id.btn_to_evaluate, false);
                helper.setGone(R.id.tv_mark, true);
                helper.setText(R.id.tv_mark, "已获得" + item.getPointNum() + "积分");
            }
        }

        // Child clicks are registered even for a null item, so the adapter's item-child-click
        // listener receives taps on these three views by id.
        helper.addOnClickListener(R.id.rl_goods);
        helper.addOnClickListener(R.id.btn_public_order);
        helper.addOnClickListener(R.id.btn_to_evaluate);
    }
}
