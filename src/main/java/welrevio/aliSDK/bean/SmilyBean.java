/*
 * Holds one emoticon's shortcut text and drawable resource id, plus two static registries that
 * loadSmilies fills from YWSmilyMgr. The registries are an ordered list of beans and a map from
 * shortcut to resource. Every call appends a full set to the list again, while the map keeps one
 * entry per shortcut, the last one put.
 */
package welrevio.aliSDK.bean;

import com.alibaba.mobileim.ui.chat.widget.YWSmilyMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmilyBean {
	
    private String shortCut;
    private int resId;

    public String getShortCut() {
        return shortCut;
    }

    public void setShortCut(String shortCut) {
        this.shortCut = shortCut;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    public SmilyBean() {
    }

    public SmilyBean(String shortCut, Integer resId) {
        this.shortCut = shortCut;
        this.resId = resId;
    }
    
    public static Map<String, Integer> shortCutToRes = new HashMap<String, Integer>();
    public static List<SmilyBean> smilies = new ArrayList<SmilyBean>();

    /**
     * 从YWSmilyMgr加载快捷符号及其对应的图标资源
     */
    public static void loadSmilies() {
	    List<String> shortCuts = YWSmilyMgr.getShortCuts();
	    List<Integer> smilyRes = YWSmilyMgr.getSmilyRes();
        // The loop is bounded by the resource list, so the shortcut list must be at least as long;
        // the same index i pairs a shortcut with its resource.
        for (int i = 0; i < smilyRes.size(); i++) {
            SmilyBean smily = new SmilyBean(shortCuts.get(i), smilyRes.get(i));
            smilies.add(smily);
            shortCutToRes.put(shortCuts.get(i), smilyRes.get(i));
        }
    }   
}
