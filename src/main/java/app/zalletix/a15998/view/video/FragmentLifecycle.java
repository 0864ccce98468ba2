/*
 * Declares six no-argument callbacks an implementing class must provide; none return values.
 */
package app.zalletix.a15998.view.video;

public interface FragmentLifecycle {
    void onFragmentResume();
    void onFragmentPause();
    void onActivityPause();
    void onActivityResume();
    void onActivityDestroy();
    void onBackPressed();
}
