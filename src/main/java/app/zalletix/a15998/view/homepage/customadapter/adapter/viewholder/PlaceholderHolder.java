/*
 * Declares an empty class that holds no state and defines no behaviour.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

public class PlaceholderHolder {
}
