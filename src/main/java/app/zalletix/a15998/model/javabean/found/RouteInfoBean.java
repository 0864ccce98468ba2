/*
 * Holds one route result as a path string plus a float duration and a float distance. The setters
 * store the values unchanged, and nothing checks their units or ranges.
 */
package app.zalletix.a15998.model.javabean.found;

import java.io.Serializable;

/**
 * 路线规划路线信息
 */
public class RouteInfoBean implements Serializable {

    private String path;
    private float duration;
    private float distance;

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getPath() {
        return path;
    }

    public float getDuration() {
        return duration;
    }

    public float getDistance() {
        return distance;
    }
}
