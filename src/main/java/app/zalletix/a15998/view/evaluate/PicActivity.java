/*
 * Lets the user pick up to six gallery images, grouped by album, or open a camera screen. initData
 * starts an AsyncTask whose background step reads MediaStore thumbnails and images into albums
 * keyed by bucket id. Its UI-thread step then fills bucketList and shows one album in the
 * GridView, with a "firest" marker item at index 0 drawn as the camera cell. Checkbox taps keep
 * selectedMap and selectTotal in step, and the done button copies the chosen paths into the static
 * BitmapLoader.pathList before opening PublishedEvaluateActivity. Tapping any other cell opens a
 * full-screen ViewPager over the same album, and a directory popup switches albums.
 */
package app.zalletix.a15998.view.evaluate;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.evaluate.ImageBucket;
import app.zalletix.a15998.model.javabean.evaluate.ImageItem;
import app.zalletix.utils.BitmapLoader;
import app.zalletix.a15998.view.RealBaseActivity;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.file.FileTypeUtils;
import com.sylarix.androidframe.common.photo.PhotoCropUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.permission.request.PermissionRequest;
import com.sylarix.module.common.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择照片
 */
public class PicActivity extends RealBaseActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "PicActivity";
    /**
     * Index in bucketList of the album chosen in the directory popup; initPage reads it to build
     * the pager. It starts at 0, matching the album that onPostExecute first shows in the grid.
     */
    private int itemPosition = 0;
    /**
     * Done button; its text is rewritten as "完成(n)" whenever the selection count changes.
     */
    public TextView bt;
    /**
     * Directory popup, built in initView before any album is scanned; its adapter wraps bucketList
     * itself, so refilling that list in place later updates it.
     */
    private PopupWindows popupWindows;
    private TextView id_choose_dir, tv_back;
    // 每个目录的集合（相当于二维集合）
    ArrayList<ImageBucket> bucketList = new ArrayList<>();
    // 每个目录所有图片的集合
    ArrayList<ImageItem> itemList = new ArrayList<>();
    // 图片缩略图集合
    HashMap<String, String> thumbnailList = new HashMap<>();
    public GridView gridView;
    public ImageGridAdapter adapter;// 自定义的适配器
    /**
     * Full-screen pager popup; a new one is built on every tap of a non-camera grid cell.
     */
    private AllPopupWindows allPopupWindows;
    private TextView tv_num;
    private ViewPager viewPager;// 页卡内容
    private List<View> views = new ArrayList<>();// 页面列表
    private View viewlayout;
    private RelativeLayout container;
    private LayoutInflater inflater;
    /**
     * Copy of the current album's images without the "firest" marker, backing the pager pages, the
     * page counter and getImagePath.
     */
    private ArrayList<ImageItem> imagesLists = new ArrayList<>();
    List<HashMap<String, String>> albumList = new ArrayList<>();
    /**
     * Album id to album map, filled by buildImagesBucketList on the background thread. onDestroy
     * sets it to null, and the scan checks for that on each row so it can stop early.
     */
    HashMap<String, ImageBucket> bucketLists = new HashMap<>();
    /**
     * Set after the first full scan so that getImagesBucketList(false) reuses bucketLists instead
     * of querying again.
     */
    boolean hasBuildImagesBucketList = false;
    private ImageBucketAdapter mLvAdapter;
    /**
     * Screen height in pixels, read in initView before either popup is created, because both
     * popups size themselves from it.
     */
    private int mScreenHeight;
    private RelativeLayout mBottomLy;

    /**
     * Assigned in doInBackground before any query; the scan methods assume it is already set.
     */
    private ContentResolver contentResolver;
    public static Bitmap bitmap;
    public String tagIds, groupId;
    public static final String EXTRA_IMAGE_LIST = "imagelist";// 列表
    /**
     * Selected paths, stored as both key and value. Insertion order is kept, so the done button
     * adds paths to BitmapLoader.pathList in the order they were picked.
     */
    public LinkedHashMap<String, String> selectedMap = new LinkedHashMap<>();
    /**
     * Grid position last tapped. Grid index 0 is the camera cell, so grid position p maps to pager
     * page p - 1.
     */
    private int idposition;

    /**
     * 拍照photo照片，存储路径
     */
    private String protraitPath;
    /**
     * 图片的存储路径
     */
    private Uri origUri;
    /**
     * 图片的裁剪路径
     */
    private Uri cropUri;
    private Bitmap photo;
    public static final int TO_PHOTO = 6;
    /**
     * Value of the "photo" intent extra. The done button calls equals on it, so the launching
     * intent must supply it.
     */
    private String isPhoto;
    public static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 5;
    public static final int REQUEST_CODE_GETIMAGE_BYCROP = 6;
    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_pic, 0);
    }

    @Override
    public void initView() {
        super.initView();

        setFirstLoading(false);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenHeight = dm.heightPixels;

        popupWindows = new PopupWindows(this);

        id_choose_dir = (TextView) findViewById(R.id.id_choose_dir);
        tv_back = (TextView) findViewById(R.id.tv_back);
        mBottomLy = (RelativeLayout) findViewById(R.id.id_bottom_ly);
        bt = (TextView) findViewById(R.id.bt);
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(0));
        gridView.setVisibility(View.INVISIBLE);

        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_zalletix);
    }

    @Override
    public void initData() {
        // The scan is started before the listeners are attached. Its onPostExecute runs later on
        // this same main thread, so setListener has finished before the grid gets an adapter.
        super.initData();
        isPhoto = getIntent().getStringExtra("photo");

        ImageLoadTask imageLoadTask = new ImageLoadTask();

        imageLoadTask.execute();

        setListener();

        // The storage permission request runs alongside the scan. Only a failure is handled, with
        // a toast.
        if (Build.VERSION.SDK_INT >= 16) {
            new PermissionRequest(this)
                    .setOnPermissionListener(new OnPermissionListener() {
                        @Override
                        public void onPermissionSuccessful() {
                        }

                        @Override
                        public void onPermissionFailure() {
                            showToast("权限请求失败");
                        }
                    })
                    .build()
                    .request(new String[][]{{Manifest.permission.WRITE_EXTERNAL_STORAGE}});
        }


    }

    public void setListener() {
        tv_back.setOnClickListener(clickListener);

        id_choose_dir.setOnClickListener(clickListener);

        // Collects the distinct selected paths and adds each one to BitmapLoader.pathList while
        // that list holds fewer than six. Example: with 4 paths already stored and 3 new picks,
        // the first two are added and the third is dropped.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.clear();
                for (String string : selectedMap.values()) {
                    if (!list.contains(string)) {
                        list.add(string);
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    // Paths already in pathList are skipped, so re-confirming a selection does not
                    // create duplicates.
                    if (BitmapLoader.pathList.size() < 6) {

                        if (BitmapLoader.pathList.contains(list.get(i))) {

                        } else {
                            //添加已经选中的图片
                            String path = list.get(i);
                            BitmapLoader.pathList.add(path);

                            // In both of these modes a scaled bitmap is also decoded into
                            // BitmapLoader.bitmapCache. If decoding throws IOException, the path
                            // stays in pathList with no cached bitmap.
                            if (isPhoto.equals("photo") || isPhoto.equals("sendAllPhoto")) {
                                try {
                                    Bitmap bitmap = BitmapLoader.loadScaledBitmap(path);
                                    BitmapLoader.bitmapCache.add(bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }

                }

                // When the cache flag is set, the screen closes with its animation and the flag is
                // reset, so this happens only once per set.
                if (BitmapLoader.cacheEnabled) {
                    finishAnimation();
                    BitmapLoader.cacheEnabled = false;
                }

                // The mode decides which "photos" extra PublishedEvaluateActivity gets. For any
                // other mode, no screen is started and this activity just finishes.
                if (isPhoto.equals("photo")) {
                    Intent intent = new Intent(PicActivity.this, PublishedEvaluateActivity.class);
                    intent.putExtra("photos", "photopic");
                    PicActivity.this.startActivity(intent, false);
                } else if (isPhoto.equals("sendAllPhoto")) {
                    Intent intent = new Intent(PicActivity.this, PublishedEvaluateActivity.class);
                    intent.putExtra("photos", "sendAllPhoto");
                    PicActivity.this.startActivity(intent, true);

                }
                PicActivity.this.finish();

            }

        });

        // Position 0 is the camera cell: it asks for CAMERA permission and opens
        // CustomerCameraActivity only if the permission is granted. Any other cell rebuilds the
        // pager first, because the AllPopupWindows constructor uses the viewlayout that initPage
        // has just inflated.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.error(TAG, "-----------positio###n---------" + position);
                if (position == 0) {
                    new PermissionRequest(PicActivity.this)
                            .setOnPermissionListener(new OnPermissionListener() {
                                @Override
                                public void onPermissionSuccessful() {
                                    Intent intent = new Intent(PicActivity.this, CustomerCameraActivity.class);
                                    intent.putExtra("AddbyCamera", "addbyCamera");
                                    PicActivity.this.startActivity(intent, true);
                                }

                                @Override
                                public void onPermissionFailure() {
                                    showToast("权限请求失败");
                                }
                            })
                            .build()
                            .request(new String[][]{{Manifest.permission.CAMERA}});

                } else {
                    idposition = position;
                    initPage();

                    allPopupWindows = new AllPopupWindows(getApplicationContext());

                    allPopupWindows.showDown(view);
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Nulling these collections is what lets a still-running ImageLoadTask notice the activity
        // is gone: doInBackground skips the scan, buildImagesBucketList stops at its next row, and
        // onPostExecute returns early.
        super.onDestroy();
        bucketList = null;
        itemList = null;
        thumbnailList = null;
        albumList = null;
        bucketLists = null;
        photo = null;
        System.gc();
    }

    /**
     * 初始化viewPager
     */
    private void initPage() {
        // A fresh layout and fresh page views are inflated on every call, so no pager state
        // carries over from one tap to the next.
        inflater = getLayoutInflater();
        viewlayout = inflater.inflate(R.layout.activity_photon, null);
        tv_num = (TextView) viewlayout.findViewById(R.id.tv_num);
        Button bt_exit = (Button) viewlayout.findViewById(R.id.photo_bt_exit);

        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                allPopupWindows.dismiss();
            }
        });

        container = (RelativeLayout) viewlayout.findViewById(R.id.container);
        viewPager = (ViewPager) viewlayout.findViewById(R.id.viewpager);

        imagesLists.clear();
        // The album's list may or may not start with the "firest" marker. onPostExecute adds its
        // marker to the separate itemList, while the directory listener adds it to the album's own
        // list, so it is removed here only when present.
        imagesLists.addAll(bucketList.get(itemPosition).imageList);

        if (imagesLists.size() > 0 && imagesLists.get(0).getImageId().equals("firest")) {
            imagesLists.remove(0);
        }

        views.clear();
        // The loop just makes one page view per image; i is not used as an index.
        for (int i = 1; i <= imagesLists.size(); i++) {
            View view = inflater.inflate(R.layout.guide_item, null);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    allPopupWindows.dismiss();
                }
            });
            views.add(view);
        }

        // Keeps up to three pages on each side of the current one attached, so nearby images are
        // not reloaded on every swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(10);
        // Forwards touches on the surrounding container to the pager, so swipes that start outside
        // the pager's own bounds still turn pages.
        container.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });

        viewPager.setAdapter(new MyAdapter());
        viewPager.setOnPageChangeListener(this);
        // Example: tapping grid cell 3 opens pager page 2, and the label below reads "3/N".
        viewPager.setCurrentItem(idposition - 1);

        tv_num.setText(idposition + "/" + imagesLists.size());
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

        if (viewPager != null) {
            viewPager.invalidate();
        }

    }

    @Override
    public void onPageSelected(int arg0) {

        tv_num.setText((arg0 + 1) + "/" + imagesLists.size());
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * A position at or past the end of imagesLists gives null instead of throwing.
     */
    public String getImagePath(int position) {
        return position >= imagesLists.size() ? null : imagesLists.get(position).getImagePath();
    }

    /**
     * Serves the page views built in initPage. instantiateItem attaches and returns the same view
     * object, so isViewFromObject can compare by identity.
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            View view = views.get(position);
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allPopupWindows.dismiss();
                }
            });

            imageView.setBackgroundColor(Color.BLACK);

            if (position < imagesLists.size()) {
                String file = imagesLists.get(position).getImagePath();

                ImageLoader.getInstance().displayImage(file, imageView);

                container.addView(view);
            }

            return views.get(position);
        }

    }


    /**
     * Full-width pager popup as tall as the screen. It takes focus but is not closed by touches
     * outside it; its content is whichever viewlayout initPage inflated last.
     */
    public class AllPopupWindows extends PopupWindow {
        public AllPopupWindows(Context mContext) {
            setWidth(WindowManager.LayoutParams.FILL_PARENT);
            setHeight(mScreenHeight);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(false);
            setContentView(viewlayout);
        }

        public void showDown(View v) {
            showAtLocation(v, Gravity.CENTER_VERTICAL, 0, 0);
        }
    }


    /**
     * Album list popup shown under the bottom bar. Its height is 70% of the screen, for example
     * 1344 px on a 1920 px screen, and a touch outside closes it.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_dir, null);


            ListView lv = (ListView) view.findViewById(R.id.lv_dir);
            lv.setOnItemClickListener(mItemClickListener);
            // mLvAdapter holds bucketList itself, which is why onPostExecute refills that list in
            // place instead of replacing it.
            mLvAdapter = new ImageBucketAdapter(PicActivity.this, bucketList);
            lv.setAdapter(mLvAdapter);

            setAnimationStyle(R.style.anim_popup_dir);

            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight((int) (mScreenHeight * 0.7));

            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);

            setContentView(view);
        }

        public void showDown(View v) {
            showAsDropDown(v, 0, 0);
        }

    }

    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            LogUtil.error(TAG, "position=" + position);
            itemPosition = position;
            ImageBucket obj = mLvAdapter.getItem(position);
            if (obj != null) {
                ArrayList<ImageItem> imageList = obj.imageList;
                if (!imageList.get(0).getImageId().equals("firest")) {
                    ImageItem img = new ImageItem();
                    img.setImageId("firest");
                    img.setImagePath(imageList.get(0).getImagePath());
                    imageList.add(0, img);
                }
                // This adapter gets no TextCallback, so for this album the button text is updated
                // only by the checkbox handler.
                adapter = new ImageGridAdapter(PicActivity.this, imageList);
                gridView.setAdapter(adapter);

                popupWindows.dismiss();
            }
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back closes the screen with its animation, and the directory label opens the album
            // list below the bottom bar.
            switch (v.getId()) {
                case R.id.tv_back:
                    finishAnimation();
                    break;
                case R.id.id_choose_dir:
                    popupWindows.showDown(mBottomLy);
                    break;
            }
        }

    };


    /**
     * Grid adapter over one album's list. Position 0 is always drawn as the camera icon with its
     * checkbox hidden; other cells load the image path, falling back to the thumbnail path when
     * the image path is empty.
     */
    class ImageGridAdapter extends BaseAdapter {
        final String TAG = getClass().getSimpleName();
        private Handler mHandler;

        private int positions;
        private Activity act;
        private List<ImageItem> dataList;
        private boolean isSelected;
        private TextCallback textcallback = null;
        /**
         * Makes sure selectTotal is seeded from BitmapLoader only once per adapter, on the first
         * getView call that finds stored paths.
         */
        boolean isFarist = true;

        public ImageGridAdapter(RealBaseActivity act, ArrayList<ImageItem> list) {
            this.act = act;
            dataList = list;
        }

        public void setTextCallback(TextCallback listener) {
            textcallback = listener;
        }

        @Override
        public int getCount() {
            return (dataList != null ? dataList.size() : 0);
        }

        @Override
        public ImageItem getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = View.inflate(act, R.layout.item_image_grid, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_checkBox);
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.textView = (TextView) convertView.findViewById(R.id.item_image_grid_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            final ImageItem imageItem = dataList.get(position);

            holder.checkBox.bringToFront();
            if (position == 0) {
                holder.imageView.setImageResource(R.drawable.ic_phto);
                holder.imageView.setColorFilter(null);
                holder.checkBox.setVisibility(View.INVISIBLE);
            } else {

                holder.checkBox.setVisibility(View.VISIBLE);
                if (!StringUtils2.isEmpty(imageItem.getImagePath())) {
                    ImageLoader.getInstance().displayImage(imageItem.getImagePath(), holder.imageView);
                } else {
                    ImageLoader.getInstance().displayImage(imageItem.getThumbnailPath(), holder.imageView);
                }
            }

            LogUtil.error(TAG, "Bimp.drr.size()" + BitmapLoader.pathList.size());
            // Example: 2 stored paths and 1 recycled bitmap give a starting count of 3, and the
            // button shows "完成(3)".
            if (BitmapLoader.pathList.size() > 0 && isFarist) {
                if (textcallback != null) {
                    textcallback.onListen(BitmapLoader.pathList.size() + BitmapLoader.recycledBitmaps.size());
                }
                selectTotal = BitmapLoader.pathList.size() + BitmapLoader.recycledBitmaps.size();
                isFarist = false;
            }

            // On every bind, an item is marked selected when its path contains any stored path,
            // and every stored path is copied into selectedMap. containsValue stops the same path
            // from being put twice.
            for (int i = 0; i < BitmapLoader.pathList.size(); i++) {
                String path = BitmapLoader.pathList.get(i);

                if (imageItem.getImagePath().contains(path)) {
                    imageItem.setSelected(true);
                }
                if (!selectedMap.containsValue(path)) {

                    selectedMap.put(path, path);
                }
            }
            LogUtil.error(TAG, "map.size()" + selectedMap.size());

            final ViewHolder2 finalHolder = holder;
            // Below six, a tap toggles the item based on its model flag. At six, a tap that has
            // just checked the box shows the limit dialog and unchecks it, while a tap that
            // unchecks it deselects as usual. Deselecting removes the path from both selectedMap
            // and BitmapLoader.pathList.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    String path = dataList.get(position).getImagePath();

                    if (selectTotal < 6) {
                        if (!imageItem.isSelected()) {
                            imageItem.setSelected(true);
                            finalHolder.imageView.setColorFilter(Color.parseColor("#77000000"));
                            selectedMap.put(path, path);

                            selectTotal++;

                        } else {
                            imageItem.setSelected(false);
                            finalHolder.imageView.setColorFilter(null);
                            finalHolder.textView.setBackgroundColor(0x00000000);
                            selectedMap.remove(path);
                            BitmapLoader.pathList.remove(path);
                            selectTotal--;

                        }
                    } else {
                        if (finalHolder.checkBox.isChecked()) {
                            showTipDialog();
                            finalHolder.checkBox.setChecked(false);

                        } else {
                            imageItem.setSelected(false);
                            finalHolder.imageView.setColorFilter(null);
                            finalHolder.textView.setBackgroundColor(0x00000000);
                            selectedMap.remove(path);
                            BitmapLoader.pathList.remove(path);
                            selectTotal--;

                        }
                    }

                    if (textcallback != null) {
                        textcallback.onListen(selectTotal);
                    }

                    bt.setText("完成(" + selectTotal + ")");

                }

            });

            // The checked state is set from the model on every bind, because a reused convertView
            // still holds the previous item's state. setChecked does not fire the click listener
            // attached above.
            holder.checkBox.setChecked(imageItem.isSelected());
            return convertView;
        }

        class ViewHolder2 {
            private ImageView imageView;
            private CheckBox checkBox;
            private TextView textView;
        }

    }

    /**
     * A single running count shared by every grid adapter, so it is not reset when the user
     * switches albums.
     */
    private int selectTotal = 0;

    /**
     * Passes the new selection count back to the activity; only the adapter built in onPostExecute
     * gets one.
     */
    private interface TextCallback {
        public void onListen(int count);
    }

    /**
     * Shows the six-photo limit message. The OK button dismisses the dialog, and a touch outside
     * it cancels it.
     */
    private void showTipDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_common_tip, null);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        TextView tvMsg = (TextView) view.findViewById(R.id.tvmsg);
        tvMsg.setText("最多只能上传6张照片哦~");
        ok.setTextColor(Color.parseColor("#0072FE"));

        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // The crop result is ignored. A camera result is used only while fewer than six paths are
        // stored and the result is RESULT_OK; it then starts a crop, records protraitPath in
        // BitmapLoader.pathList and closes the screen.
        switch (requestCode) {
            case REQUEST_CODE_GETIMAGE_BYCROP:
                // 从剪切图片返回的数据
                break;
            case REQUEST_CODE_GETIMAGE_BYCAMERA:
                if (BitmapLoader.pathList.size() < 6) {
                    if (resultCode == RESULT_OK) {
                        PhotoCropUtils.cropImage(this, origUri, cropUri, 3);
                        File file = new File(protraitPath);
                        String fileName = file.getPath();
                        BitmapLoader.pathList.add(fileName);
                        finishAnimation();
                    }

                }
                break;

            default:
                break;

        }
    }

    /**
     * Runs the MediaStore scan off the main thread, then publishes the albums and builds the first
     * grid on the main thread.
     */
    class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        private ArrayList<ImageBucket> scannedList;

        @Override
        protected Void doInBackground(Void... params) {
            contentResolver = PicActivity.this.getContentResolver();

            // A null bucketList means onDestroy has already run, so the scan is skipped.
            if (bucketList != null) {
                ArrayList<ImageBucket> list = getImagesBucketList(false);

                // Empty albums are removed, and i is stepped back so the item shifted into slot i
                // is checked too. Example: counts [0, 0, 5] lose both zeros and leave [5].
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).count == 0) {
                        list.remove(i);
                        i--;
                    }
                }
                scannedList = list;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Returns early once onDestroy has nulled the lists.
            if (bucketList == null || itemList == null) {
                return;
            }
            gridView.setVisibility(View.VISIBLE);
            if (scannedList != null) {
                // Refilled in place so that mLvAdapter, which holds this same list, sees the new
                // albums.
                bucketList.clear();
                bucketList.addAll(scannedList);
                mLvAdapter.notifyDataSetChanged();
            }
            if (bucketList.size() > 0) {

                // The first album is whichever one HashMap iteration puts first in
                // getImagesBucketList; no ordering is applied. itemList is a separate copy, so the
                // marker added below does not change that album's own list.
                itemList.addAll(bucketList.get(0).imageList);
            }

            if (itemList.size() > 0 && !itemList.get(0).getImageId().equals("firest")) {
                ImageItem img = new ImageItem();
                img.setImageId("firest");
                img.setImagePath(itemList.get(0).getImagePath());
                itemList.add(0, img);
            }
            adapter = new ImageGridAdapter(PicActivity.this, itemList);
            gridView.setAdapter(adapter);
            // Only this first adapter reports counts through the callback, including the seeded
            // count from its first bind.
            adapter.setTextCallback(new TextCallback() {
                @Override
                public void onListen(int count) {
                    bt.setText("完成(" + count + ")");
                }
            });

        }

    }


    /**
     * Thumbnails are read first, so each image can be matched to its thumbnail by id. A row is
     * skipped when File.length returns 0, which also happens for a missing file. An album is
     * created for the first non-empty file in a bucket even when that file is not an image, so
     * albums with a count of 0 can appear here.
     */
    void buildImagesBucketList() {

        long startTime = System.currentTimeMillis();

        // 获取封面
        getThumbnail();

        // 查询图片
        String columns[] = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        // Reads every image row of external storage, with no filter and no sort order.
        Cursor cur = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        if (cur.moveToFirst()) {

            int photoIDIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int photoPathIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int photoNameIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int photoAlbumIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            do {
                String activeID = cur.getString(photoIDIndex);
                String activePath = cur.getString(photoPathIndex);
                String activeName = cur.getString(photoNameIndex);
                String activeAlbum = cur.getString(photoAlbumIndex);
                // Checked on every row, so a scan still running when onDestroy fires closes its
                // cursor and stops.
                if (bucketLists == null) {
                    cur.close();
                    return;
                }
                ImageBucket assortment = bucketLists.get(activeAlbum);

                File file = new File(activePath);
                long size = file.length();

                if (size != 0) {
                    if (assortment == null) {
                        assortment = new ImageBucket();
                        bucketLists.put(activeAlbum, assortment);
                        assortment.imageList = new ArrayList<>();
                        assortment.bucketName = activeName;
                    }

                    if (FileTypeUtils.isImageFile(activePath)) {

                        assortment.count++;
                        ImageItem photo = new ImageItem();
                        photo.setImageId(activeID);
                        photo.setImagePath(activePath);
                        photo.setThumbnailPath(thumbnailList.get(activeID));
                        assortment.imageList.add(photo);
                    }
                }

            } while (cur.moveToNext());

        }
        cur.close();

        for (Map.Entry<String, ImageBucket> entry : bucketLists.entrySet()) {
            ImageBucket item = entry.getValue();


            for (int j = 0; j < item.imageList.size(); j++) {
                ImageItem items = item.imageList.get(j);
            }
        }

        // From now on, getImagesBucketList(false) returns the cached albums.
        hasBuildImagesBucketList = true;

    }

    /**
     * Fills thumbnailList with string image ids mapped to thumbnail file paths. The keys use the
     * same string form as the _ID values read in buildImagesBucketList.
     */
    private void getThumbnail() {

        String[] projection = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA};

        Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null,
                null);
        getThumbnailColumnData(cursor);
        cursor.close();
    }

    private void getThumbnailColumnData(Cursor cur) {
        if (cur.moveToFirst()) {
            int image_idIndex = cur.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int dataIndex = cur.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

            do {
                int image_id = cur.getInt(image_idIndex);
                String data = cur.getString(dataIndex);

                // If several thumbnail rows share an image id, the last row read replaces the
                // earlier ones.
                thumbnailList.put(image_id + "", data);

            } while (cur.moveToNext());

        }
    }


    /**
     * Scans when refresh is true or no scan has been done yet. It returns a new list of the map's
     * albums in HashMap iteration order, or an empty list once onDestroy has nulled the map.
     */
    public ArrayList<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || (!refresh && !hasBuildImagesBucketList)) {
            buildImagesBucketList();
        }
        ArrayList<ImageBucket> tmpList = new ArrayList<ImageBucket>();
        HashMap<String, ImageBucket> buckets = bucketLists;
        if (buckets == null) {
            return tmpList;
        }
        for (Map.Entry<String, ImageBucket> entry : buckets.entrySet()) {
            tmpList.add(entry.getValue());
        }
        return tmpList;
    }


}
