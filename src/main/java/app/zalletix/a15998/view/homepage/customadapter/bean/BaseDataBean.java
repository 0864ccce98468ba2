/*
 * Wraps one homepage module's payload together with the module type, style and size strings it
 * came with. It also turns type plus style into the integer view type that a multi-type
 * RecyclerView adapter uses to choose a layout. CustomDataParser fills it through the setters, and
 * the adapter then calls getItemType, which reads only modularType and modularStyle. Height and
 * width are stored as strings and parsed on each get, so callers receive ints.
 */
package app.zalletix.a15998.view.homepage.customadapter.bean;

import app.zalletix.a15998.view.homepage.customadapter.CustomModularType;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * T is the module-specific payload. Because the class is Serializable, serializing an instance
 * needs the runtime object in data to be Serializable too, or Java throws
 * NotSerializableException.
 */
public class BaseDataBean<T> implements MultiItemEntity, Serializable {
    private T data;
    /**
     * Module category kept as text; getItemType switches on its parsed int value, not on the
     * string.
     */
    private String modularType;
    /**
     * Variant within the category: some module branches of getItemType read it as an int, while
     * others compare the exact string.
     */
    private String modularStyle;
    /**
     * Kept as the raw string the parser produced and converted only in getModularHeight;
     * CustomDataParser sets it only for ad and promotion modules.
     */
    private String modularHeight;
    private String modularWidth;
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    /**
     * Parses on every call rather than caching, so a later setModularHeight takes effect at once.
     */
    public int getModularHeight() {
        return NumberUtils.toInt(modularHeight);
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public int getModularWidth() {
        return NumberUtils.toInt(modularWidth);
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    /**
     * Maps modularType and modularStyle to the adapter's item view type.
     */
    @Override
    public int getItemType() {
        // Starts as UNKNOWN, so any style a branch does not list leaves the result unchanged; only
        // the once-card branch has its own default.
        int type = CustomModularType.UNKNOWN;
        // Some branches switch on the parsed int and others on the raw string, so style "01"
        // matches type 0 but not type 1, 3, 4, 6 or 7; a null style in those string branches
        // matches no case.
        switch (NumberUtils.toInt(modularType)) {
            case CustomModularType.MODULE_AD:
                // Ad styles 0 through 10 each map to their own layout; for example, style "5"
                // gives BANNER_FOUR_PIC, while style "11" keeps UNKNOWN.
                switch (NumberUtils.toInt(modularStyle)) {
                    case 0:
                        type = CustomModularType.SINGLE_IMAGE;
                        break;
                    case 1:
                        type = CustomModularType.AD_BANNER_VIEWPAGE;
                        break;
                    case 2:
                        type = CustomModularType.DIVIDE_TWO;
                        break;
                    case 3:
                        type = CustomModularType.DIVIDE_THREE;
                        break;
                    case 4:
                        type = CustomModularType.AD_MULTI_PIC;
                        break;
                    case 5:
                        type = CustomModularType.BANNER_FOUR_PIC;
                        break;
                    case 6:
                        type = CustomModularType.BANNER_IMAGES_VIEWPAGE;
                        break;
                    case 7:
                        type = CustomModularType.BANNER_TOP_BOTTOM;
                        break;
                    case 8:
                        type = CustomModularType.LEFT_RIGHT_BANNER;
                        break;
                    case 9:
                        type = CustomModularType.SMALL_PICS_ALT;
                        break;
                    case 10:
                        type = CustomModularType.SMALL_PICS_FOUR;
                        break;
                }
                break;
            case CustomModularType.MODULE_GOODS:
                // Goods styles "0" and "3" both map to RECY_LIST.
                switch (String.valueOf(modularStyle)) {
                    case "0":
                        type = CustomModularType.RECY_LIST;
                        break;
                    case "1":
                        type = CustomModularType.MULTI_GOODS_GRID;
                        break;
                    case "2":
                        type = CustomModularType.SINGLE_GOODS_CAROUSEL;
                        break;
                    case "3":
                        type = CustomModularType.RECY_LIST;
                        break;
                }
                break;
            case CustomModularType.MODULE_HEAD:
                // Head styles come in pairs: 0 and 1 give DYNAMIC_ITEM, and 2 and 3 give
                // QUICK_ENTRY.
                switch (NumberUtils.toInt(modularStyle)) {
                    case 0:
                    case 1:
                        type = CustomModularType.DYNAMIC_ITEM;
                        break;
                    case 2:
                    case 3:
                        type = CustomModularType.QUICK_ENTRY;
                        break;
                }
                break;
            case CustomModularType.MODULE_PROMOTION:
                switch (String.valueOf(modularStyle)) {
                    case "0":
                        type = CustomModularType.PROMOTION_LEFT_SLIDE;
                        break;
                    case "1":
                        type = CustomModularType.PROMOTION_BIG_PIC_LEFT_SLIDE;
                        break;
                    case "2":
                        type = CustomModularType.PROMOTION_SINGLE_PIC_CAROUSEL;
                        break;
                }
                break;
            case CustomModularType.MODULE_STORE_NEWS:
                switch (String.valueOf(modularStyle)) {
                    case "0":
                        type = CustomModularType.STORE_HOT_NEWS;
                        break;
                    case "1":
                        type = CustomModularType.STORE_NEWS_WITH_TITLE;
                        break;
                    case "2":
                        type = CustomModularType.STORE_NEWS_WITH_SMALL_PIC;
                        break;
                    case "3":
                        type = CustomModularType.STORE_NEWS_WITH_GOODS;
                        break;
                }
                break;
            case CustomModularType.MODULE_SPACE:
                // Space modules ignore the style entirely, as guider and video modules do below.
                type = CustomModularType.SPACE_DECORATION;
                break;
            case CustomModularType.MODULE_LIVE_SHOW:
                switch (String.valueOf(modularStyle)) {
                    case "0":
                    case "1":
                        type = CustomModularType.LIVE_SHOW;
                        break;
                }
                break;
            case CustomModularType.MODULE_BRAND:
                switch (String.valueOf(modularStyle)) {
                    case "0":
                        type = CustomModularType.ALL_BRANCH;
                        break;
                }
                break;
            case CustomModularType.MODULE_GUIDER:
                type = CustomModularType.GUIDER;
                break;
            case CustomModularType.MODULE_SERVICE:
                // Service styles 0 and 3 both give SERVICE_HORIZONTAL.
                switch (NumberUtils.toInt(modularStyle)) {
                    case 0:
                        type = CustomModularType.SERVICE_HORIZONTAL;
                        break;
                    case 1:
                        type = CustomModularType.SERVICE_GRID;
                        break;
                    case 2:
                        type = CustomModularType.SERVICE_FOLDING_CAROUSEL;
                        break;
                    case 3:
                        type = CustomModularType.SERVICE_HORIZONTAL;
                        break;
                    case 4:
                        type = CustomModularType.SERVICE_VERTICAL_LIST;
                        break;
                }
                break;
            case CustomModularType.MODULE_ONCE_CARD:
                // Any once-card style other than 0 to 3 takes the same view type as a video
                // module, through this branch's own default.
                switch (NumberUtils.toInt(modularStyle)) {
                    case 0:
                        type = CustomModularType.MY_CARD_HOLDER_TYPE.AD_AND_CARD;
                        break;
                    case 1:
                        type = CustomModularType.MY_CARD_HOLDER_TYPE.TWO_CARDS;
                        break;
                    case 2:
                        type = CustomModularType.MY_CARD_HOLDER_TYPE.SCROLL_BANNER;
                        break;
                    case 3:
                        type = CustomModularType.MY_CARD_HOLDER_TYPE.SMALL_CARDS_WITH_SLIP;
                        break;
                    default:
                        type = CustomModularType.VIDEO_TYPE.DEFAULT;
                        break;
                }
                break;
            case CustomModularType.MODULE_VIDEO:
                type = CustomModularType.VIDEO_TYPE.DEFAULT;
                break;
            // Literal module codes 1000 and 2000 map straight to view types 1001 and 2001, with no
            // style check.
            case 1000:
                type = 1001;
                break;
            case 2000:
                type = 2001;
                break;
            default:
                type = CustomModularType.UNKNOWN;
                break;
        }
        return type;
    }
}
