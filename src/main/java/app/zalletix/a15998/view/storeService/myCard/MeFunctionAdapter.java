/*
 * Binds each MeFunctionBean to a menu row: its name and logo, plus an unread badge drawn from the
 * bean's unread-count string. The count picks one of two badge views, and every branch sets the
 * visibility of both, so a recycled row never keeps a badge from its previous bean.
 */
package app.zalletix.a15998.view.storeService.myCard;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.contract.ItemDragAdapter;
import app.zalletix.a15998.model.javabean.MeFunctionBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

public class MeFunctionAdapter extends ItemDragAdapter<MeFunctionBean, BaseViewHolder> {
    private Context context;
    public MeFunctionAdapter(@LayoutRes int layoutResId,Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeFunctionBean bean) {
        helper.setText(R.id.tv_menu_text,bean.getName());
        helper.setImageResource(R.id.iv_menu_icon,bean.getLogo());

        TextView tvMessageCountPlus = helper.getView(R.id.tv_message_count_1);
        TextView tvMessageCount = helper.getView(R.id.tv_message_count);

        // An empty count string, or one that converts to 0, hides both badges.
        if(!StringUtils2.isEmpty(bean.getUnreadnum())){
            if(NumberUtils.toInt(bean.getUnreadnum())!=0){
                // Counts above 99 use the separate plus badge with the fixed text 99+, e.g. "150";
                // otherwise the original string is shown as is, e.g. "5".
                if(NumberUtils.toInt(bean.getUnreadnum())>99){
                    tvMessageCountPlus.setText("99+");
                    tvMessageCountPlus.setVisibility(View.VISIBLE);
                    tvMessageCount.setVisibility(View.GONE);
                }else{
                    tvMessageCount.setText(bean.getUnreadnum());
                    tvMessageCountPlus.setVisibility(View.GONE);
                    tvMessageCount.setVisibility(View.VISIBLE);
                }
            }else{
                tvMessageCountPlus.setVisibility(View.GONE);
                tvMessageCount.setVisibility(View.GONE);
            }
        }else{
            tvMessageCountPlus.setVisibility(View.GONE);
            tvMessageCount.setVisibility(View.GONE);
        }

    }
}
