package app.zalletix.a15998.view.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.center.PageRouter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 22: view a product and choose its SKU: a SKU out of stock can't be chosen, a chosen one shows its price. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theSkuChoiceOffersOnlyWhatIsInStockAndShowsItsPrice() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openProductDetail(from, "101");
        ProDetailActivity detail = Robolectric.buildActivity(ProDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.pro_detail_title_tv);
        AppTestSession.await(() -> "Rice Crackers".equals(title.getText().toString()));

        detail.findViewById(R.id.buy_btn).performClick();
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof NewProdetailSkuDialog && ShadowDialog.getLatestDialog().isShowing());
        NewProdetailSkuDialog dialog = (NewProdetailSkuDialog) ShadowDialog.getLatestDialog();
        List<CheckBox> options = ((ProSkuItemNewView) dialog.llDialogProSku.getChildAt(0)).getSkuRadioGroup().getViewList();
        assertEquals("Original", options.get(0).getText().toString());

        // Seaweed has no stock: a tap leaves it unchosen.
        options.get(1).performClick();
        assertFalse(options.get(1).isChecked());
        options.get(0).performClick();
        assertTrue(options.get(0).isChecked());
        assertEquals("¥6.80", dialog.tvDialogMemberPrice.getText().toString());
    }
}
