/*
 * Holds a position and a target position, both 0 unless the constructor argument sets the
 * position. setTargetPosition returns the same object, so it can be chained, for example new
 * CartPosition(3).setTargetPosition(5).
 */
package app.zalletix.a15998.view.shopcart.param;

/**
 * description: 存放位置信息
 */
public class CartPosition {

    public static final int DEFAULT_POSITION = 0;
    public static final int DEFAULT_TARGET_POSITION = 0;

    private int position;
    private int targetPosition;

    public CartPosition() {
        this.position = DEFAULT_POSITION;
    }

    public CartPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getTargetPosition() {
        return targetPosition;
    }

    public CartPosition setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
        return this;
    }
}
