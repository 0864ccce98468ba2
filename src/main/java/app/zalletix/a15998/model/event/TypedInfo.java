/*
 * Describes one typed entry: a kind fixed at construction plus title, subtitle, icon, link and tag
 * strings set through chaining setters. TYPE_ZERO and TYPE_ONE give the values 0 and 1 for kind,
 * but the constructor takes any int.
 */
package app.zalletix.a15998.model.event;

public class TypedInfo {
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;

    /**
     * The -1 initializer is always overwritten, because the only constructor assigns kind; kind is
     * also public and writable.
     */
    public int kind = -1;
    /**
     * Strings start as "" rather than null, so the getters return null only if a setter was given
     * null.
     */
    private String title = "";
    private String subtitle = "";
    private String icon = "";
    private String link = "";
    private String tag = "";

    public TypedInfo(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public TypedInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public TypedInfo setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public TypedInfo setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getLink() {
        return link;
    }

    public TypedInfo setLink(String link) {
        this.link = link;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public TypedInfo setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
