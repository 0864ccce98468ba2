package app.zalletix.a15998.view.homepage.custompage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.customizedView.InfoBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder.StoreNewsWithTitleHolder;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.product.productList.NewNationalPavilionActivity;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab of the main page, built from the home template's modules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "h1200dp")
public class HomeTabsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theHomeTabShowsTheTemplateModules() throws Exception {
        // a two-column goods grid above the guider module, and store news with a title below it
        JsonArray modules = BackendServer.store().find("homeModules", "templateId", "1").getAsJsonArray("modules");
        modules.set(0, new JsonParser().parse("{modularType:1,modularStyle:'1',modularDataList:["
                + "{localItemId:100,title:'Green Tea 500 ml',price:4.5},{localItemId:101,title:'Rice Crackers',price:6.8}]}"));
        // a notice module that came without its style: the page still shows, with an unknown module
        modules.add(new JsonParser().parse("{modularType:4,modularTitle:'Tips'}"));
        // a service module that came without its data: the page still shows, leaving it out
        modules.add(new JsonParser().parse("{modularType:8,modularStyle:'0'}"));
        modules.add(new JsonParser().parse("{modularType:4,modularStyle:'1',modularId:1,modularTitle:'News',itemTotal:6,"
                + "modularDataList:[{title:'Late Fridays'},{},{},{},{}]}"));
        modules.add(new JsonParser().parse("{modularType:1,modularStyle:'3',modularTitle:'Picks',isShowMore:1,itemTotal:2,modularDataList:["
                + "{localItemId:100,title:'Green Tea 500 ml',price:4.5},{localItemId:101,title:'Rice Crackers',price:6.8}]}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View home = activity.findViewById(R.id.main_vp);
        // the header with the customer's store from the start, the whole grid, below it the guider
        // module with the customer's store and guider, the big-picture promotion (style 1) with its
        // countdown, goods and more card, the single-picture promotion (style 2) with its goods'
        // pages, then the news rows with the link to more
        AppTestSession.await(() -> texts(home).replaceAll("\\|+", "|").replaceFirst("\\|\\d+\\|天", "|N|天").startsWith(
                "Central Store|Green Tea 500 ml|4.50|Rice Crackers|6.80|Central Store|Mei|0m|Tea Week|活动剩余|N|天|8.7折|Green Tea 500 ml|¥3.90|原价：¥4.50|"
                        + "8.1折|Rice Crackers|¥5.50|原价：¥6.80|查看更多|Tea Week Picks|Green Tea 500 ml|¥3.90|¥4.50|Rice Crackers|¥5.50|¥6.80|"
                        + "News|Late Fridays|查看更多|"));
        // the promotion's goods card opens that product, its head the promotion
        View promotion = (View) home.findViewById(R.id.remain_time_tv).getParent().getParent();
        shadowOf(activity).clearNextStartedActivities();
        ((RecyclerView) promotion.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        assertEquals("100", shadowOf(activity).getNextStartedActivity().getStringExtra("itemId"));
        promotion.findViewById(R.id.module_head_rl).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("promotionId"));
        // the style-2 row swipes through its three pages and back, its head lists the module's goods
        ViewPager pager = home.findViewById(R.id.view_pager);
        for (int page : new int[] {1, 2, 1, 0}) {
            pager.setCurrentItem(page);
        }
        assertEquals("Rice Crackers|¥5.50|¥6.80|Green Tea 500 ml|¥3.90|¥4.50|", texts(pager));
        ((View) pager.getParent()).findViewById(R.id.module_head_rl).performClick();
        AppTestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        RecyclerView list = (RecyclerView) Robolectric.buildActivity(NewNationalPavilionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get().findViewById(R.id.rcv_national);
        AppTestSession.await(() -> AppTestSession.firstRow(list) != null && texts(list).contains("Cotton Towel"));
        assertEquals("Green Tea 500 ml|¥|4.50|¥5.00|Rice Crackers|¥|6.80|Cotton Towel|¥|19.90|¥25.00|", texts(list));
        // at the page's end the sliding strip of two goods with its more link on shows both: fewer
        // than 8 goods get no more card
        final RecyclerView page = home.findViewById(R.id.main_ex);
        page.scrollBy(0, 100000);
        AppTestSession.await(() -> texts(page).replaceAll("\\|+", "|").contains(
                "|Picks|Green Tea 500 ml|¥|4.50|Rice Crackers|¥|6.80|"));
    }

    /** News modules further down the page list their own rows, though the page reuses their views. */
    @Test
    public void newsModulesFurtherDownListTheirOwnRows() throws Exception {
        JsonArray modules = BackendServer.store().find("homeModules", "templateId", "1").getAsJsonArray("modules");
        // with a title (style 1) and with a small picture (style 2) in turn
        for (int i = 1; i <= 16; i++) {
            modules.add(new JsonParser().parse("{modularType:4,modularStyle:'" + (2 - i % 2) + "',modularId:" + i + ",modularTitle:'News " + i
                    + "',itemTotal:2,modularDataList:[{title:'Item " + i + "a'},{title:'Item " + i + "b'}]}"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView page = (RecyclerView) activity.findViewById(R.id.main_ex);
        AppTestSession.await(() -> texts(page).contains("|News 1|"));
        // the page loads its modules a page at a time as it is scrolled to its end
        AppTestSession.await(() -> {
            page.scrollBy(0, 100000);
            return texts(page).contains("|News 16|");
        });
        String shown = texts(page).replaceAll("\\|+", "|");
        assertEquals("News 15|Item 15a|Item 15b|News 16|Item 16a|Item 16b|没有更多数据|", shown.substring(shown.indexOf("News 15|")));
    }

    /** A news module's view bound again, in place, with another module of fewer rows lists that one's rows. */
    @Test
    public void aNewsViewBoundAgainWithFewerRowsListsThem() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_custom_page_info_new, null);
        activity.setContentView(view);
        StoreNewsWithTitleHolder holder = new StoreNewsWithTitleHolder(view);
        for (String module : new String[] {"{modularTitle:'News 1',itemTotal:3,modularDataList:[{title:'1a'},{title:'1b'},{title:'1c'}]}",
                "{modularTitle:'News 2',itemTotal:2,modularDataList:[{title:'2a'},{title:'2b'}]}"}) {
            BaseDataBean<InfoBean> bean = new BaseDataBean<>();
            bean.setData(new Gson().fromJson(module, InfoBean.class));
            holder.bindData(bean, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("News 2|2a|2b|", texts(view));
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
