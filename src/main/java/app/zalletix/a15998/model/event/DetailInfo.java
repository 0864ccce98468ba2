/*
 * Mutable holder of six string fields and an enabled flag, with plain getters and setters. Values
 * are stored as given, with no checks. Strings start null and enabled starts false until a setter
 * runs.
 */
package app.zalletix.a15998.model.event;

public class DetailInfo {

    private String code;
    private String name;
    private String type;
    private String desc;
    private String url;
    private String image;
    private boolean enabled;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
