/*
 * Loading dialog whose layout holds a spinner image and a tip text. show starts a linear rotation
 * on the image, and setLoadingText changes the tip.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.sylarix.module.widget.BaseDialog;

/**
 * 应用载入等待的动画
 *
 */
public class LoginDialog extends BaseDialog{
    private ImageView loadingIv;
    private TextView loadingTv;
    
    public LoginDialog(Activity activity,String tipStr) {
        super(activity,tipStr);
        setContentView(R.layout.loading_dialog);
        // The back key can cancel it, but a touch outside cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        loadingIv = (ImageView)findViewById(R.id.img_loadingdialog);
        loadingTv = (TextView)findViewById(R.id.tv_loading_dialog);
     }
    
    public void setLoadingText(String tipStr){
    	loadingTv.setText(tipStr);
    }
    
    @Override
	public void onClick(View v) {
		
	}

    @Override
    public void show() {
        super.show();
        // The animation is loaded anew on each show, after super.show, and a linear interpolator
        // keeps the spin at a constant speed.
        Animation operatingAnim = AnimationUtils.loadAnimation(context,R.anim.rotate_dialog);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        loadingIv.startAnimation(operatingAnim);
    }

}
