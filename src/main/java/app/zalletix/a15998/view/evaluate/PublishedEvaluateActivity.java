/*
 * Shows upload progress while the photos picked for an evaluation are sent, reading the bitmaps
 * from BitmapLoader's static lists as chosen by the "photos" intent extra. initView previews the
 * first bitmap. It then starts a single upload for yesphoto, starts no upload for sendAllPhoto,
 * and starts a chained upload for every other value. The chained path uploads one image, appends
 * its returned URLs and size to buffer, advances currentIndex and recurses from the response
 * callback until the last image. currentIndex, buffer, isBack and isFirst are shared by these
 * callbacks. Leaving the screen empties the static lists so their photos do not carry over into
 * the next evaluation.
 */
package app.zalletix.a15998.view.evaluate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.utils.BitmapLoader;
import app.zalletix.a15998.view.RealBaseActivity;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.common.RequestCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价发表中
 *
 */
public class PublishedEvaluateActivity extends RealBaseActivity implements
        View.OnClickListener {
    private ProgressBar pbPublisingPublishstate;
    private TextView tvPublishpercentPublishstate;
    private OrderEvaluateBean info;
    private List<Bitmap> bitmaps;
    private ImageView imgPublishimgPublishstate;
    /**
     * Index into bitmaps of the image whose upload response is awaited. It is reset to 0 after the
     * last image.
     */
    private int currentIndex = 0;
    private File protraitFile;
    private Bitmap bitmap;
    /**
     * Collects one record per image as "all,height,width,half", joined by ~#a6 with no separator
     * after the last. Two images give "a1,480,640,h1~#a6a2,480,640,h2".
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * Set by publishOneImage so its upload runs once per activity instance. onDestroy clears it.
     */
    private boolean isFirst;
    private String picUrls;
    /**
     * Holds the half URL returned for the image at index 0.
     */
    private String picUrl = "";
    private String isPhoto = "";
    /**
     * Set when the user leaves the screen. It stops the chained upload from sending the next
     * image.
     */
    private boolean isBack;
    public static final int PublishedEvaluateActivity_refresh = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_published_state,
                R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // 拿到评价信息对象
        info = (OrderEvaluateBean) getIntent().getSerializableExtra("info");
        // 初始化控件
        ((TextView) findViewById(R.id.tv_title)).setText("发表中...");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        pbPublisingPublishstate = (ProgressBar) findViewById(R.id.pb_publising_publishstate);
        tvPublishpercentPublishstate = (TextView) findViewById(R.id.tv_publishpercent_publishstate);
        imgPublishimgPublishstate = (ImageView) findViewById(R.id.img_publishimg_publishstate);
        // 批量发送图片
        isPhoto = getIntent().getStringExtra("photos");
        // isPhoto is dereferenced outside the try below, so the "photos" extra must be present or
        // this line throws. yesphoto reads bitmapList, and every other value reads bitmapCache.
        if (isPhoto.equals("yesphoto")) {
            bitmaps = BitmapLoader.bitmapList;
        } else if (isPhoto.equals("photopic")) {
            bitmaps = BitmapLoader.bitmapCache;
        } else if (isPhoto.equals("sendAllPhoto")) {
            bitmaps = BitmapLoader.bitmapCache;
        } else {
            bitmaps = BitmapLoader.bitmapCache;

            LogUtil.error(
                    "--------------PublishedEvaluateActivity-------------->bitmaps.size()="
                            + bitmaps.size());
        }
        // An empty list makes get(0) throw. The exception is caught and handled like a null
        // bitmap, through startPhotos.
        try {
            final Bitmap bitmap = bitmaps.get(currentIndex);
            if (null == bitmap) {
                startPhotos();
            } else {
                // The name is the user's mobile, an underscore, the current milliseconds and
                // "_evaluate_photo.jpg", so uploads made at different moments get different names.
                final String fileName = AppSession.currentUser.getMobile() + "_"
                        + new Date().getTime() + "_evaluate_photo.jpg";
                imgPublishimgPublishstate.setImageBitmap(bitmap);
                // 开始发送
                final String encodedImage = BitmapUtils.encodeToString(bitmap, 75);
                if (!isPhoto.equals("sendAllPhoto")) {
                    if (isPhoto.equals("yesphoto")) {
                        publishOneImage(encodedImage, fileName);
                    } else {
                        publishImage(encodedImage, fileName);
                    }
                }
            }
        } catch (Exception e) {
            startPhotos();
        }
    }

    // 图片不可用时提示，清空缓存并返回评价中心
    private void startPhotos() {
        ToastUtils.show(this, "图片像素太差，请重新选择图片！");
        // 清空缓存
        clearImage();
        // Goes to the evaluation center instead of only finishing, after the static lists have
        // been emptied.
        startActivity(new Intent(this, EvaluatsCenterActivity.class));
        finishAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                // In sendAllPhoto mode, leaving goes through a confirmation dialog. Otherwise
                // isBack is set so an upload response that arrives later does not start the next
                // image.
                if (isPhoto.equals("sendAllPhoto")) {
                    startDialog();
                } else {
                    isBack = true;
                    //停止请求网络数据
                    EasySupportApi.getInstance().cancelRequest(PublishedEvaluateActivity.this);
                    // 清空缓存
                    clearImage();
                    finish();
                    overridePendingTransition(R.anim.push_right_in,
                            R.anim.push_right_out);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Empties all four static BitmapLoader lists. The size checks only skip clear() on lists that
     * are already empty.
     */
    private void clearImage() {
        if (BitmapLoader.bitmapCache.size() > 0) {
            BitmapLoader.bitmapCache.clear();

        }
        if (BitmapLoader.pathList.size() > 0) {
            BitmapLoader.pathList.clear();

        }
        if (BitmapLoader.recycledBitmaps.size() > 0) {
            BitmapLoader.recycledBitmaps.clear();

        }
        if (BitmapLoader.bitmapList.size() > 0) {
            BitmapLoader.bitmapList.clear();

        }
    }

    /**
     * Uploads one image. On a response at the last index, it records the image without a separator
     * and fills the bar to 100%. Otherwise it records the image, advances the index and calls
     * itself for the next bitmap.
     */
    private void publishImage(final String image, final String fileName) {
        if (isPhoto.equals("photopic")) {
            // 套图
        }
        // 去掉重复图片
        bitmaps = removeDuplicateWithOrder(bitmaps);
        // upload image
        EasySupportApi.getInstance().postImage(image, fileName, new RequestCallback(PublishedEvaluateActivity.this) {
            @Override
            public void handleResponse(JSONObject response) {
                try {
                    // Code arrives as a string and is converted to a number. Only 0 counts as
                    // success; any other value shows the server's Message and ends the chain.
                    if (NumberUtils.toInt(response.getString("Code")) == 0) {
                        final String result = response.getString("Result");
                        JSONObject jsonObject = new JSONObject(result);
                        final String path2 = jsonObject.getString("half");
                        if (currentIndex == 0)
                            picUrl = path2;
                        final String path1 = jsonObject.getString("all");
                        if (currentIndex == bitmaps.size() - 1) {
                            // 套图
                            buffer.append(path1 + ","
                                    + bitmaps.get(currentIndex).getHeight() + ","
                                    + bitmaps.get(currentIndex).getWidth() + ","
                                    + path2);
                            pbPublisingPublishstate.setProgress(100);
                            tvPublishpercentPublishstate.setText("100%");
                            imgPublishimgPublishstate.setImageBitmap(bitmaps
                                    .get(currentIndex));
                            currentIndex = 0;
                            if (isPhoto.equals("photopic")) {
                                // 套图
                            }
                        } else {
                            // With isBack set, the chain stops here and this image is not
                            // recorded.
                            if (!isBack) {
                                // Each step adds the integer 100 / size. With 3 images the bar
                                // reads 33, then 66, then 100 on the last response.
                                pbPublisingPublishstate.setProgress(pbPublisingPublishstate
                                        .getProgress()
                                        + 100 / bitmaps.size());
                                tvPublishpercentPublishstate
                                        .setText(pbPublisingPublishstate
                                                .getProgress() + "%");
                                imgPublishimgPublishstate.setImageBitmap(bitmaps
                                        .get(currentIndex));
                                // 每张图片的信息以 ~#a6 分隔
                                buffer.append(path1 + ","
                                        + bitmaps.get(currentIndex).getHeight() + ","
                                        + bitmaps.get(currentIndex).getWidth() + ","
                                        + path2 + "~#a6");
                                // The index moves forward before encoding, so the recursive call
                                // uploads the next bitmap. Every image reuses the same fileName.
                                currentIndex = currentIndex + 1;
                                publishImage(
                                        BitmapUtils.encodeToString(bitmaps.get(currentIndex), 75),
                                        fileName);
                            }
                        }
                    } else {
                        ToastUtils.show(PublishedEvaluateActivity.this, "上传失败," + response.getString("Message"));
                    }
                } catch (JSONException e) {
                    LogUtil.error(BaseActivity.TAG, "JSONException:" + e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void handleError(VolleyError error) {
                // A network error shows a toast and closes the screen, dropping the images not yet
                // sent.
                ToastUtils.show(PublishedEvaluateActivity.this, "上传失败，请检查网络");
                finishAnimation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirst = false;
    }

    /**
     * 去除 List 中重复数据并保证原来顺序不变
     */
    public List removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
        return list;
    }

    private void publishOneImage(final String image, final String fileName) {
        // Later calls return here until onDestroy resets isFirst.
        if (!isFirst) {
            isFirst = true;
        } else {
            return;
        }
        if (isPhoto.equals("yesphoto")) {
            // 单张图片
        }
        // upload image
        EasySupportApi.getInstance().postImage(image, fileName, new RequestCallback(PublishedEvaluateActivity.this) {
            @Override
            public void handleResponse(JSONObject response) {
                try {
                    if (NumberUtils.toInt(response.getString("Code")) == 0) {
                        final String result = response.getString("Result");
                        JSONObject jsonObject = new JSONObject(result);
                        final String path2 = jsonObject.getString("half");
                        final String path1 = jsonObject.getString("all");

                        // Only yesphoto runs the completion steps. A success in any other mode
                        // does nothing more.
                        if (isPhoto.equals("yesphoto")) {
                            // 单张图片
                            pbPublisingPublishstate.setProgress(100);
                            tvPublishpercentPublishstate.setText("100%");
                            Intent intent = new Intent(PublishedEvaluateActivity.this,
                                    EvaluateDetailActivity.class);
                            intent.putExtra("backway", "backway");
                            // Result code 8 with the "backway" extra is set for the caller. The
                            // same intent also starts EvaluateDetailActivity before this screen
                            // closes.
                            setResult(8, intent);
                            startActivity(intent);
                            finishAnimation();
                            // 删除缓存
                            if (protraitFile != null) {
                                protraitFile.deleteOnExit();
                            }
                            ToastUtils.show(PublishedEvaluateActivity.this, "上传成功！");
                        }
                    } else {
                        ToastUtils.show(PublishedEvaluateActivity.this, response.getString("Message"));
                    }
                } catch (JSONException e) {
                    LogUtil.error(BaseActivity.TAG, "JSONException:" + e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void handleError(VolleyError error) {
                // An error closes the screen without a message.
                finishAnimation();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled (repeat count 0). The method returns false for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (isPhoto.equals("sendAllPhoto")) {
                startDialog();
            } else {
                isBack = true;
                // 清空缓存
                clearImage();
                finish();
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
            }
        }
        return false;
    }

    /**
     * Decodes the file at full resolution (inSampleSize 1) into the bitmap field and returns that
     * field. If the file is missing, the field keeps its earlier value. The finally block closes
     * the stream and calls System.gc().
     */
    public Bitmap getBitamp(File file) {
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(file);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeStream(fs, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fs != null) {
                    fs.close();
                }
                System.gc();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;

    }

    /**
     * Confirmation dialog for sendAllPhoto mode. Confirming sets isBack, empties the static lists,
     * cancels requests and closes the screen; cancelling only dismisses the dialog.
     */
    private void startDialog() {
        new AlertDialog.Builder(PublishedEvaluateActivity.this)
                .setTitle("提示")
                .setMessage("确定要退出吗？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                isBack = true;
                                // 清空缓存
                                clearImage();
                                //停止请求网络数据
                                EasySupportApi.getInstance().cancelRequest(this);
                                finishAnimation();
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

}
