/*
 * Builds a wrapping set of option CheckBoxes from a SKU property and keeps three records that must
 * stay aligned. viewList and childValues share one index per option, which is also the position
 * passed to the listener; the unavailable set marks the greyed options. Every state change goes
 * through refreshStyle, which paints greyed first, then checked, then plain. removeAllViews clears
 * these records along with the children so the indexes stay in step.
 */
package app.zalletix.a15998.view.productDetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuPropsBean;
import app.zalletix.a15998.view.productList.FlowLayout;

import com.sylarix.androidframe.common.display.DensityUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 规格选项组: one CheckBox per value of a SKU property, wrapped over several lines. In single-choice
 * mode checking one option unchecks the others; a tap on a checked option unchecks it. Options
 * without enough stock are greyed and ignore taps.
 */
public class MultiLineRadioGroup extends FlowLayout {

    private final List<CheckBox> viewList = new ArrayList<>();
    private final List<String> childValues = new ArrayList<>();
    private final Set<CheckBox> unavailable = new HashSet<>();
    private boolean singleChoice;
    /**
     * The quantity each option's stock must cover. It is read only in addModel, so it must be set
     * before options are added.
     */
    private int pageageNum;
    private OnCheckedChangedListener onCheckedChangedListener;

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, int position, boolean checked);
    }

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.onCheckedChangedListener = listener;
    }

    public void setChoiceMode(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setPageageNum(int pageageNum) {
        this.pageageNum = pageageNum;
    }

    /**
     * These are the live lists, so callers read each option's CheckBox and name by the same index.
     */
    public List<CheckBox> getViewList() {
        return viewList;
    }

    public List<String> getChildValues() {
        return childValues;
    }

    /**
     * Adds one option per value of the property; an option is available when its stock is not 0
     * and covers pageageNum.
     */
    public void addModel(ProSkuPropsBean model, int operationType) {
        ProSkuPropsBean.Value[] values = model.getValues();
        if (values == null) {
            return;
        }
        // Margins are 5dp and padding is 8dp vertical and 16dp horizontal, all converted to
        // pixels.
        int margin = DensityUtils.dpToPx(getContext(), 5f);
        int padding = DensityUtils.dpToPx(getContext(), 8f);
        for (ProSkuPropsBean.Value value : values) {
            final CheckBox checkBox = new CheckBox(getContext());
            // There is no tick mark: the checked state is shown only by the colours set in
            // refreshStyle.
            checkBox.setButtonDrawable((Drawable) null);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setPadding(padding * 2, padding, padding * 2, padding);
            checkBox.setText(value.getName());
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            checkBox.setLayoutParams(params);
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClick(checkBox);
                }
            });
            viewList.add(checkBox);
            childValues.add(value.getName());
            addView(checkBox);
            int storeCount = value.getStoreCount();
            // A stock of 0 is always greyed, even when pageageNum is 0. E.g. with pageageNum 2, a
            // stock of 3 is selectable and a stock of 1 is greyed.
            if (storeCount != 0 && storeCount >= pageageNum) {
                setCbNormal(checkBox);
            } else {
                setCbUnavailable(checkBox);
            }
        }
    }

    private void onOptionClick(CheckBox checkBox) {
        int position = viewList.indexOf(checkBox);
        // The CheckBox has already toggled itself before its click listener runs, so a greyed
        // option is flipped back and nothing else happens.
        if (unavailable.contains(checkBox)) {
            // greyed: the tap does not change the choice
            checkBox.setChecked(!checkBox.isChecked());
            return;
        }
        boolean checked = checkBox.isChecked();
        // Only a newly checked option clears the others. Tapping the checked option unchecks it,
        // which in single-choice mode leaves nothing chosen, and the listener gets checked false.
        if (checked && singleChoice) {
            for (CheckBox other : viewList) {
                if (other != checkBox && other.isChecked()) {
                    other.setChecked(false);
                    refreshStyle(other);
                }
            }
        }
        refreshStyle(checkBox);
        // Options unchecked above are not reported; the listener hears only about the tapped
        // option.
        if (onCheckedChangedListener != null) {
            onCheckedChangedListener.onItemChecked(this, position, checked);
        }
    }

    /**
     * Checks the option at position (in single-choice mode the others are unchecked) without
     * telling the listener.
     */
    public void setItemChecked(int position) {
        // A greyed option can be checked this way but still draws grey, because refreshStyle tests
        // unavailability first. A position out of range checks nothing, and in single-choice mode
        // it unchecks every option.
        for (int i = 0; i < viewList.size(); i++) {
            CheckBox checkBox = viewList.get(i);
            if (i == position) {
                checkBox.setChecked(true);
            } else if (singleChoice) {
                checkBox.setChecked(false);
            }
            refreshStyle(checkBox);
        }
    }

    /**
     * 可选状态
     */
    public void setCbNormal(CheckBox checkBox) {
        // Redraws the option at once and keeps its checked flag.
        unavailable.remove(checkBox);
        refreshStyle(checkBox);
    }

    /**
     * 不可选状态 (no stock for this option)
     */
    public void setCbUnavailable(CheckBox checkBox) {
        unavailable.add(checkBox);
        refreshStyle(checkBox);
    }

    @SuppressWarnings("deprecation")
    private void refreshStyle(CheckBox checkBox) {
        if (unavailable.contains(checkBox)) {
            checkBox.setTextColor(Color.parseColor("#cccccc"));
            checkBox.setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else if (checkBox.isChecked()) {
            checkBox.setTextColor(Color.WHITE);
            checkBox.setBackgroundColor(getResources().getColor(R.color.main_color));
        } else {
            checkBox.setTextColor(getResources().getColor(R.color.dark_text_color));
            checkBox.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        viewList.clear();
        childValues.clear();
        unavailable.clear();
    }
}
