/*
 * Shows a membership level's name, its "Lv" number and a numbered list of that level's privileges
 * inside a closeable dialog. The constructor sets the content layout, looks up three views in it
 * and attaches a single adapter to the list. setAllPrivilegeBean stores the data and pushes it
 * into those views, and it can be called again to refresh them. The inner adapter renders each
 * privilege row: it highlights any discount, decides whether the summary shows, and fills a nested
 * list of detail lines that it reuses across recycled rows.
 */
package app.zalletix.a15998.view.customer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customer.AllPrivilegeBean;
import app.zalletix.a15998.model.javabean.customer.CurrentPrivilegeBean;
import app.zalletix.a15998.view.customView.SimpleCloseableDialog;

import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.base.U1CityAdapter;

import java.util.Arrays;

public class MemberPrivilegeDialog extends SimpleCloseableDialog {
    /**
     * Created once in the constructor; later calls only swap its models.
     */
    private PrivilegeDetailAdapter privilegeDetailAdapter;

    private AllPrivilegeBean allPrivilegeBean;
    private TextView privilegeNameTv;
    private TextView levelNumTv;
    private ListView privilegeLv;


    public MemberPrivilegeDialog(Activity activity) {
        super(activity);

        // Must precede the lookups below, which search inside the content group this layout fills.
        setContent(R.layout.dialog_content_member_privilege);

        this.privilegeNameTv = (TextView) getContentGroup().findViewById(R.id.dialog_content_member_privilege_name_tv);
        this.levelNumTv = (TextView) getContentGroup().findViewById(R.id.dialog_content_member_privilege_level_tv);
        this.privilegeLv = (ListView) getContentGroup().findViewById(R.id.dialog_content_member_privilege_lv);

        this.privilegeDetailAdapter = new PrivilegeDetailAdapter(activity);
        privilegeLv.setAdapter(privilegeDetailAdapter);
    }

    /**
     * A null bean leaves the views exactly as they were.
     */
    public void setAllPrivilegeBean(AllPrivilegeBean allPrivilegeBean) {
        this.allPrivilegeBean = allPrivilegeBean;

        setDataToView();
    }

    private void setDataToView() {
        if (allPrivilegeBean != null) {
            StringUtils2.setText(privilegeNameTv, allPrivilegeBean.getPrivilegeVIPLevelName());
            // A level of 3 displays as "Lv3".
            levelNumTv.setText("Lv" + allPrivilegeBean.getPrivilegeVIPLevel());

            CurrentPrivilegeBean[] privilegeList = allPrivilegeBean.getPrivilegeList();
            // A null privilege array keeps whatever rows the adapter already holds.
            if (privilegeList != null) {
                privilegeDetailAdapter.setModels(Arrays.asList(privilegeList));
            }
        }
    }


    /**
     * Builds one row per privilege, numbered from 1 by list position.
     */
    private class PrivilegeDetailAdapter extends U1CityAdapter<CurrentPrivilegeBean> {

        public PrivilegeDetailAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CurrentPrivilegeBean currentPrivilegeBean = getItem(position);

            // Recycled rows keep their inflated layout; a fresh row is inflated with no parent.
            if (convertView == null) {
                convertView = LayoutInflater.from(MemberPrivilegeDialog.this.context).inflate(R.layout.item_member_privilege, null);
            }
            TextView titleTv = (TextView) ViewUtils.get(convertView, R.id.item_member_privilege_title_tv);
            TextView summaryTv = (TextView) ViewUtils.get(convertView, R.id.item_member_privilege_summary_tv);
            ExactlyListView contentListView = (ExactlyListView) ViewUtils.get(convertView, R.id.item_member_privilege_content_elv);

            // Position 0 gives "1.", position 1 gives "2.".
            String title = (position + 1) + ".";
            if (!StringUtils2.isEmpty(currentPrivilegeBean.getDiscount())) {
                String str = title + currentPrivilegeBean.getTitle() + "：";

                // Only the discount digits are colored. Example: title "Shop" and discount "9.5"
                // give str "1.Shop：" of length 7, and the text "1.Shop：9.5折" is colored from index
                // 7 to 10, which is exactly "9.5".
                titleTv.setText(SpannableTextUtil.createColorSpan(str + currentPrivilegeBean.getDiscount() + "折", getContext().getResources().getColor(R.color.main_color), str.length(), (str + currentPrivilegeBean.getDiscount()).length()));
            } else {
                StringUtils2.setText(titleTv, title + currentPrivilegeBean.getTitle());
            }

            // The summary is hidden only for a title containing the birthday-privilege marker with
            // a non-empty summary; every other row shows it, even when empty.
            if (currentPrivilegeBean.getTitle().indexOf("生日特权") != -1 && !StringUtils2.isEmpty(currentPrivilegeBean.getSummary())) {
                summaryTv.setVisibility(View.GONE);
            } else {
                summaryTv.setVisibility(View.VISIBLE);

                summaryTv.setText(currentPrivilegeBean.getSummary());
            }

            String[] privilegeList = currentPrivilegeBean.getPrivilegeDetailList();
            if (privilegeList != null && privilegeList.length > 0) {
                contentListView.setVisibility(View.VISIBLE);


                // The nested adapter and its text color are created only the first time a row view
                // is used; a recycled row keeps that adapter and just receives the new detail
                // lines.
                if (contentListView.getAdapter() == null) {
                    SimpleTextViewAdapter adapter = new SimpleTextViewAdapter(MemberPrivilegeDialog.this.context, Arrays.asList(privilegeList));

                    adapter.setTextColor(R.color.light_text_color);
                    contentListView.setAdapter(adapter);
                } else {
                    ((U1CityAdapter) contentListView.getAdapter()).setModels(Arrays.asList(privilegeList));
                }
            } else {
                // Rows without detail lines hide the nested list, so a recycled row does not show
                // the previous privilege's details.
                contentListView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

}
