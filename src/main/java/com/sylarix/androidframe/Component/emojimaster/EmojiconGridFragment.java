/*
 * Builds a six-column grid in code, with one centred 24sp TextView per entry of Emojicon.DATA. A
 * tap passes the entry at that position to the host activity when it implements
 * OnEmojiconClickedListener; otherwise taps do nothing.
 */
package com.sylarix.androidframe.Component.emojimaster;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.sylarix.androidframe.Component.emojimaster.emoji.Emojicon;

/**
 * A grid of the emoji in {@link Emojicon#DATA}; a tap hands the emoji to the activity, which
 * implements {@link OnEmojiconClickedListener}.
 */
public class EmojiconGridFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(6);
        // The layout resource 0 is never inflated, because getView below makes or reuses its own
        // TextView.
        gridView.setAdapter(new ArrayAdapter<Emojicon>(getActivity(), 0, Emojicon.DATA) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Every recycled view is a TextView made here, so the cast holds.
                TextView view = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                view.setText(getItem(position).getEmoji());
                return view;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getActivity is null once the fragment is detached, and instanceof is false for
                // null, so a late tap is dropped.
                if (getActivity() instanceof OnEmojiconClickedListener) {
                    ((OnEmojiconClickedListener) getActivity()).onEmojiconClicked(Emojicon.DATA[position]);
                }
            }
        });
        return gridView;
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
