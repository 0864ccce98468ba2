/*
 * Wraps every subclass screen in a shared frame. onCreate installs layout_base, looks up its
 * navigation bar, right-hand buttons, back button, loading overlay and content container, and
 * wires their clicks to overridable hooks; it then calls initData and colors the status bar. The
 * setContentView overloads put the subclass layout inside that container and bind ButterKnife, and
 * findViewById searches only that container. The loading overlay appears at once and hides one
 * second after stopLoading. An optional filter drops touches that come within a second of the last
 * accepted one, and permission results reach a settable listener before super.
 */
package com.sylarix.androidframe.framework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.customView.loading.PictureInterface;

/**
 * Activity基类
 * <p>
 */
public abstract class BaseActivity extends RxAppCompatActivity implements PictureInterface {

    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }


    private ImageButton r1Btn;
    private ImageButton r2Btn;
    private Button r3Btn;

    private View borderView;

    private ImageButton nav_back;//返回按钮
    private TextView nav_title;//标题控件
    private TextView navLeftText;//标题中左边的文字图标
    private View titleView;//导航条布局控件(含标题和按钮)

    /**
     * Set only by startLoading(boolean) and returned from the loading overlay's touch listener.
     */
    private boolean mCanTouch;

    /**
     * When true, dispatchTouchEvent drops any ACTION_DOWN that isFastDoubleClick reports as too
     * soon.
     */
    private boolean filterFastClicks = false;
    private LinearLayout rootContent;
    private View mLoadingLayout;
    private ProgressBar mLoadingView;
    private View layout_nav;
    /**
     * Its type is the listener nested in com.sylarix.module.base.BaseActivity, not the interface
     * declared at the top of this class.
     */
    com.sylarix.module.base.BaseActivity.PermissionResultListener permissionResultListener;


    private int hashcode;

    /**
     * Posted by stopLoading with a one-second delay and removed by both startLoading overloads; it
     * hides the overlay and the progress bar together.
     */
    private final Runnable mHideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            mLoadingLayout.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }
    };

    /**
     * Does nothing when layout_base has no nav_b_line view.
     */
    public void setTitleBorderVisible(boolean visibility){
        if(borderView!=null){
            if(visibility){
                borderView.setVisibility(View.VISIBLE);
            }else{
                borderView.setVisibility(View.GONE);
            }
        }
    }


    public TextView getNavLeftText() {
        return navLeftText;
    }

    public void setNavLeftText(TextView navLeftText) {
        this.navLeftText = navLeftText;
    }

    /**
     * 设置返回按钮状态
     */
    public void setNavBackVisibility(int visible) {
        nav_back.setVisibility(visible);
    }

    public ImageButton getNavBackButton(){
        return nav_back;
    }

    /**
     * 设置顶部的颜色
     */
    public void setTopColor(int color) {
        // Here color is a color resource id resolved through ContextCompat, whereas setNavColor
        // takes a color value. The status bar is then reset to the toolbar color with the
        // light-status-bar flag set.
        layout_nav.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), color));
        setColorPrimaryDark(getResources().getColor(R.color.u1city_frame_toolbar_bg_color), true);

    }

    public void setNavColor(int color) {
        titleView.setBackgroundColor(color);
    }


    protected void onNavLayoutClick() {
    }

    /**
     * 设置返回图标
     */
    public void setNavBackResource(int resId) {
        nav_back.setImageResource(resId);
    }

    /**
     * 设置标题内容
     */
    public void setTitleText(String text) {
        if (nav_title != null) {
            // Titles over 14 characters are cut to 13 plus "...", so a 20-character title shows as
            // 16 characters. text must not be null.
            if (text.length() > 14) {
                text = text.substring(0, 13) + "...";
            }
            nav_title.setText(text);
        }

    }

    @Override
    public void setTitleColor(int color) {
        nav_title.setTextColor(color);
    }

    /**
     * 导航条部分设置隐藏
     */
    public void setNavGone() {
        if (this.layout_nav != null) {
            layout_nav.setVisibility(View.GONE);
            // A hidden bar gets a black status bar with the light-status-bar flag cleared;
            // setNavVisiable puts back the toolbar color with the flag set.
            setColorPrimaryDark(Color.BLACK, false);

        }
    }

    /**
     * 导航条部分设置显示
     */
    public void setNavVisiable() {
        if (this.layout_nav != null) {
            layout_nav.setVisibility(View.VISIBLE);
            setColorPrimaryDark(getResources().getColor(R.color.u1city_frame_toolbar_bg_color), true);
        }
    }

    /**
     * Finishing right after starting removes this screen from the back stack, and finish() also
     * plays its exit animation.
     */
    public void startActivity(Intent intent, boolean isFinished) {
        super.startActivity(intent);
        if (isFinished) {
            finish();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean isFinished) {
        super.startActivityForResult(intent, requestCode);
        if (isFinished) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every finish, including those from the two-argument start methods, overrides the pending
        // transition with the design_fab animations.
        super.finish();

        //关闭当前窗口的动画
        overridePendingTransition(R.anim.design_fab_in, R.anim.design_fab_out);
    }

    public BaseActivity getAppContext() {
        return BaseActivity.this;
    }


    /**
     * 创建视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        hashcode = hashCode();

        // 设置布局内容
        getDelegate().setContentView(R.layout.layout_base);
        // The frame goes in through getDelegate().setContentView because this class's own
        // setContentView overloads write into rootContent, which is still null at this point. For
        // the same reason the frame's views are found through the Window, since findViewById is
        // redirected to rootContent.
        Window window = getWindow();
        titleView = window.findViewById(R.id.layout_top);

        nav_title = (TextView) window.findViewById(R.id.nav_title);
        navLeftText = (TextView) window.findViewById(R.id.nav_left_text);
        layout_nav = window.findViewById(R.id.layout_nav);
        android.view.View.OnClickListener clickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onNavLayoutClick();
            }
        };
        layout_nav.setOnClickListener(clickListener);

        mLoadingLayout = window.findViewById(R.id.loading_layout);



        //设置标题布局
        nav_back = (ImageButton) window.findViewById(R.id.nav_back);
        rootContent = (LinearLayout) (window.findViewById(R.id.content));
        r1Btn = (ImageButton) window.findViewById(R.id.nav_right1);
        r2Btn = (ImageButton) window.findViewById(R.id.nav_right2);
        r3Btn = (Button) window.findViewById(R.id.nav_right3);

        // Each right button starts hidden and appears only through setR1BtnImage, setR2BtnImage or
        // setR3BtnText. The null checks let layout_base omit any of them.
        if (r1Btn != null) {
            r1Btn.setVisibility(View.GONE);
            r1Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onR1BtnClick();
                }
            });
        }
        if (r2Btn != null) {
            r2Btn.setVisibility(View.GONE);
            r2Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onR2BtnClick();
                }
            });
        }

        if (r3Btn != null) {
            r3Btn.setVisibility(View.GONE);
            r3Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onR3BtnClick();
                }
            });
        }

        if (nav_back != null) {
            nav_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });
        }

        if (navLeftText != null) {
            navLeftText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onNavLeftClick();
                }
            });
        }

        borderView = window.findViewById(R.id.nav_b_line);
        mLoadingView = (ProgressBar) window.findViewById(R.id.loadings);



        // A true return consumes the event in this listener. mCanTouch changes only in
        // startLoading(boolean), so after startLoading() it keeps whatever it was last set to,
        // which is false at first.
        mLoadingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mCanTouch;
            }
        });

        // Runs after every frame view is found, so initData can call setContentView, the nav
        // setters and the loading methods. The status bar color set afterwards overrides any color
        // set inside initData, for example by setNavGone.
        data(savedInstanceState);
        setColorPrimaryDark(getResources().getColor(R.color.u1city_frame_toolbar_bg_color), true);
    }


    /**
     * Any exception, such as r1Btn being null when the layout lacks nav_right1, is swallowed and
     * the button stays as it was.
     */
    protected void setR1BtnImage(int resid) {
        try {
            r1Btn.setVisibility(View.VISIBLE);
            r1Btn.setImageResource(resid);
        } catch (Exception e) {

        }
    }

    protected Button getR3Btn() {
        return r3Btn;
    }


    protected ImageButton getR2Btn() {
        return r2Btn;
    }

    protected ImageButton getR1Btn() {
        return r1Btn;
    }

    protected void setR2BtnImage(int resid) {
        try {
            // A resource id of 0 hides the button instead of loading an image.
            if (resid == 0) {
                r2Btn.setVisibility(View.GONE);
            } else {
                r2Btn.setVisibility(View.VISIBLE);
                r2Btn.setImageResource(resid);
            }
        } catch (Exception e) {

        }

    }

    protected void setR3BtnText(String btext) {
        // A null or empty string hides the button.
        if (btext != null && !btext.isEmpty()) {
            r3Btn.setVisibility(View.VISIBLE);
            r3Btn.setText(btext);
        } else {
            r3Btn.setVisibility(View.GONE);
        }
    }

    protected void setR3BtnTextColor(int color) {

        r3Btn.setTextColor(color);
    }

    protected void onR1BtnClick() {

    }

    protected void onR2BtnClick() {

    }

    protected void onR3BtnClick() {

    }

    protected void onNavLeftClick() {

    }

    /**
     * 设置内容视图
     *
     * @param layoutResID 布局id
     */
    @Override
    public void setContentView(int layoutResID) {
        // Clearing first makes each call replace the previous content instead of stacking views,
        // and binding after the inflate lets ButterKnife find the new views.
        clearContentView();
        // 注入内容视图
        getLayoutInflater().inflate(layoutResID, rootContent, true);
        ButterKnife.bind(this);

    }

    /**
     * 设置内容视图
     */
    @Override
    public void setContentView(View view) {
        clearContentView();
        rootContent.addView(view);
        ButterKnife.bind(this);

    }

    /**
     * 设置内容视图
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        clearContentView();
        rootContent.addView(view, params);
        ButterKnife.bind(this);

    }

    /**
     * 内容视图中查询控件
     *
     * @param id 控件ID
     * @return View
     */
    @Override
    public View findViewById(int id) {
        // Searches only the subclass content, so an id that exists only in layout_base, such as
        // the title bar, returns null here.
        return rootContent.findViewById(id);
    }

    /**
     * 清除子视图
     */
    private void clearContentView() {
        rootContent.removeAllViews();
    }

    /**
     * 初始化
     */
    private void data(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and returning true swallows it before any child view sees
        // it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (filterFastClicks) {
                if (isFastDoubleClick()) {
                    //处理点击事件
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 保护双击事件
     */
    private static long lastClickTime;

    /**
     * Returns true for a call within 0 to 1000 ms of the last accepted one and then leaves
     * lastClickTime alone, so a burst is timed from its first tap. If a call at 0 is accepted,
     * calls at 600 and 900 are rejected, and one at 1200 is accepted and becomes the new base. A
     * negative gap after a clock change counts as accepted. The timestamp is static, so every
     * instance and every caller share it.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD <= 1000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    public void setFilterFastClicks(boolean filterFastClicks) {
        this.filterFastClicks = filterFastClicks;
    }

    /**
     * 销毁视图
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unbinding after super releases the ButterKnife bindings made by setContentView.
        ButterKnife.unbind(this);

    }

    public void startLoading() {
        // Keeps loading shown while it is already shown, so mCanTouch keeps its earlier value.
        if (mLoadingView != null) {
            mLoadingView.removeCallbacks(mHideLoadingRunnable);
        }
        if (mLoadingView != null && mLoadingView.getVisibility() != View.VISIBLE) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * mCanTouch is updated only when this call actually shows the overlay; while the overlay is
     * already visible, the new canTouch is ignored. Unlike startLoading(), this uses mLoadingView
     * without a null check, so it needs onCreate to have run.
     */
    public void startLoading(boolean canTouch) {
        mLoadingView.removeCallbacks(mHideLoadingRunnable);
        if (mLoadingView.getVisibility() != View.VISIBLE) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.VISIBLE);
            mCanTouch = canTouch;
        }
    }

    public void showRequestLoading() {
        startLoading();
    }

    public void dismissRequestLoading() {
        stopLoading();
    }

    public void stopLoading() {
        // Does nothing when the overlay is already hidden.
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            // The overlay stays one second longer; a startLoading within that second cancels
            // the delayed hide.
            mLoadingView.postDelayed(mHideLoadingRunnable, 1_000);


        }
    }


    /**
     * 设置状态栏颜色(Android 5.0 及以上有效)
     *
     * @param color           状态栏颜色
     */
    public void setColorPrimaryDark(int color, boolean lightFont) {
        // lightFont true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false clears it, leaving every
        // other system-UI flag as read from the decor view. Below Lollipop the call does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            int iMode = lightFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
            int iSystemUiVis = window.getDecorView().getSystemUiVisibility();
            if (iMode != 0) {
                iSystemUiVis |= iMode;
            } else {
                iSystemUiVis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(iSystemUiVis);
        }
    }

    /**
     * 显示提示信息toast
     */
    public void showToast(String msg) {
        if (getApplicationContext() != null) {
            ToastUtils.show(getApplicationContext(), msg);
        }
    }

    public void showLongToast(String msg) {
        if (getApplicationContext() != null) {
            ToastUtils.showLong(getApplicationContext(), msg);
        }
    }

    /**
     * The string resource is used as a format with msg as its argument.
     */
    public void showToast(int resId, String msg) {
        if (getApplicationContext() != null) {
            ToastUtils.show(getApplicationContext(), getString(resId, msg));
        }
    }

    /**
     * 显示提示信息toast
     */
    public void showToast(int resId) {
        if (getApplicationContext() != null) {
            ToastUtils.show(getApplicationContext(), getString(resId));
        }
    }

    public void showError(String msg) {
        if (getApplicationContext() != null) {
            ToastUtils.show(getApplicationContext(), msg);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String text) {
        // Both branches give legacy-mode parsing; the one-argument form is the only one available
        // before API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    public void setPermissionResultListener(com.sylarix.module.base.BaseActivity.PermissionResultListener listener) {
        this.permissionResultListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The listener sees the result before super; with no listener set, the call goes straight
        // to super.
        if (permissionResultListener != null) {
            permissionResultListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
