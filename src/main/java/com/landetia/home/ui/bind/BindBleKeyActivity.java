/*
 * Runs a step-by-step flow that writes a Bluetooth key for a lock: the user picks a key name
 * (delivered by a ChooseBleKeyEvent on RxBus) and an expiry time, then presses the add button.
 * Each press calls the presenter action chosen by `step`. The presenter answers through the view
 * callbacks below, which move `step` forward on success or leave it on the failed stage so the
 * next press retries that stage. A full success runs read id, apply credential, write key, write
 * lock, upload, final submit, then posts a KeyChangeEvent and returns RESULT_OK to the caller.
 */
package com.landetia.home.ui.bind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landetia.fastble.BleManager;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.bind.BleKnotApplyBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.ChooseBleKeyEvent;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.bind.contract.BindBleKeyContract;
import com.landetia.home.ui.bind.presenter.BindBleKeyPresenter;
import com.landetia.home.utils.DateUtils;
import com.landetia.home.view.dialog.YAlertDialog;

import java.util.Calendar;
import java.util.Date;

public class BindBleKeyActivity extends BaseActivity<BindBleKeyPresenter> implements BindBleKeyContract.View
{

    @BindView(R.id.tv_ble_num)
    TextView tv_ble_num;
    @BindView(R.id.tv_expire_time)
    TextView tv_expire_time;
    @BindView(R.id.btn_add)
    Button btn_add;

    /**
     * Identity values taken from the launching intent; they are passed to applyBleKey and the
     * final applyCztKeyBle, and faceKey and idCardName also go to applyKeyUpPic.
     */
    String idCardName;
    String idCardNo;
    String faceKey;

    /**
     * Built on the first tap of the expiry field and reused afterwards, so its range is fixed from
     * that first build.
     */
    TimePickerView pvTime;

    /**
     * Stage of the flow that the add button runs: 0 reads the key id, 1 applies for a credential,
     * 2 writes the credential to the key, 3 writes to the lock. Only the click handler and the
     * presenter callbacks change it.
     */
    int step = 0;

    String userId;
    /**
     * Key record for the logged-in account and this lock; its lock id is reused in every later
     * call and its expire date is the latest selectable expiry.
     */
    AiKeyData aiKeyData;

    /**
     * Opens the screen for a result; BindBleKeyAuthActivity uses request code 1 and closes itself
     * when this screen finishes with RESULT_OK.
     */
    public static void start(Activity activity, String lockId, String idCardName, String idCardNo, String faceKey, int requestCode)
    {
        Intent intent = new Intent(activity, BindBleKeyActivity.class);
        intent.putExtra("lockId", lockId);
        intent.putExtra("idCardName", idCardName);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("faceKey", faceKey);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_bind_ble_key;
    }

    @Override
    protected void initEventAndData()
    {
        String lockId = getIntent().getStringExtra("lockId");
        idCardName = getIntent().getStringExtra("idCardName");
        idCardNo = getIntent().getStringExtra("idCardNo");
        faceKey = getIntent().getStringExtra("faceKey");

        // Needed before getAiKey, which takes it as an argument, and kept for the final
        // applyCztKeyBle submit.
        userId = mPresenter.getLoginAccount();

        aiKeyData = mPresenter.getAiKey(userId, lockId);
        // The presenter gets the same record so its later Bluetooth and server calls work on this
        // key.
        mPresenter.setAiKeyData(aiKeyData);

        // Each ChooseBleKeyEvent replaces the key name text; the text watcher then re-runs
        // refreshButton.
        registerEvent();

        // When Bluetooth is off, the dialog's only button closes the screen; setup above has
        // already run by then.
        if (!BleManager.getInstance().isBlueEnable())
        {
            new YAlertDialog.Builder(this)
                    .setTitle("蓝牙未开启")
                    .setMessage("请在设置中打开蓝牙")
                    .setPositive("确定", view -> BindBleKeyActivity.this.finish())
                    .create().show();
        }
    }

    private void registerEvent()
    {
        mPresenter.addSubscribe(RxBus.getDefault()
                .toFlowable(ChooseBleKeyEvent.class)
                .subscribe(chooseBleKeyEvent -> tv_ble_num.setText(chooseBleKeyEvent.bleKeyName)));
    }

