/*
 * Shows a horizontal list of service persons and tracks which ones the user has picked, up to a
 * required count. The host supplies the list through setData, which resets the picks and may open
 * a picker dialog if a refresh asked for one. Taps on a row, or on the title row, go through the
 * inner adapter. The adapter owns the map of picked person numbers and passes it to the dialog.
 * Callers read the picks back as a JSON array string, and can force the selection to be full
 * first.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServicePersonLisBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.utils.message.MessageUtils;

import org.json.JSONArray;

public class ServiceSubscribeServerView extends LinearLayout {

    @Bind(R.id.person_rv)
    RecyclerView personRv;

    /**
     * 需要选择的服务人员数量
     */
    private int mNum;
    /**
     * Created on the first non-null setData and reused after that. Every method that reads it
     * checks for null first, so before any data arrives they return defaults or do nothing.
     */
    private ServicePersonAdapter mServicePersonAdapter;
    /**
     * Created the first time the picker has data to show, then reused. destroy dismisses it and
     * drops the reference.
     */
    private ServicePersonPickerDialog mPersonPickerDialog;
    /**
     * Set by refreshData and used once by the next setData. hideServerView and a null setData
     * clear it, so the dialog does not open over a hidden view.
     */
    private boolean mShowPersonDialog;//刷新数据后，是否自动显示弹出框
    private Context mContext;


    private boolean mIsNeedServicePerson;

    public ServiceSubscribeServerView(Context context) {
        this(context, null);
    }

    public ServiceSubscribeServerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated before binding because the binder looks up the list view among the
     * children.
     */
    public ServiceSubscribeServerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(mContext, R.layout.view_service_subscribe_server, this);
        ButterKnife.bind(this);

    }

    /**
     * Closes the dialog if it is open, then unbinds, which leaves personRv null.
     */
    public void destroy() {
        if (mPersonPickerDialog != null) {
            if (mPersonPickerDialog.isShowing()) {
                mPersonPickerDialog.dismiss();
            }
            mPersonPickerDialog = null;
        }
        ButterKnife.unbind(this);
    }


    /**
     * 获取人员编号，没选够会自动填充人员
     */
    public String getPersonNoWithAutoCheckFull() {
        // Returns an empty string before any data, and null when persons are required but fewer
        // than mNum are picked. Otherwise it returns the JSON array of picked numbers. For
        // example, with mNum 2 and one pick, the adapter adds one more free person, the dialog
        // opens, and the caller gets null.
        String personNo = "";
        if (mServicePersonAdapter != null) {
            if (mIsNeedServicePerson) {//需要选择服务人员才传
                if (mServicePersonAdapter.getCheckedCache().size() < mNum) {
                    //选择人员不够则自动填充，并弹出弹出框，但不返回值。
                    mServicePersonAdapter.autoCheckFull();
                    showPersonPickerDialog();
                    return null;
                }
            }
            // When persons are not required, the current picks are returned as they are; no picks
            // give "[]".
            personNo = mServicePersonAdapter.getJsonServicePersionNo();
        }
        return personNo;
    }

    public String getJsonServicePersionNo() {
        return mServicePersonAdapter != null ? mServicePersonAdapter.getJsonServicePersionNo() : "";
    }

    /**
     * 通用刷新
     */
    public void refreshData() {
        // Does nothing before the first setData. Otherwise it drops all picks, flags the next
        // setData to open the dialog, and asks the host to fetch the list again. The context must
        // be a ServiceSubscribeActivity or the cast throws.
        if (mServicePersonAdapter != null) {
            mServicePersonAdapter.clearCache();
            mServicePersonAdapter.notifyDataSetChanged();
            mShowPersonDialog = true;
            ((ServiceSubscribeActivity) mContext).getServicePersonList();
        }
    }


    /**
     * @param needServicePerson 是否需要服务人员
     */
    public void setIsNeedServicePerson(boolean needServicePerson) {
        this.mIsNeedServicePerson = needServicePerson;
    }

    public boolean isNeedServicePerson() {
        return mIsNeedServicePerson;
    }

    public void hideServerView() {
        mShowPersonDialog = false;
        setVisibility(GONE);
    }

    /**
     * Null data hides the view and cancels a pending dialog. Otherwise num becomes the required
     * pick count and the list is replaced. Picks are cleared on every call, so earlier picks never
     * carry over.
     */
    public void setData(ServicePersonLisBean data, int num) {
        if (data == null) {
            MessageUtils.show("无服务人员数据");
            mShowPersonDialog = false;
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mNum = num;
        if (mServicePersonAdapter == null) {
            mServicePersonAdapter = new ServicePersonAdapter(R.layout.item_service_person);
            personRv.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            personRv.setLayoutManager(layoutManager);
            personRv.setAdapter(mServicePersonAdapter);

            mServicePersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mServicePersonAdapter.itemClick(position);
                }
            });
        }
        mServicePersonAdapter.clearCache();
        mServicePersonAdapter.setNewData(data.getServicePersonList());
        //刷新数据后自动显示弹出框
        if (mShowPersonDialog) {
            mShowPersonDialog = false;
            showPersonPickerDialog();
        }
    }

    /**
     * 显示服务人员选择弹出框
     */
    private void showPersonPickerDialog(){
        // Does nothing when there is no adapter or the list is empty, so a title tap before data
        // arrives has no effect. The dialog receives the full list, the adapter's own checked map
        // and mNum.
        if(mServicePersonAdapter!=null && !CollectionUtils.isEmpty(mServicePersonAdapter.getData())){
            if (mPersonPickerDialog == null) {
                mPersonPickerDialog = new ServicePersonPickerDialog(mContext);
                // The listener is attached only once, when the dialog is created. Confirm and
                // close both redraw the list from the current cache and then dismiss the dialog.
                mPersonPickerDialog.setCloseListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.confirm_tv:
                            case R.id.close_iv:
                                mServicePersonAdapter.notifyDataSetChanged();
                                mPersonPickerDialog.dismiss();
                                break;
                        }
                    }
                });
            }
            mPersonPickerDialog.show(mServicePersonAdapter.getData(), mServicePersonAdapter.getCheckedCache(),mNum);
        }
    }


    /**
     * Draws each person and holds the selection. mCheckedCache uses the person number as both key
     * and value, so a lookup by number tells whether that person is picked.
     */
    private class ServicePersonAdapter extends BaseQuickAdapter<ServicePersonLisBean.ServicePersonBean, BaseViewHolder> {

        /**
         * 弹框切换状态用
         */
        private ArrayMap<String, String> mCheckedCache = new ArrayMap<>();

        public ArrayMap<String, String> getCheckedCache() {
            return mCheckedCache;
        }

        public void clearCache() {
            mCheckedCache.clear();
        }

        public ServicePersonAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        /**
         * @return 返回人员编号
         */
        public String getJsonServicePersionNo() {
            // Collects the map's values in index order. For example, picks A1 and B2 give
            // ["A1","B2"], and an empty map gives "[]".
            final int checkSize = mCheckedCache.size();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < checkSize; i++) {
                jsonArray.put(mCheckedCache.valueAt(i));
            }
            return jsonArray.toString();
        }


        public void autoCheckFull() {
            if (mCheckedCache.size() >= mNum) {
                return;
            }
            // Example: mNum 3 with one pick gives needItem 2. The loop walks the list in order,
            // skips persons whose status is not 1 and persons already picked, and stops after two
            // additions. If too few free persons exist, the cache stays short.
            int needItem = mNum - mCheckedCache.size();
            for (ServicePersonLisBean.ServicePersonBean data : mData) {
                if (data.getStatus() == 1) {//未约满
                    if (mCheckedCache.get(data.getPersonNo()) == null) {
                        mCheckedCache.put(data.getPersonNo(), data.getPersonNo());
                        if (--needItem == 0) {
                            break;
                        }
                    }
                }

            }
            notifyDataSetChanged();
        }

        public void itemClick(int position) {
            ServicePersonLisBean.ServicePersonBean data = getItem(position);

            if (data.getStatus() == 2) {//约满了
                ToastUtils.show(mContext, "该服务人员已约满");
                return;
            }
            // Tapping a picked person always unpicks it, even at the limit. A new pick is refused
            // once mNum persons are picked.
            if (mCheckedCache.get(data.getPersonNo()) != null) {//已经选过
                mCheckedCache.remove(data.getPersonNo());
                notifyDataSetChanged();
            } else {
                if (mCheckedCache.size() >= mNum) {//已选满
                    MessageUtils.show("人员已选满，请先取消已选人员");
                    return;
                } else {
                    mCheckedCache.put(data.getPersonNo(), data.getPersonNo());
                    notifyDataSetChanged();
                }

            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ServicePersonLisBean.ServicePersonBean item) {
            ImageView headIv = helper.getView(R.id.head_iv);
            ImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.img_default_customer, headIv);

            TextView nameTv = helper.getView(R.id.name_tv);
            nameTv.setText(item.getServicePersonName());

            // A check mark appears only for a picked person with status 1. Every other status is
            // drawn in a lighter colour and shows the full label instead.
            if (item.getStatus() == 1) {
                nameTv.setTextColor(0xff333333);
                if (mCheckedCache.get(item.getPersonNo()) != null) {
                    helper.setGone(R.id.check_iv, true);
                } else {
                    helper.setGone(R.id.check_iv, false);
                }
                helper.setGone(R.id.full_tv, false);
            } else {
                nameTv.setTextColor(0xff999999);
                helper.setGone(R.id.check_iv, false);
                helper.setGone(R.id.full_tv, true);
            }
        }
    }

    @OnClick(R.id.person_title_llyt)
    public void onViewClicked() {
        showPersonPickerDialog();
    }

}
