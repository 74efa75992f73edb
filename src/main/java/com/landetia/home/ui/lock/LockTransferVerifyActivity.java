/*
 * Confirms a room transfer with an SMS code. On open it reads the phone from the Intent and the
 * houses from WeakDataHolder under "transferHouses", starts a 60-second resend countdown and asks
 * the presenter to send a code. When the code input reports it is complete, the presenter's
 * updateManageKeyAccount is called with the user id, phone, code and houses. The presenter replies
 * through sendSuccess and updateManageKeyAccount; success posts a KeyChangeEvent, returns
 * RESULT_OK and closes.
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.aikey.MyHouse;
import com.landetia.home.core.bean.aikey.TransferHouse;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.key.contract.LockTransferContract;
import com.landetia.home.ui.key.presenter.LockTransferPresenter;
import com.landetia.home.utils.WeakDataHolder;
import com.landetia.home.view.CodeEditText;

import java.util.List;

public class LockTransferVerifyActivity extends BaseActivity<LockTransferPresenter> implements LockTransferContract.View {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.edt_code)
    CodeEditText edt_code;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Drives tv_send's countdown label; it is created in initEventAndData and is null before that.
     */
    TimeCount timeCount;
    private String phone;
    private String userId;

    @Override
    protected void initEventAndData() {
        userId = mPresenter.getLoginAccount();
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        @SuppressWarnings("unchecked") List<TransferHouse.House> houses = (List<TransferHouse.House>) WeakDataHolder.getInstance().getData("transferHouses");
        // Each completed code is sent together with the houses read once at startup.
        edt_code.setOnTextFinishListener((content, start) -> mPresenter.updateManageKeyAccount(userId, phone, content.toString(), houses));
        // 60000 ms in total with a tick each 1000 ms; onTick shows whole seconds, so 59500 ms
        // remaining shows 59.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
        mPresenter.getSmsCode(phone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_transfer_verify;
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_send:
                // Restarting resets the countdown to the full 60 s; onTick disables tv_send again
                // while it runs.
                timeCount.start();
                mPresenter.getSmsCode(phone);
                break;
            default:
                break;
        }
    }

    @Override
    public void manageHouse(List<MyHouse> data) {

    }

    @Override
    public void sendSuccess(boolean isSuccess) {
        // cancel() does not run onFinish, so it is called here to restore tv_send's text and
        // enabled state.
        if (!isSuccess) {
            timeCount.cancel();
            timeCount.onFinish();
        }
    }

    @Override
    public void updateManageKeyAccount(boolean isSuccess) {
        if (isSuccess) {
            // Waits 500 ms before notifying listeners and closing; LockTransferActivity finishes
            // on this RESULT_OK for request code 2.
            tv_send.postDelayed(() -> {
                RxBus.getDefault().post(new KeyChangeEvent(true));
                setResult(Activity.RESULT_OK);
                finish();
            }, 500);
        }
    }

    /**
     * The houses go through WeakDataHolder and only the phone goes in the Intent; initEventAndData
     * reads both back.
     */
    public static void start(Activity activity, String phone, List<TransferHouse.House> houses, int requestCode) {
        Intent intent = new Intent(activity, LockTransferVerifyActivity.class);
        WeakDataHolder.getInstance().saveData("transferHouses", houses);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount may not exist yet. Cancelling here stops ticks once the screen is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * An inner class so it can reach tv_send; the null checks skip updates whenever tv_send is
     * unset.
     */
    private class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_send != null) {
                tv_send.setText(String.format("重新获取(%ds)", millisUntilFinished / 1000));
                tv_send.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (tv_send != null) {
                tv_send.setText("获取验证码");
                tv_send.setEnabled(true);
            }
        }
    }
}