    /**
     * The first call builds the picker with a range from now to the key's expire date. Later calls
     * preselect the date already shown, if any, so reopening starts from the last choice.
     */
    private void selectExpireTime()
    {
        if (pvTime == null)
        {
            // Selectable range: from now until the key's own expiry date
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(aiKeyData.getExpireDate());

            // The type flags show year, month, day, hour and minute and hide seconds. The
            // confirmed date is written with dateToStrLong and read back with strToDateLong below,
            // so the two formats must match.
            pvTime = new TimePickerBuilder(this, (date, v) -> tv_expire_time.setText(DateUtils.dateToStrLong(date)))
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText(getResources().getString(R.string.app_cancel))
                    .setSubmitText(getResources().getString(R.string.app_confirm))
                    .setTitleSize(17)
                    .setTitleText("过期时间")
                    .setOutSideCancelable(false)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(0xFF108EE9)
                    .setCancelColor(0xFF108EE9)
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .build();
        } else if (!TextUtils.isEmpty(tv_expire_time.getText().toString()))
        {
            Date date = DateUtils.strToDateLong(tv_expire_time.getText().toString());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            pvTime.setDate(calendar);
        }
        pvTime.show();
    }


    @OnTextChanged(value = {R.id.tv_ble_num, R.id.tv_expire_time}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s)
    {
        refreshButton();
    }

    /**
     * Enables add only when both fields have text; for example, a chosen key with no expiry leaves
     * it disabled.
     */
    private void refreshButton()
    {
        btn_add.setEnabled(!TextUtils.isEmpty(tv_ble_num.getText()) && !TextUtils.isEmpty(tv_expire_time.getText()));
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_expire_time, R.id.tv_ble_search, R.id.btn_add})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_expire_time:
                selectExpireTime();
                break;
            case R.id.tv_ble_search:
                // Going back to search resets the flow, so the next add press re-reads the key id.
                step = 0;
                BindBleKeyTipsActivity.start(this, aiKeyData.getLockId());
                break;
            case R.id.btn_add:
                // Runs only the stage stored in `step`; a failed stage leaves `step` unchanged or
                // reset, so pressing again retries it.
                if (step == 0)
                {
                    //读取魔方锁编号
                    mPresenter.readBleKeyId(tv_ble_num.getText().toString());
                } else if (step == 1)
                {
                    //创建凭证
                    mPresenter.applyBleKey(DateUtils.getStringDate(), tv_expire_time.getText().toString(), idCardNo, idCardName, faceKey);
                } else if (step == 2)
                {
                    //写入凭证
                    mPresenter.writeBleKey();
                } else if (step == 3)
                {
                    //写入门锁
                    mPresenter.writeAiLock();
                }
                break;
        }
    }

    /**
     * Success moves to stage 2, but the write starts only on the next add press. On failure `step`
     * stays at 1, so the next press applies again.
     */
    @Override
    public void applyBleKey(boolean success, BleKnotApplyBean bleKnotApplyBean)
    {
        if (success)
        {
            step = 2;
        }
    }

    /**
     * An empty id restarts from stage 0. Otherwise the credential request starts at once, so one
     * press covers both reading and applying.
     */
    @Override
    public void readBleKeyId(String id)
    {
        if (TextUtils.isEmpty(id))
        {
            step = 0;
        } else
        {
            step = 1;
            mPresenter.applyBleKey(DateUtils.getStringDate(), tv_expire_time.getText().toString(), idCardNo, idCardName, faceKey);
        }
    }

    /**
     * On success `step` becomes 3 and the dialog's confirm button starts the lock write. On
     * failure `step` stays at 2, so add rewrites the key.
     */
    @Override
    public void writeBleKeyResult(boolean success)
    {
        if (success)
        {
            step = 3;

            new YAlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("钥匙使用人信息传输完成， 请【靠近门锁】完成钥匙配对操作")
                    .setPositive("确定", view -> mPresenter.writeAiLock())
                    .create().show();
        } else
        {
            step = 2;
        }
    }

    /**
     * Success continues to the picture upload; failure keeps stage 3, so add retries the lock
     * write.
     */
    @Override
    public void writeAiLockResult(boolean success)
    {
        if (success)
        {
            mPresenter.applyKeyUpPic(faceKey, idCardName);
        } else
        {
            step = 3;
        }
    }

    /**
     * Called after the upload; sends the final record built from the key name, account, lock and
     * identity fields.
     */
    @Override
    public void uploaded()
    {
        mPresenter.applyCztKeyBle(tv_ble_num.getText().toString(), userId, aiKeyData.getLockId(), idCardName, idCardNo);
    }

    /**
     * The posted event tells other screens the keys of this lock changed. RESULT_OK also makes the
     * launching auth screen finish.
     */
    @Override
    public void applyCztKeyBle()
    {
        RxBus.getDefault().post(new KeyChangeEvent(aiKeyData.getLockId(), false));

        setResult(RESULT_OK);

        finish();
    }

}
