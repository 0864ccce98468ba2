/*
 * General two-button confirmation dialog inflated from dialog_confirm. It exposes its title and
 * button text views for callers to style, plus setters for the left and right click listeners. The
 * width can be given in pixels or defaults to 255dp converted to pixels, and the height always
 * wraps the content.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    private View customView;
    private TextView cancelTv;
    private TextView confirmTv;
    private TextView titleTv;
    /**
     * topTittle is a separate heading view from titleTv, which holds the body title.
     */
    private TextView topTittle;

    public ConfirmDialog(Activity activity, int width) {
        super(activity);
        setCancelable(true);
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null);
        setContentView(customView);

        topTittle=(TextView)customView.findViewById(R.id.title);
        titleTv = (TextView) customView.findViewById(R.id.dialog_confirm_title);
        // The title starts empty, so the dialog shows no title text until a caller sets one
        // through getTitleView.
        titleTv.setText("");
        cancelTv = (TextView) customView.findViewById(R.id.dialog_confirm_cancel_tv);
        confirmTv = (TextView) customView.findViewById(R.id.dialog_confirm_tv);

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // The width argument is in pixels; only the one-argument constructor converts from dp.
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
    }

    public ConfirmDialog(Activity activity) {
        // On a density-3 screen, 255dp gives a 765-pixel width.
        this(activity,DensityUtils.dip2px(activity, 255.0F));
    }

    /**
     * Empty, so both buttons stay inert until their listeners are set.
     */
    @Override
    public void onClick(View v) {

    }

    public View getCustomView() {
        return customView;
    }

    /**
     * The left button is the cancel view and the right one is the confirm view.
     */
    public TextView getLeftButton(){
        return cancelTv;
    }

    public TextView getRightButton(){
        return confirmTv;
    }

    public TextView getTitleView(){
        return titleTv;
    }

    public TextView getTopTittle(){
        return topTittle;
    }

    public void setLeftButtonListener(View.OnClickListener listener){
        cancelTv.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener){
        confirmTv.setOnClickListener(listener);
    }
}
