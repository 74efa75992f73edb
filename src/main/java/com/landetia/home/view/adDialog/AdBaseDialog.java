/*
 * A Dialog that reports every dismiss() call to an optional listener after the dialog itself has
 * closed. The listener type is package-private, so only code in this package can register one.
 */
package com.landetia.home.view.adDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AdBaseDialog extends Dialog {

    OnAdDismissListener onAdDismissListener;

    public AdBaseDialog(Context context) {
        super(context);
    }

    public AdBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AdBaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOnAdDismissListener(OnAdDismissListener onAdDismissListener) {
        this.onAdDismissListener = onAdDismissListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss() on every call, whether or not the dialog was showing.
        if (onAdDismissListener!=null){
            onAdDismissListener.onDismiss(this);
        }
    }


    interface OnAdDismissListener{
        void onDismiss(DialogInterface dialog);
    }
}
