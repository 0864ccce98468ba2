/*
 * Contract for a page section: createView builds or reuses its root view, setData fills it, and
 * destoryView releases the bindings.
 */
package app.zalletix.a15998.view.customizedView;

import android.view.View;

import java.util.Map;

// 自定义版面接口

@Deprecated
public interface ICustomPageView<T> {
    void setData(T bean);

    void setParams(Map params);

    //返回view 如果没有，创建，有，直接返回
    View createView();

    //销毁，把绑定解除
    void destoryView();
}
