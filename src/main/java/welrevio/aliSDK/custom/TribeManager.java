/*
 * Connects one group chat (tribe) of the Alibaba mobile IM SDK to the app through a
 * NotifyDataListener. init stores the identity, gets the kit for appKey and userId, joins the
 * tribe when its id is nonzero, and registers connection, tribe-change and push listeners. Pushed
 * messages are parsed from a JSON header/summary envelope into CustomMsgBean, added to the local
 * list and passed to the listener. sendCustomMessage writes the same envelope and reports success
 * or failure to that listener. setNotifyListener should come before init, and init before the
 * other operations, because the callbacks and delegating methods use fields set there.
 */
package welrevio.aliSDK.custom;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageBody;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeChangeListener;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.tribe.IYWTribeService;

import java.util.ArrayList;
import java.util.List;

import welrevio.aliSDK.bean.CustomMsgBean;
import welrevio.aliSDK.util.UnicodeEscape;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群操作类
 */
public class TribeManager {

    /**
     * Parsed incoming messages in arrival order; only the push listener adds to it, and sent
     * messages are never added.
     */
    private List<CustomMsgBean> messages;
    /**
     * Created in initIMKit; join, exit, disband, create and expel are all delegated to it.
     */
    private TribeServiceImpl tribeActions;
    /**
     * 监听器
     */
    private NotifyDataListener notifyListener;
    /**
     * Each listener is created once and reused on later init calls, so the remove/add pairs act on
     * the same instance.
     */
    private IYWTribeChangeListener tribeChangeListener;
    private IYWTribePushListener tribePushListener;
    private IYWConnectionListener connectionListener;
    /**
     * Holds the application context, used for the kicked-offline toast.
     */
    private Context context;
    /**
     * IM身份信息
     */
    private String userId;
    /**
     * Together with userId it selects the kit instance; it is also passed on to createTribe.
     */
    private String appKey;
    //名字
    private String nick;
    /**
     * Stored and returned by getToken; no other code in this class reads it.
     */
    private String token;

    /**
     * 群信息
     */
    private long tribeId;

    /**
     * 发送者信息
     */
    //发送者Id
    private String senderId;
    //发送者身份
    private String senderType;
    //店铺Id
    private String storeId;
    // 等级
    private String level;
    private String isOwnMember = "0";

    /**
     * 主类
     */
    private IYWTribeService tribeService;
    private YWIMKit imKit;
    private YWIMCore imCore;

    /**
     * Only allocates the message list; init must still be called before the SDK fields are usable.
     */
    public TribeManager() {
        messages = new ArrayList<CustomMsgBean>();
    }

    /**
     * 设置接口监听的方法
     *
     * @param listener
     */
    public void setNotifyListener(NotifyDataListener listener) {
        // Should be set before init, because every tribe and push callback calls it directly.
        this.notifyListener = listener;
    }

