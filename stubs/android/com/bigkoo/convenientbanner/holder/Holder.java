/*
 * Stand-in for ConvenientBanner 2.x: holder.Holder, one page of the banner: makes its view once,
 * then fills it with the page's data.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
