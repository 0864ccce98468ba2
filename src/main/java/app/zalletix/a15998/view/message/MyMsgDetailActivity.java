/*
 * Shows the detail of one customer message. onCreate reads the message id from the launching
 * Intent and requests the detail, and the shared callback fills the bound views when the response
 * arrives. The response's type decides which panel appears: type 1 shows a feedback reply, type 2
 * links to IntegralParadiseActivity, and type 3 links to NewCouponActivity with a coupon type.
 * setImmersion and the toolbar setup use bound views inside onCreate, so binding has to be done
 * before it runs. onResume and onPause report the page to two analytics services.
 */
package app.zalletix.a15998.view.message;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.model.javabean.message.MySysmessageInfoBean;
import app.zalletix.a15998.view.coupon.NewCouponActivity;
import app.zalletix.a15998.view.integral.IntegralParadiseActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMsgDetailActivity extends LdyBaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.textTitle)
    TextView textTitle;
    @Bind(R.id.textDate)
    TextView textDate;
    @Bind(R.id.textSource)
    TextView textSource;
    @Bind(R.id.textContent)
    TextView textContent;
    @Bind(R.id.activity_my_msg_detail_feed_back_content_tv)
    TextView feedBackContentTv;
    @Bind(R.id.feed_back_time_tv)
    TextView feedBackTimeTv;
    @Bind(R.id.activity_my_msg_detail_feed_back_content_ll)
    LinearLayout feedBackContentLl;
    @Bind(R.id.tv_mymsgdetailcontent)
    TextView textMsgContent;
    @Bind(R.id.tv_check)
    TextView textCheck;
    @Bind(R.id.llyt_my_msg_detail_content)
    LinearLayout llytMyMsgDetailContent;
    @Bind(R.id.layout_login_info)
    LinearLayout layoutLoginInfo;
    /**
     * Set from the response's "type" field. optInt gives 0 when the field is absent, and 0 matches
     * no case in the switch.
     */
    private int messageType;
    private String messageId;
    private MySysmessageInfoBean mySysmessageInfo;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_msg_detail;

    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "消息详情");
        Intent intent = getIntent();
        mySysmessageInfo = (MySysmessageInfoBean) intent.getSerializableExtra("mySysmessageInfo");
        // A missing extra leaves messageId null.
        messageId = intent.getStringExtra("messageId");
        getMsgDetail();
    }

    public void getMsgDetail() {
        // Concatenating with "" always yields a String, so a null id is sent as the text "null".
        EasySupportApi.getInstance().getCustomerMessageDetail(messageId + "", mStandardCallback);
    }

    /**
     * Held in a field so every call to getMsgDetail passes the same callback.
     */
    ApiRequestCallback mStandardCallback = new ApiRequestCallback(this, true) {

        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            if (response.isSuccess()) {
                // Parsing happens outside the try, so malformed result text is thrown out of
                // onSuccess, which is declared to throw Exception, instead of reaching the catch
                // below.
                JSONObject object = new JSONObject(response.getResult());
                try {
                    messageType = object.optInt("type");
                    JSONObject message = object.optJSONObject("message");
                    String adviseWord = message.optString("adviseWord");
                    // Type 1 shows the feedback panel and overwrites its text only when adviseWord
                    // is non-empty. Types 2 and 3 show the content panel and attach a click
                    // listener to textCheck. Any other type changes neither panel.
                    switch (messageType) {
                        case 1:
                            feedBackContentLl.setVisibility(View.VISIBLE);
                            if (!StringUtils2.isEmpty(adviseWord))
                                feedBackContentTv.setText(adviseWord);
                            break;
                        case 2:
                            llytMyMsgDetailContent.setVisibility(View.VISIBLE);
                            textMsgContent.setText(adviseWord);
                            textCheck.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MyMsgDetailActivity.this, IntegralParadiseActivity.class);
                                    startActivity(intent, false);
                                }
                            });
                            break;
                        case 3:
                            llytMyMsgDetailContent.setVisibility(View.VISIBLE);
                            textMsgContent.setText(adviseWord);
                            // Read from the top-level object, not from message, and made final so
                            // the listener can capture it. It is 0 when absent.
                            final int couponType = object.optInt("couponType");
                            textCheck.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MyMsgDetailActivity.this, NewCouponActivity.class);
                                    intent.putExtra("CouponType", couponType);
                                    startActivity(intent, false);
                                }
                            });
                            break;

                    }

                    // Type 1 uses a fixed title, so the message's own title is not read in that
                    // case.
                    if (messageType == 1) {
                        textTitle.setText("商家回复了您的反馈");
                    } else {
                        textTitle.setText(message.getString("title"));
                    }
                    // d stays empty when created is empty. Otherwise 'T' becomes a space and the
                    // text is cut to 16 characters, so a 19-character value loses its last three
                    // characters and one of 16 or fewer is kept whole.
                    String d = "";
                    if (!message.getString("created").equals("")) {
                        d = message.getString("created").replace("T", " ");
                        if (d.length() > 16) {
                            d = d.substring(0, 16);
                        }
                    }

                    textDate.setText(d);
                    textSource.setText("");
                    // getString throws JSONException when title, created or content is missing.
                    // The catch logs it, and every view set after that point keeps its previous
                    // text.
                    textContent.setText(message.getString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish(int requestCount) {
        }
    };

    @Override
    public void onBackPressed() {
        finishAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both services receive the same page name here and in onPause, so each start is matched
        // by an end.
        MobclickAgent.onResume(this);
        StatService.onPageStart(this, "\u6d88\u606f\u8be6\u60c5");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "\u6d88\u606f\u8be6\u60c5");
    }
}
