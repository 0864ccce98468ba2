/*
 * Holds tag data and a set of selected positions. Subclasses build one view per position through
 * getView, given the TagFlowLayout parent. Each selection change calls the registered
 * OnDataChangedListener so the owner can refresh.
 */
package app.zalletix.a15998.view.productList;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T>
{

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /**
     * A set, so selecting the same position twice keeps one entry; positions are not checked
     * against getCount.
     */
    private HashSet<Integer> mSelectedPositions = new HashSet<Integer>();

    public TagAdapter(List<T> datas)
    {
        mTagDatas = datas;
    }


    /**
     * The array is copied into an ArrayList, whereas the List constructor keeps the caller's own
     * list.
     */
    public TagAdapter(T[] datas)
    {
        mTagDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    interface OnDataChangedListener
    {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener)
    {
        mOnDataChangedListener = listener;
    }


    public void select(int... positions) {
        for(int i = 0;i<positions.length;i++) {
            mSelectedPositions.add( positions[ i ] );
        }
        // notifyDataChanged has no null check, so a listener must be set before any selection
        // call.
        notifyDataChanged();
    }

    /**
     * 批量调用
     *
     * @param poses
     */
    public void setSelectedPositions(Set<Integer> poses)
    {
        mSelectedPositions.clear();
        if (poses != null)
        {
            mSelectedPositions.addAll(poses);
        }

        notifyDataChanged();
    }

    HashSet<Integer> getSelectedPositions()
    {
        // Returns the live set rather than a copy.
        return mSelectedPositions;
    }


    public int getCount()
    {
        // Null data gives a count of 0.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged()
    {
        mOnDataChangedListener.onChanged();
    }


    public T getItem(int position)
    {
        return mTagDatas.get(position);
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);


    public boolean isEnabled(int position,T t)
    {
        return false;
    }


}
