/*
 * Non-cancellable dialog that runs one unlock. show() passes the key as a serializable argument;
 * initEventAndData reads it back, starts the progress animation and calls the presenter's unlock.
 * The presenter reports through onUnlockStart, onUnlockProgress, onUnlockSuccess and onUnlockFail.
 * One Handler carries both the 10 s timeout and the delayed close after success, and each exit
 * clears it. Pausing dismisses the dialog, and tearing down the view disconnects through the
 * presenter.
 */
package com.landetia.home.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.landetia.home.R;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.fragment.BaseDialogFragment;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.UnlockEvent;
import com.landetia.home.ui.main.contract.UnlockContract;
import com.landetia.home.ui.main.presenter.UnlockPresenter;

/**
 * Unlock dialog: starts unlock(key) at once, plays the progress animation while the lock is
 * talked to and the finish animation on success.
 */
public class UnlockFragment extends BaseDialogFragment<UnlockPresenter> implements UnlockContract.View {

    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;
    @BindView(R.id.animation_view_finish)
    LottieAnimationView animation_view_finish;

    AiKeyData aiKeyData;
    /**
     * Created in onAttach so it exists before any presenter callback; one handler holds both the
     * timeout and the close delay, so clearing it cancels whichever is pending.
     */
    Handler mHandler;

    public static void show(FragmentManager fm, AiKeyData aiKeyData, String tag) {
        UnlockFragment fragment = new UnlockFragment();
        Bundle args = new Bundle();
        args.putSerializable("aiKeyData", aiKeyData);
        fragment.setArguments(args);
        fragment.show(fm, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHandler = new Handler();
    }

    @Override
    protected void initEventAndData() {
        requireDialog().setCanceledOnTouchOutside(false);
        requireDialog().setCancelable(false);
        // Back presses are swallowed on key down, so the dialog cannot be closed while the unlock
        // runs.
        requireDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);

        Bundle arguments = getArguments();
        aiKeyData = arguments == null ? null : (AiKeyData) arguments.get("aiKeyData");
        // Without a key there is nothing to unlock, so the dialog closes at once.
        if (aiKeyData == null) {
            dismiss();
            return;
        }
        animation_view.playAnimation();
        mPresenter.unlock(aiKeyData);
    }

    @Override
    public void onUnlockStart() {
        // 10 s from the BLE connection; an unanswered unlock counts as failed.
        mHandler.removeCallbacksAndMessages(null);
        // On timeout, an UnlockEvent with false is posted so the key screens reload, and the
        // dialog then closes as failed.
        mHandler.postDelayed(() -> {
            RxBus.getDefault().post(new UnlockEvent(aiKeyData.getLockId(), aiKeyData.getKeyid(), false, 0));
            onUnlockFail();
        }, 10000);
        if (animation_view != null && !animation_view.isAnimating()) {
            animation_view.playAnimation();
        }
    }

    @Override
    public void onUnlockProgress() {
        if (animation_view != null && !animation_view.isAnimating()) {
            animation_view.playAnimation();
        }
    }

    @Override
    public void onUnlockSuccess() {
        mHandler.removeCallbacksAndMessages(null);
        // If the view is gone there is nothing to animate; the timeout was already cleared above.
        if (animation_view == null) return;
        animation_view.cancelAnimation();
        animation_view.setVisibility(View.GONE);
        animation_view_finish.setVisibility(View.VISIBLE);
        animation_view_finish.playAnimation();
        // The dialog closes 1.5 s after success so the finish animation can play.
        mHandler.postDelayed(this::dismiss, 1500);
    }

    @Override
    public void onUnlockFail() {
        mHandler.removeCallbacksAndMessages(null);
        dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacksAndMessages(null);
        // Going to the background dismisses the dialog, which leads to onDestroyView and the
        // disconnect.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) {
            mPresenter.disConnect();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_unlock;
    }
}
