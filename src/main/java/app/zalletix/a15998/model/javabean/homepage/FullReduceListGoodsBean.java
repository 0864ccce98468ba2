/*
 * Read-only result for one full-reduce promotion. It holds the promotion's name, an int status
 * code with its text, tips, a banner picture with its height, and share and svip summaries. It
 * also carries server and end times, plus a list of GoodsBean items and a total count.
 */
package app.zalletix.a15998.model.javabean.homepage;

import app.zalletix.a15998.model.javabean.GoodsBean;
import java.io.Serializable;
import java.util.List;

public class FullReduceListGoodsBean implements Serializable {
    private String businessLogo;
    private String endTime;
    private String fullReduceName;
    /**
     * The status comes as an int with a separate text, fullReduceStatusInfo, and nothing here
     * derives one from the other.
     */
    private int fullReduceStatus;
    private String fullReduceStatusInfo;
    private String fullReduceTips;
    private List<GoodsBean> itemList;
    private String picUrl;
    /**
     * An int kept beside picUrl, which is 0 when absent.
     */
    private int picUrlHeight;
    /**
     * serverTime and endTime are both strings, so working out the time left between them needs
     * both parsed by the caller.
     */
    private String serverTime;
    private String shareSummary;
    private String svipSummary;
    /**
     * Stored apart from itemList, so nothing here keeps it equal to the list size.
     */
    private int total;

    public String getBusinessLogo() {
        return businessLogo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFullReduceName() {
        return fullReduceName;
    }

    public int getFullReduceStatus() {
        return fullReduceStatus;
    }

    public String getFullReduceStatusInfo() {
        return fullReduceStatusInfo;
    }

    public String getFullReduceTips() {
        return fullReduceTips;
    }

    public List<GoodsBean> getItemList() {
        return itemList;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPicUrlHeight() {
        return picUrlHeight;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getSvipSummary() {
        return svipSummary;
    }

    public int getTotal() {
        return total;
    }
}
