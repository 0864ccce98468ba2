/*
 * Binds dated photo groups to list rows. Each row shows the group's date, a picture count and a
 * nested grid of thumbnails. convert builds a new StickyGridAdapter for each row from that group's
 * image list. The inner adapter loads each cell from the image's halfUrl. When a cell is tapped,
 * it hands every full-size url of the same group, plus the tapped index, to its
 * MagnifyImageSaveTool. The click guard and the save tool belong to one inner adapter, so they are
 * never shared between rows.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyGridView;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter<GuiderTalkingAlbumItemBean, BaseViewHolder> {

    private Context mContext;

    public AlbumAdapter(Context context) {
        // Every row is inflated from this one layout, which must contain the gv_data grid and both
        // text views that convert looks up.
        super(R.layout.item_newphotos_myphotos);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuiderTalkingAlbumItemBean item) {

        ExactlyGridView lv = helper.getView(R.id.gv_data);
        TextView date = helper.getView(R.id.tv_date_newphotos);
        TextView num = helper.getView(R.id.tv_num_shopguidenew);
        // The count comes from getTotal, not from the size of the album list, so the two can
        // differ; a total of 12 shows as "12 张".
        num.setText(item.getTotal() + " 张");
        StringUtils2.setText(date, item.getAlbumDate());
        // A new inner adapter is created on every bind, so a recycled row never keeps the previous
        // group's images.
        lv.setAdapter(new StickyGridAdapter(mContext, item.getAlbumList()));
    }

    public class StickyGridAdapter
            extends BaseAdapter {
        private Context mContext;

        private List<AlbumItemImageBean> albumItemImageBeanList;
        private MagnifyImageSaveTool imageSaveTool = new MagnifyImageSaveTool();

        public StickyGridAdapter(Context context, ArrayList<AlbumItemImageBean> albumItemImageBeans) {
            this.albumItemImageBeanList = albumItemImageBeans;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return albumItemImageBeanList.size();
        }

        @Override
        public AlbumItemImageBean getItem(int position) {
            return albumItemImageBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * One guard instance serves all cells of this grid, so its isFastClick check sees taps on
         * any picture of the group.
         */
        private FastClickAvoider fastClickAvoider = new FastClickAvoider();

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!fastClickAvoider.isFastClick()) {
                    List<BaseModel> itemList = new ArrayList<>();
                    //量取的都是没切图的大图
                    AlbumItemImageBean albumItemImageBean = (AlbumItemImageBean) v.getTag(R.id.tag_position);
                    // indexOf matches by equals, which AlbumItemImageBean does not override, so it
                    // finds the exact tagged instance; if that instance appears twice, the first
                    // index is used.
                    int position = albumItemImageBeanList.indexOf(albumItemImageBean);

                    // The viewer list keeps the same order and length as the grid's list, so
                    // position points at the tapped image; for three images with the middle one
                    // tapped, position is 1.
                    for (AlbumItemImageBean url : albumItemImageBeanList) {
                        BaseModel baseModel = new BaseModel();
                        baseModel.setPicUrl(url.getUrl());
                        itemList.add(baseModel);
                    }
                    // 保存点击图片的方法框
                    if (albumItemImageBeanList != null) {
                        imageSaveTool.setDatas(mContext, itemList, position);
                        imageSaveTool.setShowDown(v);
                    }
                }
            }
        };

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AlbumItemImageBean imageUrl = getItem(position);
            String imageHalfUrl = imageUrl.getHalfUrl();

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photos_grida, parent, false);
            }

            ImageView item_grida_image = (ImageView) ViewUtils.findView(convertView, R.id.item_grida_image);
            // Tag and listener are set on every bind, not only after inflating, so a recycled cell
            // opens the image it now shows.
            item_grida_image.setTag(R.id.tag_position, imageUrl);
            item_grida_image.setOnClickListener(listener);
            String sizedUrl = ImageUrlHelper.getSizedUrl(mContext, imageHalfUrl, 200);
            ImageLoader.getInstance().display(sizedUrl, R.drawable.list_loading_goods2, item_grida_image);
            return convertView;
        }
    }
}
