/*
 * Edits a lock's remark name. The screen starts with the current remark, limits its length and
 * shows a live "typed/max" counter. The save action is enabled only while the text differs from
 * the starting value. Saving writes the new name into the stored key record, posts a
 * RemarksSetEvent with the lock id and name, and closes the screen.
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landetia.home.R;
import com.landetia.home.app.Constants;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.RemarksSetEvent;

/**
 * 设置锁的备注名称
 */
public class LockRemarksSetActivity extends BaseActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.navigation_bar_view_right)
    TextView navigation_bar_view_right;
    @BindView(R.id.edt_remarks)
    EditText edt_remarks;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Starting remark, used as the baseline for deciding whether the save action is enabled.
     */
    String remarks;
    String lockId;

    public static void start(Activity activity, String lockId, String remarks) {
        Intent intent = new Intent(activity, LockRemarksSetActivity.class);
        intent.putExtra("lockId", lockId);
        intent.putExtra("remarks", remarks);
        activity.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        remarks = getIntent().getStringExtra("remarks");
        lockId = getIntent().getStringExtra("lockId");
        // A missing extra becomes an empty string, so the later length and content comparisons
        // never see null.
        if (remarks == null) {
            remarks = "";
        }
        edt_remarks.setText(remarks);
        // The length filter blocks input beyond Constants.MAX_LENGTH_REMARKS, so the counter can
        // never exceed its maximum.
        edt_remarks.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.MAX_LENGTH_REMARKS)});
        // Counter text such as "4/max" for a four-character starting remark.
        tv_tips.setText(String.format("%d/%d", remarks.length(), Constants.MAX_LENGTH_REMARKS));
        edt_remarks.requestFocus();

    }

    private void refreshView() {
        tv_tips.setText(String.format("%d/%d", edt_remarks.getText().length(), Constants.MAX_LENGTH_REMARKS));
        // Save stays disabled while the text equals the starting remark, for example when the
        // starting remark "Door" is retyped unchanged.
        navigation_bar_view_right.setEnabled(!remarks.contentEquals(edt_remarks.getText()));
    }

    @OnTextChanged(value = R.id.edt_remarks, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        refreshView();
    }


    @OnClick({R.id.navigation_bar_btn_back, R.id.navigation_bar_view_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.navigation_bar_view_right:
                // The stored record is re-read and updated, and then the event is posted so
                // listeners receive the saved name.
                String name = edt_remarks.getText().toString();
                AiKeyData aiKeyData = mPresenter.getDataManager().getAiKey(mPresenter.getLoginAccount(), lockId);
                aiKeyData.setRemarks(name);
                mPresenter.getDataManager().updateAiKey(aiKeyData);
                RxBus.getDefault().post(new RemarksSetEvent(lockId, name));
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_remarks_set;
    }
}
