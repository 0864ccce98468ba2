package app.zalletix.a15998.view.homepage.custompage;

import android.view.View;
import android.view.ViewGroup;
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

/** Job 7: the home tab of the main page, built from the home template's modules. */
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View home = activity.findViewById(R.id.main_vp);
        // Under the banner (no text), the guider module shows the customer's store and guider.
        AppTestSession.await(() -> texts(home).startsWith("|Central Store|Mei|"));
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
