/*
 * Holds one step of a route as a description string and an int route type, both stored without
 * checks.
 */
package app.zalletix.a15998.model.javabean.found;

import java.io.Serializable;

/**
 * 线路规划路线步骤
 */
public class StepInfoBean implements Serializable {

    private String routeDes;
    /**
     * Stays 0 until set; this class defines no allowed values.
     */
    private int routeType;

    public void setRouteDes(String routeDes) {
        this.routeDes = routeDes;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public String getRouteDes() {
        return routeDes;
    }

    public int getRouteType() {
        return routeType;
    }
}
