/*
 * Builds a modal alert dialog with an optional title, an optional message and up to two buttons,
 * all set through a fluent Builder. The Builder only stores values until create() runs. create()
 * inflates the alert layout, hides each view that has no content, and wires button clicks that
 * dismiss the dialog and then call the caller's listener. A type of VERTICAL selects the stacked
 * button pair (tv_btn_1 and tv_btn_2). Any other value, including the default 0 (HORIZONTAL),
 * selects the side-by-side pair. The window is then sized to four fifths of the screen width, with
 * its height wrapping the content.
 */
package com.landetia.home.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.landetia.home.R;
import com.landetia.home.utils.DisplayUtils;
import com.landetia.home.view.adDialog.AdBaseDialog;

public class YAlertDialog extends AdBaseDialog {

    public YAlertDialog(Context context) {
        super(context);
    }

    public YAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected YAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds settings only; nothing is inflated or shown until create(), and each create() call
     * builds a new dialog and view tree from the current values.
     */
    public static class Builder {
        private CharSequence title;
        private CharSequence message;
        private String negativeString;
        private View.OnClickListener onNegativeClickListener;
        private String positiveString;
        private View.OnClickListener onPositiveClickListener;
        /**
         * Both flags default to true, so a built dialog closes on back and on an outside touch
         * unless the caller turns that off.
         */
        private boolean isCancelable = true;
        private boolean isCancelOutside = true;
        private Context context;
        /**
         * create() compares this only against VERTICAL; left unset it is 0, which equals
         * HORIZONTAL.
         */
        private int type;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            isCancelOutside = cancelOutside;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * An empty or null label hides the button in create(); a null listener still gives a
         * button that only dismisses the dialog.
         */
        public Builder setNegative(String str, View.OnClickListener listener) {
            negativeString = str;
            this.onNegativeClickListener = listener;
            return this;
        }

        public Builder setPositive(String str, View.OnClickListener listener) {
            positiveString = str;
            this.onPositiveClickListener = listener;
            return this;
        }

        /**
         * Returns the dialog without showing it; callers call show() on the result.
         */
        public YAlertDialog create() {
            View contentView;
            YAlertDialog dialog;
            TextView negativeTV;
            TextView positiveTV;
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
            dialog = new YAlertDialog(context, R.style.AlertDialogStyle);
            TextView titleTV = contentView.findViewById(R.id.tv_title);
            TextView infoTV = contentView.findViewById(R.id.tv_info);
            negativeTV = contentView.findViewById(R.id.tv_negative);
            positiveTV = contentView.findViewById(R.id.tv_positive);

            // This second button pair is used only by the vertical layout; the horizontal branch
            // hides both buttons and their dividers.
            TextView btn1 = contentView.findViewById(R.id.tv_btn_1);
            TextView btn2 = contentView.findViewById(R.id.tv_btn_2);

            // TextUtils.isEmpty treats null and zero-length text alike, so an unset title removes
            // its view with GONE instead of leaving an empty gap.
            if (TextUtils.isEmpty(title)) {
                titleTV.setVisibility(View.GONE);
            } else {
                titleTV.setText(title);
            }

            if (TextUtils.isEmpty(message)) {
                infoTV.setVisibility(View.GONE);
            } else {
                // LinkMovementMethod lets clickable spans in the message respond to taps, for
                // example a Spanned message that carries a URLSpan.
                infoTV.setMovementMethod(LinkMovementMethod.getInstance());
                infoTV.setText(message);
            }

            // Vertical layout uses the stacked buttons, horizontal the side-by-side ones
            if (type == YAlertDialog.VERTICAL) {
                // The horizontal-only views are hidden first, so only the stacked buttons and
                // their dividers remain.
                negativeTV.setVisibility(View.GONE);
                positiveTV.setVisibility(View.GONE);
                contentView.findViewById(R.id.divider_center).setVisibility(View.GONE);
                contentView.findViewById(R.id.divider).setVisibility(View.GONE);
                // With no negative label, the second button and its divider are removed, which
                // leaves btn1 as the only action.
                if (TextUtils.isEmpty(negativeString)) {
                    btn2.setVisibility(View.GONE);
                    contentView.findViewById(R.id.divider_2).setVisibility(View.GONE);
                } else {
                    btn2.setText(negativeString);
                    // Dismiss runs before the caller's listener, so the listener sees a dialog
                    // that is already dismissed; the lambda captures the dialog local, which is
                    // effectively final.
                    btn2.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (onNegativeClickListener != null) {
                            onNegativeClickListener.onClick(v);
                        }
                    });
                }
                if (!TextUtils.isEmpty(positiveString)) {
                    btn1.setText(positiveString);
                    btn1.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (onPositiveClickListener != null) {
                            onPositiveClickListener.onClick(v);
                        }
                    });
                }
            } else {
                // Mirrors the vertical branch: the stacked buttons and their dividers are hidden,
                // so only the side-by-side pair shows.
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                contentView.findViewById(R.id.divider_1).setVisibility(View.GONE);
                contentView.findViewById(R.id.divider_2).setVisibility(View.GONE);
                // Without a negative label the centre divider is hidden as well, so the positive
                // button stands alone.
                if (TextUtils.isEmpty(negativeString)) {
                    contentView.findViewById(R.id.divider_center).setVisibility(View.GONE);
                    negativeTV.setVisibility(View.GONE);
                } else {
                    negativeTV.setText(negativeString);
                    negativeTV.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (onNegativeClickListener != null) {
                            onNegativeClickListener.onClick(v);
                        }
                    });
                }
                if (!TextUtils.isEmpty(positiveString)) {
                    positiveTV.setText(positiveString);
                    positiveTV.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (onPositiveClickListener != null) {
                            onPositiveClickListener.onClick(v);
                        }
                    });
                }
            }
            dialog.setContentView(contentView);
            // The cancel flags are copied from the Builder at this point; changing the Builder
            // later does not affect this dialog.
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The division happens before the multiply: a width of 1080 gives 1080/5 = 216, then
            // times 4 = 864; a width of 1081 also gives 864.
            lp.width = DisplayUtils.getScreenWidth(context) / 5 * 4;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Writing the attributes back applies the new width and the WRAP_CONTENT height to the
            // window.
            window.setAttributes(lp);
            return dialog;
        }

    }


    /**
     * Values for setType; create() checks only for VERTICAL.
     */
    public static int HORIZONTAL = 0;
    public static int VERTICAL = 1;
}
