/*
 * Inflates a placeholder view holding an image, a title and a clickable text, and lets callers
 * configure it through chained setters that each return this. The constructor inflates the layout
 * immediately, so every setter and getter can use the child views right after construction.
 * getView hands back the root for the caller to attach to a container.
 */
package app.zalletix.utils;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

public class EmptyViewHelper {

    private static final String TAG = "EmptyViewHelper";

    private View rootView;

    private ImageView imageView;

    private TextView titleView, clickView;

    public EmptyViewHelper(Context context) {
        initViews(context);
    }

    public EmptyViewHelper setImageRes(@DrawableRes int res) {
        imageView.setImageResource(res);
        return this;
    }

    public EmptyViewHelper setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public EmptyViewHelper setClickListener(View.OnClickListener clickListener){
        clickView.setOnClickListener(clickListener);
        return this;
    }

    public EmptyViewHelper setBackgroundRes(@DrawableRes int res){
        clickView.setBackgroundResource(res);
        return this;
    }

    public EmptyViewHelper setClickText(CharSequence text){
        clickView.setText(text);
        return this;
    }

    public EmptyViewHelper setClickTextColor(@ColorInt int color){
        clickView.setTextColor(color);
        return this;
    }

    public EmptyViewHelper setClickVisible(boolean visible){
        // Hiding uses INVISIBLE rather than GONE, so the click text keeps its layout space and the
        // image and title do not shift.
        clickView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public View getView(){
        return rootView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getClickView() {
        return clickView;
    }

    private void initViews(Context context) {
        // With a null parent the root is not attached, and its XML layout_* attributes are not
        // turned into layout params, so the caller decides its size when adding it to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_base_new_empty, null);
        imageView = rootView.findViewById(R.id.empty_iv);
        titleView = rootView.findViewById(R.id.empty_title_tv);
        clickView = rootView.findViewById(R.id.empty_click_tv);
    }
}
