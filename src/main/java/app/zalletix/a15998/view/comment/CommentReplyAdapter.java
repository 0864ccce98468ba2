/*
 * Binds one CommenReplyBean into an item row: guider name, reply time, dynamic title, goods image,
 * guider avatar and a reply line. The reply line reads "guider回复：@customer" followed by the reply
 * text. Clicks on the detail area are forwarded to the activity's child-click listener.
 */
package app.zalletix.a15998.view.comment;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.comment.CommenReplyBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.emojimaster.EmojiconTextView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

public class CommentReplyAdapter extends BaseQuickAdapter<CommenReplyBean, BaseViewHolder> {

    private Context mContext;

    public CommentReplyAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommenReplyBean item) {
        TextView tvGuiderName = helper.getView(R.id.tv_name);
        TextView tvReplyDate = helper.getView(R.id.tv_date);
        EmojiconTextView tvReplyContent = helper.getView(R.id.tv_comment_reply);
        TextView tvGoodsTitle = helper.getView(R.id.item_goods_title_tv);
        ImageView imgGoods = helper.getView(R.id.item_goods_iv);
        ImageView imgGuider = helper.getView(R.id.iv_guider);
        // Registered before the null check, so even a row whose item is null forwards its
        // detail-area click.
        helper.addOnClickListener(R.id.rl_dynamicdetail);

        if (item == null) {
            return;
        }

        StringUtils2.setText(tvGuiderName, item.getGuiderName());
        StringUtils2.setText(tvReplyDate, item.getReplyTime());
        StringUtils2.setText(tvGoodsTitle, item.getDynamicTitle());

        // Both picture addresses pass through ImageUrlHelper with the same size argument before
        // they are loaded.
        String imgUrl = ImageUrlHelper.getImageUrl(mContext, item.getPicUrl(), 266);
        String guiderLogo = ImageUrlHelper.getImageUrl(mContext, item.getGuiderLogo(), 266);

        ImageLoader.getInstance().displayImage(imgUrl, R.drawable.list_loading_goods2, imgGoods);
        ImageLoader.getInstance().displayAvatar(guiderLogo, R.drawable.img_default_customer, imgGuider);
        // SpanUtils applies each setter to the piece appended just before it. The colour therefore
        // covers the guider name and the customer name, while "回复：@" and the reply text keep the
        // default colour.
        tvReplyContent.setText(new SpanUtils()
                .append(item.getGuiderName()).setForegroundColor(Color.parseColor("#5a84b3"))
                .append("回复：@").append(item.getCustomerName()).setForegroundColor(Color.parseColor("#5a84b3"))
                .append(item.getReplyContent())
                .create());

    }


}
