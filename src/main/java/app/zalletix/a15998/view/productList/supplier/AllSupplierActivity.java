/*
 * Screen that lists all suppliers. It sets a title, binds its list, letter index bar and hint
 * views, and hands them to a GoodsClassAllSupplierView, which loads and shows the data. Views are
 * bound in initView and unbound in onDestroy, and the back button finishes the screen with an
 * animation.
 */
package app.zalletix.a15998.view.productList.supplier;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.customView.alphabeticalList.AlphabeticalBar;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.pinnedheaderlistview.PinnedHeaderListView;

public class AllSupplierActivity extends BaseActivity {

    private GoodsClassAllSupplierView supplierView;
    /**
     * These fields are package-private so the generated binder in the same package can assign
     * them.
     */
    @Bind(R.id.ibt_back)
    ImageButton mRightBtn;
    @Bind(R.id.tv_title)
    TextView mToolbarTitle;
    @Bind(R.id.pull_to_refresh_adapter_view)
    PinnedHeaderListView pinnedHeaderListView;
    @Bind(R.id.sidrbar)
    AlphabeticalBar indexBar;//A-Z
    @Bind(R.id.dialog)
    TextView tvSideBarHint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_all_supplier, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding has to happen before any use of the bound fields below.
        ButterKnife.bind(AllSupplierActivity.this);
        mToolbarTitle.setText("全部商家");
        // The null check means the supplier view, and the request its constructor sends, are
        // created only once even if initView runs again.
        if (supplierView == null)
            supplierView = new GoodsClassAllSupplierView(this, pinnedHeaderListView,indexBar,tvSideBarHint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(AllSupplierActivity.this);
    }

    @OnClick({R.id.ibt_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            default:
                break;
        }
    }
}
