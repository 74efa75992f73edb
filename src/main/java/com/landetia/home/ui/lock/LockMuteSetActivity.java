/*
 * Shows and changes a lock's mute setting over Bluetooth by handing each step to LockSetFragment
 * and reacting to its callbacks. On start it loads the key data for the logged-in account and the
 * given lock id, then asks the fragment to read the mute status, and that result sets the switch.
 * When the user flips the switch, it asks the fragment to set mute on or off. A successful set
 * triggers a fresh read, so the switch shows the state the lock reports, and any failed step
 * closes the screen.
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.landetia.fastble.BleManager;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.ui.lock.fragment.LockSetFragment;
import com.landetia.home.view.dialog.YAlertDialog;
import com.landetia.net.blesdk.QmrzQuerySwitchStateResp;
import com.landetia.net.blesdk.QmrzSetMuteResp;

public class LockMuteSetActivity extends BaseActivity<CommonPresenter> implements CommonContract.View, LockSetFragment.OnLockSetListener {

    /**
     * Key data for the current lock, passed to every LockSetFragment request; initEventAndData
     * finishes the activity when it is null.
     */
    private AiKeyData aiKeyData;

    /**
     * Checks Bluetooth before launching: when it is off, only an alert is shown and the activity
     * is not started, and the alert's positive callback is empty.
     */
    public static void start(Activity activity, String lockId) {
        if (!BleManager.getInstance().isBlueEnable()) {
            new YAlertDialog.Builder(activity)
                    .setTitle("蓝牙未开启")
                    .setMessage("请在设置中打开蓝牙")
                    .setPositive("确定", view -> {
                    })
                    .create().show();
            return;
        }

        Intent intent = new Intent(activity, LockMuteSetActivity.class);
        intent.putExtra("lockId", lockId);

        activity.startActivity(intent);
    }

    @BindView(R.id.sc_mute)
    SwitchCompat sc_mute;

    @Override
    protected void initEventAndData() {
        String lockId = getIntent().getStringExtra("lockId");
        aiKeyData = mPresenter.getAiKey(mPresenter.getLoginAccount(), lockId);
        if (aiKeyData == null) {
            finish();
            return;
        }

        LockSetFragment.show(getSupportFragmentManager(), aiKeyData, LockSetFragment.READ_STATUS_MUTE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_mute_set;
    }

    @OnClick({R.id.navigation_bar_btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
        }
    }

    @OnCheckedChanged({R.id.sc_mute})
    public void onCheckedChanged(CompoundButton view, boolean b) {
        // isPressed separates user taps from the setChecked call in onLockSetSuccess, which also
        // fires this listener; without the check, showing the read status would send a new set
        // command.
        if (view.isPressed()) {
            LockSetFragment.show(getSupportFragmentManager(), aiKeyData, b ? LockSetFragment.SET_MUTE_ON : LockSetFragment.SET_MUTE_OFF);
        }
    }


    @Override
    public void onSetStart(String msgType) {

    }

    @Override
    public void onLockSetSuccess(String msgType, Object data) {
        if (LockSetFragment.READ_STATUS_MUTE.equals(msgType) && data instanceof QmrzQuerySwitchStateResp) {
            QmrzQuerySwitchStateResp resp = (QmrzQuerySwitchStateResp) data;
            // A switchStatus of 1 checks the switch; any other value leaves it off.
            sc_mute.setChecked(resp.switchStatus == 1);
        } else if ((LockSetFragment.SET_MUTE_OFF.equals(msgType) || LockSetFragment.SET_MUTE_ON.equals(msgType))
                && data instanceof QmrzSetMuteResp) {
            // After a set, the state is read back from the lock instead of trusting the requested
            // value.
            LockSetFragment.show(getSupportFragmentManager(), aiKeyData, LockSetFragment.READ_STATUS_MUTE);
        }
    }

    @Override
    public void onLockSetFail(String msgType) {
        // A failed read and a failed set are handled alike, by closing the screen.
        finish();
    }
}
