/*
 * Lists the passwords stored on a lock and lets the user delete or add them, with each exchange
 * with the lock run through LockSetFragment. Start-up loads the key data, stops unless the key is
 * enabled, sets up the list and asks the presenter for the lock's config. configInfo then records
 * the password limit and starts a password read. Read results fill the list through refreshView,
 * other successes trigger a new read, and a password added in LockPwdSetAddActivity comes back
 * through onActivityResult.
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.landetia.fastble.BleManager;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.core.bean.main.ConfigBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.ConfigData;
import com.landetia.home.ui.lock.contract.LockManagerContract;
import com.landetia.home.ui.lock.fragment.LockSetFragment;
import com.landetia.home.ui.lock.presenter.LockManagerPresenter;
import com.landetia.home.utils.DisplayUtils;
import com.landetia.home.utils.logger.LogHelper;
import com.landetia.home.view.SpacesItemDecoration;
import com.landetia.home.view.dialog.YAlertDialog;
import com.landetia.net.blesdk.QmrzQueryPwdRec;

import java.util.ArrayList;
import java.util.List;

public class LockPwdSetActivity extends BaseActivity<LockManagerPresenter> implements LockManagerContract.View, LockSetFragment.OnLockSetListener {


    @BindView(R.id.rv_pwd)
    RecyclerView rv_pwd;

    String lockId;
    String userId;

    /**
     * Highest password number recorded so far; the add screen is given currentPwdNo + 1 as the
     * next number.
     */
    private int currentPwdNo = 0;

    /**
     * Password limit from the lock config; while it is 0, the check pwdLimit <= size hides the add
     * button for any list size.
     */
    private int pwdLimit = 0;

    private PwdAdapter pwdAdapter;
    private AiKeyData aiKeyData;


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

        Intent intent = new Intent(activity, LockPwdSetActivity.class);
        intent.putExtra("lockId", lockId);

        activity.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        lockId = getIntent().getStringExtra("lockId");
        userId = mPresenter.getLoginAccount();
        aiKeyData = mPresenter.getAiKey(userId, lockId);
        if (aiKeyData == null) {
            finish();
            return;
        }
        // The screen continues only when the enable flag is 2; otherwise the dialog's button
        // closes the activity and the list is never set up.
        if (aiKeyData.getEnableflag() != 2) {
            new YAlertDialog.Builder(this)
                    .setTitle("钥匙未启用")
                    .setMessage("设置密码前，请用APP开一次锁！")
                    .setPositive("确定", view -> {
                        finish();
                    })
                    .create().show();
            return;
        }

        pwdAdapter = new PwdAdapter(new ArrayList<>());
        rv_pwd.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        int decoration = DisplayUtils.dp2px(this, 15);
        rv_pwd.addItemDecoration(new SpacesItemDecoration(decoration, decoration));
        rv_pwd.setAdapter(pwdAdapter);

        pwdAdapter.addChildClickViewIds(R.id.tv_lock_pwd_delete);

        // Stores the tapped row's pwdNo on aiKeyData, the object handed to the DELETE_PWD request.
        pwdAdapter.setOnItemChildClickListener((baseQuickAdapter, v, i) -> {
            QmrzQueryPwdRec item = (QmrzQueryPwdRec) baseQuickAdapter.getItem(i);
            aiKeyData.setPwdSetNo(item.pwdNo);
            LockSetFragment.show(getSupportFragmentManager(), aiKeyData, LockSetFragment.DELETE_PWD);
        });

        // The first read starts only from configInfo, so pwdLimit is set before any list is shown.
        mPresenter.checkLockConfig(lockId, userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_pwd;
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.btn_pwd_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;

            case R.id.btn_pwd_add:
                // Request code 100 matches the check in onActivityResult. With passwords 1 and 4
                // listed, currentPwdNo is 4 and the add screen gets 5.
                LockPwdSetAddActivity.start(this, aiKeyData.getLockId(), currentPwdNo + 1, 100);
                break;
        }
    }

    @Override
    public void configInfo(ConfigBean bean) {
        // A null bean falls back to the config stored for this user and lock, and the screen
        // closes if none is stored either.
        if (bean == null) {
            ConfigData configData = mPresenter.getDataManager().getConfigData(userId, lockId);
            if (configData == null) {
                finish();
                return;
            }
            pwdLimit = configData.getPwdcountlimit();
            showToast("最大可设置个数：" + pwdLimit);
            LockSetFragment.show(getSupportFragmentManager(), aiKeyData, LockSetFragment.READ_PWD);

        } else {
            pwdLimit = bean.getPwdcountlimit();
            showToast("最大可设置个数：" + pwdLimit);
            LockSetFragment.show(getSupportFragmentManager(), aiKeyData, LockSetFragment.READ_PWD);
        }
    }


    /**
     * Rebuilds the list in place from the lock's records, skips entries with a negative pwdNo and
     * raises currentPwdNo to the highest number kept. Records 3, -1 and 7 give two rows and
     * currentPwdNo 7; a null array empties the list.
     */
    private void refreshView(QmrzQueryPwdRec[] recs) {
        LogHelper.e(new Gson().toJson(recs));
        pwdAdapter.getData().clear();
        if (recs != null) {
            for (QmrzQueryPwdRec pwdRec : recs) {
                if (pwdRec.pwdNo >= 0) {
                    currentPwdNo = Math.max(currentPwdNo, pwdRec.pwdNo);
                    pwdAdapter.getData().add(pwdRec);
                }
            }
        }

        pwdAdapter.notifyDataSetChanged();

        // With pwdLimit 5, the button is hidden at five rows and shown again at four.
        findViewById(R.id.btn_pwd_add).setVisibility(pwdLimit <= pwdAdapter.getData().size() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onSetStart(String msgType) {

    }

    @Override
    public void onLockSetSuccess(String msgType, Object data) {
        // Only a read returns a record array; any other success, such as a delete, starts a fresh
        // READ_PWD so the list matches the lock.
        if (data instanceof QmrzQueryPwdRec[]) {
            refreshView((QmrzQueryPwdRec[]) data);
        } else {
            LockSetFragment.show(getSupportFragmentManager(), aiKeyData, LockSetFragment.READ_PWD);
        }
    }

    @Override
    public void onLockSetFail(String msgType) {
        // Only a failed read closes the screen; a failed delete leaves the current list in place.
        if (LockSetFragment.READ_PWD.equals(msgType)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Builds the new record from the result extras, each defaulting to 0 if absent, and puts
        // it at the top of the list without reading the lock again.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            QmrzQueryPwdRec pwdRec = new QmrzQueryPwdRec();
            pwdRec.pwdNo = data.getIntExtra("pwdNo", 0);
            pwdRec.useCountLimit = data.getIntExtra("useCountLimit", 0);
            currentPwdNo = pwdRec.pwdNo;
            pwdAdapter.addData(0, pwdRec);
            findViewById(R.id.btn_pwd_add).setVisibility(pwdLimit <= pwdAdapter.getData().size() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Each row shows the record's number and its use-count limit; clicks on the row's delete view
     * are registered in initEventAndData.
     */
    static class PwdAdapter extends BaseQuickAdapter<QmrzQueryPwdRec, BaseViewHolder> {

        public PwdAdapter(List<QmrzQueryPwdRec> data) {
            super(R.layout.item_pwd, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, QmrzQueryPwdRec rec) {
            baseViewHolder.setText(R.id.tv_lock_pwd_no, "密码" + rec.pwdNo);
            baseViewHolder.setText(R.id.tv_lock_pwd_remainder, "" + rec.useCountLimit);
        }
    }
}
