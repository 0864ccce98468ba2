/*
 * Shows share items in a bottom-anchored dialog that spans the screen width, laid out by hand in
 * rows of five. Each row after the first has a divider line above it. Callers can add views above
 * the grid through the header container. Tapping an item dismisses the dialog and reports its
 * platform. bindItems appends rows to ll_item_container without clearing it, so each call to show
 * adds another set.
 */
package welrevio.umengcenter.share.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import welrevio.umengcenter.R;
import com.sylarix.androidframe.common.display.DensityUtils;

public class DefaultShareDialog extends BaseShareUi {
    private Dialog dialog;
    protected Context context;
    /**
     * 头部容器，可以在头部添加View
     */
    private LinearLayout headContainer ;


    public DefaultShareDialog(Context context, ItemDataGenerator generator) {
        super(generator);
        this.context = context;
        // The dialog is built in the constructor, so the header container can be used before show.
        initViews();
    }

    public DefaultShareDialog(Context context) {
        this.context = context;
        initViews();
    }


    private void initViews() {
        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_default_share);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Sets the dialog window to the full display width.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(params);


        Button btn = (Button) dialog.findViewById(R.id.btn_cancel);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        headContainer = (LinearLayout) dialog.findViewById(R.id.default_share_head_container);

    }

    /**
     * 获取头部容器，可以在头部添加View
     * @return 头部容器
     */
    public LinearLayout getHeadContainer() {
        return headContainer;
    }

    @Override
    protected void display() {
        dialog.show();
    }

    @Override
    protected void bindItems(List<ShareItem> items) {
        LinearLayout itemContainer = (LinearLayout) dialog.findViewById(R.id.ll_item_container);
        int count = 5;//每行显示个数
        int line;
        // Rounds up: 7 items give 7 / 5 + 1 = 2 rows, 10 items give 2, and 0 items give none.
        if (items.size() % count == 0) {
            line = items.size() / count;
        } else {
            line = items.size() / count + 1;
        }
        int index = 0;
        for (int i = 0; i < line; i++) {
            LinearLayout lineLayout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lineLayout.setOrientation(LinearLayout.HORIZONTAL);
            lineLayout.setLayoutParams(params);
            if (i != 0) {
                View lineView = new View(context);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 0.5f));
                lineParams.topMargin = DensityUtils.dip2px(context,15);
                lineParams.leftMargin = DensityUtils.dip2px(context,10);
                lineParams.rightMargin = DensityUtils.dip2px(context,10);
                lineView.setBackgroundColor(Color.parseColor(""));
                lineView.setLayoutParams(lineParams);
                itemContainer.addView(lineView);
                // params is the same object already set on lineLayout, so this margin still takes
                // effect when the row is added below.
                params.topMargin = DensityUtils.dip2px(context,15);

            }
            itemContainer.addView(lineLayout);


            int currentLineExistCount = 0;
            // Only the last row can be partial; for 7 items, row 1 holds 7 - 1 * 5 = 2.
            if (i == line - 1) {//最后一行
                currentLineExistCount = items.size() - i * count;
            } else {
                currentLineExistCount = count;

            }
            // Five cells are always added, with weight 1 and width 0, so empty cells pad a short
            // last row and each cell keeps a fifth of the width.
            for (int j = 0; j < count; j++) {
                FrameLayout flowLayout = new FrameLayout(context);
                flowLayout.setLayoutParams(new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1));
                if (j < currentLineExistCount) {
                    //一个单项子view
                    View childView = View.inflate(context, R.layout.layout_base_share_item, null);
                    ImageView icon = (ImageView) childView.findViewById(R.id.iv_item_icon);
                    TextView name = (TextView) childView.findViewById(R.id.tv_item_name);
                    // index runs across all rows and advances only for filled cells, so items are
                    // placed in order.
                    final ShareItem item = items.get(index++);
                    name.setText(item.label);
                    if (item.iconRes > 0)
                        icon.setImageResource(item.iconRes);
                    else
                        icon.setImageDrawable(item.icon);

                    //子view在格子中居中
                    FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

                    childView.setLayoutParams(childParams);//视图设置参数
                    flowLayout.addView(childView);//视图添加视图
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the listener runs.
                            dialog.dismiss();
                            notifyItemClick(item.platform);
                        }
                    });
                }

                lineLayout.addView(flowLayout);
            }
        }
    }

}
