package app.zalletix.a15998.view.homepage.customadapter;

/**
 * Module type codes sent by the server; the adapter maps each to a layout and binder. Several
 * values collide across groups, so one number can mean two names.
 */
public class CustomModularType {

    /**
     * 商品模块
     */
    public static final int RECY_LIST=3;

    public static final int  MULTI_GOODS_GRID=6;//商品 多列 网格
    public static final int  SINGLE_GOODS_CAROUSEL=5;//商品 单列 轮播

    public static final int DYNAMIC_ITEM = 12; // 选导购 - 动态
    public static final int QUICK_ENTRY = 14; // 快捷入口
    /**
     * 活动模块
     */
    public static final int PROMOTION_LEFT_SLIDE = 300; // 活动 模块 左滑
    public static final int PROMOTION_BIG_PIC_LEFT_SLIDE = 301; // 活动 模块 大图 左滑
    public static final int PROMOTION_SINGLE_PIC_CAROUSEL = 302; // 活动 模块 单列 轮播

    /**
     * 店铺模块
     */
    public static final int STORE_HOT_NEWS = 40;   // 店铺动态
    public static final int STORE_NEWS_WITH_TITLE = 41;   // 店铺动态 ,带标题
    public static final int STORE_NEWS_WITH_GOODS = 43;   // 店铺动态 ,带商品的
    public static final int STORE_NEWS_WITH_SMALL_PIC = 42;   // 店铺动态 ,带小图的

    /**
     * 直播
     */
    public static final int LIVE_SHOW = 7;  //直播单独样式

    /**
     * 服务模块
     */
    public static final int SERVICE_HORIZONTAL = 900;   // 服务 横向
    public static final int SERVICE_GRID = 901;   // 服务 网格
    public static final int SERVICE_FOLDING_CAROUSEL = 902;   // 服务 单列 轮播
    public static final int SERVICE_VERTICAL_LIST = 904;   //服务 列表

    public static final int ALL_BRANCH = 70;   //多门店


    public static final int GUIDER = 15;

    public static final int SPACE_DECORATION = 10;

    /**
     * The MODULE_* codes share values with other constants here: 0 equals UNKNOWN, 3 equals
     * RECY_LIST, 5 and 6 equal the goods carousel and grid, 7 equals LIVE_SHOW, 10 equals
     * SPACE_DECORATION.
     */
    public static final int MODULE_AD = 0;

    public static final int MODULE_GOODS = 1;

    public static final int MODULE_HEAD = 2;

    public static final int MODULE_PROMOTION = 3;

    public static final int MODULE_STORE_NEWS = 4;

    public static final int MODULE_SPACE = 5;

    public static final int MODULE_LIVE_SHOW = 6;

    public static final int MODULE_BRAND = 7;

    /**
     * The adapter treats a homepage module of this type as the customer-service module when
     * deciding whether to handle the IM connection itself.
     */
    public static final int MODULE_GUIDER = 8;

    public static final int MODULE_SERVICE = 9;

    public static final int MODULE_ONCE_CARD = 10;

    public static final int MODULE_VIDEO = 11;


    /**
     * Same value as MODULE_AD; the adapter registers a placeholder layout for it.
     */
    public static final int UNKNOWN = 0;           //未知

    /**
     * The adapter registers 1001 and 2001, not these values, so items typed 1000 or 2000 get no
     * registered layout.
     */
    public static final int NEWS_ARRIVAL = 1000; // 新品到店
    public static final int MAIN_AD = 2000; // 首页 广告

    /**
     * 广告模块
     */
    public static final int SINGLE_IMAGE = 100;    //单图
    public static final int AD_BANNER_VIEWPAGE = 101;      //轮播模块
    public static final int DIVIDE_TWO = 102;           //分割图view 两列模块
    public static final int DIVIDE_THREE = 103;           //分割图view 三列模块
    public static final int AD_MULTI_PIC = 104;     //  多图模块
    public static final int BANNER_FOUR_PIC = 105;    //  Banner样式5
    public static final int BANNER_IMAGES_VIEWPAGE = 106;    //  图片轮播
    public static final int BANNER_TOP_BOTTOM = 107;    //  Banner上下排列
    public static final int LEFT_RIGHT_BANNER = 108;
    public static final int SMALL_PICS_FOUR = 109;   //   多图小图
    public static final int SMALL_PICS_ALT = 110;   //   多图小图

    /**
     * 视频
     */
    public interface VIDEO_TYPE {
        /**
         * 默认样式
         */
        int DEFAULT = 11001;

    }

    /**
     * 我的 中台模板
     */
    public interface MY_CARD_HOLDER_TYPE {
        /**
         * 会员信息卡  广告图+
         */
        int AD_AND_CARD = 10001;
        /**
         * 小图卡片
         */
        int TWO_CARDS = 10002;
        /**
         * 左滑小图卡片
         */
        int SMALL_CARDS_WITH_SLIP = 10003;
        /**
         * 左滑图片 + 轮播
         */
        int SCROLL_BANNER = 10004;
    }

}