    /**
     * 初始化
     *
     * @param context
     * @param userId
     * @param appKey
     * @param tribeId    群id
     * @param nick
     * @param token
     */
    public void init(Context context, String userId, String appKey, long tribeId, String nick, String token) {
        // Keeping the application context means the listeners do not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.userId = userId;
        this.appKey = appKey;
        this.tribeId = tribeId;
        this.nick = nick;
        this.token = token;
        // Must run before registerTribeListeners, which uses the imCore and tribeService set here.
        initIMKit();
        registerTribeListeners();
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setToken(String token) {
        this.token = token;
    }

    String getSenderId() {
        return senderId;
    }

    String getSenderType() {
        return senderType;
    }

    String getStoreId() {
        return storeId;
    }

    public String getLevel() {
        return level;
    }

    /**
     * 是否本店会员："0" 否（与收到消息的缺省值一致）
     */
    public String getIsOwnMember() {
        return isOwnMember;
    }

    /**
     * Of these, sendCustomMessage copies only level into outgoing messages; sender id, type and
     * store id are taken from the message bean itself.
     */
    public void setSenderInfo(String senderId, String senderType, String storeId, String level) {
        this.senderId = senderId;
        this.senderType = senderType;
        this.storeId = storeId;
        this.level = level;
    }

    /**
     * 注册群回调监听
     */
    private void registerTribeListeners() {

        /**
         * 注册群变化的监听
         */
        if (tribeChangeListener == null) {
            // Built only while the field is null, so repeated init calls add it at most once.
            tribeChangeListener = new IYWTribeChangeListener() {
                /**
                 * 当被邀请加入群的回调
                 *
                 * @param tribe  群
                 * @param member 被邀请人信息
                 */
                @Override
                public void onInvite(YWTribe tribe, YWTribeMember member) {

                }

                /**
                 * 接受群变化通知的监听。 用户加入组的回调函数
                 *
                 * @param tribe
                 * @param member  新加入成员信息
                 */
                @Override
                public void onUserJoin(YWTribe tribe, YWTribeMember member) {

                    // The result of this call is ignored; all three callbacks are empty.
                    tribeService.receiveNotAlertTribeMsg(tribe, new IWxCallback() {
                        @Override
                        public void onSuccess(Object... result) {
                        }

                        @Override
                        public void onError(int code, String info) {
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                    // A join is reported with a placeholder bean (-1, "") and -1, while quit and
                    // removal pass null and 0.
                    notifyListener.updateMessageNotify(new CustomMsgBean(-1, ""), false, -1);
                }

                /**
                 * 接受群变化通知的监听。 用户退出组的回调函数
                 *
                 * @param tribe
                 * @param member  退出成员信息
                 */
                @Override
                public void onUserQuit(YWTribe tribe, YWTribeMember member) {
                    Log.d("LiveShow", "onUserQuit：" + member.getTribeNick());
                    notifyListener.updateMessageNotify(null, false, 0);
                }

                /**
                 * 接受群变化通知的监听。 用户被踢出组的回调函数
                 *
                 * @param tribe
                 * @param member  被踢出成员信息
                 */
                @Override
                public void onUserRemoved(YWTribe tribe, YWTribeMember member) {
                    Log.d("LiveShow", "onUserRemoved：" + member.getTribeNick());
                    notifyListener.updateMessageNotify(null, false, 0);
                    // After the generic update, removal also passes the tribe and the removed
                    // member to the listener.
                    notifyListener.onUserRemoved(tribe, member);
                }

                /**
                 * 群被解散的回调
                 *
                 * @param tribe  群
                 */
                @Override
                public void onTribeDestroyed(YWTribe tribe) {
                    // 监听群解散，同时删除群会话
                    notifyListener.tribeDisband();
                    // Looks up the conversation by the destroyed tribe's own id, not by the
                    // tribeId field.
                    YWConversation conversation = imCore.getConversationService().getTribeConversation(tribe.getTribeId());
                    imCore.getConversationService().deleteConversation(conversation);
                }

                @Override
                public void onTribeInfoUpdated(YWTribe tribe) {
                }

                @Override
                public void onTribeManagerChanged(YWTribe tribe, YWTribeMember member) {
                }

                @Override
                public void onTribeRoleChanged(YWTribe tribe, YWTribeMember member) {
                }
            };

            // Guarded by the null check above, so this add runs once per manager.
            imCore.getTribeService().addTribeListener(tribeChangeListener);
        }

        /**
         * 注册群消息的监听
         */
        if (tribePushListener == null) {
            tribePushListener = new IYWTribePushListener() {
                /**
                 * 群消息 列表的监听 自定义消息 需要自定义处理
                 *
                 * @param tribe
                 * @param list
                 */
                @Override
                public void onPushMessage(YWTribe tribe, List<YWMessage> list) {
                    // Messages in a batch are handled in list order, each producing at most one
                    // notification.
                    for (YWMessage message : list) {
                        YWMessageBody messageBody = message.getMessageBody();
                        // Uses the body's content when it is non-empty, otherwise the message
                        // content; malformed JSON makes the parse return null and the message is
                        // skipped.
                        YWCustomMessageBody body = parseCustomMessage(TextUtils.isEmpty(messageBody.getContent()) ? message.getContent() : messageBody.getContent());
                        if (body != null) {
                            // The cast holds because parseCustomMessage always creates a
                            // CustomMsgBean.
                            messages.add((CustomMsgBean) body);
                            notifyListener.updateMessageNotify((CustomMsgBean) body, false, -1);
                        }
                    }
                }
            };
        }
        // Removed before it is added, so a second init does not register the same push listener
        // twice, while the kit of another user still gets it.
        imCore.getConversationService().removeTribePushListener(tribePushListener);
        imCore.getConversationService().addTribePushListener(tribePushListener);
    }

    /**
     * 清空数据
     */
    public void clearMessages() {
        // Empties the same list that getMessages returned, so callers holding it see it empty.
        messages.clear();
        if (imCore.getConversationService().getTribeConversation(tribeId) != null) {
        }
    }

    /**
     * 获取数据
     */
    public List<CustomMsgBean> getMessages() {
        // Returns the live list, not a copy.
        return messages;
    }

    /**
     * 初始化 imKit 得到 群操作
     */
    private void initIMKit() {
        imKit = (YWIMKit) YWAPI.getIMKitInstance(appKey, userId);
        tribeService = imKit.getTribeService();
        imCore = imKit.getIMCore();
        // The wrapper gets the application context and the kit's tribe service.
        tribeActions = new TribeServiceImpl(context, tribeService);
        // A tribeId of 0 means no tribe is joined during init.
        if (tribeId != 0) {
            tribeActions.joinTribe(tribeId);
        }
        if (connectionListener == null) {
            connectionListener = new IYWConnectionListener() {
                @Override
                public void onDisconnect(int code, String info) {
                    // Only disconnect code -3 gives feedback (a short toast); other codes are
                    // ignored.
                    if (code == -3) {
                        Toast.makeText(context, "被踢下线", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onReConnecting() {
                }

                @Override
                public void onReConnected() {
                }
            };
        }
        // As with the push listener, a second init does not add the listener twice.
        imCore.removeConnectionListener(connectionListener);
        imCore.addConnectionListener(connectionListener);
    }

    /**
     * 退群
     *
     * @param tribeId 群id
     */
    public void exitTribe(long tribeId) {
        tribeActions.exitTribe(tribeId);
    }

    /**
     * 解散群
     *
     * @param tribeId 群id
     */
    public void disbandTribe(long tribeId) {
        tribeActions.disbandTribe(tribeId);
    }

    /**
     * 创建群
     *
     * @param tribeType    群类型
     * @param tribeName    群名称
     * @param tribeIntro   群公告
     */
    public void createTribe(YWTribeType tribeType, String tribeName,
                            String tribeIntro) {
        tribeActions.createTribe(tribeType, tribeName, tribeIntro, appKey);
    }

    /**
     * 移除群成员
     *
     * @param tribeId    群id
     * @param userId     用户id
     */
    public void expelContact(long tribeId, String userId) {
        // The user id is resolved to a contact through the kit's contact service before the expel
        // request.
        IYWContact contact = imKit.getContactService().getWXIMContact(userId);
        tribeActions.expelMember(tribeId, contact);
    }

    public void showFragment(FragmentTransaction transaction, int viewId) {

    }

    /**
     * 发送群自定义消息方法
     *
     * @param message 发送的消息
     */
    public void sendCustomMessage(final CustomMsgBean message) {
        // Restores imCore from the kit if it is null; imKit itself must already be set by init.
        if (imCore == null) {
            imCore = imKit.getIMCore();
        }
        // Stamps the manager's level onto the caller's bean, replacing any level it had, before
        // serialization.
        message.setLevel(level);
        // A fresh body carries only the summary and the JSON content; the caller's bean is kept
        // for the success callback.
        YWCustomMessageBody messageBody = new CustomMsgBean();
        messageBody.setSummary(message.getSummary());// 设置自定义消息的概要内容
        messageBody.setContent(buildCustomMessageJson(message));// 设置自定义消息的内容

        YWMessage customMsg = YWMessageChannel.createTribeCustomMessage(messageBody);

        // The conversation is created for the tribeId field given to init, not for a per-call id.
        imCore.getConversationService()
                .getConversationCreater().createTribeConversation(tribeId)
                .getMessageSender().sendMessage(customMsg, 20L, new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                Log.i("消息发送成功", "" + result[0].toString());
                try {
                    String text = UnicodeEscape
                            .unescapeUnicode(message.getContent());
                    String content = new String(text.getBytes("utf-8"), "utf-8");
                    message.setContent(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // true marks an outgoing message, unlike the false passed for pushed ones.
                notifyListener.updateMessageNotify(message, true, -1);
            }

            @Override
            public void onProgress(int progress) {
                Log.i("发送进度", "" + progress);
            }

            @Override
            public void onError(int errCode, String description) {
                // 发送消息失败！
                Log.i("发送异常", errCode + " s = " + description);
                // Failures reach the listener without the message or error code, which are only
                // logged.
                notifyListener.sendMessageError();
            }
        });
    }

    public String getNick() {
        return nick;
    }

    String getToken() {
        return token;
    }

    /**
     * 解析自定义Json
     *
     * @param content
     * @return
     */
    private YWCustomMessageBody parseCustomMessage(String content) {
        // Defaults when a field is missing: messageType 0, avatar "", itemId 0, price "0.00",
        // isOwnMember "0", senderType "0", null for title, nick and picUrl, and "" for level,
        // senderId and storeId.
        YWCustomMessageBody messageBody = new CustomMsgBean();

        try {
            JSONObject jsonObject = new JSONObject(content);
            // getString accepts either a nested object or a string that holds JSON, which is then
            // parsed again. Example: {"header":{"messageType":2,"summary":{"title":"t"}}} gives
            // type 2, title "t", price "0.00". A missing header or summary throws and yields null.
            JSONObject header = new JSONObject(jsonObject.getString("header"));
            ((CustomMsgBean) messageBody).setMessageType(header.optInt(
                    "messageType", 0));
            JSONObject summary = new JSONObject(header.getString("summary"));
            ((CustomMsgBean) messageBody).setTitle(summary.optString("title",
                    null));
            ((CustomMsgBean) messageBody).setAvatar(summary
                    .optString("avatar", ""));
            ((CustomMsgBean) messageBody).setItemId(summary.optLong("itemId", 0));
            ((CustomMsgBean) messageBody).setNick(summary.optString("nick",
                    null));
            ((CustomMsgBean) messageBody).setPicUrl(summary.optString("picUrl",
                    null));
            ((CustomMsgBean) messageBody).setPrice(summary.optString("price",
                    "0.00"));
            ((CustomMsgBean) messageBody).setIsOwnMember(summary.optString(
                    "isOwnMember", "0"));
            ((CustomMsgBean) messageBody).setLevel(summary.optString("level"));
            ((CustomMsgBean) messageBody).setSenderType(summary.optString(
                    "senderType", "0"));
            ((CustomMsgBean) messageBody).setSenderId(summary.optString("senderId"));
            // Uses its own try, so a failure while unescaping leaves content unset without
            // discarding the message.
            try {
                String text = UnicodeEscape.unescapeUnicode(summary
                        .optString("content"));
                String st = new String(text.getBytes("utf-8"), "utf-8");
                ((CustomMsgBean) messageBody).setContent(st);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((CustomMsgBean) messageBody).setStoreId(summary.optString("storeId"));


        } catch (JSONException e) {
            e.printStackTrace();
            // null tells the push listener to skip this message.
            messageBody = null;
        }
        return messageBody;
    }

    /**
     * 构造自定义消息json串
     */
    private String buildCustomMessageJson(CustomMsgBean message) {
        // Produces the shape parseCustomMessage reads:
        // {"header":{"summary":{...},"messageType":n}}. Putting a null value drops that key, so
        // the parser falls back to its defaults for it.
        JSONObject all = new JSONObject();
        JSONObject header = new JSONObject();
        try {
            JSONObject summary = new JSONObject();
            summary.put("itemId", message.getItemId());
            summary.put("title", message.getTitle());
            summary.put("picUrl",
                    message.getPicUrl());
            summary.put("price",
                    message.getPrice());

            summary.put("nick", message.getNick());
            summary.put("avatar", message.getAvatar());
            summary.put("content", message.getContent());

            summary.put("storeId", message.getStoreId());
            summary.put("senderId", message.getSenderId());
            summary.put("senderType", message.getSenderType());
            summary.put("level", message.getLevel());
            summary.put("isOwnMember", message.getIsOwnMember());
            header.put("summary", summary);
            header.put("messageType", message.getMessageType());
            all.put("header", header);
        } catch (JSONException e) {
            // header is attached only by the last put, so an exception earlier returns "{}".
            e.printStackTrace();
        }

        return all.toString();
    }

}
