/*
 * Screen for granting a lock key to another person. It collects a name, phone, ID document and
 * effective and expiry times, validates them, and asks KeyPresenter to save the user and rent
 * details and to issue the key. A static start helper launches it with a lock id, a key type and
 * optionally a prefilled phone or a KeyActivateBean, and initEventAndData reads those extras,
 * loads the current user's AiKeyData and sets up the form. Text changes and spinner selection call
 * refreshButton to gate the submit button, and the two time fields open lazily built pickers
 * bounded by the key type. The presenter reports back through giveKey and configInfo.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.CardTypeBean;
import com.landetia.home.core.bean.aikey.KeyActivateBean;
import com.landetia.home.core.bean.main.ConfigBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.key.contract.KeyContract;
import com.landetia.home.ui.key.presenter.KeyPresenter;
import com.landetia.home.utils.CheckIdCardUtil;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.DateUtils;
import com.landetia.home.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements KeyContract.View so the presenter can call giveKey and configInfo back on this
 * screen.
 */
public class KeySendActivity extends BaseActivity<KeyPresenter> implements KeyContract.View {

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_card_type)
    Spinner tv_card_type;

    /**
     * Expiry-time picker, built on first use by selectExpireTime and reused afterwards, so its
     * selectable range is fixed when it is first opened.
     */
    TimePickerView pvTime;
    /**
     * Effective-time picker, created lazily by selectStartTime in the same way.
     */
    TimePickerView pvSTime;

    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Login account from the presenter, used with the lock id to load aiKeyData and to request the
     * lock config.
     */
    String userId;

    /**
     * The current user's own key for this lock; supplies the house number, lock id, keyholder,
     * expiry and the held-key count that is raised after a grant.
     */
    AiKeyData aiKeyData;

    List<CardTypeBean> cardTypeBeanList;

    @BindView(R.id.tv_house_num)
    TextView tv_house_num;

    @BindView(R.id.navigation_bar_tv_title)
    TextView navigation_bar_tv_title;

    @BindView(R.id.edt_id_num)
    EditText edt_id_num;

    @BindView(R.id.edt_name)
    EditText edt_name;

    @BindView(R.id.edt_phone)
    EditText edt_phone;

    @BindView(R.id.edt_rent)
    TextView edt_rent;

    /**
     * Values for the type extra; KEY_COMMON is also the default when the extra is absent.
     */
    public static int KEY_COMMON = 0;
    public static int KEY_TEMPORARY = 1;

    int type;

    /**
     * Expiry of the current user's own key; a granted key may not end after it, enforced by the
     * temporary-key picker range and by the check on submit.
     */
    Calendar keyHolderEndDate;

    /**
     * Card type IDs in spinner order, filled by getCardType; the spinner position indexes into
     * this list.
     */
    private List<String> nameIds = new ArrayList<>();
    /**
     * Selected card type ID, set only by the spinner listener and passed to updateUser and
     * updateRent; null until the spinner reports a selection.
     */
    String type_id;

    /**
     * Present only when launched through the bean overload; it switches a common key into
     * activation mode and triggers keyActivateSuccess after a successful grant.
     */
    KeyActivateBean bean;

    public static void start(Activity activity, String lockId, int type) {
        Intent intent = new Intent(activity, KeySendActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    /**
     * Launches key activation: the bean's name, phone, card number and end date prefill the form.
     */
    public static void start(Activity activity, KeyActivateBean bean, String lockId, int type) {
        Intent intent = new Intent(activity, KeySendActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("type", type);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }


    /**
     * Launches a common-key grant with the phone number filled in and locked.
     */
    public static void start(Activity activity, String lockId, String phone) {
        Intent intent = new Intent(activity, KeySendActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", KEY_COMMON);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        // Runs first so the spinner has its adapter and listener before the other fields are set.
        getCardType();
        cardTypeBeanList = new ArrayList<>();
        String lockId = getIntent().getStringExtra("lockId");
        userId = mPresenter.getLoginAccount();
        aiKeyData = mPresenter.getAiKey(userId, lockId);
        type = getIntent().getIntExtra("type", 0);
        String phone = getIntent().getStringExtra("phone");
        bean = (KeyActivateBean) getIntent().getSerializableExtra("bean");

        String title = "";

        // A common key without a bean is a fresh grant; with a bean, identity fields, card type
        // and start time are locked and only the end time stays editable.
        if (type == KEY_COMMON) {
            if (bean == null) {
                if (!TextUtils.isEmpty(phone)) {
                    edt_phone.setEnabled(false);
                    edt_phone.setText(phone);
                }
                title = "添加普通用户";
            } else {
                edt_name.setText(bean.getName());
                edt_name.setEnabled(false);
                edt_phone.setText(bean.getMobile());
                edt_phone.setEnabled(false);
                edt_id_num.setText(bean.getCard());
                edt_id_num.setEnabled(false);
                tv_card_type.setEnabled(false);
                tv_start_time.setEnabled(false);
                // Keeps the first 16 characters, the picker's display format, to which ":00" is
                // appended before parsing; a shorter end date string would make substring throw.
                tv_end_time.setText(bean.getEndDate().substring(0, 16));
                title = "钥匙激活";
            }

        } else if (type == KEY_TEMPORARY) {
            // Requests the lock config; configInfo may then replace the temporary-key day limit.
            mPresenter.checkLockConfig(lockId, userId);
            title = "添加临时用户";
        }


        navigation_bar_tv_title.setText(title);
        tv_house_num.setText(aiKeyData.getHouseNum());


        // Start time defaults to now, in the same format the pickers write and that gets ":00"
        // appended before parsing.
        tv_start_time.setText(DateUtils.DateToString(new Date(), DateUtils.DATE_TO_STRING_NO_SEC_PATTERN));

        keyHolderEndDate = Calendar.getInstance();
        keyHolderEndDate.setTime(aiKeyData.getExpireDate());

    }

    /**
     * cardTypeNames and cardTypeIds are parallel arrays: spinner position i maps to ID i. Both must
     * keep the same length and order.
     */
    private void getCardType() {
        String[] cardTypeNames = {"身份证","户口本","港澳台通行证","护照","公司营业执照","组织机构代码","统一社会信用代码"};
        String[] cardTypeIds = {"2000","2001","2002","2010","2013","2014","2019"};
        for (int i=0;i<cardTypeIds.length;i++){
            nameIds.add(cardTypeIds[i]);
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.item_select_1, cardTypeNames);
        tv_card_type.setPrompt("请选择证件类型");
        tv_card_type.setAdapter(arrayAdapter);
        tv_card_type.setSelection(0);
        tv_card_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                type_id = nameIds.get(i);
                refreshButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Longest lifetime of a temporary key in days, added with Calendar.DATE to now to cap both
     * pickers; configInfo replaces the default of 3 with the config value.
     */
    int temporary = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_send;
    }

    /**
     * Opens the expiry picker. For a temporary key the range runs from now to now plus temporary
     * days, clamped to keyHolderEndDate: with temporary at 3 and the holder's key expiring in 2
     * days, the last selectable moment is that expiry. For a common key the range starts three
     * days from now and ends at the holder's expiry.
     */
    private void selectExpireTime() {
        KeyBoardUtils.closeKeyboard(this);
        if (pvTime == null) {
            Calendar especialDateStart = Calendar.getInstance();
            Calendar especialDateEnd = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.add(Calendar.MONTH, 1);
            //正负表示时间的前后
            if (type == KEY_TEMPORARY) {
                especialDateEnd.add(Calendar.DATE, temporary);
                if (keyHolderEndDate.before(especialDateEnd)) {
                    especialDateEnd = keyHolderEndDate;
                }
            } else {
                especialDateStart.add(Calendar.DATE, 3);
                especialDateEnd.setTime(aiKeyData.getExpireDate());
            }

            //时间选择器
            pvTime = new TimePickerBuilder(this, (date, v) -> {
                tv_end_time.setText(DateUtils.DateToString(date, DateUtils.DATE_TO_STRING_NO_SEC_PATTERN));
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText(getResources().getString(R.string.app_cancel))
                    .setSubmitText(getResources().getString(R.string.app_confirm))
                    .setTitleSize(17)//标题文字大小
                    .setTitleText("过期时间")//标题文字
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .setTitleColor(Color.BLACK)//标题文字颜色

                    .setSubmitColor(0xff108ee9)//确定按钮文字颜色
                    .setCancelColor(0xff108ee9)//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色

                    .setDate(selectedDate) // 如果不设置的话，默认是系统时间
                    .setRangDate(especialDateStart, especialDateEnd)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .build();
        } else {
            // On reopening, only the wheel position follows the current text; the range set at the
            // first build stays.
            if (!TextUtils.isEmpty(tv_end_time.getText().toString())) {
                Date endDate = DateUtils.strToDateLong(tv_end_time.getText().toString() + ":00");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                pvTime.setDate(calendar);
            }

        }
        pvTime.show();
    }

    /**
     * Opens the effective-time picker. Its range starts at now for both key types and ends at the
     * same bound as the expiry picker, so the temporary-key clamp to keyHolderEndDate applies here
     * too.
     */
    private void selectStartTime() {
        KeyBoardUtils.closeKeyboard(this);
        if (pvSTime == null) {
            Calendar especialDateStart;
            Calendar especialDateEnd;

            Calendar selectedDate;
            especialDateStart = Calendar.getInstance();
            especialDateEnd = Calendar.getInstance();
            selectedDate = Calendar.getInstance();
            //正负表示时间的前后
            if (type == KEY_TEMPORARY) {
                especialDateEnd.add(Calendar.DATE, temporary);
                if (keyHolderEndDate.before(especialDateEnd)) {
                    especialDateEnd = keyHolderEndDate;
                }
            } else {
                especialDateEnd.setTime(aiKeyData.getExpireDate());
            }
            //时间选择器
            pvSTime = new TimePickerBuilder(this, (date, v) -> {
                tv_start_time.setText(DateUtils.DateToString(date, DateUtils.DATE_TO_STRING_NO_SEC_PATTERN));
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText(getResources().getString(R.string.app_cancel))
                    .setSubmitText(getResources().getString(R.string.app_confirm))
                    .setTitleSize(17)//标题文字大小
                    .setTitleText("生效时间")//标题文字
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .setTitleColor(Color.BLACK)//标题文字颜色

                    .setSubmitColor(0xff108ee9)//确定按钮文字颜色
                    .setCancelColor(0xff108ee9)//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色

                    .setDate(selectedDate) // 如果不设置的话，默认是系统时间
                    .setRangDate(especialDateStart, especialDateEnd)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();
        } else {
            if (!TextUtils.isEmpty(tv_start_time.getText().toString())) {
                Date startDate = DateUtils.strToDateLong(tv_start_time.getText().toString() + ":00");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                pvSTime.setDate(calendar);
            }

        }
        pvSTime.show();
    }

    /**
     * Re-evaluates the submit button whenever a listed field's text changes; picker results
     * written into tv_end_time arrive here as well.
     */
    @OnTextChanged(value = {R.id.edt_name, R.id.edt_id_num, R.id.tv_end_time, R.id.edt_phone, R.id.edt_rent},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        refreshButton();
    }


    /**
     * Enables tv_add only when the name and end time are non-empty, the phone passes
     * isChinaPhoneLegal and the document number is acceptable. For 身份证 it must pass
     * CheckIdCardUtil.check, and for any other type it only needs to be non-empty. The type is
     * matched by its displayed name, so that text must stay the same as the entry in getCardType.
     */
    private void refreshButton() {

        if (tv_card_type.getSelectedItem().toString().equals("身份证")){
            tv_add.setEnabled(!(!CheckIdCardUtil.check(edt_id_num.getText().toString())
                    || !CommonUtils.isChinaPhoneLegal(edt_phone.getText().toString())
                    || TextUtils.isEmpty(edt_name.getText())
                    || TextUtils.isEmpty(tv_end_time.getText())));
        }else {
            tv_add.setEnabled(!(TextUtils.isEmpty(edt_id_num.getText())
                    || !CommonUtils.isChinaPhoneLegal(edt_phone.getText().toString())
                    || TextUtils.isEmpty(edt_name.getText())
                    || TextUtils.isEmpty(tv_end_time.getText())));
        }
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_add, R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_end_time:
                selectExpireTime();
                break;
            case R.id.tv_start_time:
                selectStartTime();
                break;
            case R.id.tv_add:
                KeyBoardUtils.closeKeyboard(this);
                // Both times are re-parsed from the displayed text with ":00" appended, so the
                // checks compare whole minutes.
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.setTime(DateUtils.strToDateLong(tv_start_time.getText().toString() + ":00"));
                endDate.setTime(DateUtils.strToDateLong(tv_end_time.getText().toString() + ":00"));
                // End before start is rejected first, then an end after the holder's own expiry;
                // equal times pass both checks because before is strict.
                if (endDate.before(startDate)) {
                    showToast("到期时间不能早于生效时间");
                    return;
                }
                if (keyHolderEndDate.before(endDate)) {
                    showToast("到期时间不能超过钥匙有效期");
                    return;
                }

                String name = edt_name.getText().toString().trim();
                String regName = "^[\\u4e00-\\u9fa5.·•\\u36c3\\u4DAE]{2,}$";
                if (!Pattern.matches(regName, name)){
                    showToast("请输入正确姓名");
                    return;
                }

                // Three presenter requests go out back to back with the same form values, and
                // giveKey(boolean) below acts on the grant. updateRent gets the times as shown,
                // while giveKey gets them with seconds appended.
                mPresenter.updateUser(edt_phone.getText().toString(), name, edt_id_num.getText().toString(),type_id);
                mPresenter.updateRent(aiKeyData.getLockId(), name, edt_phone.getText().toString(), type_id, edt_id_num.getText().toString(), tv_start_time.getText().toString(), tv_end_time.getText().toString(), edt_rent.getText().toString());
                mPresenter.giveKey(aiKeyData.getLockId(), edt_phone.getText().toString(),
                        tv_start_time.getText().toString() + ":00", tv_end_time.getText().toString() + ":00",
                        1, type, aiKeyData.getKeyholder());

                break;
        }
    }

    @Override
    public void giveKey(boolean success) {
        if (success) {
            // Raises the locally stored held-key count and persists it before posting a
            // KeyChangeEvent for this lock on RxBus.
            aiKeyData.setHoldkeynum(aiKeyData.getHoldkeynum() + 1);
            mPresenter.getDataManager().updateAiKey(aiKeyData);
            RxBus.getDefault().post(new KeyChangeEvent(aiKeyData.getLockId(), false));
            // Finishing is posted on tv_add with a 1000 ms delay; the activation report below is
            // sent right away.
            tv_add.postDelayed(this::finish, 1000);
            if (bean != null) {
                mPresenter.keyActivateSuccess(bean.getDeviceId());
            }
        }
    }

    @Override
    public void configInfo(ConfigBean configBean) {
        // A null config keeps the current day limit, and a picker that is already built keeps its
        // old range.
        if (configBean != null) {
            temporary = configBean.getTempkeymaxtime();
        }
    }
}
