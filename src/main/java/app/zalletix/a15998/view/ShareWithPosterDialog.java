/*
 * Builds and shows a full-width poster dialog for a product, then saves that poster as a JPEG or
 * hands it to a WeChat, WeChat Moments, QQ or Weibo share engine. The constructor inflates the
 * layout, caches the views and wires the close and action buttons. showDialog then fills the goods
 * image, title, prices and QR code, picks the tag, tip texts and visibility from headType, and
 * shows the dialog. On the first action click, doClickBiz renders the goods-info container into a
 * bitmap and wraps it in a ShareContent. Both are reused for every later click. Save and share
 * outcomes reach the caller only through the Save2AlbumCallback set with setSave2AlbumCallback.
 */
package app.zalletix.a15998.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringDef;
import android.support.annotation.StyleRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.view.bargain.BargainDetailActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.image.ViewBitmapUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.file.FileConfig;
import com.sylarix.androidframe.common.file.FileUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.QQShareEngine;
import welrevio.umengcenter.share.engine.WeChatCircleShareEngine;
import welrevio.umengcenter.share.engine.WeChatShareEngine;
import welrevio.umengcenter.share.engine.WeiboShareEngine;

import rx.functions.Action1;

/**
 * 海报分享弹窗
 *
 */

public class ShareWithPosterDialog extends Dialog {

    /**
     * Limits the int passed to doClickBiz to the five action codes SAVE_ALBUM through SHARE_WEIBO.
     */
    @IntDef({SAVE_ALBUM, SHARE_WECHAT, SHARE_CIRCLE, SHARE_QQ, SHARE_WEIBO})
    @interface shareBizType {

    }

    /***
     * 海报绘制标签
     */
    @StringDef({DISCOUNT_TIP, GROUP_TIP, HEAD_OF_DISCOUNT, HEAD_OF_GROUP_ON, BARGAIN_0_LABEL, BARGAIN_0_TIP, GROUP_LABEL, BARGAIN_NORMAL_LABEL, BARGAIN_NORMAL_TIP})
    @interface headTypeAnn {

    }

    /**
     * Action codes 0 to 4: each button's click handler passes one of them to doClickBiz, and its
     * switch dispatches on it.
     */
    private static final int SAVE_ALBUM = 0;
    private static final int SHARE_WECHAT = 1;
    private static final int SHARE_CIRCLE = 2;
    private static final int SHARE_QQ = 3;
    private static final int SHARE_WEIBO = 4;

    /**
     * Fixed poster texts. The tip and head strings feed the product-detail tag area and the
     * savings line built by getTipTxt.
     */
    private static final String GROUP_TIP = "超值好物 限时拼购";
    private static final String DISCOUNT_TIP = "超值好物 限时疯抢";
    private static final String HEAD_OF_DISCOUNT = "立省";
    private static final String HEAD_OF_GROUP_ON = "拼团立省";

    private static final String BARGAIN_0_LABEL = "免单";
    private static final String BARGAIN_0_TIP = "0元拿好物";
    private static final String BARGAIN_NORMAL_LABEL = "砍价";
    private static final String BARGAIN_NORMAL_TIP = "砍价享底价";

    private static final String GROUP_LABEL = "拼团";

    @LayoutRes
    private static final int LAYOUT_RES_ID = R.layout.dialog_qr_poster;
    @DrawableRes
    private static final int GOODS_PIC_PLACE_HOLDER = R.drawable.image_base_no_net;
    /**
     * 带详情入口海报标签tip
     */
    private static final String[] QR_TIP_TXT = {"【长按识别帮好友砍一刀】", "【长按识别参与活动】",
            "长按识别，查看详情"};

    /**
     * 海报文案
     */
    private static final String[] CUSTOMER_TIP_TXT = {"邀你帮忙砍价~",
            "邀您一起低价拼购", "邀你帮忙助力~"};

