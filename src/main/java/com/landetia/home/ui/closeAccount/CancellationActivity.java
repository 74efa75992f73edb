/*
 * Lets a signed-in user request account closure. It shows the masked account number and runs a
 * 60-second resend countdown on the SMS button. The apply button is enabled only once exactly six
 * code characters are typed, and a confirmation dialog must be accepted before the number and code
 * go to the presenter. The presenter answers through sendSuccess, which resets the countdown when
 * the SMS send fails, and through cancellation, which opens the success screen on success. The
 * timer is created in initEventAndData, so it must exist before the send button is pressed, and
 * onDestroy cancels it.
 */
package com.landetia.home.ui.closeAccount;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.ui.closeAccount.contract.CancellationContract;
import com.landetia.home.ui.closeAccount.presenter.CancellationPresenter;
import com.landetia.home.view.dialog.YAlertDialog;
import com.landetia.home.web.AdWebActivity;

public class CancellationActivity extends BaseActivity<CancellationPresenter>
        implements CancellationContract.View {


    @BindView(R.id.btn_sendsms)
    TextView tvSendsms;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.edt_code)
    EditText edtCode;
    /**
     * Created once in initEventAndData and reused; start() restarts the full 60 seconds each time
     * the send button is pressed.
     */
    TimeCount timeCount;

    /**
     * Built lazily on the first apply click and reused on every later click.
     */
    YAlertDialog confirmDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initEventAndData() {
        String phone = mPresenter.getLoginAccount();
        // Keeps the first three characters and everything from index 7, so an 11-digit 13812345678
        // shows as 138****5678. The account string must be at least 7 characters long, or
        // substring throws.
        tvPhone.setText(String.format("验证码将发送到%s****%s", phone.substring(0, 3), phone.substring(7)));
        // 构造CountDownTimer对象
        timeCount = new TimeCount(60000L, 1000L);
    }

    @OnClick({R.id.navigation_bar_btn_back,
            R.id.btn_sendsms,
            R.id.btn_apply,
            R.id.tv_read})
    public void onSettingClick(View view) {
        String phoneNumber = mPresenter.getLoginAccount();
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.btn_sendsms:
                // Starting the countdown before the request disables the button from its first
                // tick, so repeated taps cannot send again until it finishes or a failed send
                // resets it.
                timeCount.start();
                mPresenter.getSmsCode(phoneNumber);
                break;
            case R.id.btn_apply:
                if (confirmDialog == null) {
                    confirmDialog = new YAlertDialog.Builder(this)
                            .setTitle("")
                            .setMessage(createNoticeTv())
                            .setPositive("确定", v -> {
                                // phoneNumber is captured from the click that built the dialog,
                                // while the code is read from the field at the moment the user
                                // confirms.
                                mPresenter.cancellation(phoneNumber, edtCode.getText().toString());
                            })
                            .setNegative("取消", null)
                            .create();
                }
                confirmDialog.show();
                break;
            case R.id.tv_read:
                AdWebActivity.start(this, "file:///android_asset/cancellation_tips.html");
                break;
        }
    }


    @OnTextChanged(value = R.id.edt_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Only a length of exactly six enables the button; five or seven characters leave it
        // disabled.
        btnApply.setEnabled(s.length() == 6);
    }

    @Override
    public void sendSuccess(boolean success) {
        // A successful send leaves the countdown running.
        if (!success) {
            if (timeCount != null) {
                timeCount.cancel();
                // 发送失败时恢复按钮，允许重新获取
                timeCount.onFinish();
            }
        }
    }

    @Override
    public void cancellation(boolean success) {
        // On failure nothing happens and the screen stays open.
        if (success) {
            startActivity(new Intent(this, CancellationSuccessActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks once the screen is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Drives the SMS button label: one tick per second for 60 seconds, then the button is
     * re-enabled.
     */
    private class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The view may already have been cleared by unbinding, so each callback checks for
            // null before touching it.
            if (tvSendsms != null) {
                tvSendsms.setText("获取验证码");
                tvSendsms.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (tvSendsms != null) {
                // Integer division truncates, so 59400 ms left shows as 59s.
                tvSendsms.setText(String.format("重新获取(%ds)", millisUntilFinished / 1000));
                tvSendsms.setEnabled(false);
            }
        }
    }

    /**
     * Builds the dialog message with the bracketed notice title made clickable and colored.
     * Tapping the title opens the same local notice page as the tv_read link.
     */
    private SpannableStringBuilder createNoticeTv() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String rule = "《注销须知》";
        String notice = "确定您已经阅读并了解" + rule + "的全部内容，并同意继续注销小兴管家账号。";

        builder.append(notice);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AdWebActivity.start(CancellationActivity.this, "file:///android_asset/cancellation_tips.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);    //去除超链接的下划线
            }
        };

        // The prefix before the title is ten characters and the title is six, so both spans cover
        // indexes 10 to 16. EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is inserted
        // at either edge.
        builder.setSpan(clickableSpan,
                notice.indexOf(rule),
                notice.indexOf(rule) + rule.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1C88E8")),
                notice.indexOf(rule),
                notice.indexOf(rule) + rule.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }
}
