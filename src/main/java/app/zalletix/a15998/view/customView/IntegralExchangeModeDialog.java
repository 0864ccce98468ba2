/*
 * Bottom sheet dialog for choosing how points are redeemed. It spans the screen width at the
 * bottom, and each of two option rows reports a delivery type to the listener set by
 * setSelectExchangeModeListener.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.zalletix.a15998.R;

import com.sylarix.module.widget.BaseDialog;

public class IntegralExchangeModeDialog extends BaseDialog{
	private iSelectExchangeModeListener listener;


	
	public IntegralExchangeModeDialog(Activity context) {
		super(context, R.layout.dialog_integral_exchange_mode, R.style.dialog_bottom);
		getWindow().setGravity(Gravity.BOTTOM); // dialog显示在底部
		final Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The display width is copied into the window layout, so the sheet spans the whole screen
        // width.
        lp.width = d.getWidth(); // 宽度与屏幕同宽
        getWindow().setAttributes(lp);
		this.context = context;
		init();
	}


	@Override
	public void init() {	
		findViewById(R.id.ll_CloseExchangeModelDialog).setOnClickListener(this);
		findViewById(R.id.ll_ExpressDelivery).setOnClickListener(this);
		findViewById(R.id.ll_ToShop).setOnClickListener(this);
	}

	/**
	 * The close row dismisses the dialog; express delivery reports 0 and to-shop reports 1.
	 * Choosing an option leaves the dialog open, and a click made before a listener is set does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.ll_CloseExchangeModelDialog:
				this.dismiss();
				break;
			case R.id.ll_ExpressDelivery:
				if(listener!=null){
					listener.selectExchangeModeListener(0);
				}
				break;
			case R.id.ll_ToShop:
				if(listener!=null){
					listener.selectExchangeModeListener(1);
				}
				break;
			default:
				break;
		
		}
	}

	public void setSelectExchangeModeListener(iSelectExchangeModeListener listener){
		this.listener = listener;
	}
	
	public interface iSelectExchangeModeListener{
		void selectExchangeModeListener(int deliveryType);
	}
	
}
