/*
 * Shows the customer's delivery addresses in a RecyclerView and switches between manage and edit
 * modes from the toolbar's right text. The presenter loads the list, sets the default and deletes,
 * and its results come back through the Contract.View methods. The item adapter reports selection
 * changes through getCurSelectedCount. Adding or editing opens AddressEditActivity for a result,
 * and a RESULT_OK reply reloads the whole list. setMode keeps the toolbar text, add button, edit
 * bar, select-all box and adapter in one mode.
 */
package app.zalletix.a15998.view.customer.addressmanage.profileaddressmanage;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.view.customer.addressmanage.addressedit.AddressEditActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.androidframe.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 我的收货地址: the address book. In manage mode a row sets the default address or opens its edit
 * form; in edit mode rows are selected for deletion.
 */
public class ProfileAddressManagerActivity extends LdyBaseMvpActivity<ProfileAddressManageContract.View, ProfileAddressManagePresenter>
        implements ProfileAddressManageContract.View, SelectedCountCallback {

    /**
     * Used for both the add and the edit launch, so either one returning RESULT_OK triggers the
     * same reload.
     */
    private static final int REQUEST_EDIT_ADDRESS = 1;

    private Toolbar mToolbar;
    private TextView mTvMode;
    private Button mBtnAdd;
    private View mEditBar;
    private CheckBox mCbSelectAll;
    private Button mBtnDelete;

    private ProfileAddressManageItemAdapter mAdapter;

    /**
     * Read by the toolbar toggle to choose the opposite mode, and changed only through setMode.
     */
    @ModeAnn
    private int mMode = ModeAnn.MANAGE;

    @NonNull
    @Override
    public ProfileAddressManagePresenter createPresenter() {
        return new ProfileAddressManagePresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_profile_address_manage;
    }

    @Override
    protected void onCreateMvp() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTvMode = (TextView) findViewById(R.id.toolbar_right_tv);
        mBtnAdd = (Button) findViewById(R.id.profile_address_manage_add_btn);
        mEditBar = findViewById(R.id.profile_address_manage_edit_bar_ll);
        mCbSelectAll = (CheckBox) findViewById(R.id.profile_address_manage_select_all_cb);
        mBtnDelete = (Button) findViewById(R.id.profile_address_manage_delete_btn);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.profile_address_manage_rv);

        setU1cityBaseToolBar(mToolbar, "我的收货地址");
        // Passing this registers the activity as the SelectedCountCallback that receives selection
        // counts.
        mAdapter = new ProfileAddressManageItemAdapter(R.layout.item_profile_address_manage, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so a click that lands during a
                // reload reads whatever list is then shown.
                AddressBean address = mAdapter.getData().get(position);
                if (view.getId() == R.id.profile_address_manage_edit_iv) {
                    Intent intent = new Intent(ProfileAddressManagerActivity.this, AddressEditActivity.class);
                    intent.putExtra("address", address);
                    startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
                } else if (!"1".equals(address.getIsDefault())) {
                    getPresenter().submitDefaultAddress(address.getDeliveryId(), position);
                }
            }
        });
        mTvMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(mMode == ModeAnn.MANAGE ? ModeAnn.EDIT : ModeAnn.MANAGE);
            }
        });
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ProfileAddressManagerActivity.this, AddressEditActivity.class), REQUEST_EDIT_ADDRESS);
            }
        });
        mCbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when the click arrives, so isChecked gives the
                // new state, passed on as 1 or 0.
                mAdapter.setAllSelected(mCbSelectAll.isChecked() ? 1 : 0);
            }
        });
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id string means nothing is selected, so a toast is shown and no request
                // is sent.
                String ids = mAdapter.getDelAddressIds();
                if (TextUtils.isEmpty(ids)) {
                    showToast("请选择要删除的地址");
                    return;
                }
                getPresenter().deleteAddress(ids);
            }
        });
        // Called before the first load so the adapter starts in manage mode with the edit bar
        // hidden.
        setMode(ModeAnn.MANAGE);
        // false makes getDeliveryDataSuccess replace the list rather than append to it.
        getPresenter().getDeliveryData(false);
    }

    private void setMode(@ModeAnn int mode) {
        mMode = mode;
        mTvMode.setText(mode == ModeAnn.MANAGE ? "编辑" : "完成");
        mBtnAdd.setVisibility(mode == ModeAnn.MANAGE ? View.VISIBLE : View.GONE);
        mEditBar.setVisibility(mode == ModeAnn.EDIT ? View.VISIBLE : View.GONE);
        // The select-all box is cleared on every switch so it never carries a checked state from
        // the last edit session.
        mCbSelectAll.setChecked(false);
        mAdapter.setMode(mode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the list as it is.
        if (requestCode == REQUEST_EDIT_ADDRESS && resultCode == RESULT_OK) {
            getPresenter().getDeliveryData(false);
        }
    }

    @Override
    public void getCurSelectedCount(int count) {
        mBtnDelete.setText(String.format("删除(%d)", count));
        // Checked only when every row is selected: 3 of 3 checks it, 2 of 3 clears it, and 0 of 0
        // stays cleared because of the count > 0 test.
        mCbSelectAll.setChecked(count > 0 && count == mAdapter.getData().size());
    }

    @Override
    public void getDeliveryDataSuccess(JsonResponse response, boolean refreshState) {
        List<AddressBean> addresses = null;
        try {
            // A parse failure is only logged, and the null check below turns it into an empty
            // list.
            addresses = JsonUtil.getInstance().listFromJson(response.getResultString("deliveryDetailList"), AddressBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        // true appends the page to the shown rows; false replaces them, which is what every call
        // in this class asks for.
        if (refreshState) {
            mAdapter.addData(addresses);
        } else {
            mAdapter.setNewData(addresses);
        }
    }

    @Override
    public void submitDefaultAddressSuccess(int position) {
        mAdapter.setDefault(position);
    }

    @Override
    public void submitDefaultAddressFail() {
        showToast("设置默认地址失败");
    }

    @Override
    public void delSuccess() {
        showToast("删除成功");
        // Going back to manage mode also resets select-all and the adapter's mode before the fresh
        // list replaces the old one.
        setMode(ModeAnn.MANAGE);
        getPresenter().getDeliveryData(false);
    }

    @Override
    public void delFail() {
        showToast("删除失败");
    }
}
