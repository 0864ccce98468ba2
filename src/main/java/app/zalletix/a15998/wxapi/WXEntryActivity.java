/*
 * Adds nothing to WXCallbackActivity; all WeChat callback handling is inherited.
 */
package app.zalletix.a15998.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
