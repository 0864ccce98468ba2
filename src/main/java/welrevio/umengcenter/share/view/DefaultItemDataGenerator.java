/*
 * Maps each supported Platform to an icon resource and a label, returning null for any other
 * platform so that BaseShareUi.show leaves it out. Only QQ gets a non-empty label; every other
 * label is an empty string. QR_POSTER is the one entry whose icon comes from drawable rather than
 * mipmap. Every returned item has a positive iconRes, so the dialogs always use the resource
 * rather than a Drawable.
 */
package welrevio.umengcenter.share.view;

import welrevio.umengcenter.R;
import welrevio.umengcenter.share.Platform;

public class DefaultItemDataGenerator implements BaseShareUi.ItemDataGenerator {
    @Override
    public BaseShareUi.ShareItem generate(Platform platform) {
        BaseShareUi.ShareItem item = new BaseShareUi.ShareItem();
        item.platform = platform;
        if (platform == Platform.WECHAT_MULTI) {
            item.iconRes = R.mipmap.ic_share_wechat_muti;
            item.label = "";
        } else if (platform == Platform.QQ) {
            item.iconRes = R.mipmap.ic_share_qq;
            item.label = "QQ";
        } else if (platform == Platform.QZONE) {
            item.iconRes = R.mipmap.ic_share_qqspace;
            item.label = "";
        } else if (platform == Platform.WECHAT_MINIPROGRAM) {
            item.iconRes = R.mipmap.ic_share_wx_minipro;
            item.label = "";
        } else if (platform == Platform.WEIXIN) {
            item.iconRes = R.mipmap.ic_share_wechat;
            item.label = "";
        } else if (platform == Platform.WEIXIN_CIRCLE) {
            item.label = "";
            item.iconRes = R.mipmap.ic_share_friendcircle;
        } else if (platform == Platform.SINA) {
            item.iconRes = R.mipmap.ic_share_sinamicroblog;
            item.label = "";
        } else if (platform == Platform.QRCODE) {
            item.iconRes = R.mipmap.ic_share_scan;
            item.label = "";
        } else if (Platform.QR_POSTER==platform){
            item.iconRes = R.drawable.ic_share_haibao;
            item.label = "";
        } else if (platform == Platform.SMS) {
            item.iconRes = R.mipmap.ic_share_sms;
            item.label = "";
        }else if (platform == Platform.COPY_URL) {
            item.iconRes = R.mipmap.ic_share_copyurl;
            item.label = "";
        } else {
            // A null result means the platform is not shown.
            return null;
        }
        return item;
    }
}
