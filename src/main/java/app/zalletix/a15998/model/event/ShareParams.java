/*
 * Holds share data: an enabled flag and five strings for title, content, image URL, link URL and
 * icon URL. Each setter returns this, so a share can be described in one chained expression.
 * Strings stay null until set, and no value is checked.
 */
package app.zalletix.a15998.model.event;

public class ShareParams {
    private boolean enabled;
    private String title;
    private String content;
    private String imageUrl;
    private String linkUrl;
    private String iconUrl;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Every setter below follows the same pattern and returns this for chaining.
     */
    public ShareParams setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ShareParams setContent(String content) {
        this.content = content;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ShareParams setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public ShareParams setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ShareParams setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }
}
