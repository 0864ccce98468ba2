/*
 * Turns a scanned or typed invite string into a guide code or guide id and reports it to the
 * listener with a type constant. The checks run in order: a "guideId" query parameter, then
 * "guideCode", then "code". Otherwise a 6-character string is taken as the code itself, and
 * anything else shows a toast instead of calling the listener.
 */
package app.zalletix.a15998.model.jsonanalyis.login;

import android.net.Uri;

import app.zalletix.a15998.core.App;

import com.sylarix.androidframe.common.toast.ToastUtils;

public class GuiderCodeAnalyis {
	
	public void parseGuiderCode(String strCode,GuiderCodeAnalyisListener listener){
		// These are substring tests, so a string containing the key but lacking that query
		// parameter gets null from getQueryParameter, and the listener receives null.
		if(strCode.contains("guideId")){
			Uri uri=Uri.parse(strCode);
			String guiderId=uri.getQueryParameter("guideId");
			if(listener!=null){
				listener.onGetCode(TYPE_GUIDE_ID, guiderId);
			}
		}else if(strCode.contains("guideCode")){
			Uri uri=Uri.parse(strCode);
			String code=uri.getQueryParameter("guideCode");
			if(listener!=null){
				listener.onGetCode(TYPE_GUIDE_CODE, code);
			}
		}else if(strCode.contains("code=")){
			Uri uri=Uri.parse(strCode);
			String code=uri.getQueryParameter("code");
			if(listener!=null){
				listener.onGetCode(TYPE_GUIDE_CODE, code);
			}
		}else if(strCode.length()==6){
			if(listener!=null){
				listener.onGetCode(TYPE_GUIDE_CODE, strCode);
			}
		}else{
			ToastUtils.showToast(App.getContext(), "邀请码错误");
		}
	}
	
	public interface GuiderCodeAnalyisListener{
		void onGetCode(int type,String code);
	}
	
	/**
	 * Type values passed to onGetCode to say which kind of value it receives.
	 */
	public static final int TYPE_GUIDE_CODE=1;
	public static final int TYPE_GUIDE_ID=2;
}
