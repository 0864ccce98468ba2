package welrevio.aliSDK.custom;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;

import java.util.List;

/**
 * Tribe的定义性描述
 */
public interface ITribeService {

    /**
     * 创建Tribe
     *
     * @param tribeType 创建的Tribe的类型
     * @param tribeName Tribe的Name
     * @param notice 展示Tribe的公告
     * @param nick 加入Tribe的用户账号
     */
    void createTribe(YWTribeType tribeType, String tribeName, String notice, String nick);

    /**
     * 加入Tribe
     *
     * @param tribeId 加入的Tribe的id
     */
    void joinTribe(long tribeId);

    /**
     * 退出Tribe
     *
     * @param tribeId 退出的Tribe的id
     */
    void exitTribe(long tribeId);

    /**
     * 解散Tribe
     *
     * @param tribeId 解散的Tribe的id
     */
    void disbandTribe(long tribeId);

    /**
     * 从服务自定义端获取即时聊天消息
     *
     * @param tribeId 获取的Tribe的id
     * @return 即时聊天消息集合
     */
    List<YWMessage> getMessageFromServer(long tribeId);
}
