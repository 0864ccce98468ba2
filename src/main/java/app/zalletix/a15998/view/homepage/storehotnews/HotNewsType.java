package app.zalletix.a15998.view.homepage.storehotnews;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定义门店热讯的内容类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HotNewsType {
    /** 商家活动 */
    String GUIDER_ACTIVITY = "guiderActivity";
    /** 知识讲解 */
    String GUIDER_KNOWLEDGE = "guiderKnowledge";
    /** 上新专题 */
    String GUIDER_NEW = "guiderNew";
}
