/*
 * Receives CustomDataParser output: an error on empty input, or the parsed module list with an
 * optional isSearchId flag.
 */
package app.zalletix.a15998.view.homepage.customadapter.presenter;

import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import java.util.List;

public interface CustomDataCallback {
   void requestError();
   void requestSuccess(List<BaseDataBean> list);
    void requestSuccess(boolean isSearchId,List<BaseDataBean> list);
}