    /**
     * Window in milliseconds for throttleFirst: only the first click in each 500 ms window reaches
     * doClickBiz, so a double tap saves or shares once.
     */
    private static final long CLICK_THROTTLE_TIME = 500;

    /**
     * Nicknames longer than this are masked by getCustomerNickName; a nickname of exactly 5
     * characters is shown in full.
     */
    private static final int NICK_NAME_COMPLETED_SHOW_MAX_LENGTH = 5;

    /**
     * Poster image, created lazily on the first action click and reused afterwards; a later
     * showDialog call does not reset it.
     */
    private Bitmap mShareBmp;

    private Context mContext;

    private TextView mTvCustomerTip, mTvGoodsTitle, mTvCurPrice, mTvOriPrice, mTvGroupOnTip,
            mTvQrTip, mTvProDetailTag, mTvProDetailCustomerTip;

    private ConstraintLayout mClTagContainer;

    private ConstraintLayout mClGoodsInfo;

    private ImageView mIvGoods, mIvTag, mIvQrCode;

    private BargainDetailActivity.Save2AlbumCallback mSave2AlbumCallback;

    /**
     * Built once around mShareBmp and passed unchanged to every share engine.
     */
    private ShareContent mShareBean;

    /**
     * Always two decimal places and at least one integer digit, e.g. 0.5 becomes "0.50";
     * DecimalFormat rounds HALF_EVEN by default.
     */
    private DecimalFormat mPriceFormat = new DecimalFormat("0.00");

    /**
     * Relays every share engine's result code to the caller's callback; the platform argument is
     * ignored and nothing happens if no callback is set.
     */
    private ShareCallback mShareCallback = new ShareCallback() {
        @Override
        public void onShareComplete(int result, Platform platform) {
            if (mSave2AlbumCallback != null) {
                mSave2AlbumCallback.shareCompleted(result);
            }
        }
    };

    /**
     * Uses the full-screen dialog style by default.
     */
    public ShareWithPosterDialog(@NonNull Context context) {
        this(context, R.style.dialog_fullscreen);
    }

    /**
     * Views are inflated and bound here, so showDialog can fill them right after construction.
     */
    public ShareWithPosterDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Transparent window background so only the inflated layout is visible. The decor padding
        // is also cleared below so the content can span the full width.
        getWindow().setBackgroundDrawableResource(R.color.transparents);
        final View v = LayoutInflater.from(mContext).inflate(LAYOUT_RES_ID, null);
        setContentView(v);
        final Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Touches outside do not dismiss, but the back key still cancels the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        mClGoodsInfo = (ConstraintLayout) v.findViewById(R.id.poster_info_rl);
        mClTagContainer = (ConstraintLayout) v.findViewById(R.id.poster_tip_container_cl);
        mIvGoods = (ImageView) v.findViewById(R.id.poster_goods_iv);
        mIvTag = (ImageView) v.findViewById(R.id.poster_tag_iv);
        mTvCustomerTip = (TextView) v.findViewById(R.id.poster_customer_tip_tv);
        mTvGoodsTitle = (TextView) v.findViewById(R.id.poster_goods_title_tv);
        mTvCurPrice = (TextView) v.findViewById(R.id.poster_current_price_tv);
        mTvOriPrice = (TextView) v.findViewById(R.id.poster_ori_price_tv);
        mIvQrCode = (ImageView) v.findViewById(R.id.poster_qrcode_iv);
        mTvProDetailTag = (TextView) v.findViewById(R.id.poster_pro_detail_tag_tv);
        mTvProDetailCustomerTip = (TextView) v.findViewById(R.id.poster_pro_detail_customer_tip_tv);

        final ImageView close = (ImageView) v.findViewById(R.id.poster_close_iv);
        final TextView save2Album = (TextView) v.findViewById(R.id.poster_save_tv);
        final TextView share2WeChat = (TextView) v.findViewById(R.id.poster_wechat_tv);
        final TextView share2WxCircle = (TextView) v.findViewById(R.id.poster_circle_tv);
        final TextView share2QQ = (TextView) v.findViewById(R.id.poster_qq_tv);
        final TextView share2Weibo = (TextView) v.findViewById(R.id.poster_weibo_tv);

