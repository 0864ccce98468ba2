/*
 * A list item holder that also carries a non-negative data index supplied by the caller. The index
 * reads 0 until setDataPosition is called, and only that setter changes it.
 */
package app.zalletix.a15998.view.bargain.productlist;

import android.support.annotation.IntRange;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @describe 我的砍价列表项
 */
public class MyBarginViewHolder extends BaseViewHolder{

    private int mPosition;

    public MyBarginViewHolder(View itemView) {
        super(itemView);
    }

    public void setDataPosition(@IntRange(from = 0) int position){
        mPosition = position;
    }

    public int getmPosition() {
        return mPosition;
    }
}
