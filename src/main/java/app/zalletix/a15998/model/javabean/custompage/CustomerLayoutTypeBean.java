/*
 * Holds a page type and a template id for each of two pages, the found page and the home page, as
 * plain string pairs. No conversion or default is applied: each getter returns exactly what its
 * setter stored, which is null until the setter has been called.
 */
package app.zalletix.a15998.model.javabean.custompage;

import java.io.Serializable;

public class CustomerLayoutTypeBean implements Serializable {

    private String foundPageType;
    private String foundTemplateId;
    private String homePageType;
    private String homeTemplateId;

    public String getFoundPageType() {
        return foundPageType;
    }

    public void setFoundPageType(String foundPageType) {
        this.foundPageType = foundPageType;
    }

    public String getFoundTemplateId() {
        return foundTemplateId;
    }

    public void setFoundTemplateId(String foundTemplateId) {
        this.foundTemplateId = foundTemplateId;
    }

    public String getHomePageType() {
        return homePageType;
    }

    public void setHomePageType(String homePageType) {
        this.homePageType = homePageType;
    }

    public String getHomeTemplateId() {
        return homeTemplateId;
    }

    public void setHomeTemplateId(String homeTemplateId) {
        this.homeTemplateId = homeTemplateId;
    }
}
