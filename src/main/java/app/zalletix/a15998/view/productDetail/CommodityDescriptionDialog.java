/*
 * Shows a bottom-anchored, full-width dialog that lists service tips, each with a title and
 * subtitle, in a vertical RecyclerView with dividers. The constructor sets up the window and then
 * calls the base class's init. initView binds the views and configures the list, and initData then
 * attaches the inner adapter to that bound list. setTipsData later swaps in the tips, resizes the
 * list for longer data and refreshes the adapter. The adapter reads the dialog's list field
 * directly, so whatever list was assigned last is what gets rendered.
 */
package app.zalletix.a15998.view.productDetail;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.javabean.productDetail.ItemServiceTipsBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CommodityDescriptionDialog extends BaseDialog {


    /**
     * Holds the activity passed to the constructor and is used for resources, the layout manager,
     * the divider and item inflation.
     */
    private Context context;
    @Bind(R.id.dialog_content_desc_rv)
    RecyclerView dialogContentDescRv;

    /**
     * Starts empty, so the adapter shows no rows until setTipsData assigns the caller's list by
     * reference.
     */
    private List<ItemServiceTipsBean> list =new ArrayList<>();

    public CommodityDescriptionDialog(Activity activity) {
        super(activity, R.layout.dialog_commodity_desc);
        context = activity;
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialogContentDescRv.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration =new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.base_divider));
        dialogContentDescRv.addItemDecoration(dividerItemDecoration);

    }

    /**
     * Must run after initView, because it attaches the adapter to dialogContentDescRv, which is
     * only set by ButterKnife.bind.
     */
    @Override
    public void initData() {
        super.initData();
        adapter =new ContentListAdapter();
        dialogContentDescRv.setAdapter(adapter);
    }

    /**
     * Left empty; the close button is wired to the no-argument onClick overload instead.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.dialog_close_iv)
    public void onClick() {
        this.dismiss();
    }
    /**
     * Null until initData runs, so setTipsData must not be called before then.
     */
    private ContentListAdapter adapter;

    /**
     * datas must be non-null, because size() is called on it. Example: five tips at density 2 give
     * a height of 75 × 3 = 225dp = 450px, about three rows. With two tips the layout params stay
     * unchanged.
     */
    public void setTipsData(List<ItemServiceTipsBean> datas){
        list = datas;
        // With three or more tips, fix the list to the screen width and a 225dp height
        if (list.size() >=3){
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int listViewHeight = DensityUtils.dpToPx(context, 75 * 3f);
            ViewGroup.LayoutParams params = dialogContentDescRv.getLayoutParams();
            params.width = screenWidth;
            params.height = listViewHeight;
            dialogContentDescRv.setLayoutParams(params);
        }

        adapter.notifyDataSetChanged();
    }

    class ContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_desc,null);
            return new DescItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DescItemViewHolder descItemViewHolder = (DescItemViewHolder) holder;

            // position indexes straight into the shared list, whose size getItemCount reports.
            ItemServiceTipsBean tipsBean =  list.get(position);

            descItemViewHolder.descSubTitleView.setText(tipsBean.getItemServiceSubTtile());
            descItemViewHolder.descTitleView.setText(tipsBean.getItemServiceTtile());


        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of failing.
            return list == null ? 0 : list.size();
        }

        class DescItemViewHolder extends RecyclerView.ViewHolder{
            private ImageView labelIconView;
            private TextView descTitleView;
            private TextView descSubTitleView;

            public DescItemViewHolder(View itemView) {
                super(itemView);
                labelIconView = (ImageView) itemView.findViewById(R.id.desc_icon_iv);
                descTitleView = (TextView) itemView.findViewById(R.id.desc_item_title_tv);
                descSubTitleView = (TextView) itemView.findViewById(R.id.desc_item_sub_title_tv);
            }
        }
    }
}
