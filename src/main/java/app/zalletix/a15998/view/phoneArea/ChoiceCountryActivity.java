/*
 * Lets the user pick a dialing area. It loads the list once for the current business and shows the
 * hot entries ahead of the full list in one RecyclerView. A tap returns the chosen row through the
 * activity result and closes the screen. Rows are grouped by their title, which is drawn only at
 * the first row of each run.
 */
package app.zalletix.a15998.view.phoneArea;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.PhoneAreaCodeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;

/**
 * 选择国家或地区: the hot countries, then all, from GetPhoneAreaCodeList. A tap returns the
 * country's name ("CountryName") and dialing code without "+" ("AreaCode").
 */
public class ChoiceCountryActivity extends LdyBaseActivity {

    private CountryAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_choice_country;
    }

    @Override
    protected void onCreate() {
        setU1cityBaseToolBar((Toolbar) findViewById(R.id.toolbar), "选择国家或地区");
        RecyclerView countryRv = (RecyclerView) findViewById(R.id.country_rv);
        countryRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CountryAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only this path sets a result with data; backing out leaves the caller without
                // these extras.
                PhoneAreaCodeBean.PhoneAreaCodeItemBean item = mAdapter.getItem(position);
                Intent data = new Intent();
                data.putExtra("CountryName", item.getCountryName());
                data.putExtra("AreaCode", item.getPhoneAreaCode());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        countryRv.setAdapter(mAdapter);
        // The data arrives after onCreate, so the list stays empty until onSuccess fills it.
        EasySupportApi.getInstance().getPhoneAreaCodeList(AppSession.getBusinessId(), new ApiRequestCallback(this, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // A null bean or a missing list adds nothing, so either part may be absent; hot
                // entries always go ahead of the full list.
                PhoneAreaCodeBean bean = JsonUtil.getInstance().fromJson(response.getResult(), PhoneAreaCodeBean.class);
                ArrayList<PhoneAreaCodeBean.PhoneAreaCodeItemBean> countries = new ArrayList<>();
                if (bean != null && bean.getHotPhoneAreaCodeList() != null) {
                    countries.addAll(bean.getHotPhoneAreaCodeList());
                }
                if (bean != null && bean.getPhoneAreaCodeList() != null) {
                    countries.addAll(bean.getPhoneAreaCodeList());
                }
                mAdapter.setNewData(countries);
            }

            @Override
            public void onFinish(int state) {
            }
        });
    }

    private static class CountryAdapter extends BaseQuickAdapter<PhoneAreaCodeBean.PhoneAreaCodeItemBean, BaseViewHolder> {

        CountryAdapter() {
            super(R.layout.item_choice_country);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhoneAreaCodeBean.PhoneAreaCodeItemBean item) {
            // The index title shows only where it changes from the row above.
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            // Compares with the previous item: titles A, A, B show their title at rows 0 and 2
            // only.
            boolean newTitle = position == 0 || !item.getTitle().equals(getItem(position - 1).getTitle());
            helper.setText(R.id.country_title_tv, item.getTitle());
            helper.setGone(R.id.country_title_tv, newTitle);
            helper.setText(R.id.country_name_tv, item.getCountryName());
            // The "+" is for display only.
            helper.setText(R.id.country_code_tv, "+" + item.getPhoneAreaCode());
        }
    }
}
