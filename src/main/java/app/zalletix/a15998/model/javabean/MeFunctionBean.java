/*
 * A serializable entry for one row of the "me" screen functions. It holds a logo number, a name, a
 * type and an unread count, each with a getter and setter.
 */
package app.zalletix.a15998.model.javabean;

import java.io.Serializable;

public class MeFunctionBean implements Serializable {
    /**
     * The logo is stored as an int, unlike the text fields, and it is set and returned unchanged.
     */
    private int logo;
    private String name;
    private int type;
    /**
     * The unread count is kept as text, so a caller has to parse it before doing any arithmetic.
     */
    private String unreadnum;

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnreadnum() {
        return unreadnum;
    }

    public void setUnreadnum(String unreadnum) {
        this.unreadnum = unreadnum;
    }
}
