/*
 * Detail screen for one assistant on a single lock's house, offering only deletion.
 * initEventAndData turns the lock id from the intent into stored key data to get the house id, and
 * shows the phone and a masked name. Delete asks for confirmation, then sends the phone and that
 * house id to the presenter. On success the result is set to RESULT_OK at once and the screen
 * closes 500 ms later.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.ui.key.contract.AssistantContract;
import com.landetia.home.ui.key.presenter.AssistantPresenter;
import com.landetia.home.view.dialog.YAlertDialog;

public class KeyAssistantDetailOneActivity extends BaseActivity<AssistantPresenter> implements AssistantContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * House of the given lock. It is set once in initEventAndData and sent with the delete
     * request.
     */
    private String houseId;
    private String phone;

    public static void start(Activity context, String phone, String name, String lockId, int requestCode) {
        Intent starter = new Intent(context, KeyAssistantDetailOneActivity.class);
        starter.putExtra("phone", phone);
        starter.putExtra("name", name);
        starter.putExtra("lockId", lockId);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_assistant_detail_one;
    }

    @Override
    protected void initEventAndData() {
        String userId = mPresenter.getLoginAccount();
        String lockId = getIntent().getStringExtra("lockId");
        AiKeyData aiKey = mPresenter.getAiKey(userId, lockId);
        houseId = aiKey.getHouseid();
        phone = getIntent().getStringExtra("phone");
        // The name extra may be null. The masking below shows a lone "*" for a null or empty name,
        // and turns a name such as "abc" into "*bc".
        String name = getIntent().getStringExtra("name");
        // Mask the first character of the name
        tvName.setText(TextUtils.isEmpty(name) ? "*" : String.format("*%s", name.substring(1)));
        tvPhone.setText(phone);
    }

    @Override
    public void delAssistant(boolean success, String managerAccount) {
        if (success) {
            setResult(RESULT_OK);
            // The result is already set, but finish is posted 500 ms later on tvName's queue. A
            // failed delete leaves the screen open.
            tvName.postDelayed(this::finish, 500);
        }
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_delete:
                new YAlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("删除后该人员无法日常开锁/共同参与钥匙管理")
                        .setPositive("确定", v -> {
                            mPresenter.delAssistant(phone, houseId);
                        })
                        .setNegative("取消", null)
                        .create().show();
                break;
        }
    }

}
