/*
 * Collects a name and an ID number, enabling its button only when the name is non-empty and the
 * number has at least 18 characters. It then opens BindBleKeyActivity with those values, an empty
 * face key and request code 1, and finishes itself once that screen returns RESULT_OK. It also
 * implements AuthenticateContract.View: a successful authenticateSuccess opens the same screen,
 * and a failure shows an error.
 */
package com.landetia.home.ui.bind;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.ui.authenticate.contract.AuthenticateContract;
import com.landetia.home.ui.authenticate.presenter.AuthenticatePresenter;
import com.landetia.home.utils.KeyBoardUtils;

public class BindBleKeyAuthActivity extends BaseActivity<AuthenticatePresenter> implements AuthenticateContract.View
{

    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_id_num)
    EditText edt_id_num;
    @BindView(R.id.btn_authenticate)
    Button btn_authenticate;

    /**
     * Started without a result; this screen closes itself after a successful bind.
     */
    public static void start(Activity activity, String lockId)
    {

        Intent intent = new Intent(activity, BindBleKeyAuthActivity.class);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_bind_ble_key_auth;
    }

    @Override
    protected void initEventAndData()
    {

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Clears any loading indicator each time the screen returns to the foreground, for example
        // after coming back from the bind screen.
        stopLoading();
    }

    @OnTextChanged(value = {R.id.edt_name, R.id.edt_id_num}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s)
    {
        refreshButton();
    }

    @OnClick(R.id.btn_authenticate)
    public void authenticate()
    {

        String lockId = getIntent().getStringExtra("lockId");
        // Hides the keyboard before leaving so it does not stay over the next screen.
        KeyBoardUtils.closeKeyboard(this, edt_name);
        BindBleKeyActivity.start(this, lockId, edt_name.getText().toString(),
                edt_id_num.getText().toString(), "", 1);
    }

    private void refreshButton()
    {
        // Checks only the ID's length: 17 characters keep the button disabled and 18 or more
        // enable it. The content is not validated.
        btn_authenticate.setEnabled(!TextUtils.isEmpty(edt_name.getText()) && edt_id_num.getText().length() >= 18);
    }

    @OnClick(R.id.navigation_bar_btn_back)
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches both launches of BindBleKeyActivity; other results leave this
        // screen open for another attempt.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            finish();
        }
    }

    @Override
    public void refreshAuth()
    {

    }

    @Override
    public void authenticateSuccess(boolean success)
    {
        // Same launch as authenticate(), reading the lock id from this screen's intent.
        if (success)
        {
            //认证成功
            BindBleKeyActivity.start(this, getIntent().getStringExtra("lockId"), edt_name.getText().toString(),
                    edt_id_num.getText().toString(), "", 1);
        } else
        {
            showError("认证失败");
        }
    }

    @Override
    public void aliFaceToken(String token)
    {

    }

    @Override
    public void registerSuccess(boolean success, int code)
    {

    }

}
