/*
 * Read-only holder for one tab. No setters exist and the shown code never assigns the fields, so
 * they keep null or 0 unless a JSON parser fills them reflectively. IconUrlBean is null when the
 * JSON has no icon object.
 */
package app.zalletix.a15998.view.homepage.newmain.entity;

/**
 * One bottom tab as the tab template JSON gives it: title, icon urls and tab type (1 home, 2 goods,
 * 3 discover, 4 cart, 5 me).
 */
public class TabEntity {

    private String title;
    private IconUrlBean iconUrl;
    /**
     * Stays 0 when the JSON omits it, and 0 matches none of the listed tab types.
     */
    private int tabType;

    public String getTitle() {
        return title;
    }

    public IconUrlBean getIconUrl() {
        return iconUrl;
    }

    public int getTabType() {
        return tabType;
    }

    /**
     * The tab's icons; an empty url keeps the default icon.
     */
    public static class IconUrlBean {

        private String normalUrl;
        private String selectedIconUrl;

        public String getNormalUrl() {
            return normalUrl;
        }

        public String getSelectedIconUrl() {
            return selectedIconUrl;
        }
    }
}
