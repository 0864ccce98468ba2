/*
 * A date tab that shows a title and a short date, and whose look follows its selected state. When
 * selected it draws white text inside a red rounded border. When not selected it uses grey text
 * and removes the background. The layout is inflated into the view itself in the constructor.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DensityUtils;

public class DateTabView extends LinearLayout {

    @Bind(R.id.date_title_tv)
    TextView dateTitleTv;
    @Bind(R.id.short_date_tv)
    TextView shortDateTv;
    @Bind(R.id.date_llyt)
    LinearLayout dateLlyt;

    private Context mContext;

    public DateTabView(Context context) {
        this(context, null);
    }

    public DateTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as its parent before ButterKnife.bind runs, so the
        // bound ids can be found among its children.
        inflate(context, R.layout.view_date_tab, this);
        ButterKnife.bind(this);

        mContext = context;
    }

    public void setData(String title, String shortDate) {
        dateTitleTv.setText(title);
        shortDateTv.setText(shortDate);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            dateTitleTv.setTextColor(Color.WHITE);
            shortDateTv.setTextColor(Color.WHITE);
            // The corner size is 4 dp converted to pixels. The unselected branch sets the
            // background to null, which removes this border.
            BorderHelper.getInstance().applyRawBorder(dateLlyt, 0xFFFF5252, DensityUtils.dip2px(mContext, 4f));
        } else {
            dateTitleTv.setTextColor(0xFF666666);
            shortDateTv.setTextColor(0xFF666666);
            dateLlyt.setBackground(null);
        }
    }
}
