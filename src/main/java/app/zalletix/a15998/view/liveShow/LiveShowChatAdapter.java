/*
 * Renders each live-room chat message as one list row, choosing its text and background by the
 * message type. The sender's nickname is blanked when empty and masked when it is a phone number,
 * then combined with the content. Type 0 shows a red nickname prefix followed by the content
 * turned into emoji spans. Type 1 shows a join notice, and types 6, 7 and 8 show order, cart and
 * plain notices.
 */
package app.zalletix.a15998.view.liveShow;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.Component.emojimaster.EmojiconTextView;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.U1CityAdapter;

import welrevio.aliSDK.bean.CustomMsgBean;
import welrevio.aliSDK.util.SmileySpanner;

public class LiveShowChatAdapter extends U1CityAdapter<CustomMsgBean> {

    /**
     * Converts message text into a SpannableString with smiley images. It is built once per
     * adapter from the constructor's context.
     */
    private SmileySpanner smilyUtil;

    public LiveShowChatAdapter(Context context) {
        super(context);
        smilyUtil = new SmileySpanner(context);
    }



    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Rows are recycled, so a reused view keeps its last text and background until the switch
        // below overwrites them.
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_show_real_time_chat, null);
        RelativeLayout ll = (RelativeLayout)com.sylarix.androidframe.common.ViewUtils.get(view, R.id.item_live_show_real_time_chat_ll);
        EmojiconTextView msgContent = (EmojiconTextView)com.sylarix.androidframe.common.ViewUtils.get(view, R.id.item_user_msg_tv);
        CustomMsgBean chat = getModels().get(position);

        // A null message returns the row unchanged, so a recycled row still shows its previous
        // message.
        if(chat == null){
            return view;
        }
        String userName = chat.getNick();
        if(StringUtils2.isEmpty(userName)){  //如果userName为空，不显示": "前面的内容
            userName = "";
        }else if(PhoneNumberValidator.isPhoneNumber(userName)){    //是手机号码则进行手机号码加密
            // Keeps the first 3 and last 4 characters, e.g. 12345678901 becomes 123****8901.
            userName = userName.substring(0, 3) + "****" + userName.substring(userName.length() - 4, userName.length());
        }

        switch(chat.getMessageType()){
            case 0:       //聊天文字
                ll.setBackgroundResource(R.drawable.shape_msg_content_bg);
                String ss = userName + ": ";
                // 16 is passed as the emoji size. A null result leaves only the nickname prefix on
                // screen.
                SpannableString chatContent = smilyUtil.toSmileySpannable(chat.getContent(), getContext(), 16);
                msgContent.setText(SpannableTextUtil.setForegroundColor(new SpannableStringBuilder(ss), "#FF5252", 0, ss.length()));       //设置用户名称文字显示为红色
                if (chatContent != null){
                    msgContent.append(chatContent);
                }
                break;
            case 1:     //入群信息
                ll.setBackgroundResource(R.drawable.shape_bg_ffd852);
                String content = "";
                if(StringUtils2.isEmpty(userName)){   //用户名为空时，只显示文字
                    content = chat.getContent();
                }else if(chat.getContent().contains("购物车") || chat.getContent().contains("购买")){
                    content = chat.getContent();
                }else{
                    content = userName + " 来了";
                }
                msgContent.setText(content);
                break;
            // Types 6, 7 and 8 set no background, so they keep the one the recycled row last had.
            // Any other type leaves the text unchanged as well.
            case 6:        //下单信息
                content = userName + " 迫不及待下单了";
                msgContent.setText(content);
                break;
            case 7:       //购物车信息
                content = userName + " 加入商品至购物车";
                msgContent.setText(content);
                break;
            case 8:
                msgContent.setText(chat.getContent());
                break;
        }
        // Alpha 70 out of 255 is about 27% opacity. It applies to whichever background the row has
        // after the switch.
        ll.getBackground().setAlpha(70);    //0~255透明度值
        return view;
    }
}
