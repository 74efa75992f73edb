/*
 * Shows an upgrade prompt whose main button moves through download states. Callers fill the text
 * with setInfo and attach the button listener, then call setDownloadStart, repeated setProgress,
 * and finally setDownloadSuccess or setDownloadFail. Start disables the button and reveals the
 * progress bar and percent label. Success and fail re-enable it, so the same listener runs again
 * for install or retry. When not cancelable, the dismiss button and view3 are hidden and
 * back-press cancelling is off.
 */
package com.landetia.home.utils.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landetia.home.R;
import com.landetia.home.utils.DisplayUtils;

public class BGAUpgradeDialog extends Dialog {

    TextView tv_info;
    TextView tv_version;
    TextView tv_upgrade;
    TextView tv_dismiss;
    ProgressBar pb_progress;
    TextView tv_progress;
    View view2;

    int progress;
    boolean cancelable = true;
    private View.OnClickListener onClickListener;
    private Context context;

    public BGAUpgradeDialog(Context context, boolean cancelable) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.cancelable = cancelable;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null);

        tv_info = view.findViewById(R.id.tv_info);
        tv_version = view.findViewById(R.id.tv_version);
        tv_upgrade = view.findViewById(R.id.tv_upgrade);
        tv_dismiss = view.findViewById(R.id.tv_dismiss);
        pb_progress = view.findViewById(R.id.pb_progress);
        tv_progress = view.findViewById(R.id.tv_progress);
        view2 = view.findViewById(R.id.view2);


        pb_progress.setMax(100);
        // Only a cancelable dialog wires the dismiss button; otherwise the upgrade button takes
        // the bottom-corner background.
        if (cancelable) {
            tv_dismiss.setOnClickListener(v -> dismiss());
        } else {
            view.findViewById(R.id.view3).setVisibility(View.GONE);
            tv_dismiss.setVisibility(View.GONE);
            tv_upgrade.setBackgroundResource(R.drawable.bg_corner_bottom_8dp_white);
        }
        setContentView(view);
        setCancelable(cancelable);
        // Touching outside never closes the dialog, even when it is cancelable.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dividing before multiplying truncates first, so a 1082 px screen gives 1082/5 = 216,
        // then 216*4 = 864 px, roughly 80% width.
        attributes.width = DisplayUtils.getScreenWidth(context)/5*4;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }

    public void setInfo(String info, String version) {
        tv_info.setText(info);
        tv_version.setText(version);
    }

    public void setDownloadClickListener(View.OnClickListener clickListener) {
        this.tv_upgrade.setOnClickListener(clickListener);
    }

    public void setDownloadStart() {
        this.tv_upgrade.setText("下载中...");
        tv_upgrade.setTextColor(Color.BLACK);
        pb_progress.setVisibility(View.VISIBLE);
        tv_progress.setVisibility(View.VISIBLE);
        // INVISIBLE keeps view2's layout space, unlike GONE.
        view2.setVisibility(View.INVISIBLE);
        this.tv_upgrade.setEnabled(false);
    }

    public void setProgress(long progress, long max) {
        // Multiplying by 100 in long arithmetic before dividing keeps the precision, so 3,500,000
        // of 7,000,000 gives 50, matching setMax(100); progress/max alone would stay 0 until
        // complete.
        this.progress = (int) (progress * 100 / max);
        pb_progress.setProgress(this.progress);
        tv_progress.setText(String.format("%d%%", this.progress));
    }

    public void setDownloadFail() {
        this.tv_upgrade.setEnabled(true);
        this.tv_progress.setText("下载失败");
        this.tv_upgrade.setText("重新下载");
        // Context.getColor exists only from API 23 (M), so older devices use a framework color
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv_upgrade.setTextColor(context.getColor(R.color.app_color_FFEF5362));
        } else {
            tv_upgrade.setTextColor(Color.RED);
        }
    }

    public void setDownloadSuccess() {
        this.tv_upgrade.setEnabled(true);

        this.tv_upgrade.setText("安装");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv_upgrade.setTextColor(context.getColor(R.color.text_color_FF1677FF));
        } else {
            tv_upgrade.setTextColor(Color.BLACK);
        }
    }
}
