/*
 * Lays out the emoji panel in code: a vertical LinearLayout holding a FrameLayout, where a child
 * EmojiconGridFragment is placed, with a backspace label under it. The frame's generated id is
 * saved in the instance state and reused, so after re-creation the child fragment manager finds
 * the same container id. The static input and backspace helpers are for the activity's listeners:
 * one puts an emoji into an EditText, the other deletes as the delete key would.
 */
package com.sylarix.androidframe.Component.emojimaster;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.androidframe.Component.emojimaster.emoji.Emojicon;

/**
 * The emoji panel: the {@link EmojiconGridFragment} grid and a backspace key, whose tap goes to
 * the activity, which implements {@link OnEmojiconBackspaceClickedListener}.
 */
public class EmojiconsFragment extends Fragment {
    private static final String STATE_GRID_ID = "grid_id";

    /**
     * 0 means no id yet; once set, it is kept across re-creation through STATE_GRID_ID.
     */
    private int mGridId;
    /** The emoji are drawn by the system font whatever {@code useSystemDefault} says. */
    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        return new EmojiconsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout grid = new FrameLayout(getActivity());
        if (savedInstanceState != null) {
            // The saved id is restored before any new one is made, so a restored child grid still
            // matches its container.
            mGridId = savedInstanceState.getInt(STATE_GRID_ID, mGridId);
        }
        if (mGridId == 0) {
            mGridId = View.generateViewId();
        }
        grid.setId(mGridId);
        // Height 0 with weight 1 gives the grid all the height left after the backspace row.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView backspace = new TextView(getActivity());
        backspace.setText("\u232B");
        backspace.setTextSize(24);
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnEmojiconBackspaceClickedListener) {
                    ((OnEmojiconBackspaceClickedListener) getActivity()).onEmojiconBackspaceClicked(v);
                }
            }
        });
        root.addView(backspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // replace, not add, so a grid already restored into this container is swapped out instead
        // of stacked under the new one.
        getChildFragmentManager().beginTransaction().replace(grid.getId(), new EmojiconGridFragment()).commit();
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_GRID_ID, mGridId);
    }

    /** Puts the emoji in place of the selection of {@code editText}, or at its end. */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // getSelectionStart is -1 when the field has no cursor, so the emoji goes at the end.
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            // min and max order the ends, since a selection made backwards has its start after its
            // end; start 5 and end 2 replace chars 2 to 5.
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
        }
    }

    /** Deletes as the delete key does. */
    public static void backspace(EditText editText) {
        // A down event followed by an up event make one full press of the delete key.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }
}
