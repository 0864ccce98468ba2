/*
 * Bottom-sheet dialog that shows goods in a two-column grid. When a child view of an item is
 * tapped, it hands that view and its goods item to a caller-supplied callback, then closes. The
 * constructor inflates the layout and wires the list, the close button and the child-click
 * handler. setNewData later swaps the list contents through the same adapter.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.scan.GoodsItem;
import app.zalletix.utils.GridDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ScanGoodsListDialog extends BottomSheetDialog {

    Context mContext;
    RecyclerView mGoodsRv;
    ImageView mCloseIv;

    CallBack mCallBack;

    /**
     * Usable any time after construction, because the constructor creates mAdapter; the list is
     * handed to the adapter as given, null included.
     */
    public void setNewData(@Nullable List<GoodsItem> data) {
        mAdapter.setNewData(data);
    }

    GoodsListAdapter mAdapter;

    public interface CallBack {
        void onGoodsListItemChildClick(View view, GoodsItem goodsItem);
    }

    public ScanGoodsListDialog(@NonNull Context context, List<GoodsItem> data) {
        super(context);
        mContext = context;
        // The content view must be set before initView, whose findViewById lookups would otherwise
        // find no views.
        setContentView(R.layout.dialog_goods_list_by_barcode);
        initView(data);
    }

    public ScanGoodsListDialog setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    private void initView(List<GoodsItem> data) {

        mGoodsRv = (RecyclerView) findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mGoodsRv.setLayoutManager(layoutManager);

        GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(mContext, 1, R.color.line_DDDDDD);
        mGoodsRv.addItemDecoration(itemDecoration);

        mAdapter = new GoodsListAdapter(R.layout.item_goods_list, data);
        mGoodsRv.setAdapter(mAdapter);

        mCloseIv = (ImageView) findViewById(R.id.close_iv);
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallBack != null) {
                    // position indexes the adapter's current data, so the item matches whatever
                    // list setNewData last supplied.
                    GoodsItem goodsItem = (GoodsItem) adapter.getData().get(position);
                    mCallBack.onGoodsListItemChildClick(view, goodsItem);
                }
                // Runs whether or not a callback is set, so any child click closes the sheet.
                dismiss();
            }
        });

    }

}
