/*
 * Shows a non-cancellable dialog confirming that a lock password was set, with the password and
 * its remaining use count. addAndShow packs both values into the arguments and shows the dialog
 * under a tag that embeds the password. initEventAndData reads them back, and the finish button
 * reports that same tag to the host context, when it implements OnLockSetListener, before
 * dismissing.
 */
package com.landetia.home.ui.lock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.base.fragment.AbstractSimpleDialogFragment;

public class LockPwdSetSuccessFragment extends AbstractSimpleDialogFragment {

    @BindView(R.id.tv_pwd)
    TextView tv_pwd;
    @BindView(R.id.tv_num)
    TextView tv_num;

    OnLockSetListener onLockSetListener;

    String pwd;

    public static void addAndShow(FragmentManager fm, String pwd, int limit) {
        LockPwdSetSuccessFragment fragment = new LockPwdSetSuccessFragment();
        Bundle args = new Bundle();
        args.putString("pwd", pwd);
        args.putInt("limit", limit);
        fragment.setArguments(args);
        // For password 123456 the tag is LockPwdSetSuccessFragment123456, the same string onClick
        // rebuilds for the listener.
        fragment.show(fm, "LockPwdSetSuccessFragment" + pwd);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the listener only if it implements the interface; otherwise the finish
        // button just dismisses.
        if (context instanceof OnLockSetListener) {
            onLockSetListener = (OnLockSetListener) context;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dialog_pwd_success;
    }

    @Override
    protected void initEventAndData() {
        requireDialog().setCanceledOnTouchOutside(false);
        requireDialog().setCancelable(false);
        // Consumes the Back key-down so the dialog can only be left through the finish button.
        requireDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);

        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }

        pwd = arguments.getString("pwd");
        int limit = arguments.getInt("limit");

        tv_pwd.setText(pwd);
        // The count is shown in blue through HTML font markup; a missing limit argument reads as
        // 0.
        tv_num.setText(Html.fromHtml(String.format("剩余次数：<font color=\"#1C88E8\">%d</font>次", limit)));

    }

    @OnClick(R.id.tv_finish)
    public void onClick() {
        if (onLockSetListener != null) {
            onLockSetListener.onLockSetPwdSuccess("LockPwdSetSuccessFragment" + pwd);
        }
        dismiss();
    }

    public interface OnLockSetListener {
        void onLockSetPwdSuccess(String tag);
    }
}
