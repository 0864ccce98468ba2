/*
 * Adapts a list of ImageBucket entries to list rows, each showing the bucket's name, its count and
 * a cover image. Rows reuse convertView when one is given, and their child views are fetched
 * through ViewUtils.get. The cover is the first image in the bucket, loaded from its image path
 * when that is non-empty and from its thumbnail path otherwise.
 */
package app.zalletix.a15998.view.evaluate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.evaluate.ImageBucket;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {

    final String TAG = getClass().getSimpleName();

    Activity act;
    List<ImageBucket> dataList;

    public ImageBucketAdapter(Activity act, List<ImageBucket> list) {
        this.act = act;
        dataList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so no row is requested from it.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public ImageBucket getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(act, R.layout.list_dir_item, null);
        }
        ImageView iv = (ImageView) ViewUtils.get(view, R.id.id_dir_item_image);
        TextView name = (TextView) ViewUtils.get(view, R.id.id_dir_item_name);
        TextView count = (TextView) ViewUtils.get(view, R.id.id_dir_item_count);
        ImageBucket imageBucket = getItem(position);
        // count is joined with an empty string to make text, because setText with an int would be
        // read as a resource id.
        count.setText(imageBucket.count + "");
        name.setText(imageBucket.bucketName);
        if (imageBucket.imageList != null && imageBucket.imageList.size() > 0) {
            String bitmapUrl = imageBucket.imageList.get(0).getThumbnailPath();
            String imagePath = imageBucket.imageList.get(0).getImagePath();
            if (!StringUtils2.isEmpty(imagePath)) {
                ImageLoader.getInstance().display(imagePath, iv);
            } else {
                ImageLoader.getInstance().display(bitmapUrl, iv);
            }
        } else {
            // Clearing the image stops a recycled row from keeping the previous bucket's cover.
            iv.setImageBitmap(null);
        }

        return view;
    }

    class ViewHolder2 {
        private ImageView imageView;
        private TextView nameTv;
        private TextView countTv;
    }
}
