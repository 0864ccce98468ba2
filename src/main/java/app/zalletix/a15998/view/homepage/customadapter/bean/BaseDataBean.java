package app.zalletix.a15998.view.homepage.customadapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * Wraps one home-page module with its raw type, style and size strings so the multi-type adapter
 * can choose a view from getItemType().
 */
public class BaseDataBean<T> implements MultiItemEntity, Serializable {
    private T data;
    private String modularType;
    private String modularStyle;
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
     * Height and width stay as strings until read, so a missing or non-numeric value is converted
     * by NumberUtils.toInt at read time.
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
        int type = 0;
        // Some branches switch on the parsed int and others on the raw string, so style "01"
        // matches type 0 but not type 1, 3, 4, 6 or 7; a null style in those string branches
        // matches no case.
        switch (NumberUtils.toInt(modularType)) {
            case 0:
                switch (NumberUtils.toInt(modularStyle)) {
                    case 0:
                        type = 100;
                        break;
                    case 1:
                        type = 101;
                        break;
                    case 2:
                        type = 102;
                        break;
                    case 3:
                        type = 103;
                        break;
                    case 4:
                        type = 104;
                        break;
                    case 5:
                        type = 105;
                        break;
                    case 6:
                        type = 106;
                        break;
                    case 7:
                        type = 107;
                        break;
                    case 8:
                        type = 108;
                        break;
                    // Styles 9 and 10 map to 110 and 109, the reverse of the pattern the earlier
                    // styles follow.
                    case 9:
                        type = 110;
                        break;
                    case 10:
                        type = 109;
                        break;
                }
                break;
            case 1:
                // Styles 0 and 3 both give view type 3.
                switch (String.valueOf(modularStyle)) {
                    case "0":
                        type = 3;
                        break;
                    case "1":
                        type = 6;
                        break;
                    case "2":
                        type = 5;
                        break;
                    case "3":
                        type = 3;
                        break;
                }
                break;
            case 2:
                switch (NumberUtils.toInt(modularStyle)) {
                    case 0:
                    case 1:
                        type = 12;
                        break;
                    case 2:
                    case 3:
                        type = 14;
                        break;
                }
                break;
            case 3:
                switch (String.valueOf(modularStyle)) {
                    case "0":
                        type = 300;
                        break;
                    case "1":
                        type = 301;
                        break;
                    case "2":
                        type = 302;
                        break;
                }
                break;
            case 4:
                switch (String.valueOf(modularStyle)) {
                    case "0":
                        type = 40;
                        break;
                    case "1":
                        type = 41;
                        break;
                    case "2":
                        type = 42;
                        break;
                    case "3":
                        type = 43;
                        break;
                }
                break;
            // Type 5 and type 8 ignore the style entirely.
            case 5:
                type = 10;
                break;
            case 6:
                switch (String.valueOf(modularStyle)) {
                    case "0":
                    case "1":
                        type = 7;
                        break;
                }
                break;
            case 7:
                switch (String.valueOf(modularStyle)) {
                    case "0":
                        type = 70;
                        break;
                }
                break;
            case 8:
                type = 15;
                break;
            case 9:
                switch (NumberUtils.toInt(modularStyle)) {
                    case 0:
                        type = 900;
                        break;
                    case 1:
                        type = 901;
                        break;
                    case 2:
                        type = 902;
                        break;
                    // Style 3 shares view type 900 with style 0, and nothing here yields 903.
                    case 3:
                        type = 900;
                        break;
                    case 4:
                        type = 904;
                        break;
                }
                break;
            case 10:
                switch (NumberUtils.toInt(modularStyle)) {
                    case 0:
                        type = 10001;
                        break;
                    case 1:
                        type = 10002;
                        break;
                    case 2:
                        type = 10004;
                        break;
                    case 3:
                        type = 10003;
                        break;
                    // Any unlisted style of type 10 falls back to 11001, the same view type used
                    // for module type 11.
                    default:
                        type = 11001;
                        break;
                }
                break;
            case 11:
                type = 11001;
                break;
            case 1000:
                type = 1001;
                break;
            case 2000:
                type = 2001;
                break;
            // Unknown module types, and unlisted styles under the other types, all end up as view
            // type 0.
            default:
                type = 0;
                break;
        }
        return type;
    }
}
