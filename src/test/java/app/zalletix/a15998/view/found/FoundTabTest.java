package app.zalletix.a15998.view.found;

import android.support.v4.view.ViewPager;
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

/** Job 9: the discover tab shows the discover template's modules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "h1200dp")
public class FoundTabTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theDiscoverTabShowsItsTemplateModules() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) activity.findViewById(R.id.main_vp);
        pages.setCurrentItem(2);
        // The discover template's guider module names its store and guider.
        AppTestSession.await(() -> texts(pages).contains("|Riverside Store|Jun|"));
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
