/*
 * Holds display settings for the direct-mail and bonded icons plus an SVIP tag URL. The flag
 * strings become booleans that are true only when they parse to 1. The stored size strings become
 * pixel sizes at half the given value through DensityUtils.dpToPx with the caller's Context.
 */
package app.zalletix.a15998.model.javabean.productList;

import android.content.Context;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

public class GoodsTagBean {

    private String directMailIconWidth;
    private String directMailIconHeight;
    private String directMailIconUrl;
    private String isShowDirectMailIcon;//是否显示直邮图标
    private String isShowBondedIcon;//是否显示保税图标
    private String bondedIconWidth;
    private String bondedIconHeight;
    private String bondedIconUrl;
    private String svipUrl;//Svip标签

    public String getSvipUrl() {
        // Never returns null: a missing URL comes back as an empty string.
        return svipUrl == null ? "" : svipUrl;
    }

    public void setSvipUrl(String svipUrl) {
        this.svipUrl = svipUrl;
    }

    public boolean isShowDirectMailIcon() {
        return NumberUtils.toInt(isShowDirectMailIcon) == 1;
    }

    public void setIsShowDirectMailIcon(String isShowDirectMailIcon) {
        this.isShowDirectMailIcon = isShowDirectMailIcon;
    }

    public boolean isShowBondedIcon() {
        return NumberUtils.toInt(isShowBondedIcon) == 1;
    }

    public void setIsShowBondedIcon(String isShowBondedIcon) {
        this.isShowBondedIcon = isShowBondedIcon;
    }

    public String getDirectMailIconUrl() {
        return directMailIconUrl;
    }

    public void setDirectMailIconUrl(String directMailIconUrl) {
        this.directMailIconUrl = directMailIconUrl;
    }

    public String getBondedIconUrl() {
        return bondedIconUrl;
    }

    public void setBondedIconUrl(String bondedIconUrl) {
        this.bondedIconUrl = bondedIconUrl;
    }

    public int getDirectMailIconWidth(Context context) {
        // Halves after conversion, while the other three size getters halve the raw number before
        // converting. With a stored "25", this one converts 25 and then halves the result, while
        // the others convert 12 because 25 / 2 truncates.
        return (DensityUtils.dpToPx(context, NumberUtils.toInt(directMailIconWidth))) / 2 ;
    }

    public void setDirectMailIconWidth(String directMailIconWidth) {
        this.directMailIconWidth = directMailIconWidth;
    }

    public int getDirectMailIconHeight(Context context) {
        // Integer division happens first, so an odd size such as 7 converts as 3 and a size of 1
        // converts as 0.
        return DensityUtils.dpToPx(context, (NumberUtils.toInt(directMailIconHeight)) / 2);
    }

    public void setDirectMailIconHeight(String directMailIconHeight) {
        this.directMailIconHeight = directMailIconHeight;
    }

    public int getBondedIconWidth(Context context) {
        return DensityUtils.dpToPx(context, (NumberUtils.toInt(bondedIconWidth)) / 2);
    }

    public void setBondedIconWidth(String bondedIconWidth) {
        this.bondedIconWidth = bondedIconWidth;
    }

    public int getBondedIconHeight(Context context) {
        return DensityUtils.dpToPx(context, (NumberUtils.toInt(bondedIconHeight)) / 2);
    }

    public void setBondedIconHeight(String bondedIconHeight) {
        this.bondedIconHeight = bondedIconHeight;
    }
}
