/*
 * Returns two LiveBean lists, liveAdvanceNoticeList and liveList, with a single total. Nothing
 * here ties the total to either list's size.
 */
package app.zalletix.a15998.model.javabean.liveShow;

import java.io.Serializable;
import java.util.List;

public class LiveChannelResponse implements Serializable {
    private List<LiveBean> liveAdvanceNoticeList;
    private List<LiveBean> liveList;
    private int total;

    public List<LiveBean> getLiveAdvanceNoticeList() {
        return liveAdvanceNoticeList;
    }

    public List<LiveBean> getLiveList() {
        return liveList;
    }

    public int getTotal() {
        return total;
    }
}
