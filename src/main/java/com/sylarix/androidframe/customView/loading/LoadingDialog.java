/*
 * A cancelable, translucent dialog that inflates loading_dialog and sets up the
 * SurfaceViewAnimation in it. The animation uses the srcId frames, a 57 ms gap and a translucent
 * surface. When the animation reports onStop, the dialog dismisses itself. setLoadingText writes
 * into the layout's text view.
 */
package com.sylarix.androidframe.customView.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.androidframe.R;

public class LoadingDialog extends Dialog implements PictureInterface {
    SurfaceViewAnimation mSva;
    private ImageView loadingIv;
    private TextView loadingTv;



    public LoadingDialog(Context context) {

        super(context, R.style.Translucent_NoTitle);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.loading_dialog);
        setCancelable(true);
        // The back key cancels the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);

        mSva = (SurfaceViewAnimation) this.findViewById(R.id.sv_main);
        loadingIv = (ImageView) findViewById(R.id.img_loadingdialog);
        loadingTv = (TextView) findViewById(R.id.tv_loading_dialog);


        mSva.setBitmapResoursID(srcId);
        mSva.setOnFrameFinisedListener(new SurfaceViewAnimation.OnFrameFinishedListener()
        {

            @Override
            public void onStop()
            {
            }

            @Override
            public void onStart()
            {
            }
        });

        mSva.setGapTime(57);
        // Together with the TRANSLUCENT holder format below, this lets the surface's transparent
        // pixels show the dialog content beneath it.
        mSva.setZOrderMediaOverlay(true);
        mSva.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // 动画播放完毕时关闭对话框
        mSva.setOnFrameFinisedListener(new SurfaceViewAnimation.OnFrameFinishedListener()
        {
            @Override
            public void onStart()
            {
            }

            @Override
            public void onStop()
            {
                // Dismissal is tied to the animation reporting its stop.
                dismiss();
            }

        });

    }

    public void setLoadingText(String text){
        // loadingTv is looked up in the constructor, so this can be called any time after
        // construction.
        loadingTv.setText(text);
    }

    @Override
    public void show() {

    }

  public void dialogDismiss()
    {
    }
}
