/*
 * Shows one lock user's key, passed in as a LockUserBean, and lets the current user change its
 * expiry or remove it. For key type "2", the remove action opens UpdateBleKeyActivity instead.
 * Requests go through KeyPresenter, and its updateKey and giveBack callbacks post a KeyChangeEvent
 * on RxBus. The activity also listens for KeyChangeEvent: a give-back event closes it, and an
 * event for this lock with an expiry date updates the shown end time.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.bean.bind.BleKnotApplyBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.bind.UpdateBleKeyActivity;
import com.landetia.home.ui.key.contract.KeyContract;
import com.landetia.home.ui.key.presenter.KeyPresenter;
import com.landetia.home.utils.DateUtils;
import com.landetia.home.utils.ImageLoader;
import com.landetia.home.utils.KeyBoardUtils;

import java.util.Calendar;
import java.util.Date;

public class KeyDetailActivity extends BaseActivity<KeyPresenter> implements KeyContract.View{

    /**
     * The bean travels as a Serializable extra and is read back with getSerializableExtra in
     * initEventAndData.
     */
    public static void start(Activity activity, LockUserBean lockUserBean) {
        Intent intent = new Intent(activity, KeyDetailActivity.class);
        intent.putExtra("lockUserBean", lockUserBean);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_detail;
    }

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_house_num)
    TextView tv_house_num;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_remove)
    TextView tv_remove;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    /**
     * Built on the first edit and reused; later edits only reset its selected date.
     */
    TimePickerView pvTime;

    LockUserBean lockUserBean;
    String userId;

    @Override
    protected void initEventAndData() {
        lockUserBean = (LockUserBean) getIntent().getSerializableExtra("lockUserBean");
        userId = mPresenter.getLoginAccount();
        // Masks the first character of the name, e.g. "abc" is shown as "*bc".
        if (!TextUtils.isEmpty(lockUserBean.getUsername())) tv_name.setText(String.format("*%s", lockUserBean.getUsername().substring(1)));
        tv_phone.setText(lockUserBean.getUseraccount());
        tv_address.setText(lockUserBean.getDetailaddr());
        tv_house_num.setText(lockUserBean.getLockname());
        tv_start_time.setText(lockUserBean.getStartdate().substring(0, 16));
        tv_end_time.setText(lockUserBean.getExpireddate().substring(0, 16));

        ImageLoader.load(this, lockUserBean.getHeadphoto(), iv_head);
        // Editing is offered only for key type "0", while type "2" relabels the remove action and
        // reroutes it in onClick.
        tv_edit.setVisibility(lockUserBean.getKeytype().equals("0") ? View.VISIBLE:View.GONE);
        if (lockUserBean.getKeytype().equals("2")) {
            tv_remove.setText("修改");
        }

        AiKeyData aiKey = mPresenter.getAiKey(userId, lockUserBean.getLockid());
        // Hides both actions when the viewer is not the key's authorising account and holds a
        // local key whose role is not 255. With no local key, both actions stay visible.
        if (!userId.equals(lockUserBean.getAuthaccount()) && aiKey!=null && aiKey.getUserrole()!=255){
            tv_edit.setVisibility(View.GONE);
            tv_remove.setVisibility(View.GONE);
        }

        // The subscription is handed to the presenter's addSubscribe rather than kept here.
        mPresenter.addSubscribe(RxBus.getDefault()
                .toFlowable(KeyChangeEvent.class)
                .subscribe(event -> {
                    if (event.isGiveBack) {
                        finish();
                    } else if (lockUserBean.getLockid().equals(event.lockId)  && !TextUtils.isEmpty(event.expiredDate)) { //刷新界面
                        lockUserBean.setExpireddate(event.expiredDate);
                        tv_end_time.setText(lockUserBean.getExpireddate().substring(0, 16));
                    }
                }));
    }

    private void selectExpireTime() {
        KeyBoardUtils.closeKeyboard(this);
        // On the first call the picker is built from the bean's stored expiry; on later calls it
        // is reseeded from the displayed end time.
        if (pvTime == null) {
            AiKeyData aiKey = mPresenter.getAiKey(userId, lockUserBean.getLockid());

            // Left at the current time, so the picker cannot go earlier than now.
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(DateUtils.strToDateLong(lockUserBean.getExpireddate()));
            // Upper bound is the current user's own key expiry; with no local key there is no
            // upper bound.
            if (aiKey != null) endDate.setTime(aiKey.getExpireDate()); else endDate = null;
            // Confirming keeps the key's start date and sends the picked time, formatted by
            // dateToStrLong, as the new expiry; the result comes back through updateKey. The type
            // array shows year through minute and hides seconds.
            pvTime = new TimePickerBuilder(this, (date, v) -> {
                mPresenter.updateKey(lockUserBean.getKeyid(), lockUserBean.getStartdate(), DateUtils.dateToStrLong(date), 1, lockUserBean.getLockid());
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText(getResources().getString(R.string.app_cancel))
                    .setSubmitText(getResources().getString(R.string.app_confirm))
                    .setTitleSize(17)
                    .setTitleText("过期时间")
                    .setOutSideCancelable(false)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(0xff108ee9)
                    .setCancelColor(0xff108ee9)
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .build();
        } else {
            if(!TextUtils.isEmpty(tv_end_time.getText().toString())){
                // The displayed text has no seconds, so ":00" is appended to match the format
                // strToDateLong parses.
                Date d = DateUtils.strToDateLong(tv_end_time.getText().toString()+":00");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                pvTime.setDate(calendar);
            }
        }
        pvTime.show();
    }

    @Override
    public void updateKey(boolean success, String date) {
        // Shows the date returned by the presenter, cut to minutes, then broadcasts the change.
        // This activity's own subscription also receives that broadcast.
        tv_end_time.setText(date.substring(0, 16));
        RxBus.getDefault().post(new KeyChangeEvent(lockUserBean.getLockid(), false));
    }

    @Override
    public void giveBack(boolean success, String keyId) {
        RxBus.getDefault().post(new KeyChangeEvent(lockUserBean.getLockid(), false));
        finish();
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_remove, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_remove:
                // Type "2" keys are handled on UpdateBleKeyActivity with request code 1, which
                // onActivityResult checks; other types are deleted directly.
                if (lockUserBean.getKeytype().equals("2")) {
                    UpdateBleKeyActivity.start(KeyDetailActivity.this, getBleKey(), 1);
                } else
                    mPresenter.deleteKey(lockUserBean.getKeyid(), lockUserBean.getAuthaccount(), 1, 1);
                break;
            case R.id.tv_edit:
                selectExpireTime();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the edit screen reports RESULT_DELETE; any other result keeps this
        // screen open.
        if (requestCode == 1) //修改页面返回
            if (resultCode==UpdateBleKeyActivity.RESULT_DELETE) finish(); //钥匙已删除，关闭页面
    }

    /**
     * Copies the key into the bean UpdateBleKeyActivity expects. holdkeynum, keystate, keytype and
     * userrole are strings here and must be decimal integers, or Integer.parseInt throws
     * NumberFormatException.
     */
    private BleKnotApplyBean getBleKey() {
        BleKnotApplyBean bleKnotApplyBean = new BleKnotApplyBean();
        bleKnotApplyBean.setLockid(lockUserBean.getLockid());
        bleKnotApplyBean.setApplytime(lockUserBean.getApplytime());
        bleKnotApplyBean.setAuthaccount(lockUserBean.getAuthaccount());
        bleKnotApplyBean.setAuthtime(lockUserBean.getAuthtime());
        bleKnotApplyBean.setKeyid(lockUserBean.getKeyid());
        bleKnotApplyBean.setExpireddate(lockUserBean.getExpireddate());
        bleKnotApplyBean.setStartdate(lockUserBean.getStartdate());
        bleKnotApplyBean.setHoldkeynum(Integer.parseInt(lockUserBean.getHoldkeynum()));
        bleKnotApplyBean.setKeystate(Integer.parseInt(lockUserBean.getKeystate()));
        bleKnotApplyBean.setKeytype(Integer.parseInt(lockUserBean.getKeytype()));
        bleKnotApplyBean.setUseraccount(lockUserBean.getUseraccount());
        bleKnotApplyBean.setUserrole(Integer.parseInt(lockUserBean.getUserrole()));
        bleKnotApplyBean.setKeySign(lockUserBean.getKeysign());
        return bleKnotApplyBean;
    }
}
