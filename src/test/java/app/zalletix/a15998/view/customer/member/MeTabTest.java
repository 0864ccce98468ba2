package app.zalletix.a15998.view.customer.member;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The me tab (the main page's last tab) shows the customer's summary from GetCustomerMineInfo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MeTabTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theMeTabShowsTheCustomer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Fragment me = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertEquals(MeFragment.class, me.getClass());
        AppTestSession.await(() -> me.getView() != null
                && "Ada".equals(text(me, R.id.tv_black_card_user_name)));
        assertEquals("1200", text(me, R.id.my_integral_num_tv));
        assertEquals("0", text(me, R.id.my_coupon_num_tv));
        assertEquals("88.00元", text(me, R.id.my_money_num_tv));
        assertEquals("Silver", text(me, R.id.tv_normal_member));
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
