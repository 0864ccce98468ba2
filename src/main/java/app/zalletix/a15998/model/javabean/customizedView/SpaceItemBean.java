/*
 * Carries a spacer's height and color as the strings they were set with, with no parsing or
 * defaults, so callers must convert them and handle null.
 */
package app.zalletix.a15998.model.javabean.customizedView;

import java.io.Serializable;

/**
 * 空间（分隔线）
 */
public class SpaceItemBean implements Serializable
{
    private String spacingHeight;//空间高度
    private String spacingColor;//空间颜色

    public String getSpacingHeight()
    {
        return spacingHeight;
    }

    public void setSpacingHeight(String spacingHeight)
    {
        this.spacingHeight = spacingHeight;
    }

    public String getSpacingColor()
    {
        return spacingColor;
    }

    public void setSpacingColor(String spacingColor)
    {
        this.spacingColor = spacingColor;
    }
}
