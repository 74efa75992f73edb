/*
 * Screen that shows status read from one lock. initEventAndData looks up the logged-in user's key
 * for the lock id that start put in the intent, then hands it to LockSetFragment in read-info
 * mode. The fragment reports back through the OnLockSetListener callbacks: a QmrzReadLockInfoResp
 * result fills the text fields, and a failure closes the screen.
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.landetia.fastble.utils.HexUtil;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.ui.lock.fragment.LockSetFragment;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.DateUtils;
import com.landetia.net.blesdk.QmrzReadLockInfoResp;

import java.util.Date;

public class LockInfoActivity extends BaseActivity<CommonPresenter> implements CommonContract.View, LockSetFragment.OnLockSetListener {

    private AiKeyData aiKeyData;

    public static void start(Activity activity, String lockId) {
        Intent intent = new Intent(activity, LockInfoActivity.class);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_info;
    }

    @Override
    protected void initEventAndData() {
        // The key is matched on both the logged-in account and the lock id; with no match the
        // screen closes before any fragment is shown, so nothing further runs for a lock this
        // account holds no key for.
        String lockId = getIntent().getStringExtra("lockId");
        aiKeyData = mPresenter.getAiKey(mPresenter.getLoginAccount(), lockId);
        if (aiKeyData == null) {
            finish();
            return;
        }
        LockSetFragment.show(getSupportFragmentManager(), aiKeyData, LockSetFragment.READ_INFO);
    }

    @OnClick({R.id.navigation_bar_btn_back})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.navigation_bar_btn_back) {
            finish();
        }
    }

    private void refreshView(QmrzReadLockInfoResp qmrzReadLockInfoResp) {
        // The version word is split into four bytes. The first is printed as hex, and the other
        // three go through string concatenation, which prints Java's signed decimal, so a byte of
        // 0xC8 shows as -56.
        byte[] ver = CommonUtils.intToByte4L(qmrzReadLockInfoResp.softVer);
        String softVer = HexUtil.formatHexString(new byte[]{ver[0]}) + "." + ver[1] + "." + ver[2] + "." + ver[3];
        ((TextView) findViewById(R.id.tv_lock_no)).setText(softVer);
        ((TextView) findViewById(R.id.tv_lock_power)).setText(qmrzReadLockInfoResp.power + "");
        ((TextView) findViewById(R.id.tv_lock_nb_status)).setText(qmrzReadLockInfoResp.nbStat == 1 ? "在线" : "离线");
        ((TextView) findViewById(R.id.tv_lock_nb_level)).setText(qmrzReadLockInfoResp.nbSignal + "");
        ((TextView) findViewById(R.id.tv_lock_nb_imei)).setText(qmrzReadLockInfoResp.nbIMEI + "");
        ((TextView) findViewById(R.id.tv_lock_nb_imsi)).setText(qmrzReadLockInfoResp.nbIMSI + "");
        ((TextView) findViewById(R.id.tv_lock_user_count)).setText(qmrzReadLockInfoResp.appUserCount + "");
        ((TextView) findViewById(R.id.tv_lock_key_count)).setText(qmrzReadLockInfoResp.bleKeyCount + "");
        ((TextView) findViewById(R.id.tv_lock_user_remainder_count)).setText(qmrzReadLockInfoResp.remainCount + "");
        ((TextView) findViewById(R.id.tv_lock_offline_record)).setText(qmrzReadLockInfoResp.notUploadCount + "");
        ((TextView) findViewById(R.id.tv_lock_pwd_count)).setText(qmrzReadLockInfoResp.pwdCount + "");
        ((TextView) findViewById(R.id.tv_lock_fingerprint_count)).setText(qmrzReadLockInfoResp.fingerprintCount + "");

        // lockTime is taken as seconds since the epoch. Multiplying by 1000L gives the
        // milliseconds Date expects and does the multiplication in long, so a value like
        // 1,700,000,000 does not overflow int.
        Date date = new Date(qmrzReadLockInfoResp.lockTime * 1000L);
        ((TextView) findViewById(R.id.tv_lock_time)).setText(DateUtils.dateToStrLong(date));
    }

    @Override
    public void onSetStart(String tip) {

    }

    @Override
    public void onLockSetSuccess(String tip, Object respObj) {
        // Only a lock-info response updates the views; any other result object from the fragment
        // is ignored.
        if (respObj instanceof QmrzReadLockInfoResp) {
            refreshView((QmrzReadLockInfoResp) respObj);
        }
    }

    @Override
    public void onLockSetFail(String tip) {
        finish();
    }
}
