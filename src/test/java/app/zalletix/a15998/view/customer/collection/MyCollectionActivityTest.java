package app.zalletix.a15998.view.customer.collection;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 25: my favourites list the goods the customer keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MyCollectionActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theGoodsTabListsTheKeptGoods() throws Exception {
        JsonObject favorite = new JsonObject();
        favorite.addProperty("customerId", "1001");
        favorite.addProperty("itemId", "200");
        BackendServer.store().list("favorites").add(favorite);

        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        Fragment goods = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals(GoodsCollectionFragment.class, goods.getClass());
        AppTestSession.await(() -> goods.getView() != null && list(goods).getData().size() == 1);
        assertEquals("Cotton Towel", ((GoodsBean) list(goods).getData().get(0)).getGoodsName());
    }

    private static BaseQuickAdapter<?, ?> list(Fragment goods) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) goods.getView().findViewById(R.id.recycler_view)).getAdapter();
    }
}
