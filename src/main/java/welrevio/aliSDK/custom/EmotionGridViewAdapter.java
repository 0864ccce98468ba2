/*
 * Supplies one page of the emoticon grid from YWSmilyMgr's parallel shortcut and resource lists.
 * Page p from 0 to 3 takes indexes 20p through 20p+19 and then a delete cell. Page 4 takes index
 * 80 to the end, then a blank bean and the delete cell. Each cell is a new ImageView sized from
 * the activity's screen width.
 */
package welrevio.aliSDK.custom;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.mobileim.ui.chat.widget.YWSmilyMgr;
import com.alibaba.sdk.android.kernel.R;

import java.util.ArrayList;
import java.util.List;

import welrevio.aliSDK.bean.SmilyBean;

public class EmotionGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<SmilyBean> list;
    private String tag;

    /**
     * A pos outside 0 to 4 matches no case and leaves the list empty.
     */
    public EmotionGridViewAdapter(Context context, int pos) {
        this.context = context;
        list = new ArrayList<SmilyBean>();
        loadPage(pos);
    }

    private void loadPage(int pos){
        switch (pos){
            case 0:
                // For pos 2 this reads indexes 40 to 59. Pages 0 to 3 together need at least 80
                // entries in both manager lists.
                for(int i=0+pos*20; i <0+pos*20+20;i++){
                    SmilyBean smily = new SmilyBean((String) YWSmilyMgr.getShortCuts().get(i), (Integer) YWSmilyMgr.getSmilyRes().get(i));
                    list.add(smily);
                }
                // The delete bean has an empty shortcut, so the fragment's click handler routes it
                // by position, not by text.
                list.add(new SmilyBean("", R.drawable.smily_delete));
                break;
            case 1:
                for(int i=0+pos*20; i <0+pos*20+20;i++){
                    SmilyBean smily = new SmilyBean((String) YWSmilyMgr.getShortCuts().get(i), (Integer) YWSmilyMgr.getSmilyRes().get(i));
                    list.add(smily);
                }
                list.add(new SmilyBean("", R.drawable.smily_delete));
                break;
            case 2:
                for(int i=0+pos*20; i <0+pos*20+20;i++){
                    SmilyBean smily = new SmilyBean((String) YWSmilyMgr.getShortCuts().get(i), (Integer) YWSmilyMgr.getSmilyRes().get(i));
                    list.add(smily);
                }
                list.add(new SmilyBean("", R.drawable.smily_delete));
                break;
            case 3:
                for(int i=0+pos*20; i <0+pos*20+20;i++){
                    SmilyBean smily = new SmilyBean((String) YWSmilyMgr.getShortCuts().get(i), (Integer) YWSmilyMgr.getSmilyRes().get(i));
                    list.add(smily);
                }
                list.add(new SmilyBean("", R.drawable.smily_delete));
                break;
            case 4:
                // The last page takes whatever remains past the first 80 emoticons, so its length
                // depends on the manager's total.
                for(int i=80;i<YWSmilyMgr.getSmilyRes().size();i++){
                    SmilyBean smily = new SmilyBean((String) YWSmilyMgr.getShortCuts().get(i), (Integer) YWSmilyMgr.getSmilyRes().get(i));
                    list.add(smily);
                }
                // The blank bean has a null shortcut and a resId of 0, so getView draws no image
                // for it.
                list.add(new SmilyBean());
                list.add(new SmilyBean("", R.drawable.smily_delete));
                break;
        }
    }

    /**
     * This replaces the list reference; callers must call notifyDataSetChanged themselves for the
     * grid to redraw.
     */
    public void setData(List<SmilyBean> list) {
        this.list = list;
    }

    public List<SmilyBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call builds a fresh ImageView.
        SmilyBean smily = list.get(position);
        int windowWidth = getWindowPX();
        // For a 1080 px wide screen the cell is 1080 / 8 = 135 px. The padding is 135 / 6 = 22 px
        // on each side, leaving about 91 px for the image.
        int sidePadding = windowWidth / 6;
        ImageView imageView = new ImageView(context);
        // Each cell is square with the side set to windowWidth, and the padding of sidePadding on
        // both sides squeezes the image narrower.
        imageView.setLayoutParams(new AbsListView.LayoutParams(windowWidth, windowWidth));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(sidePadding, 0, sidePadding, 0);
        // A resId of 0 is treated as "no image", leaving the cell blank.
        if(smily.getResId() != 0){
            imageView.setImageResource(smily.getResId());
        }
        return imageView;
    }

    private int getWindowPX() {
        // The 200 px fallback applies only when the context is not an Activity; otherwise the
        // value is an eighth of the screen width.
        int windowWidth = 200;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            DisplayMetrics display = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(display);
            windowWidth = display.widthPixels / 8;
        }
        return windowWidth;
    }
}
