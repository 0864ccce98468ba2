package welrevio.amapcenter.opt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定位模式。其值必须是指定的任意一个常量。
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LocationModelAnn {
    /**
     * 高精定位。
     */
    public static final int LOCATION_MODEL_HIGH = 1;
    /**
     * 低功耗定位。
     */
    public static final int LOCATION_MODEL_BATTERY = 2;
    /**
     * 传感器定位。
     */
    public static final int LOCATION_MODEL_DEVICE = 3;
}
