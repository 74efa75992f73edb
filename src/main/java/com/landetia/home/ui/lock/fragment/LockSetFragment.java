/*
 * Runs one lock-setting operation in a non-cancellable progress dialog and relays its outcome to
 * the host. show stores the AiKeyData and an operation tag, which is also the fragment tag.
 * initEventAndData maps the tag to one presenter call, and the presenter reports back through
 * onSetStart, onSetSuccess and onSetFail, each forwarding the tag to an OnLockSetListener host
 * when present. A shared Handler drives a 10-second timeout and a 1.5-second auto-dismiss after a
 * result, pausing or dismissing clears its pending callbacks, and destroying the view disconnects
 * the presenter.
 */
package com.landetia.home.ui.lock.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.landetia.home.R;
import com.landetia.home.base.fragment.BaseDialogFragment;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.ui.lock.contract.LockSetContract;
import com.landetia.home.ui.lock.presenter.LockSetPresenter;
import com.landetia.home.view.dialog.TipsView;

public class LockSetFragment extends BaseDialogFragment<LockSetPresenter> implements LockSetContract.View {

    /**
     * Operation tags; each value selects one presenter call in initEventAndData and is passed back
     * to the listener.
     */
    public static String RESET = "reset";
    public static String READ_INFO = "read_info";
    public static String READ_PWD = "read_pwd";
    public static String DELETE_PWD = "delete_pwd";
    public static String SET_PWD = "set_pwd";
    public static String READ_STATUS_MUTE = "read_status_mute";
    public static String SET_MUTE_ON = "set_mute_on";
    public static String SET_MUTE_OFF = "set_mute_off";

    String tag;
    AiKeyData aiKeyData;
    @BindView(R.id.tips_view)
    TipsView tips_view;
    OnLockSetListener onLockSetListener;
    Handler mHandler;

    public static void show(FragmentManager fm, AiKeyData aiKeyData, String tag) {
        LockSetFragment fragment = new LockSetFragment();
        Bundle args = new Bundle();
        args.putSerializable("aiKeyData", aiKeyData);
        args.putString("tag", tag);
        fragment.setArguments(args);
        fragment.show(fm, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLockSetListener) {
            onLockSetListener = (OnLockSetListener) context;
        }
        // Created here on the main thread, so the handler exists before onSetStart or any show
        // method posts to it.
        mHandler = new Handler();
    }

    @Override
    protected void initEventAndData() {
        requireDialog().setCanceledOnTouchOutside(false);
        requireDialog().setCancelable(false);
        requireDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);

        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }

        // AiKeyData arrives as a Serializable; a missing value closes the dialog without running
        // anything.
        aiKeyData = (AiKeyData) arguments.get("aiKeyData");
        if (aiKeyData == null) {
            dismiss();
            return;
        }

        tag = arguments.getString("tag");

        // A tag matching none of the constants starts no operation.
        if (RESET.equals(tag)) {
            mPresenter.reset(aiKeyData);
        } else if (READ_INFO.equals(tag)) {
            mPresenter.readInfo(aiKeyData);
        } else if (READ_PWD.equals(tag)) {
            mPresenter.readPwd(aiKeyData);
        } else if (SET_PWD.equals(tag)) {
            // Password number, text and use limit come from the AiKeyData itself, so the caller
            // fills them before showing SET_PWD; DELETE_PWD uses only the number.
            mPresenter.setPwd(aiKeyData, aiKeyData.getPwdSetNo(), aiKeyData.getPwdSetPwd(), aiKeyData.getPwdSetLimit());
        } else if (DELETE_PWD.equals(tag)) {
            mPresenter.deletePwd(aiKeyData, aiKeyData.getPwdSetNo());
        } else if (READ_STATUS_MUTE.equals(tag)) {
            mPresenter.readMute(aiKeyData);
        } else if (SET_MUTE_ON.equals(tag)) {
            mPresenter.setMute(aiKeyData, true);
        } else if (SET_MUTE_OFF.equals(tag)) {
            mPresenter.setMute(aiKeyData, false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels the timeout and any pending dismiss, then closes the dialog
        // at once.
        mHandler.removeCallbacksAndMessages(null);
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mHandler.removeCallbacksAndMessages(null);
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // Disconnects before the views are released; the null check covers a presenter that was
        // never set.
        if (mPresenter != null) {
            mPresenter.disConnect();
        }
        super.onDestroyView();
    }

    @Override
    public void onSetStart() {
        // If no result clears the handler within 10000 ms, the timeout shows an error, which then
        // dismisses 1500 ms later.
        mHandler.postDelayed(() -> {
            showError("超时");
        }, 10000);
        if (onLockSetListener != null) {
            onLockSetListener.onSetStart(tag);
        }
    }

    @Override
    public void onSetSuccess(Object object) {
        if (onLockSetListener != null) {
            onLockSetListener.onLockSetSuccess(tag, object);
        }
        showNormal("成功");
    }

    @Override
    public void onSetFail() {
        if (onLockSetListener != null) {
            onLockSetListener.onLockSetFail(tag);
        }
        showError("失败");
    }

    @Override
    public void showNormal(String tips) {
        if (tips_view == null) return;
        // Removing pending callbacks first cancels the timeout, so a result arriving at 4 s
        // replaces it with a single dismiss at 5.5 s.
        mHandler.removeCallbacksAndMessages(null);
        tips_view.setStatus(TipsView.STATUS_SUCCESS);
        tips_view.setTips(tips);
        mHandler.postDelayed(this::dismiss, 1500);
    }

    @Override
    public void showError(String tips) {
        if (tips_view == null) return;
        mHandler.removeCallbacksAndMessages(null);
        tips_view.setStatus(TipsView.STATUS_ERROR);
        tips_view.setTips(tips);
        mHandler.postDelayed(this::dismiss, 1500);
    }

    @Override
    public void showLoading(String tips) {
        if (tips_view == null) return;
        // Loading keeps pending callbacks, so an armed timeout still fires.
        tips_view.setStatus(TipsView.STATUS_LOADING);
        tips_view.setTips(tips);
    }

    @Override
    public void stopLoading() {
        if (tips_view == null) return;
        tips_view.setTips("");
        // Clears the text and schedules a dismiss 1500 ms later without cancelling earlier
        // callbacks.
        mHandler.postDelayed(this::dismiss, 1500);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_common;
    }

    /**
     * Implemented by the host context; each callback carries the operation tag so one host can
     * tell the operations apart.
     */
    public interface OnLockSetListener {
        void onSetStart(String tag);

        void onLockSetSuccess(String tag, Object object);

        void onLockSetFail(String tag);
    }
}
