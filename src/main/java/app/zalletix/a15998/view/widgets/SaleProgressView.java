/*
 * Draws a rounded progress bar from two images. The background image is masked to the full pill
 * shape, and the foreground image to a pill whose width is the current percentage of the view
 * width. Each mask is made by painting a rounded rect onto an offscreen bitmap, then drawing the
 * image with SRC_IN so only pixels inside the shape remain, and copying that bitmap to the view
 * canvas. setPercentAndStatus drives the drawing. onSizeChanged must run first because it sizes
 * the rect and the offscreen bitmap.
 */
package app.zalletix.a15998.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;

import app.zalletix.a15998.R;

public class SaleProgressView extends View {

    /**
     * 营销状态
     * 1.营销中
     * 2.已抢光
     * 3.暂停or其他
     */
    public static final int SALING = 1;
    public static final int SELLING_OUT = 2;
    public static final int PAUSE_OR_OTHER = 3;


    @DrawableRes
    private static final int BG_IMG_1 = R.drawable.img_discount_promotion_bg_1;
    @DrawableRes
    private static final int BG_IMG_2 = R.drawable.img_discount_promotion_bg_2;
    @DrawableRes
    private static final int BG_IMG_3 = R.drawable.img_discount_promotion_bg_3;
    @DrawableRes
    private static final int FG_IMG_1 = R.drawable.img_discount_promotion_fg_1;
    @DrawableRes
    private static final int FG_IMG_2 = R.drawable.img_discount_promotion_fg_2;
    @DrawableRes
    private static final int FG_IMG_3 = R.drawable.img_discount_promotion_fg_3;


    /**
     * Starts at -1 so that nothing is drawn until setPercentAndStatus has been called.
     */
    private float mCurPercent = -1f;//百分比
    private static final float MAX = 100f;//100%
    private float mCurProportion;//当前比例
    private Bitmap bgSrc;//背景原图
    private Bitmap fgSrc;//前景原图
    private Bitmap mTempBitmap;//绘制临时的
    private Canvas mBgCanvas;


    private static final float NO_PROPORTION = 0f;//无占比

    private int mWidth;
    private int mHeight;
    private RectF bgRectF;
    private float mRadius;
    private Paint mPaint;
    private PorterDuffXfermode mPorterDuffXfermode;

    /**
     * Picks the image pair: 0 gives the first pair, 1 the second and any other value the third.
     * For example, 5 loads BG_IMG_3 and FG_IMG_3.
     */
    private int mBgType;//背景类型：0、1，其他

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Using half the height makes the ends fully round, so a 20 px tall view gets radius 10.
        mRadius = mHeight / 2f;
        if (null == bgRectF) {
            bgRectF = new RectF(0, 0, mWidth, mHeight);
        }
        if (null == mTempBitmap) {
            mTempBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurPercent < 0) return;

        //百分比转成对应比例
        mCurProportion = mCurPercent / (MAX);

        // At 0 percent neither layer is drawn, not even the background.
        if (mCurProportion > NO_PROPORTION) {
            drawBg(canvas);
            drawFg(canvas);
        }
    }

    /**
     * 绘制背景
     */
    private void drawBg(Canvas canvas) {
        if (null == mBgCanvas)
            mBgCanvas = new Canvas(mTempBitmap);
        if (null == bgSrc)
            bgSrc = getBgBitmap();

        //画背景
        mBgCanvas.drawRoundRect(bgRectF, mRadius, mRadius, mPaint);
        // SRC_IN keeps the image only where the rounded rect was painted. The mode is cleared
        // again afterwards because the same paint draws the next shape.
        mPaint.setXfermode(mPorterDuffXfermode);
        mBgCanvas.drawBitmap(bgSrc, null, bgRectF, mPaint);
        canvas.drawBitmap(mTempBitmap, 0, 0, null);
        mPaint.setXfermode(null);
    }

    /**
     * 绘制前景
     */
    private void drawFg(Canvas canvas) {
        if (mCurProportion == NO_PROPORTION) return;

        Bitmap temp = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(temp);

        if (null == fgSrc)
            fgSrc = getFgBitmap();

        //画进度
        tempCanvas.drawRoundRect(new RectF(0, 0, mWidth * (mCurProportion), mHeight), mRadius, mRadius, mPaint);
        mPaint.setXfermode(mPorterDuffXfermode);
        tempCanvas.drawBitmap(fgSrc, null, bgRectF, mPaint);
        canvas.drawBitmap(temp, 0, 0, null);
        mPaint.setXfermode(null);
    }

    private Bitmap getBgBitmap() {
        int id = BG_IMG_3;
        if (mBgType == 0) {
            id = BG_IMG_1;
        } else if (mBgType == 1) {
            id = BG_IMG_2;
        }
        return BitmapFactory.decodeResource(getResources(), id);
    }

    private Bitmap getFgBitmap() {
        int id = FG_IMG_3;
        if (mBgType == 0) {
            id = FG_IMG_1;
        } else if (mBgType == 1) {
            id = FG_IMG_2;
        }
        return BitmapFactory.decodeResource(getResources(), id);
    }

    public void setPercentAndStatus(float percent, int bgType) {
        if (percent > MAX) {
            percent = MAX;
        }
        // A changed type drops both cached images, so the getters decode the matching pair on the
        // next draw.
        if (mBgType != bgType) {
            bgSrc = null;
            fgSrc = null;
        }
        mBgType = bgType;
        mCurPercent = percent;
        // postInvalidate schedules onDraw and can be called from a thread other than the UI
        // thread.
        postInvalidate();
    }
}
