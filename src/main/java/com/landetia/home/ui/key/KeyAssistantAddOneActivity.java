/*
 * Adds one phone number as an assistant for the house behind a single lock. The caller passes a
 * lock id, and initEventAndData turns it into stored key data through the presenter, then shows
 * that house's number and address. Each edit of the phone field re-checks the number, and the add
 * button is enabled only when CommonUtils accepts it. Tapping add sends a request with one phone
 * and one house through the presenter. When the presenter reports success, a key-change event is
 * posted on RxBus and the screen returns RESULT_OK after a short delay.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.aikey.AssistantedHouse;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.key.contract.AssistantContract;
import com.landetia.home.ui.key.presenter.AssistantPresenter;
import com.landetia.home.utils.CommonUtils;

import java.util.Collections;
import java.util.List;

public class KeyAssistantAddOneActivity extends BaseActivity<AssistantPresenter> implements AssistantContract.View {

    @BindView(R.id.tv_house_num)
    TextView tv_house_num;
    @BindView(R.id.tv_house_address)
    TextView tv_house_address;
    /**
     * Key data for the lock named in the intent. It is set in initEventAndData and read by submit
     * for the house and lock ids, so submit depends on initialization having run first.
     */
    AiKeyData aiKeyData;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Login account taken from the presenter at start. It is passed with the batch request in
     * submit.
     */
    String userId;

    /**
     * Launches the screen for a result. The "lockId" extra is read back under the same key in
     * initEventAndData.
     */
    public static void start(Activity context, String lockId, int requestCode) {
        Intent starter = new Intent(context, KeyAssistantAddOneActivity.class);
        starter.putExtra("lockId", lockId);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_assistant_add_one;
    }

    @Override
    protected void initEventAndData() {
        userId = mPresenter.getLoginAccount();
        String lockId = getIntent().getStringExtra("lockId");
        aiKeyData = mPresenter.getAiKey(userId, lockId);
        tv_house_num.setText(aiKeyData.getHouseNum());
        tv_house_address.setText(aiKeyData.getAddress());
    }

    private void submit() {
        // Exactly one phone and one house go into the batch call. The empty string and "1" are
        // passed to the presenter unchanged.
        List<String> phones = Collections.singletonList(edt_phone.getText().toString());
        AssistantedHouse.House house = new AssistantedHouse.House();
        house.houseid = aiKeyData.getHouseid();
        house.lockid = aiKeyData.getLockId();
        List<AssistantedHouse.House> houses = Collections.singletonList(house);
        mPresenter.bathInsertOrUpdateAssistant(phones, "", userId, houses, "1");

    }

    @Override
    public void bathInsertOrUpdateAssistant(boolean success) {
        if (success) {
            RxBus.getDefault().post(new KeyChangeEvent(false));
            // Setting the result and finishing are deferred 500 ms on tv_add's message queue, so
            // the screen stays visible for half a second after the event is posted. A false result
            // leaves the screen open with nothing changed.
            tv_add.postDelayed(() -> {
                setResult(RESULT_OK);
                finish();
            }, 500);
        }
    }

    @OnTextChanged(value = R.id.edt_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        refreshButton();
    }

    private void refreshButton() {
        // The whole field text goes through the phone check on every change, empty text included,
        // so the button follows the latest input.
        tv_add.setEnabled(CommonUtils.isChinaPhoneLegal(edt_phone.getText().toString()));
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_add:
                submit();
                break;
        }
    }
}
