/*
 * Shows one issued key's account and expiry date, taken from the BleKnotApplyBean passed to start,
 * and lets the user change the expiry or take the key back. initEventAndData has to run first: it
 * gives the bean to the presenter and loads aiKeyData, and selectExpireTime and both success
 * callbacks read that field. The expiry picker only allows dates between the grant's start date
 * and aiKeyData's own expiry. Save and revoke each ask for confirmation before calling the
 * presenter. On success the presenter calls writeAiLockSuccess or deleteBleKeySuccess, which post
 * a KeyChangeEvent on RxBus and close the screen.
 */
package com.landetia.home.ui.bind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.bind.BleKnotApplyBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.bind.contract.UpdateBleKeyContract;
import com.landetia.home.ui.bind.presenter.UpdateBleKeyPresenter;
import com.landetia.home.utils.DateUtils;
import com.landetia.home.view.dialog.YAlertDialog;

import java.util.Calendar;
import java.util.Date;

public class UpdateBleKeyActivity extends BaseActivity<UpdateBleKeyPresenter> implements UpdateBleKeyContract.View {
    /**
     * Result code the caller of start receives after a successful revoke.
     */
    public static int RESULT_DELETE = 100;
    /**
     * Built on the first tap of the expiry field and reused after that; later taps only move its
     * selected date.
     */
    TimePickerView pvTime;

    @BindView(R.id.tv_ble_num)
    TextView tv_ble_num;
    @BindView(R.id.tv_expire_time)
    TextView tv_expire_time;

    /**
     * Grant start date as text, parsed by DateUtils.strToDateLong to set the picker's lower bound.
     */
    private String startTime;
    /**
     * Key record found by login account and lock id; its expire date is the picker's upper bound,
     * and its lock id goes into every KeyChangeEvent.
     */
    AiKeyData aiKeyData;
    String userId;


    /**
     * The extra key "BleKnotApplyBean" must match the one initEventAndData reads back; code is the
     * request code under which the caller later gets RESULT_DELETE.
     */
    public static void start(Activity context, BleKnotApplyBean bean, int code) {
        Intent intent = new Intent(context, UpdateBleKeyActivity.class);
        intent.putExtra("BleKnotApplyBean", bean);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_ble_key;
    }

    @Override
    protected void initEventAndData() {
        BleKnotApplyBean bleKnotApplyBean = (BleKnotApplyBean) getIntent().getSerializableExtra("BleKnotApplyBean");
        this.startTime = bleKnotApplyBean.getStartdate();
        // The presenter gets the bean before any save or revoke can be tapped, so those later
        // calls can act on this grant.
        mPresenter.setBleKnotData(bleKnotApplyBean);
        userId = mPresenter.getLoginAccount();

        tv_ble_num.setText(bleKnotApplyBean.getUseraccount());
        tv_expire_time.setText(bleKnotApplyBean.getExpireddate());

        // Loaded last, after userId is set, because the lookup needs both the account and the
        // bean's lock id.
        aiKeyData = mPresenter.getAiKey(userId,bleKnotApplyBean.getLockid());
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.btn_save, R.id.btn_recovery, R.id.tv_expire_time})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_expire_time:
                selectExpireTime();
                break;
            case R.id.btn_recovery:
                // Revoke happens only on the positive button; the negative button just closes the
                // dialog.
                new YAlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("你确定要收回此钥匙吗？")
                        .setPositive("确定", v -> mPresenter.deleteBleKey())
                        .setNegative("取消", null)
                        .create()
                        .show();
                break;
            case R.id.btn_save:
                // Sends whatever expiry text is on screen, either the bean's original date or the
                // last one picked.
                new YAlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("你确定要修改此钥匙吗？")
                        .setPositive("确定", v -> mPresenter.updateBleKey(tv_expire_time.getText().toString()))
                        .setNegative("取消", null)
                        .create()
                        .show();
                break;
        }
    }

    private void selectExpireTime() {
        // First opening: the range and the initial selection come from startTime, aiKeyData and
        // the current text.
        if (pvTime == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(DateUtils.strToDateLong(startTime));
            Calendar selectedDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(aiKeyData.getExpireDate());
            selectedDate.setTime(DateUtils.strToDateLong(tv_expire_time.getText().toString()));
            //时间选择器
            pvTime = new TimePickerBuilder(this, (date, v) -> {
                tv_expire_time.setText(DateUtils.dateToStrLong(date));
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText(getResources().getString(R.string.app_cancel))
                    .setSubmitText(getResources().getString(R.string.app_confirm))
                    .setTitleSize(17)
                    .setTitleText("过期时间")
                    .setOutSideCancelable(false)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(0xFF108EE9)
                    .setCancelColor(0xFF108EE9)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setBgColor(0xFFFFFFFF)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .build();
        } else {
            // Later openings move the picker to the text now on screen and skip this if the text
            // is empty.
            if (!TextUtils.isEmpty(tv_expire_time.getText().toString())) {
                Date d = DateUtils.strToDateLong(tv_expire_time.getText().toString());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                pvTime.setDate(calendar);
            }

        }
        pvTime.show();
    }

    @Override
    public void writeAiLockSuccess() {
        // The event carries the new expiry text, so subscribers can show it without reloading.
        KeyChangeEvent event = new KeyChangeEvent(aiKeyData.getLockId(), false);
        event.expiredDate = tv_expire_time.getText().toString();
        RxBus.getDefault().post(event);
        finish();
    }

    @Override
    public void deleteBleKeySuccess() {
        // The result is set before finish so the calling activity receives RESULT_DELETE.
        setResult(RESULT_DELETE);
        RxBus.getDefault().post(new KeyChangeEvent(aiKeyData.getLockId(), false));
        finish();
    }
}
