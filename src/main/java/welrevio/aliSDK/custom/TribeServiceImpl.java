/*
 * Implements ITribeService on top of the SDK's IYWTribeService by forwarding each call with a
 * callback. exitTribe and disbandTribe pass the shared callback, whose methods do nothing, so
 * their outcomes are dropped. joinTribe records the id and calls receiveNotAlertTribeMsg after a
 * successful join. After a failed join it makes that call only if getTribe returns the tribe.
 * createTribe sends a creation request with one user and, on success, shows a toast and stores the
 * new id; getMessageFromServer returns null.
 */
package welrevio.aliSDK.custom;

import android.content.Context;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.tribe.YWTribeCreationParam;
import com.alibaba.mobileim.utility.IMNotificationUtils;

import java.util.ArrayList;
import java.util.List;

public class TribeServiceImpl implements ITribeService {

    /**
     * This one shared instance is passed to exit, disband and receiveNotAlertTribeMsg; its methods
     * do nothing with results, progress or errors.
     */
    IWxCallback callback = new IWxCallback() {

        @Override
        public void onSuccess(Object... results) {

        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onError(int code, String info) {

        }
    };
    private IYWTribeService tribeService;
    /**
     * Holds the id last passed to joinTribe or returned by a successful createTribe, and stays 0
     * until either happens.
     */
    private long tribeId;
    private Context context;

    public long getTribeId() {
        return tribeId;
    }

    public TribeServiceImpl(Context context, IYWTribeService tribeService) {
        this.tribeService = tribeService;
        this.context = context;
    }

    @Override
    public void exitTribe(long tribeId) {
        tribeService.exitFromTribe(callback, tribeId);
    }

    /**
     * 解散群组
     *
     * @param tribeId 群组id
     */
    @Override
    public void disbandTribe(long tribeId) {
        tribeService.disbandTribe(callback, tribeId);
    }

    /**
     * 加入群组
     *
     * @param tribeId 待加入的群组id
     */
    @Override
    public void joinTribe(final long tribeId) {
        // The id is stored before the asynchronous call, so it is kept even if the join then
        // fails.
        this.tribeId = tribeId;
        tribeService.joinTribe(new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                // The first result is taken as the joined tribe.
                YWTribe tribe = (YWTribe) arg0[0];
                tribeService.receiveNotAlertTribeMsg(tribe, callback);
            }

            @Override
            public void onProgress(int arg0) {
            }

            @Override
            public void onError(int arg0, String arg1) {
                // The error path uses the captured parameter tribeId and proceeds only if the
                // service returns a tribe for that id.
                YWTribe tribe = tribeService.getTribe(tribeId);
                if (tribe != null) {
                    tribeService.receiveNotAlertTribeMsg(tribe, callback);
                }
            }
        }, tribeId);
    }

    @Override
    public List<YWMessage> getMessageFromServer(long tribeId) {
        // Callers always get null from this implementation and must handle it.
        return null;
    }

    /**
     * 移除群成员
     *
     * @param tribeId tribeId
     * @param contact contact
     */
    public void expelMember(long tribeId, IYWContact contact) {
        // The expel outcome is ignored; all three callback methods are empty.
        tribeService.expelMember(tribeId, contact, new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i) {

            }
        });
    }

    @Override
    public void createTribe(final YWTribeType tribeType, String tribeName, String notice, String nick) {
        // The only user listed at creation is nick.
        List<String> list = new ArrayList<String>();
        list.add(nick);
        YWTribeCreationParam param = new YWTribeCreationParam();
        param.setTribeType(tribeType);
        param.setTribeName(tribeName);
        param.setNotice(notice);
        param.setUsers(list);
        tribeService.createTribe(new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                // An empty or missing result ends here with no toast and no stored id.
                if (arg0 == null || arg0.length <= 0) {
                    return;
                }
                YWTribe tribe = (YWTribe) arg0[0];
                // Only CHATTING_TRIBE gets the first toast; every other tribe type gets the
                // second.
                if (tribeType.equals(YWTribeType.CHATTING_TRIBE)) {
                    IMNotificationUtils.getInstance().showToast(context, "创建群组成功！");
                } else {
                    IMNotificationUtils.getInstance().showToast(context, "创建讨论组成功！");
                }
                // createTribe has no parameter named tribeId, so this writes the instance field
                // that getTribeId returns.
                tribeId = tribe.getTribeId();
            }

            @Override
            public void onProgress(int arg0) {
            }

            @Override
            public void onError(int arg0, String arg1) {
                // The failure toast shows the SDK's error code and info text as passed in.
                String toastInfo = "创建讨论组失败，code = " + arg0 + ", info = " + arg1;
                IMNotificationUtils.getInstance().showToast(context, toastInfo);
            }
        }, param);
    }
}
