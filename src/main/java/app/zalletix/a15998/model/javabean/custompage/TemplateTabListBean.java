/*
 * Groups a page's tabs with the selected template id, a title, the business logo, and the share
 * title, subtitle and icon. Only selectedTemplateId is converted, to int through
 * NumberUtils.toInt, while each TabListBean keeps its templateId as a String. Matching the
 * selected tab against that list therefore needs a conversion on one side.
 */
package app.zalletix.a15998.model.javabean.custompage;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class TemplateTabListBean implements Serializable
{

    private String selectedTemplateId;
    private String businessLogo;
    private String shareTitle;
    private String shareSubTitle;
    private String shareIconUrl;
    private String title;
    private List<TabListBean> templateTabList;

    public String getShareIconUrl()
    {
        return shareIconUrl;
    }

    public void setShareIconUrl(String shareIconUrl)
    {
        this.shareIconUrl = shareIconUrl;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * The setter takes a String but this getter returns an int. The text is parsed on every call,
     * not cached.
     */
    public int getSelectedTemplateId()
    {
        return NumberUtils.toInt(selectedTemplateId);
    }

    public void setSelectedTemplateId(String selectedTemplateId)
    {
        this.selectedTemplateId = selectedTemplateId;
    }

    public String getBusinessLogo()
    {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo)
    {
        this.businessLogo = businessLogo;
    }

    public String getShareTitle()
    {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle)
    {
        this.shareTitle = shareTitle;
    }

    public String getShareSubTitle()
    {
        return shareSubTitle;
    }

    public void setShareSubTitle(String shareSubTitle)
    {
        this.shareSubTitle = shareSubTitle;
    }

    /**
     * This returns the stored list itself, so edits made through the result also change this bean.
     */
    public List<TabListBean> getTemplateTabList()
    {
        return templateTabList;
    }

    public void setTemplateTabList(List<TabListBean> templateTabList)
    {
        this.templateTabList = templateTabList;
    }
}
