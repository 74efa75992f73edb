/*
 * Builds three modal dialogs from layouts: an authentication prompt, a key-expiry notice and an
 * offline-mode warning. Each factory inflates its layout, fills the text, wires the buttons,
 * blocks back-key and outside-tap cancelling, and sizes the window to four fifths of the screen
 * width with content height. The dialog is returned unshown, so the caller must call show().
 */
package com.landetia.home.view.adDialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.ui.authenticate.AuthenticateActivity;
import com.landetia.home.utils.DisplayUtils;

public class AdDialogHelper {
    /**
     * The go-auth button opens AuthenticateActivity and leaves this dialog open. The dismiss
     * button closes it and then sends the user to login through the app singleton.
     */
    public static AdBaseDialog AUTDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_authentication, null);
        AdBaseDialog adDialog = new AdBaseDialog(context, R.style.AlertDialogStyle);
        TextView auth_tv = v.findViewById(R.id.tv_go_auth);
        TextView cancel_tv = v.findViewById(R.id.tv_dismiss);
        auth_tv.setOnClickListener(vs -> {
            context.startActivity(new Intent(context, AuthenticateActivity.class));
        });
        cancel_tv.setOnClickListener(vs -> {
            adDialog.dismiss();
            UidtApp.getInstance().goLogin();
        });
        adDialog.setContentView(v);
        // With cancelling blocked, the buttons are the only way to close the dialog.
        adDialog.setCancelable(false);
        adDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = adDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The division runs before the multiplication, so the remainder is dropped first: 1080 / 5
        // * 4 = 864, and 1079 / 5 * 4 = 215 * 4 = 860.
        p.width = DisplayUtils.getScreenWidth(context) / 5 * 4;// 宽度为屏幕 4/5
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only once they are written back to the window.
        dialogWindow.setAttributes(p);
        return adDialog;
    }

    /**
     * roomName and time are both placed into one HTML message; time appears inside a blue font
     * tag.
     */
    public static AdBaseDialog KeyExpireDialog(Context context,String roomName,String time) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_key_expire, null);
        AdBaseDialog adDialog = new AdBaseDialog(context, R.style.AlertDialogStyle);
        TextView tips_tv = v.findViewById(R.id.tv_tips);
        TextView cancel_tv = v.findViewById(R.id.tv_dismiss);
        // 房间名需转义，避免被当作 HTML 解析
        tips_tv.setText(Html.fromHtml(String.format("%s房间的开门权限已在<font color=\"#1C88E8\">%s</font>过期，如有任何疑问请与房东联系。",TextUtils.htmlEncode(roomName), time)));
        // The single button only closes the dialog.
        cancel_tv.setOnClickListener(vs -> {
            adDialog.dismiss();
        });
        adDialog.setContentView(v);
        adDialog.setCancelable(false);
        adDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = adDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = DisplayUtils.getScreenWidth(context) / 5 * 4;// 宽度为屏幕 4/5
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        return adDialog;
    }

    /**
     * offlineOpenTimes of -1 selects a plain network warning that states the total offlineTimes.
     * Any other value is compared with offlineTimes to choose between a remaining-count message
     * and a blocked message.
     */
    public static AdBaseDialog OfflineDialog(Context context, int offlineTimes, int offlineOpenTimes,View.OnClickListener listener) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_offline, null);
        AdBaseDialog adDialog = new AdBaseDialog(context, R.style.AlertDialogStyle);
        TextView title_tv = v.findViewById(R.id.tv_title);
        TextView sub_title_tv = v.findViewById(R.id.tv_sub_title);
        TextView tips_tv = v.findViewById(R.id.tv_tips);
        TextView cancel_tv = v.findViewById(R.id.tv_dismiss);
        if(offlineOpenTimes==-1){
            title_tv.setText("离线提醒");
            sub_title_tv.setText("检测您当前网络异常，请尽快连接网络！");
            tips_tv.setText(Html.fromHtml(String.format("离线模式有<font color=\"#1C88E8\">%d</font>次应急开门机会，为不影响您正常使用APP，请尽快连接网络。",offlineTimes)));
        }else {
            // For example, offlineTimes 5 and offlineOpenTimes 2 shows a remaining count of 3, and
            // 0 uses gets the first-time subtitle. At 5 or more, the else branch retitles the
            // dialog and hides the tips line.
            if (offlineOpenTimes < offlineTimes){//剩余次数
                title_tv.setText("离线提醒");
                if (offlineOpenTimes == 0) {
                    sub_title_tv.setText("您当前正在离线状态下使用小兴管家APP，为保证安全使用，建议您尽快联网！");
                } else {
                    sub_title_tv.setText("您已经多次在离线状态下使用小兴管家APP，请尽快联网，以免影响开门！");
                }
                // The int difference is boxed and formatted by %s as plain decimal digits.
                tips_tv.setText(Html.fromHtml(String.format("剩余离线开门次数：<font color=\"#1C88E8\">%s</font>次", offlineTimes - offlineOpenTimes)));
            }else {//用完了
                title_tv.setText("禁止开门");
                sub_title_tv.setText("您已经达到离线开门次数使用上限或长时间未连接网络，现已停止离线使用，如需用APP开门请先连接网络！");
                tips_tv.setVisibility(View.GONE);
            }
        }

        // listener must be non-null, because it is called on every click; it runs with the clicked
        // view before the dialog is dismissed.
        cancel_tv.setOnClickListener(vs -> {
            listener.onClick(vs);
            adDialog.dismiss();
        });
        adDialog.setContentView(v);
        adDialog.setCancelable(false);
        adDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = adDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = DisplayUtils.getScreenWidth(context) / 5 * 4;// 宽度为屏幕 4/5
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        return adDialog;
    }

}
