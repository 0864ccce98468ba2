/*
 * Dialog telling the user a picture was saved to the album, with a title, a message and a confirm
 * button that closes it. The texts come from the constructor or fall back to the built-in
 * defaults, and are put into an inflated layout while the dialog is being constructed.
 */
package app.zalletix.a15998.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.shop.R;

/**
 * description：保存海报提示说明dialog
 */
public class PosterSaveTipDialog extends Dialog {

    private static final String DEFAULT_TITLE = "成功保存图片";
    private static final String DEFAULT_CONTENT = "图片已成功保存到相册，请前往朋友圈进行分享";
    private static final String DEFAULT_CONFIRM_TEXT = "知道了";
    private Context mContext;
    private String mTitle;
    private String mContent;
    private String mConfirmText;
    public PosterSaveTipDialog(@NonNull Context context,String title,String content,String confirmText) {
        super(context);
        this.mContext=context;
        this.mTitle=title;
        this.mContent=content;
        this.mConfirmText=confirmText;
        initView();
    }
    /**
     * Uses the default title, message and button text.
     */
    public PosterSaveTipDialog(@NonNull Context context) {
        this(context,DEFAULT_TITLE,DEFAULT_CONTENT,DEFAULT_CONFIRM_TEXT);
    }

    /**
     * Applies only the theme: initView() is not run, so no layout or texts are set by this
     * constructor.
     */
    public PosterSaveTipDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Runs from the constructor, after the texts are stored, since it reads mContext and the text
     * fields.
     */
    private void initView() {
        View dialogView= LayoutInflater.from(mContext).inflate(R.layout.dialog_save_2_album_success_tip,null);
        setContentView(dialogView);
        TextView mTitleTv=dialogView.findViewById(R.id.dialog_title_tv);
        TextView mContentTv=dialogView.findViewById(R.id.dialog_content_tv);
        TextView mConfirmTv=dialogView.findViewById(R.id.dialog_confirm_tv);
        mTitleTv.setText(mTitle);
        mContentTv.setText(mContent);
        mConfirmTv.setText(mConfirmText);
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
