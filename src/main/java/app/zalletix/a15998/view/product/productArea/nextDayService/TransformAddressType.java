package app.zalletix.a15998.view.product.productArea.nextDayService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于描述 配送地址类型注解
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TransformAddressType {
    /**
     * 没有配送地址
     */
    int NO_ADDRESS = -1;

    /**
     * 临时地址
     */
    int TEMP_ADDRESS = 1;

    /**
     * 常用地址
     */
    int DEFAULT_ADDRESS = 0;
}
