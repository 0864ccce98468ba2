/*
 * Fills one row per system message with a title, the creation date, an icon chosen by message
 * type, and an unread marker.
 */
package app.zalletix.a15998.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.message.MySysmessageInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MsgCenterListAdapter extends BaseQuickAdapter<MySysmessageInfoBean,BaseViewHolder>{

    public MsgCenterListAdapter( int layoutResId) {
        super( layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySysmessageInfoBean sysmessageInfo) {
        ImageView imageMsgTag=helper.getView(R.id.imageMsgTag);
        ImageView imageMsgPic=helper.getView(R.id.imageMsgPic);
        TextView textTitle= helper.getView(R.id.textTitle);
        TextView textDate=helper.getView(R.id.textDate);

        // Type "1" gets a fixed title instead of the message's own.
        if (sysmessageInfo.getType().equals("1")){
            textTitle.setText("商家回复了您的反馈");
        }else {
            textTitle.setText(sysmessageInfo.getTitle());
        }
        textDate.setText(sysmessageInfo.getCreated());
        // Types "4" and "1" share the evaluate icon; all other types get the news icon.
        if (sysmessageInfo.getType().equals("4") || sysmessageInfo.getType().equals("1")){
            imageMsgPic.setImageResource(R.drawable.ic_evaluate);
        }else {
            imageMsgPic.setImageResource(R.drawable.ic_news1);
        }
        // Only a readed value of 1 hides the marker; any other value shows it.
        if (sysmessageInfo.getReaded()==1){//已读
            imageMsgTag.setVisibility(View.GONE);
        }else {
            imageMsgTag.setVisibility(View.VISIBLE);
        }
    }
}
