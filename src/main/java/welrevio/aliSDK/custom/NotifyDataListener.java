/*
 * Callbacks for chat events: a custom message update with an own-message flag and a position, a
 * member removed from a tribe, a tribe disbanded, and a failed send.
 */
package welrevio.aliSDK.custom;

import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;

import welrevio.aliSDK.bean.CustomMsgBean;

public interface NotifyDataListener {

    void updateMessageNotify(CustomMsgBean bean,boolean isMyMessage,int poi);  //行为消息回调

    void onUserRemoved(YWTribe tribe, YWTribeMember member);//退出群

    void tribeDisband();//群解散

    void sendMessageError();//发送消息失败
}
