/*
 * Fills a list-style view with round praise avatars, one square ImageView per item, capping the
 * count at MAX_SHOWN.
 */
package app.zalletix.a15998.view.guiderTalking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicDetailPraiseBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

/**
 * 动态详情里收藏（点赞）的人的头像，最多显示6个
 */
public class DynamicDetailPraiseAdapter extends U1CityAdapter<DynamicDetailPraiseBean> {

    private static final int MAX_SHOWN = 6;

    public DynamicDetailPraiseAdapter(Context context, List<DynamicDetailPraiseBean> praiseList) {
        super(context, praiseList);
    }

    @Override
    public int getCount() {
        // With 10 praises this gives 6; with 4 it gives 4.
        return Math.min(super.getCount(), MAX_SHOWN);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are the ImageViews made below, so the cast holds; the view is made only
        // when none is offered.
        ImageView avatar = (ImageView) convertView;
        if (avatar == null) {
            // Width and height both come from home_praise_avatar_size, giving a square that the
            // circle crop fills.
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.home_praise_avatar_size);
            avatar = new ImageView(getContext());
            avatar.setLayoutParams(new AbsListView.LayoutParams(size, size));
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // img_default_guider is the placeholder passed to displayCircle together with the item's
        // logo url.
        ImageLoader.getInstance().displayCircle(getItem(position).getPraiseLogo(), R.drawable.img_default_guider, avatar);
        return avatar;
    }
}
