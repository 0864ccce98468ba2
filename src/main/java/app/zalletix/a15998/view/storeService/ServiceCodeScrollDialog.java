/*
 * Shows a full-width, centred dialog whose ViewPager holds one page per ServiceCodeBean, each with
 * a numbered title, a QR code and a barcode drawn locally from the service code, the date line,
 * the code text and a close icon. Only the one-argument constructor stores the context and runs
 * init, which builds the pager and adapter that showDialog needs. showDialog loads the list into
 * the adapter, jumps to the requested page, shows the dialog and raises the window brightness to
 * 200, restoring the value read just before when the dialog is dismissed.
 */
package app.zalletix.a15998.view.storeService;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServiceCodeBean;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.system.ScreenBrightnessUtils;

import java.util.ArrayList;

public class ServiceCodeScrollDialog extends Dialog {

    private ViewPager mainVp;
    private Context mContext;
    private View view;
    /**
     * Holds the brightness read in showDialog so the dismiss listener can put it back.
     */
    private int brightness = 0; //系统亮度

    private ViewPagerAdapter mAdapter;

    public ServiceCodeScrollDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ServiceCodeScrollDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public ServiceCodeScrollDialog(Context context) {
        // mContext must be set before init, because init inflates the layout with it.
        this(context, android.R.style.Theme_Dialog);
        this.mContext = context;
        init();
    }

    private void init() {
        // A transparent window background means only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_service_code_scroll, null);
        setContentView(view);
        getWindow().setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        // Touches outside do not close the dialog; the pages' close icons or the back key do.
        setCanceledOnTouchOutside(false);

        mainVp = (ViewPager) view.findViewById(R.id.main_vp);
        mainVp.setPageMargin(DensityUtils.dp2px(mContext, 15));
        // Keeps up to two pages on each side of the current one attached to the pager.
        mainVp.setOffscreenPageLimit(2);
        //设置适配器
        mAdapter = new ViewPagerAdapter();
        mainVp.setAdapter(mAdapter);
    }

    public void showDialog(ArrayList<ServiceCodeBean> dataList, int viewPagerCurrentItem) {

        // A null or empty list shows nothing and leaves the brightness untouched.
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        mAdapter.setData(dataList);
        // ViewPager clamps an out-of-range index to the first or last page.
        mainVp.setCurrentItem(viewPagerCurrentItem);

        show();

        //保存系统当前亮度;
        brightness = ScreenBrightnessUtils.getCurrentBrightness(mContext);
        ScreenBrightnessUtils.setWindowBrightness(mContext, 200);

        // Each call replaces the dismiss listener, so the brightness restored is the one saved by
        // the most recent showDialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ScreenBrightnessUtils.setWindowBrightness(mContext, brightness);
            }
        });
    }


    /**
     * viewPager适配器
     */
    private class ViewPagerAdapter extends PagerAdapter {
        //item缓存
        private SparseArray<View> mItemCache = new SparseArray<>();
        /**
         * One generator, sized once to 130 dp by 130 dp and shared by every page.
         */
        private ZXingScanner zxingImage;
        // 数据集合
        private ArrayList<ServiceCodeBean> mDataList = new ArrayList<>();

        public ViewPagerAdapter() {
            zxingImage = new ZXingScanner();
            zxingImage.setSize(DensityUtil.dp2px(130), DensityUtil.dp2px(130));
        }

        /**
         * Copies the entries into its own list and clears the view cache; because getItemPosition
         * returns POSITION_NONE, notifyDataSetChanged then destroys every page and builds them
         * again from the new data.
         */
        public void setData(ArrayList<ServiceCodeBean> data) {
            mDataList.clear();
            mDataList.addAll(data);
            mItemCache.clear();
            notifyDataSetChanged();
        }

        /**
         * 初始化item
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached view is reused as it is; setData clears the cache, so new data builds new
            // views.
            View view = mItemCache.get(position);
            if (view == null) {
                view = initItemView(container, position);
            }
            container.addView(view);
            return view;
        }

        // 摧毁item
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the page; its view stays in mItemCache, so coming back to that
            // position reattaches it without redrawing the codes.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager every existing page is stale, which is what makes
            // setData's notifyDataSetChanged rebuild them.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own root view, as returned by instantiateItem.
            return view == object;
        }

        /**
         * Shared by every page; dismissing fires any dismiss listener, such as the one set in
         * showDialog that restores the brightness.
         */
        private View.OnClickListener mCloseClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };

        // 初始化item视图
        public View initItemView(ViewGroup container, int pos) {
            // attachToRoot is false because instantiateItem adds the view to the container itself.
            View item = LayoutInflater.from(container.getContext()).inflate(R.layout.view_service_code, container, false);

            // Titles are numbered only when there is more than one code, padded to two digits:
            // position 0 gives 服务码01 and position 9 gives 服务码10; a single code shows just 服务码.
            if (CollectionUtils.isNotEmpty(mDataList) && mDataList.size() > 1) {
                if (pos < 9) {
                    ((TextView) item.findViewById(R.id.title_tv)).setText("服务码0" + (pos+1));
                } else {
                    ((TextView) item.findViewById(R.id.title_tv)).setText("服务码" + (pos+1));
                }
            } else {
                ((TextView) item.findViewById(R.id.title_tv)).setText("服务码");
            }

            ServiceCodeBean data = mDataList.get(pos);
            ImageView barCodeView = (ImageView) item.findViewById(R.id.bar_code_iv);
            ImageView qrCodeView = (ImageView) item.findViewById(R.id.qr_code_iv);

            // Both images are generated from the raw service code string rather than loaded from a
            // URL.
            zxingImage.createQrCode(data.getServiceCode(), qrCodeView);
            zxingImage.createBarCode(data.getServiceCode(), barCodeView);

            ((TextView) item.findViewById(R.id.date_tv)).setText(data.getDateTips() + "：" + data.getDate());
            ((TextView) item.findViewById(R.id.code_tv)).setText(data.getServiceCode());

            item.findViewById(R.id.close_iv).setOnClickListener(mCloseClick);

            // Cached by position so instantiateItem can reuse the page until setData clears the
            // cache.
            mItemCache.put(pos, item);

            return item;
        }


    }
}
