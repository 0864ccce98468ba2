/*
 * Robolectric tests for the discount promotion screen, opened from MainActivity through PageRouter
 * for promotion 1. Each test reads the screen's RecyclerView, where position 0 is the header row
 * and the goods rows follow. The list is measured and laid out by hand before its children are
 * read. tall keeps the width the activity gave the list and sets a height of 3000 px, so every row
 * can be bound. One test draws the sales bars into bitmaps under native graphics so that their
 * pixels can be compared.
 */
package app.zalletix.a15998.view.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A time-limited discount lists its goods at the discount price, sold-out ones marked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DiscountPromotionActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theDiscountShowsItsGoodsAndHowMuchIsSold() throws Exception {
        RecyclerView list = openPromotion();
        AppTestSession.await(() -> list.getAdapter().getItemCount() >= 2);
        // The children are read only after this explicit measure and layout; 800 by 3000 px leaves
        // room for the header and both goods rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);
        assertEquals("Limited time", text(list.getChildAt(0), R.id.head_promotion_discount_promotion_tag_tv));
        View first = list.getChildAt(1);
        assertEquals("Green Tea 500 ml", text(first, R.id.item_promotion_discount_goods_title_tv));
        assertEquals("¥4.50", text(first, R.id.item_promotion_discount_ori_price_tv));
        // The sell tip shows the sold share as a whole percent; the second goods row is expected
        // at 100%.
        assertEquals("已抢25%", text(first, R.id.item_promotion_discount_sell_tip_tv));
        assertEquals("已抢100%", text(list.getChildAt(2), R.id.item_promotion_discount_sell_tip_tv));
    }

    @Test
    public void aDiscountNotYetStartedOpensWhenItsStartTimeHasNoClockTime() throws Exception {
        // The start time is far in the future and given as a date alone; the test passes if the
        // list still fills with the header and both goods rows.
        BackendServer.store().find("discountPromotions", "promotionId", "1").addProperty("startTime", "2099-01-01");
        RecyclerView list = openPromotion();
        AppTestSession.await(() -> list.getAdapter().getItemCount() >= 3);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowSoldOutOnRefreshDrawsItsBarAsTheOtherSoldOutRow() throws Exception {
        RecyclerView list = openPromotion();
        AppTestSession.await(() -> list.getAdapter().getItemCount() >= 3);
        // Both bars are drawn once before the refresh, and the bitmaps are dropped, so that each
        // row has been bound and laid out at full height.
        bar(tall(list).getChildAt(1));
        bar(list.getChildAt(2));
        // The 25% goods sells out, and the list is pulled again.
        BackendServer.store().find("discountPromotions", "promotionId", "1").getAsJsonArray("items").get(0).getAsJsonObject().addProperty("soldNum", 20);
        ((DiscountPromotionActivity) list.getContext()).mSmartRefreshLayout.autoRefresh();
        // The list is laid out again with tall so that the refreshed row is rebound before its tip
        // text is read.
        AppTestSession.await(() -> "已抢100%".equals(text(tall(list).getChildAt(1), R.id.item_promotion_discount_sell_tip_tv)));
        // sameAs compares the two bitmaps pixel by pixel, so the refreshed row's bar must now be
        // drawn exactly like the row that was sold out from the start.
        assertTrue(bar(list.getChildAt(1)).sameAs(bar(list.getChildAt(2))));
    }

    /** The list laid out as wide as the screen made it, and tall enough for all its rows. */
    private static RecyclerView tall(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 3000);
        return list;
    }

    /** The sales bar of a goods row, as drawn. */
    private static Bitmap bar(View row) {
        View bar = row.findViewById(R.id.item_promotion_discount_spv);
        // The bitmap takes the bar's laid-out size; createBitmap throws on a zero width or height,
        // so the row must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Discount 1 opened from the main screen: its list. */
    private static RecyclerView openPromotion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openDiscountPromotion(main, "1", "1");
        // The router only starts an intent; the shadow hands that intent back so the promotion
        // activity is built with the same extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        DiscountPromotionActivity promotion = Robolectric.buildActivity(DiscountPromotionActivity.class, next).setup().get();
        return promotion.mRvPromotionDisplay;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
