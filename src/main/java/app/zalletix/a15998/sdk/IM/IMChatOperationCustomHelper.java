/*
 * Customizes the IM chat page: it adds a location item to the reply bar, sends the device position
 * as a geo message, draws app-specific cards for custom messages and routes taps on them to app
 * screens. A custom message is converted by IMMessageConverter into an IMMessageModel, and its
 * integer type, one of the MODEL_TYPE constants, picks both the layout in getCustomMessageView and
 * the action in onCustomMessageClick, so a new type needs a branch in each. Location flows from
 * the reply-bar click through the LbsLocator callback, which stores the fix in instance fields and
 * then calls sendGeoMessage. Geo messages are drawn as an address card and open a map screen when
 * tapped, and most remaining hooks return null, false or zero.
 */
package app.zalletix.a15998.sdk.IM;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.homepage.ArticleInfoBean;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.coupon.NewCouponActivity;
import app.zalletix.a15998.view.coupon.VoucherDetailNewActivity;
import app.zalletix.a15998.view.customView.ReimbursedDialog;
import app.zalletix.a15998.view.found.SubbranchMapActivity;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.model.GoodsInfo;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWGeoMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

import welrevio.amapcenter.AmapLocation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IMChatOperationCustomHelper extends IMChattingPageOperateion {
    private static final String TAG = IMChatOperationCustomHelper.class.getSimpleName();

    /**
     * Values compared against IMMessageModel.getType(); a type outside 0 to 8 gets no card view
     * and no click action.
     */
    public static final int MODEL_TYPE_COUPON = 0;//代金券
    public static final int MODEL_TYPE_VOUCHER = 1;//优惠券
    public static final int MODEL_TYPE_ARTICLE = 2;//文章消息
    public static final int MODEL_TYPE_GOODS = 3;//商品消息
    public static final int MODEL_TYPE_TEXT = 4;//文本消息
    public static final int MODEL_TYPE_IMAGE = 5;//图片消息
    /**
     * Drawn and clicked exactly like MODEL_TYPE_GOODS in both dispatchers below.
     */
    public static final int MODEL_TYPE_GOODS_LOOKING = 6;
    public static final int MODEL_TYPE_CONTACT_SERVICE = 7;//联系客服
    public static final int MODEL_TYPE_SVIP_RECOMMEND = 8;//svip


    public IMChatOperationCustomHelper(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean onUrlClick(Fragment fragment, YWMessage message, String url, YWConversation conversation) {
        // Hands every tapped URL to whichever activity resolves an ACTION_VIEW intent and returns
        // true for each one; a URL that no installed app can open makes startActivity throw
        // ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        fragment.getActivity().startActivity(intent);
        return true;
    }

    @Override
    public int getFastReplyResId(YWConversation conversation) {
        return 0;
    }

    @Override
    public boolean onFastReplyClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    @Override
    public int getRecordResId(YWConversation conversation) {
        return 0;
    }

    @Override
    public boolean onRecordItemClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    /**
     * Compared in onReplyBarItemClick to tell the location entry apart, and it is the only item
     * getReplybarItems builds.
     */
    private static int ITEM_ID_LOCATION = 1;

    /**
     * Last located position, written by the location callback, which then sends it; they stay at
     * their defaults until a fix arrives.
     */
    private String address;
    private double lat;
    private double lng;

    @Override
    public List<ReplyBarItem> getReplybarItems(Fragment fragment, YWConversation conversation) {
        // Builds a new list on each call holding just the location entry, with its icon and label.
        List<ReplyBarItem> list = new ArrayList<>();
        ReplyBarItem locationItem = new ReplyBarItem();
        locationItem.setItemId(ITEM_ID_LOCATION);
        locationItem.setItemImageRes(R.drawable.ic_im_location);
        locationItem.setItemLabel("地址");
        list.add(locationItem);
        return list;
    }

    @Override
    public void onReplyBarItemClick(Fragment fragment, ReplyBarItem item, final YWConversation conversation) {
        // Clicks on any other item id are ignored.
        if (item.getItemId() == ITEM_ID_LOCATION) {
            // The fix arrives asynchronously, so the send happens inside the callback; if no
            // location is ever delivered, nothing is sent.
            LbsLocator.requestLocation(fragment.getActivity(), new LdyLBSCallback() {
                @Override
                public void locationData(AmapLocation location) {
                    // Each fix overwrites the fields, so they hold the latest location; the
                    // conversation is the one captured from the click, which is why that parameter
                    // is final.
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    address = location.getAddress();
                    sendGeoMessage(conversation, lat, lng, address);
                }
            });
        }
    }

    /**
     * Static, so any caller can send a position without a helper instance by passing the
     * coordinates and address directly.
     */
    public static void sendGeoMessage(YWConversation conversation, double lat, double lng, String address) {
        // Skips the send only when latitude and longitude are both exactly 0 and there is no
        // address; for example (0, 0) with an address still sends, and (31.2, 0) with no address
        // also sends.
        if (lat != 0 || lng != 0 || !StringUtils2.isEmpty(address)) {
            YWMessage geoMessage = YWMessageChannel.createGeoMessage(lat, lng, address);
            // The 120 and the null callback go straight to the library's sender, and no result of
            // the send is observed here.
            conversation.getMessageSender().sendMessage(geoMessage, 120, null);
        }
    }

    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public View getCustomGeoMessageView(Fragment fragment, YWMessage message) {
        // Casts without checking, so this view builder is only valid for messages whose body is a
        // YWGeoMessageBody.
        String address = ((YWGeoMessageBody) message.getMessageBody()).getAddress();
        YWLog.i("test", address);
        // Inflates with the application context and no parent, so the root comes back unattached
        // and only its address text is filled.
        LinearLayout linearLayout = (LinearLayout) View.inflate(App.getContext(), R.layout.im_geo_message_layout, null);

        TextView textView = (TextView) linearLayout.findViewById(R.id.content);
        textView.setText(address);
        return linearLayout;
    }

    @Override
    public GoodsInfo getGoodsInfoFromUrl(Fragment fragment, YWMessage message, String url, YWConversation conversation) {

        return null;
    }

    /**
     * Neither text nor a message is sent automatically when a chat opens; this hook and
     * ywMessageToSendWhenOpenChatting both return null.
     */
    @Override
    public String messageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {
        return null;
    }

    @Override
    public View getCustomUrlView(Fragment fragment, YWMessage message, String url,
                                 YWConversation conversation) {
        return null;
    }

    @Override
    public View getCustomMessageViewWithoutHead(Fragment fragment, YWMessage message, YWConversation conversation) {
        return null;
    }

    @Override
    public View getCustomMessageView(Fragment fragment, final YWMessage message) {

        // The result is checked for null here, as onCustomMessageClick does after the same call.
        IMMessageModel model = IMMessageConverter.fromYWMessage(message);
        if (model == null) {
            return null;
        }
        LogUtil.error(model.toString());
        // The author id decides which side a goods card is drawn on, and receiverId is compared
        // against it below.
        String authorUserId = message.getAuthorUserId();
        String receiverId = null;
        ContactInfo customerInfo = ContactManager.getInstance().getCustomerInfo();
        String serviceId = ContactServiceState.getServiceUserId();
        //得到聊天对象信息
        if (!TextUtils.equals(authorUserId, customerInfo.getUserId())) {
            // Example: author "dg_42" with current guider id 42 becomes "42" after replace and
            // matches, so the guider contact's id becomes receiverId; replace removes every "dg_"
            // occurrence, not just a leading one.
            if (TextUtils.equals(authorUserId.replace("dg_", ""), "" + AppSession.currentUser.getGuiderId())) {
                receiverId = ContactManager.getInstance().getGuiderInfo().getUserId();
            } else {
                // Otherwise falls back to the first contact in the list; with an empty list, or
                // when the author is the customer, receiverId stays null.
                if (!CollectionUtils.isEmpty(ContactManager.getInstance().getContactList())) {
                    receiverId = ContactManager.getInstance().getContactList().get(0).getUserId();
                }
            }
        }
        ViewGroup contentView = null;
        // The type picks the layout; a type with no branch, or a goods message from neither side,
        // leaves contentView null.
        if (model.getType() == MODEL_TYPE_COUPON || model.getType() == MODEL_TYPE_VOUCHER) {
            contentView = getCouponViewGroup(fragment, model);
        } else if (model.getType() == MODEL_TYPE_ARTICLE) {
            contentView = (ViewGroup) View.inflate(fragment.getActivity(), R.layout.item_im_message_article, null);
            ImageView iv_article_pic = (ImageView) contentView.findViewById(R.id.iv_article_pic);
            ImageLoader.getInstance().displayImage(model.getPicUrl(), iv_article_pic);
            TextView tv_article_title = (TextView) contentView.findViewById(R.id.tv_article_title);
            tv_article_title.setText(model.getTitle());
        } else if (model.getType() == MODEL_TYPE_GOODS || model.getType() == MODEL_TYPE_GOODS_LOOKING) {
            // Cards from the other party or the service account use the left layout and the
            // customer's own use the right one, and getGoodsView fills both.
            if (authorUserId.equals(receiverId)||authorUserId.equals(serviceId)) {
                contentView = (ViewGroup) View.inflate(fragment.getActivity(), R.layout.item_im_message_goods_left, null);
                getGoodsView(model, contentView);
            } else if(customerInfo != null && authorUserId.equals(customerInfo.getUserId())) {
                contentView = (ViewGroup) View.inflate(fragment.getActivity(), R.layout.item_im_message_goods_right, null);
                getGoodsView(model, contentView);
            }
        } else if (model.getType() == MODEL_TYPE_TEXT) {
            contentView = (ViewGroup) View.inflate(fragment.getActivity(), R.layout.item_im_message_text, null);
            TextView textView = (TextView) contentView.findViewById(R.id.item_im_message_text_tv);
            textView.setText(model.getTitle());
        } else if (model.getType() == MODEL_TYPE_IMAGE) {
            contentView = (ViewGroup) View.inflate(fragment.getActivity(), R.layout.item_im_message_image, null);
            ImageView imageView = (ImageView) contentView.findViewById(R.id.im_imageview);
            ImageLoader.getInstance().displayImage(model.getPicUrl(), R.drawable.list_loading_goods2, imageView);
        } else if (model.getType() == MODEL_TYPE_CONTACT_SERVICE) {
            contentView = (ViewGroup) View.inflate(fragment.getActivity(), R.layout.item_im_message_contact_service, null);
            TextView tv = (TextView) contentView.findViewById(R.id.item_im_message_contact_service_tv);
            ImageView imageView = (ImageView) contentView.findViewById(R.id.item_im_message_contact_service_iv);

            // The picture is loaded only when a URL is present; otherwise the ImageView keeps
            // whatever its layout defines.
            if (!StringUtils2.isEmpty(model.getPicUrl())) {
                ImageLoader.getInstance().displayImage(model.getPicUrl(), R.drawable.list_loading_goods2, imageView);
            }

            StringUtils2.setText(tv, model.getTitle());
        } else if (model.getType() == MODEL_TYPE_SVIP_RECOMMEND) {
            contentView = getSvipView(fragment, model);
        }
        return contentView;
    }

    /**
     * Builds the card shared by coupons and vouchers; only the notice line and the fallback name
     * differ by type.
     */
    private ViewGroup getCouponViewGroup(Fragment fragment, IMMessageModel model) {
        ViewGroup contentView;
        contentView = (ViewGroup) View.inflate(fragment.getActivity(), R.layout.item_im_message_coupon, null);

        TextView textView = (TextView) contentView.findViewById(R.id.notice_tips_tv);

        if (model.getType() == MODEL_TYPE_COUPON) {
            textView.setText("送您一张代金券，快去看看吧~");
        } else if (model.getType() == MODEL_TYPE_VOUCHER) {
            textView.setText("送您一张优惠券，快去看看吧~");
        }

        TextView tvMoney = (TextView) contentView.findViewById(R.id.item_im_message_coupon_value_tv);
        TextView tvName = (TextView) contentView.findViewById(R.id.item_im_message_coupon_name_tv);
        TextView tvRemark = (TextView) contentView.findViewById(R.id.item_im_message_coupon_userang_tv);
        // An empty value hides the amount with INVISIBLE rather than GONE, so it still takes up
        // its space; otherwise the RMB string resource is prefixed to the value.
        if (StringUtils2.isEmpty(model.getCouponValue())) {
            tvMoney.setVisibility(View.INVISIBLE);
        } else {
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(tvMoney.getContext().getString(R.string.RMB) + model.getCouponValue());
        }

        // When there is no value and the title contains both fixed phrases, the card shows a
        // generic type name and a fixed hint in place of the title and remark; in every other case
        // both are shown as received.
        if (StringUtils2.isEmpty(model.getCouponValue()) &&
                model.getTitle().contains("赶紧来看看~") &&
                model.getTitle().contains("给您赠送了一张")) {
            if (model.getType() == MODEL_TYPE_COUPON) {
                tvName.setText("代金券");
            } else if (model.getType() == MODEL_TYPE_VOUCHER) {
                tvName.setText("优惠券");
            }

            tvRemark.setText("点击查看详情");
        } else {
            tvName.setText(model.getTitle());

            StringUtils2.setText(tvRemark, model.getRemark());
        }
        return contentView;
    }

    /**
     * Serves both goods layouts, which must therefore share the picture, name and price view ids
     * used here.
     */
    private void getGoodsView(IMMessageModel model, ViewGroup contentView) {
        LogUtil.debug(TAG, "itemType:" + model.getItemType());
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_goods_pic);
        ImageLoader.getInstance().displayImage(model.getPicUrl(), imageView);
        TextView name = (TextView) contentView.findViewById(R.id.tv_goods_name);
        String title = model.getTitle();
        // Titles longer than 26 characters are cut to 26 plus "...": a 30-character title shows 29
        // characters in all, while a title of exactly 26 is shown whole.
        if (title.length() > 26) {
            name.setText(title.substring(0, 26) + "...");
        } else {
            name.setText(title);
        }
        TextView price = (TextView) contentView.findViewById(R.id.tv_goods_price);
        // The price is appended to a yuan sign as the model returns it, with no number formatting.
        price.setText("¥" + model.getPrice());
    }

    /**
     * Fills only the title of the SVIP recommendation card.
     */
    private ViewGroup getSvipView(Fragment fragment,IMMessageModel model) {
        ViewGroup contentView = (ViewGroup) View.inflate(fragment.getActivity(), R.layout.item_im_svip_recommend, null);

        TextView tv_svip_title = (TextView) contentView.findViewById(R.id.tv_svip_title);
        StringUtils2.setText(tv_svip_title,model.getTitle());
        return contentView;
    }

    @Override
    public void onCustomMessageClick(Fragment fragment, YWMessage message) {

        // Converts the message again rather than reusing the model built for its view, so click
        // handling depends only on the message itself.
        IMMessageModel model = IMMessageConverter.fromYWMessage(message);

        if (model == null) {
            return;
        }

        LogUtil.debug(TAG, "model:" + model);
        if (model.getType() == MODEL_TYPE_COUPON || model.getType() == MODEL_TYPE_VOUCHER) {
            String recordId = model.getRecordId();
            // A coupon maps to CouponType 1 and a voucher to 3, and both target screens receive
            // that extra.
            int couponType = model.getType() == MODEL_TYPE_COUPON ? 1 : 3;
            // With a record id the detail screen opens for that record; without one, the coupon
            // list screen opens instead.
            if (!StringUtils2.isEmpty(recordId)) {
                Intent intent = new Intent(fragment.getActivity(), VoucherDetailNewActivity.class);
                intent.putExtra("CouponType", couponType);
                intent.putExtra("recordId", recordId);
                fragment.getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(fragment.getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", couponType);
                fragment.getActivity().startActivity(intent);
            }
        } else if (model.getType() == MODEL_TYPE_ARTICLE) {
            // The model id is passed as a string to the H5 page router.
            PageRouter.openH5Path((Context) fragment.getActivity(), model.getId() + "");
        } else if (model.getType() == MODEL_TYPE_GOODS || model.getType() == MODEL_TYPE_GOODS_LOOKING) {
            // The store id comes from saved preferences, is parsed to an int and then turned back
            // into a string for the router.
            int storeId = NumberUtils.parseInt(AppPreferenceUtils.getStoreId(fragment.getActivity()));
            PageRouter.openProductDetailInStore((Context) fragment.getActivity(),String.valueOf(model.getId()),String.valueOf(storeId));
        } else if (model.getType() == MODEL_TYPE_IMAGE) {
            // An empty picture URL does nothing; otherwise the URL is shown through the dialog's
            // setQRString.
            if (!StringUtils2.isEmpty(model.getPicUrl())) {
                new ReimbursedDialog(fragment.getActivity())
                        .setQRString(model.getPicUrl())
                        .show();
            }
        } else if (model.getType() == MODEL_TYPE_CONTACT_SERVICE) {
            // When service is offline, a toast is shown and nothing else happens.
            if (ContactServiceState.isServiceOnline()) {
                if (!StringUtils2.isEmpty(model.getUrl())) {
                    // The model is stored in IMManager before the event is posted, so EventBus
                    // subscribers that handle mode 2 can read it back from there.
                    IMManager.getInstance().setCurrentModel(model);
                    ModeHolder modeHolder = new ModeHolder();
                    modeHolder.setMode(2);
                    EventBus.getDefault().post(modeHolder);
                }
            } else {
                ToastUtils.show(fragment.getActivity(), "商家已关闭在线客服");
            }
        } else if (model.getType() == MODEL_TYPE_SVIP_RECOMMEND) {
            PageRouter.openH5Search(fragment.getActivity(),model.getStoreId(),model.getGuiderId());
        }
    }

    /**
     * Copies the id as a string, the title and the picture URL into a new ArticleInfoBean.
     */
    private ArticleInfoBean trasferToArticleInfoModel(IMMessageModel model) {
        ArticleInfoBean infoBean = new ArticleInfoBean();
        infoBean.setArticleId(model.getId() + "");
        infoBean.setTitle(model.getTitle());
        infoBean.setPicUrl(model.getPicUrl());
        return infoBean;
    }

    @Override
    public void onCustomMessageLongClick(Fragment fragment, YWMessage message) {

    }

    @Override
    public void onGeoMessageClick(Fragment fragment, YWMessage message) {
        // The bean is created before the null check, so a geo message with no body still opens the
        // map screen, with an unfilled bean.
        SubbranchInfoBean subbranchInfoBean = new SubbranchInfoBean();
        YWGeoMessageBody messageBody = (YWGeoMessageBody) message.getMessageBody();
        if (messageBody != null) {
            // Coordinates become strings by concatenation, and the store name is set empty because
            // a geo message carries none.
            subbranchInfoBean.setLat(messageBody.getLatitude() + "");
            subbranchInfoBean.setLng(messageBody.getLongitude() + "");
            subbranchInfoBean.setStoreName("");
            subbranchInfoBean.setAddress(messageBody.getAddress());
        }
        Intent intent = new Intent();
        // The bean travels to SubbranchMapActivity under the "detail_subbranch_info" key.
        intent.putExtra("detail_subbranch_info", subbranchInfoBean);
        intent.setClass(fragment.getActivity(), SubbranchMapActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public void onGeoMessageLongClick(Fragment fragment, YWMessage message) {

    }

    @Override
    public boolean onMessageClick(Fragment fragment, YWMessage message) {

        // Returns false for every message; onMessageLongClick and useInCallMode below do the same.
        return false;
    }

    @Override
    public boolean onMessageLongClick(Fragment fragment, YWMessage message) {
        return false;
    }

    @Override
    public boolean useInCallMode(Fragment fragment, YWMessage message) {
        return false;
    }

    @Override
    public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {
        return null;
    }
}