        mTvGroupOnTip = (TextView) v.findViewById(R.id.poster_groupon_price_tip_tv);
        mTvQrTip = (TextView) v.findViewById(R.id.poster_qrcode_tip_tv);


        // Close is not throttled because dismissing twice has no extra effect.
        RxView.clicks(close).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

        // Each action button passes through the same throttle and then into doClickBiz with its
        // own code.
        RxView.clicks(save2Album).throttleFirst(CLICK_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz(SAVE_ALBUM);
            }
        });

        RxView.clicks(share2WeChat).throttleFirst(CLICK_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz(SHARE_WECHAT);
            }
        });

        RxView.clicks(share2WxCircle).throttleFirst(CLICK_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz(SHARE_CIRCLE);
            }
        });

        RxView.clicks(share2QQ).throttleFirst(CLICK_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz(SHARE_QQ);
            }
        });

        RxView.clicks(share2Weibo).throttleFirst(CLICK_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz(SHARE_WEIBO);
            }
        });
    }

    /**
     * 显示海报弹窗（不带商品详情来源）
     *
     * @param headType 头部标签
     * @param imgUrl   图片地址
     * @param title    文字标题
     * @param curPrice 当前价格
     * @param oriPrice 原价
     * @param qrUrl    二维码内容
     */
    public void showDialog(int headType, String imgUrl, String title, double curPrice, double
            oriPrice, String qrUrl) {
        // Defaults the product-detail type to 0 and its label text to empty; they are only read
        // when headType selects the product-detail layout.
        showDialog(headType, imgUrl, title, curPrice, oriPrice, qrUrl, 0, "");
    }

    /**
     * 显示海报弹窗
     *
     * @param headType             头部标签
     * @param imgUrl               图片地址
     * @param title                文字标题
     * @param curPrice             当前价格
     * @param oriPrice             原价
     * @param qrUrl                二维码内容
     * @param fromProDetailType    列表来源于商品详情页type
     * @param fromProDetailTypeTxt 列表来源于商品详情页type描述
     */
    public void showDialog(int headType, String imgUrl, String title, double curPrice, double
            oriPrice, String qrUrl, int fromProDetailType, String fromProDetailTypeTxt) {
        //设置商品图与容器宽度一致
        int width = (int) (ScreenUtils.getScreenWidth() * 0.878f);
        // Card width is 87.8% of the screen and gap centers it by left margin. For a 1080 px
        // screen: width = 948, gap = (1080 - 948) / 2 = 66.
        final RelativeLayout.LayoutParams clGoodsLayoutParams = new RelativeLayout.LayoutParams
                (width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final int gap = (ScreenUtils.getScreenWidth() - width) / 2;
        clGoodsLayoutParams.setMargins(gap, 0, 0, 0);
        mClGoodsInfo.setLayoutParams(clGoodsLayoutParams);
        // Goods image is a width-by-width square, so the image and the card have the same width.
        mIvGoods.setLayoutParams(new ConstraintLayout.LayoutParams(width, width));
        // Only the top corners are rounded, radius 5, with a placeholder drawable while loading or
        // on failure.
        ImageLoader.getInstance().loadRoundedImage(imgUrl, 5, GOODS_PIC_PLACE_HOLDER,
                RoundedCornersTransformation.CornerType.TOP, mIvGoods);

        mTvGoodsTitle.setText(title);
        mTvCurPrice.setText(formatCurPrice(curPrice));
        mTvOriPrice.setText(formatOriPrice(oriPrice));
        // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the
        // original price shows crossed out.
        mTvOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        final ZXingScanner scanBitmap = new ZXingScanner();
        // QR bitmap is 82 dp square, converted to pixels for this device, and is drawn straight
        // into mIvQrCode.
        scanBitmap.setSize(DensityUtils.dp2px(mContext, 82.0F),
                DensityUtils.dp2px(mContext, 82.0F));
        scanBitmap.createQrCode(qrUrl, mIvQrCode);
        // Chooses the tag image, invitation text, QR tip and visible rows. A headType matching no
        // case leaves those views as the layout defines them, but the dialog is still shown.
        switch (headType) {
            case PosterShareDialogType.FROM_0_BARGIN_DETAIL:
                mIvTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable
                        .ic_poster_exemption));
                mTvCustomerTip.setText(String.format("%s %s", getCustomerNickName(),
                        CUSTOMER_TIP_TXT[2]));
                mTvQrTip.setText(QR_TIP_TXT[0]);
                // Bargain posters show no savings line and none of the product-detail rows.
                mTvGroupOnTip.setVisibility(View.GONE);
                mTvProDetailTag.setVisibility(View.GONE);
                mTvProDetailCustomerTip.setVisibility(View.GONE);
                break;
            case PosterShareDialogType.FROM_NORMAL_BARGAIN_DETAIL:
                mIvTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable
                        .ic_poster_normal_bargain));
                mTvCustomerTip.setText(String.format("%s %s", getCustomerNickName(),
                        CUSTOMER_TIP_TXT[0]));
                mTvQrTip.setText(QR_TIP_TXT[0]);
                mTvGroupOnTip.setVisibility(View.GONE);
                mTvProDetailTag.setVisibility(View.GONE);
                mTvProDetailCustomerTip.setVisibility(View.GONE);

                break;
            case PosterShareDialogType.FROM_GROUP_ON_DETAIL:
                mIvTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable
                        .ic_poster_groupon));
                mTvCustomerTip.setText(String.format("%s %s", getCustomerNickName(),
                        CUSTOMER_TIP_TXT[1]));
                mTvQrTip.setText(QR_TIP_TXT[1]);
                // Group-on shows the savings line, e.g. "拼团立省 ¥ 40.00" for 59.90 against 99.90.
                mTvGroupOnTip.setText(getTipTxt(HEAD_OF_GROUP_ON, curPrice, oriPrice));
                mTvProDetailTag.setVisibility(View.GONE);
                mTvProDetailCustomerTip.setVisibility(View.GONE);
                break;
            // Product-detail posters replace the nickname header with a tag driven by
            // fromProDetailType.
            case PosterShareDialogType.FROM_PRO_DETAIL:
                showUiWhenFromProDetail(fromProDetailType, curPrice, oriPrice,
                        fromProDetailTypeTxt);
                break;
        }
        show();
    }

    /**
     * Joins head, currency sign and savings with single spaces.
     */
    private String getTipTxt(@headTypeAnn String head, double curPrice, double oriPrice) {
        return String.format("%s %s %s", head, "¥", getSavePrice(curPrice, oriPrice));
    }

    /**
     * Subtracts through BigDecimal, then formats with two decimals: ori 99.9, cur 59.9 gives
     * "40.00". If cur exceeds ori, the result is negative, e.g. "-10.00".
     */
    private String getSavePrice(double curPrice, double oriPrice) {
        BigDecimal bdCur = new BigDecimal(curPrice);
        BigDecimal bdOri = new BigDecimal(oriPrice);
        double tipValue = bdOri.subtract(bdCur).doubleValue();
        return String.valueOf(mPriceFormat.format(tipValue));
    }

    /**
     * 格式化当前价格
     *
     * @param curPrice 传入价格
     * @return 返回设置效果的字符串
     */
    private SpannableStringBuilder formatCurPrice(double curPrice) {
        // Builds a spanned price: the currency sign at size 12, the integer digits at size 19 and
        // the decimals at size 12. For 12.5: "¥" small, "12" large, ".", then "50" small.
        final String priceStr = mPriceFormat.format(curPrice);
        SpannableStringBuilder priceSsb;
        // Without a "." separator (possible when the default locale formats with another decimal
        // mark), the whole string gets the large size.
        if (!priceStr.contains(".")) {
            priceSsb = new SpanUtils().append("¥")
                    .setFontSize(12,
                            true)
                    .append(priceStr)
                    .setFontSize(19, true)
                    .create();
        } else {
            // The dot is escaped because split takes a regex; "0.00" produces exactly one
            // separator, so two parts.
            final String[] priceNums = priceStr.split("\\.");
            priceSsb = new SpanUtils().append("¥")
                    .setFontSize(12,
                            true)
                    .append(priceNums[0])
                    .setFontSize(19,
                            true)
                    .append(".")
                    .append(priceNums[1])
                    .setFontSize(12,
                            true)
                    .create();
        }

        return priceSsb;
    }

    /**
     * 格式化原价
     *
     * @param oriPrice 原始价格
     * @return 格式化之后的价格
     */
    private String formatOriPrice(double oriPrice) {
        // Plain text, e.g. 199 becomes "¥199.00".
        return String.format(Locale.getDefault(), "%s%s", "¥", mPriceFormat.format(oriPrice));
    }


    /**
     * Builds the inviter label from the current session user. A nickname of "abcdefg" (7 > 5)
     * becomes "【ab**fg】" and "abc" stays "abc". With no nickname, the mobile number is shown as
     * first two, "**", last two, without brackets. If both are empty, the result is "" and the tip
     * starts with a space.
     */
    private String getCustomerNickName() {
        StringBuilder displayNickName = new StringBuilder();
        //设置用户昵称，如果大于五位  显示昵称前两位 隐藏**显示用户名后两位
        String nickName = AppSession.currentUser.getCustomerName();
        if (!TextUtils.isEmpty(nickName)) {
            if (nickName.length() > NICK_NAME_COMPLETED_SHOW_MAX_LENGTH) {
                displayNickName.append("【").append(nickName.substring(0, 2)).append("**")
                        .append(nickName.substring(nickName.length() - 2,
                                nickName.length())).append("】");
            } else {
                displayNickName.append(nickName);
            }
        } else {
            String mobileNo = AppSession.currentUser.getMobile();
            if (!TextUtils.isEmpty(mobileNo)) {
                displayNickName.append(mobileNo.substring(0, 2))
                        .append("**")
                        .append(mobileNo.substring(mobileNo.length() - 2, mobileNo.length()));
            }
        }
        return displayNickName.toString();
    }

    /**
     * Must be set before clicks for save results and share completions to reach the caller.
     */
    public void setSave2AlbumCallback(BargainDetailActivity.Save2AlbumCallback save2AlbumCallback) {
        this.mSave2AlbumCallback = save2AlbumCallback;
    }

    /**
     * 处理点击事件，主要为查验是否已创建海报
     *
     * @param shareBizType 点击的bizID viewID
     */
    private void doClickBiz(@shareBizType int shareBizType) {
        // The poster is rendered on the first click. If rendering yields null, a toast is shown,
        // no action runs and mShareBmp stays null, so the next click retries.
        if (mShareBmp == null) {
            mShareBmp = createPosterBmp();
            if (mShareBmp == null) {
                ToastUtils.showToast(mContext, "图片生成失败");
                return;
            }
        }
        // The share content wraps whatever bitmap exists on first creation and is not rebuilt
        // afterwards.
        if (mShareBean == null) {
            mShareBean = new ShareContent();
            mShareBean.setBitmap(mShareBmp);
        }
        switch (shareBizType) {
            case SAVE_ALBUM:
                save2Album(mShareBmp);
                break;
            case SHARE_WECHAT:
                share2WeChat(mShareBean);
                break;
            case SHARE_CIRCLE:
                share2WeChatCircle(mShareBean);
                break;
            case SHARE_QQ:
                share2QQ(mShareBean);
                break;
            case SHARE_WEIBO:
                share2Weibo(mShareBean);
                break;
        }
    }

    /**
     * Captures only the goods-info container at its current laid-out width and height, so it must
     * run after the dialog is shown and laid out.
     */
    private Bitmap createPosterBmp() {
        return ViewBitmapUtils.createBitmap(mClGoodsInfo, mClGoodsInfo.getWidth(),
                mClGoodsInfo.getHeight());
    }


    /**
     * 当海报展示来自于商品详情页时面板UI信息
     *
     * @param fromProDetailType 标签 0：不显示标签 1：立省 2：拼团 3：免单 4：砍价
     */
    private void showUiWhenFromProDetail(int fromProDetailType, double curPrice, double oriPrice,
                                         String fromProDetailTypeTxt) {
        // Product-detail posters hide the tag image and nickname tip and use the "view details" QR
        // text. A type outside 0 to 4 applies only these three changes.
        mIvTag.setVisibility(View.GONE);
        mTvCustomerTip.setVisibility(View.GONE);
        mTvQrTip.setText(QR_TIP_TXT[2]);
        switch (fromProDetailType) {
            // Type 0 hides the whole tag container and the savings line.
            case 0:
                //头部不需要
                mClTagContainer.setVisibility(View.GONE);
                mTvGroupOnTip.setVisibility(View.GONE);

                break;
            case 1:
                //立省
                mTvProDetailTag.setText(fromProDetailTypeTxt);
                mTvProDetailCustomerTip.setText(DISCOUNT_TIP);
                mTvGroupOnTip.setText(getTipTxt(HEAD_OF_DISCOUNT, curPrice, oriPrice));
                break;
            case 2:
                //拼团
                mTvProDetailTag.setText(GROUP_LABEL);
                mTvProDetailCustomerTip.setText(GROUP_TIP);
                mTvGroupOnTip.setText(getTipTxt(HEAD_OF_GROUP_ON, curPrice, oriPrice));
                break;
            case 3:
                //免单
                mTvProDetailTag.setText(BARGAIN_0_LABEL);
                mTvProDetailCustomerTip.setText(BARGAIN_0_TIP);
                mTvGroupOnTip.setVisibility(View.GONE);
                break;
            case 4:
                //砍价
                mTvProDetailTag.setText(BARGAIN_NORMAL_LABEL);
                mTvProDetailCustomerTip.setText(BARGAIN_NORMAL_TIP);
                mTvGroupOnTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Writes the poster as a JPEG into the storage directory that FileUtils resolves for file type
     * 6.
     */
    private void save2Album(Bitmap bitmap) {
        final File shareImgFile;
        FileConfig params = new FileConfig();
        params.setFileType(6);
        shareImgFile = FileUtils.getStorageDir(mContext, params);
        // The millisecond timestamp gives each save its own file name, so repeated saves do not
        // overwrite earlier posters.
        final String shareImgPath = shareImgFile.getAbsolutePath() + "/ldyshare_"
                + System.currentTimeMillis() + ".jpg";
        // ImageUtils.save reports success as a boolean; the full path goes to saveSuccess, and a
        // failure triggers saveFail. Both are skipped when no callback is set.
        if (ImageUtils.save(bitmap, shareImgPath, Bitmap.CompressFormat.JPEG)) {
            if (mSave2AlbumCallback != null) {
                mSave2AlbumCallback.saveSuccess(shareImgPath);
            }
        } else {
            if (mSave2AlbumCallback != null) {
                mSave2AlbumCallback.saveFail();
            }
        }

    }

    /**
     * Each share creates a new engine instance; its result arrives asynchronously through
     * mShareCallback.
     */
    private void share2WeChat(ShareContent bean) {
        new WeChatShareEngine().share(mContext, bean, mShareCallback);
    }

    private void share2WeChatCircle(ShareContent bean) {
        new WeChatCircleShareEngine().share(mContext, bean, mShareCallback);
    }

    private void share2QQ(ShareContent bean) {
        new QQShareEngine().share(mContext, bean, mShareCallback);
    }

    private void share2Weibo(ShareContent bean) {
        new WeiboShareEngine().share(mContext, bean, mShareCallback);
    }
}
