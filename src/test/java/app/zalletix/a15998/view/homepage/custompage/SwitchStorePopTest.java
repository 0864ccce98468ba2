/*
 * Builds SwitchStorePop directly from a parsed SwitchStoreListBean and checks the order and
 * distance text of its store rows, without starting a backend session. The point passed to show
 * lies inside West's delivery polygon AREA and outside the others' areas, so West moves ahead of
 * East and North, which keep their given order. row joins a row's name with its distance text, or
 * with nothing when the distance view is not visible.
 */
package app.zalletix.a15998.view.homepage.custompage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.homepage.SwitchStoreListBean;

import com.sylarix.androidframe.utils.json.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store switch list: stores whose delivery area holds the address come first, with their distance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "h1200dp")
public class SwitchStorePopTest {

    /**
     * A square from 23.10 to 23.16 latitude and 113.23 to 113.29 longitude, whose centre is the
     * point 23.13, 113.26 passed to show.
     */
    private static final String AREA = "[[{\"latitude\":23.10,\"longitude\":113.23},{\"latitude\":23.10,\"longitude\":113.29},"
            + "{\"latitude\":23.16,\"longitude\":113.29},{\"latitude\":23.16,\"longitude\":113.23}]]";

    @Test
    public void storesServingTheAddressComeFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // East has an empty area list and North a triangle at 30 to 31 latitude, so neither holds
        // the point. North's empty distance leaves its distance text hidden.
        SwitchStoreListBean stores = JsonUtil.getInstance().fromJson("{\"serviceStoreList\":[],\"storeList\":["
                + "{\"storeId\":\"1\",\"storeName\":\"East\",\"distance\":\"800\",\"cityDeliveryList\":[]},"
                + "{\"storeId\":\"2\",\"storeName\":\"North\",\"distance\":\"\",\"cityDeliveryList\":[[{\"latitude\":30,\"longitude\":120},"
                + "{\"latitude\":30,\"longitude\":121},{\"latitude\":31,\"longitude\":121}]]},"
                + "{\"storeId\":\"3\",\"storeName\":\"West\",\"distance\":\"1500\",\"cityDeliveryList\":" + AREA + "}]}",
                SwitchStoreListBean.class);
        // The popup is shown against an anchor, so one is first attached to the activity's content
        // view.
        View anchor = new View(activity);
        ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).addView(anchor);
        SwitchStorePop pop = new SwitchStorePop(activity, null);
        // The last two arguments are the point, with longitude 113.26 first and latitude 23.13
        // second.
        pop.show(anchor, stores, "113.26", "23.13");

        RecyclerView list = (RecyclerView) pop.getContentView().findViewById(R.id.store_rv);
        AppTestSession.firstRow(list);
        // under the (current store's) header: the store serving the point, then the others in their order
        assertEquals("West|距您1.50千米", row(list.getChildAt(1)));
        assertEquals("East|距您800.00米", row(list.getChildAt(2)));
        assertEquals("North|", row(list.getChildAt(3)));
    }

    private static String row(View row) {
        TextView distance = (TextView) row.findViewById(R.id.distance_tv);
        return ((TextView) row.findViewById(R.id.name_tv)).getText() + "|"
                + (distance.getVisibility() == View.VISIBLE ? distance.getText() : "");
    }
}
