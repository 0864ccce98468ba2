/*
 * Binds each customer card to a list row: title, a resized picture and a status-dependent overlay.
 * The status string is converted to an int: status 1 hides the overlay and status image and makes
 * the picture open the card's detail page by card number, while statuses 2 and 3 show the overlay
 * with their own status image and no tap action.
 */
package app.zalletix.a15998.view.storeService.myCard;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.storeService.MyServiceCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;

public class MyServiceCardAdapter extends BaseQuickAdapter<MyServiceCardBean.customerCardListBean, BaseViewHolder> {
    private Context context;
    public MyServiceCardAdapter(@LayoutRes int layoutResId,Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyServiceCardBean.customerCardListBean bean) {
        helper.setText(R.id.my_card_title,bean.getTitle());

        // The picture URL is rewritten through ImageUrlHelper with 400 as the size argument, and
        // ic_default_pro_bg is passed to the loader as the default image.
        String imgUrl= ImageUrlHelper.getResizedUrl(App.getContext(),bean.getPicUrl(),400);
        ImageLoader.getInstance().display(imgUrl,R.drawable.ic_default_pro_bg,(ImageView)helper.getView(R.id.my_card_iv));

        switch (NumberUtils.toInt(bean.getStatus())){
            case 1:
                // setGone with false hides a view and with true shows it, so here both the status
                // image and the zhezhao overlay are hidden.
                helper.setGone(R.id.card_status,false);
                helper.setGone(R.id.zhezhao,false);

                // Only status 1 sets a click listener; statuses 2 and 3 clear it, so a recycled
                // row of theirs does not open the old card.
                helper.getView(R.id.my_card_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean is final, so the listener opens the detail for the card this row
                        // was bound to; rebinding the row replaces the listener.
                        PageRouter.openMyOnceCardDetail(context,bean.getCardNo());
                    }
                });
                break;
            case 2:
                helper.setGone(R.id.zhezhao,true);
                helper.setGone(R.id.card_status,true);
                helper.setImageResource(R.id.card_status,R.drawable.ic_yzf);
                helper.getView(R.id.my_card_iv).setOnClickListener(null);
                break;
            case 3:
                helper.setGone(R.id.zhezhao,true);
                helper.setGone(R.id.card_status,true);
                helper.setImageResource(R.id.card_status,R.drawable.ic_yyw);
                helper.getView(R.id.my_card_iv).setOnClickListener(null);
                break;
        }
    }
}
