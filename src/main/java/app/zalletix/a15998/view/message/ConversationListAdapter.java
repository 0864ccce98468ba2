/*
 * Renders one row per guide conversation. The row shows the latest message or a placeholder, an
 * unread badge, an avatar, a nickname cut to five characters, and the store, contact, distance and
 * alias fields. Dividers and the type label depend on the row's position in the data. The last row
 * swaps its inner divider for a foot divider, and only the first row shows the label.
 */
package app.zalletix.a15998.view.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.login.GuideBean;
import app.zalletix.a15998.sdk.IM.IMUnReadView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.emojimaster.EmojiconTextView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

public class ConversationListAdapter extends BaseQuickAdapter<GuideBean, BaseViewHolder> {

    public ConversationListAdapter(Context context) {
        super(R.layout.item_message_center_guider);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideBean item) {
        EmojiconTextView message = helper.getView(R.id.tv_item_message_center_message);
        ImageView iconView = helper.getView(R.id.iv_item_message_center);
        TextView nameView = helper.getView(R.id.tv_item_message_center_name);
        TextView addressView = helper.getView(R.id.tv_item_message_center_address);
        TextView mobileView = helper.getView(R.id.tv_item_message_center_mobile);
        TextView kmView = helper.getView(R.id.tv_item_message_center_distance);
        TextView guiderStoreIdView = helper.getView(R.id.tv_item_message_center_store_id);
        TextView businessNameView = helper.getView(R.id.tv_item_message_center_businessname);
        TextView guiderAliasView = helper.getView(R.id.tv_item_message_center_guiderAlias);
        View divider = helper.getView(R.id.view_divider);
        View footDivider = helper.getView(R.id.view_foot);
        TextView typeLabel = helper.getView(R.id.tv_item_message_center_label);
        IMUnReadView unReadView = helper.getView(R.id.unReadView);

        // Turns off system default emoji handling for this view before its text is set.
        message.setUseSystemDefault(false);
        // An empty latest message shows a fixed "no messages yet" placeholder instead of a blank
        // line.
        StringUtils2.setText(message, StringUtils2.isEmpty(item.getLatestContent()) ? "暂无消息" : item.getLatestContent());
        // With three items, position 2 is last. It hides the inner divider and shows the foot
        // divider, and every other row does the reverse.
        divider.setVisibility(helper.getAdapterPosition()==getData().size()-1 ? View.GONE : View.VISIBLE);
        footDivider.setVisibility(helper.getAdapterPosition()==getData().size()-1 ? View.VISIBLE : View.GONE);
        // Only the row at position 0 shows the type label.
        typeLabel.setVisibility(helper.getAdapterPosition()==0 ? View.VISIBLE : View.GONE);
        // The unread count arrives as a string and is parsed to an int before it goes to the
        // badge.
        unReadView.setGuiderCount(NumberUtils.parseInt(item.getUnreadCount()), false);
        // The default customer drawable is passed to the loader along with the logo address.
        ImageLoader.getInstance().loadImage(item.getGuiderLogo(),R.drawable.img_default_customer,iconView);
        // Nicknames longer than five characters keep their first five plus an ellipsis, so
        // "ABCDEFGH" becomes "ABCDE...". Names of five characters or fewer, and empty names, pass
        // through unchanged.
        StringUtils2.setText(nameView,!StringUtils2.isEmpty(item.getGuiderNick())&&item.getGuiderNick().length()>5 ?
                item.getGuiderNick().substring(0,5)+"..." : item.getGuiderNick());
        StringUtils2.setText(addressView,item.getStoreName());
        StringUtils2.setText(mobileView,item.getMobile());
        StringUtils2.setText(kmView,item.getDistance());
        StringUtils2.setText(guiderStoreIdView,item.getGuiderStoreId());
        StringUtils2.setText(businessNameView,item.getBusinessName());
        StringUtils2.setText(guiderAliasView,item.getGuiderAlias());
    }
}
