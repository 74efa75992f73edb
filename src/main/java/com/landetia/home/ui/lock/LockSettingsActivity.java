/*
 * Shows the settings of one lock, looked up by the lockId extra and the logged-in account through
 * LockManagerPresenter, and closes at once when no key data is found. Taps open the remarks,
 * password, mute and lock-info screens, each given the lock id. The reset row calls
 * mPresenter.deleteKey for roles other than 255; for role 255 it runs LockSetFragment with RESET,
 * and only when the current account is the key holder. giveBack(true) and a RESET success both
 * post KeyChangeEvent and close the screen after one second, while remark edits arrive over RxBus
 * and update the label.
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetia.fastble.BleManager;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.core.event.RemarksSetEvent;
import com.landetia.home.ui.lock.contract.LockManagerContract;
import com.landetia.home.ui.lock.fragment.LockSetFragment;
import com.landetia.home.ui.lock.presenter.LockManagerPresenter;
import com.landetia.home.view.dialog.YAlertDialog;

public class LockSettingsActivity extends BaseActivity<LockManagerPresenter> implements LockManagerContract.View, LockSetFragment.OnLockSetListener {

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_lockId)
    TextView tv_lockId;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;

    @BindView(R.id.tv_lock_reset_title)
    TextView tv_lock_reset_title;

    /**
     * Both are set once in initEventAndData; every click handler dereferences aiKeyData and relies
     * on the early finish when it is null.
     */
    private String userId;
    private AiKeyData aiKeyData;

    public static void start(Activity activity, String lockId) {
        Intent intent = new Intent(activity, LockSettingsActivity.class);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_settings;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra gives a null lockId, which is passed on to getAiKey unchanged.
        String lockId = getIntent().getStringExtra("lockId");
        userId = mPresenter.getLoginAccount();
        aiKeyData = mPresenter.getAiKey(userId, lockId);
        if (aiKeyData == null) {
            finish();
            return;
        }
        tv_lockId.setText(aiKeyData.getLockId());
        tv_address.setText(aiKeyData.getAddress());
        String remarks = aiKeyData.getRemarks();
        // Remarks take precedence over the lock name when they are present; the RxBus handler
        // below applies the same fallback.
        tv_remarks.setText(TextUtils.isEmpty(remarks) ? aiKeyData.getLockname() : remarks);
        // Roles other than 255 relabel the reset row to 退还钥匙 (return key), matching the onClick
        // branch that returns the key instead of resetting the lock.
        if (aiKeyData.getUserrole()!=255) {
            tv_lock_reset_title.setText("退还钥匙");
        }
        registerEvent();
        // Only a warning: nothing is blocked, and the positive action does nothing further.
        if (!BleManager.getInstance().isBlueEnable()) {
            new YAlertDialog.Builder(LockSettingsActivity.this)
                    .setTitle("蓝牙未开启")
                    .setMessage("请在设置中打开蓝牙")
                    .setPositive("确定", view -> {
                    }).create().show();
        }
    }

    private void registerEvent() {
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(RemarksSetEvent.class)
                .subscribe(event -> {
                            // An empty remark falls back to the lock name, as at startup.
                            if (!TextUtils.isEmpty(event.getRemarks())) {
                                tv_remarks.setText(event.getRemarks());
                            } else {
                                tv_remarks.setText(aiKeyData.getLockname());
                            }
                        }
                ));
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_lock_reset, R.id.tv_remarks, R.id.tv_lock_pwd, R.id.tv_lock_mute, R.id.tv_lock_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_remarks:
                LockRemarksSetActivity.start(this, aiKeyData.getLockId(), tv_remarks.getText().toString());
                break;
            case R.id.tv_lock_pwd:
                LockPwdSetActivity.start(this, aiKeyData.getLockId());
                break;
            case R.id.tv_lock_mute:
                LockMuteSetActivity.start(this, aiKeyData.getLockId());
                break;
            case R.id.tv_lock_read:
                LockInfoActivity.start(this, aiKeyData.getLockId());
                break;
            case R.id.tv_lock_reset:

                // On confirm, deleteKey gets the key id, the authorizing account and a count that
                // is the held key number only when enableflag is 0 or 1 and 0 otherwise; the last
                // argument is always 2.
                if (aiKeyData.getUserrole()!=255) {
                    new YAlertDialog.Builder(LockSettingsActivity.this)
                            .setTitle("提示")
                            .setMessage("退还钥匙将无法开门！")
                            .setPositive("确定", view1 -> {

                                if (aiKeyData.getEnableflag() == 0 || aiKeyData.getEnableflag() == 1) {
                                    mPresenter.deleteKey(aiKeyData.getKeyid(), aiKeyData.getAuthaccount(), aiKeyData.getHoldkeynum(), 2);
                                } else {
                                    mPresenter.deleteKey(aiKeyData.getKeyid(), aiKeyData.getAuthaccount(), 0, 2);
                                }
                            })
                            .setNegative("取消", null).create().show();
                } else if (aiKeyData.getUserrole()==255&&userId.equals(aiKeyData.getKeyholder())) {
                    new YAlertDialog.Builder(LockSettingsActivity.this)
                            .setTitle("提示")
                            .setMessage("恢复出厂设置将回收该锁所有钥匙，要继续使用，请在恢复出厂设置后，重新领取！")
                            .setPositive("确定", view1 -> {
                                LockSetFragment.show(getSupportFragmentManager(), aiKeyData, LockSetFragment.RESET);
                            })
                            .setNegative("取消", null).create().show();
                    break;
                } else {
                    showToast("没有权限!");
                }

        }
    }

    @Override
    public void onLockSetSuccess(String result, Object o) {
        // Only the RESET result is acted on; any other result from LockSetFragment is ignored.
        if (LockSetFragment.RESET.equals(result)) {
            RxBus.getDefault().post(new KeyChangeEvent(true));
            // The event is posted first, and finishing is delayed by 1000 ms through the reset
            // row's view.
            findViewById(R.id.tv_lock_reset).postDelayed(() -> {
                finish();
            }, 1000);
        }
    }

    @Override
    public void onLockSetFail(String msg) {

    }

    @Override
    public void onSetStart(String tag) {

    }

    @Override
    public void giveBack(boolean success) {
        // The local key record is removed before KeyChangeEvent is posted; a false result changes
        // nothing and keeps the screen open.
        if (success) {

            mPresenter.getDataManager().removeAiKey(aiKeyData);
            RxBus.getDefault().post(new KeyChangeEvent(true));
            findViewById(R.id.tv_lock_reset).postDelayed(() -> {
                finish();
            }, 1000);
        }
    }
}
