/*
 * Adds a numbered password with a use-count limit to a lock. The launch intent supplies the lock
 * id and password slot, and the screen reads the key record for that account and lock and the
 * largest allowed count. The add button is enabled only when a six-character password and a count
 * from 1 up to that limit have been entered. Tapping it copies the values into the key record and
 * hands it to LockSetFragment. When that succeeds, an OK result carrying the slot and count is set
 * and a success fragment is shown, and that fragment's callback closes the screen.
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.ConfigData;
import com.landetia.home.ui.lock.fragment.LockPwdSetSuccessFragment;
import com.landetia.home.ui.lock.fragment.LockSetFragment;
import com.landetia.home.view.CodeEditText;

public class LockPwdSetAddActivity extends BaseActivity<CommonPresenter> implements CommonContract.View, LockSetFragment.OnLockSetListener, LockPwdSetSuccessFragment.OnLockSetListener, CodeEditText.OnTextFinishListener {
    @BindView(R.id.edt_pwd)
    CodeEditText edt_pwd;
    @BindView(R.id.edt_num)
    EditText edt_num;
    @BindView(R.id.btn_pwd_add)
    Button btn_pwd_add;

    /**
     * Slot number from the intent; zero (the default when the extra is missing) makes the screen
     * close at once.
     */
    private int pwdNo;
    /**
     * Upper bound for the use count; afterTextChanged compares the typed count against it.
     */
    private int pwdLimit = 0;
    /**
     * Key record loaded for the current account and lock; it is filled with the password, slot and
     * count before it is handed to LockSetFragment.
     */
    private AiKeyData aiKeyData;

    /**
     * The result comes back to the caller under requestCode, with pwdNo and useCountLimit extras
     * when a password was set.
     */
    public static void start(Activity activity, String lockId, int pwdNo, int requestCode) {
        Intent intent = new Intent(activity, LockPwdSetAddActivity.class);
        intent.putExtra("lockId", lockId);
        intent.putExtra("pwdNo", pwdNo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initEventAndData() {
        String lockId = getIntent().getStringExtra("lockId");
        pwdNo = getIntent().getIntExtra("pwdNo", 0);
        aiKeyData = mPresenter.getAiKey(mPresenter.getLoginAccount(), lockId);
        // The screen closes if no key record exists for this account and lock or the slot is 0, so
        // later code can rely on aiKeyData being non-null.
        if (aiKeyData != null && pwdNo != 0) {
            aiKeyData.setPwdSetNo(pwdNo);
        } else {
            finish();
            return;
        }
        edt_pwd.setOnTextFinishListener(this);
        String keyAccount = mPresenter.getLoginAccount();
        ConfigData configData = mPresenter.getDataManager().getConfigData(keyAccount, lockId);
        // A lock-specific config limit takes priority; the account-wide limit from the login data
        // is used only when the lock has no config.
        if (configData != null) {
            pwdLimit = configData.getPwduselimit();
        } else {
            pwdLimit = mPresenter.getDataManager().getLoginData(keyAccount).getPwduselimit();
        }
        // The hint shows the limit, for example a limit of 10 gives "最多10次".
        edt_num.setHint(String.format("最多%d次",pwdLimit));
    }

    /**
     * When the code field is complete, focus moves to the count field.
     */
    @Override
    public void onTextFinish(CharSequence sequence, int complete) {
        edt_num.requestFocus();
    }

    @OnTextChanged(value = {R.id.edt_pwd, R.id.edt_num}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Short-circuiting checks the count for emptiness before it is parsed. With a limit of 10,
        // a count of "12" keeps the button disabled and "5" enables it, provided the password has
        // 6 characters.
        boolean enabled = edt_pwd.getText().length() == 6 && edt_num.getText().length() > 0 && Integer.parseInt(edt_num.getText().toString()) > 0 && Integer.parseInt(edt_num.getText().toString()) <= pwdLimit;
        btn_pwd_add.setEnabled(enabled);

    }


    @OnClick({R.id.navigation_bar_btn_back, R.id.btn_pwd_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.btn_pwd_add:
                // The count can be parsed here because the button is enabled only while the count
                // holds a number in range.
                aiKeyData.setPwdSetNo(pwdNo);
                aiKeyData.setPwdSetLimit(Integer.parseInt(edt_num.getText().toString()));
                aiKeyData.setPwdSetPwd(edt_pwd.getText().toString());
                LockSetFragment.show(getSupportFragmentManager(), aiKeyData, LockSetFragment.SET_PWD);
                break;
        }
    }


    @Override
    public void onSetStart(String tag) {

    }

    @Override
    public void onLockSetSuccess(String tag, Object o) {
        // Only the SET_PWD operation is handled. The result is set before the success fragment is
        // shown, so it is already in place when onLockSetPwdSuccess later finishes the screen.
        if (tag.equals(LockSetFragment.SET_PWD)) {
            Intent intent = new Intent();
            intent.putExtra("pwdNo", pwdNo);
            intent.putExtra("useCountLimit", Integer.parseInt(edt_num.getText().toString()));
            setResult(RESULT_OK, intent);
            LockPwdSetSuccessFragment.addAndShow(getSupportFragmentManager(), edt_pwd.getText().toString(), Integer.parseInt(edt_num.getText().toString()));
        }
    }

    @Override
    public void onLockSetFail(String tag) {

    }

    /**
     * Called back by the success fragment; closing here returns the result set in
     * onLockSetSuccess.
     */
    @Override
    public void onLockSetPwdSuccess(String tag) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_pwd_add;
    }
}
