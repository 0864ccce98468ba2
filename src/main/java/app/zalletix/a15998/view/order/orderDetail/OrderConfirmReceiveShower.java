/*
 * Asks the user to confirm receipt of an order in a reused AlertDialog and reports the confirmed
 * order's tid to a listener. Both buttons close the dialog, but only the positive one triggers the
 * callback.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderBean;

public class OrderConfirmReceiveShower implements View.OnClickListener{

    private AlertDialog dialog;
    private OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public OrderConfirmReceiveShower(Context context) {
        dialog = new AlertDialog.Builder(context).create();
    }

    /**
     * Does nothing for a null order. The content view is swapped in after show(), because the
     * AlertDialog builds its own layout when it is first shown. The tid is stored in the positive
     * button's tag so that onClick can read it.
     */
    public void showConfirmReceive(OrderBean orderBean){
        if(orderBean!=null){
            dialog.show();
            dialog.getWindow().setContentView(R.layout.dialog_confirm_receive);
            Button positiveButton = (Button) dialog.getWindow().findViewById(R.id.positive_btn);
            positiveButton.setTag(orderBean.getTid());
            positiveButton.setOnClickListener(this);
            Button negativeButton = (Button) dialog.getWindow().findViewById(R.id.negative_btn);
            negativeButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(v.getId()==R.id.positive_btn){
            if(confirmListener!=null){
                confirmListener.onConfirm((String) v.getTag());
            }
        }
    }

    public interface OnConfirmListener{
        void onConfirm(String tid);
    }
}
