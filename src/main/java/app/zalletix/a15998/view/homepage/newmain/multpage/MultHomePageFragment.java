/*
 * Factory for a PageFragment subclass that adds nothing of its own. The template id travels in the
 * arguments Bundle under PageFragment's TEMPLATEID key, so it is still there when the system
 * re-creates the fragment.
 */
package app.zalletix.a15998.view.homepage.newmain.multpage;

import android.os.Bundle;

import app.zalletix.a15998.view.homepage.custompage.PageFragment;

/**
 * 首页模板页: the page of one home template tab, built like any custom page.
 */
public class MultHomePageFragment extends PageFragment {

    public static MultHomePageFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(TEMPLATEID, id);
        MultHomePageFragment fragment = new MultHomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
