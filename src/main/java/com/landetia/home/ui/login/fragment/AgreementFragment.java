/*
 * Shows the user agreement dialog. The body text gets two tappable links that open the service
 * agreement page and the privacy policy page. The agree and disagree buttons each post an
 * AgreementEvent on the RxBus carrying the choice, then dismiss the dialog. What follows from the
 * choice is up to whoever listens for that event, since the dialog stores no choice itself.
 */
package com.landetia.home.ui.login.fragment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.fragment.AbstractSimpleDialogFragment;
import com.landetia.home.core.event.AgreementEvent;
import com.landetia.home.web.AgreementWebActivity;

/**
 * @Describe 用户协议
 */
public class AgreementFragment extends AbstractSimpleDialogFragment {

    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @Override
    protected int getLayout() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected void initEventAndData() {
        createAgreementTv();
    }

    @OnClick({R.id.btn_agree})
    public void onClickAgree() {
        // True marks agreement; onClickDisagree posts false through the same event type.
        RxBus.getDefault().post(new AgreementEvent(true));
        dismiss();
    }

    @OnClick({R.id.btn_disagree})
    public void onClickDisagree() {
        RxBus.getDefault().post(new AgreementEvent(false));
        dismiss();
    }

    private void createAgreementTv() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("欢迎使用“小兴管家”！我们非常重视您的个人信息和隐私保护，在您使用“小兴管家”服务之前，请仔细阅读《用户服务协议》和《隐私政策》，我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。");
        // The span offsets are character indices into the text above: 49 to 57 covers the first
        // title including its 《》 brackets, and 58 to 64 covers the second title with its brackets.
        // Any change to the wording must move these numbers.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementWebActivity.userAgreementStart(requireActivity());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Both links replace the default link color with this one and turn underlining
                // off.
                ds.setColor(getResources().getColor(R.color.color_FF1677FF));
                ds.setUnderlineText(false);
            }
        }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementWebActivity.privacyAgreementStart(requireActivity());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_FF1677FF));
                ds.setUnderlineText(false);
            }
        }, 58, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans answer taps; without it the links
        // are drawn but do nothing.
        tv_detail.setMovementMethod(LinkMovementMethod.getInstance());
        tv_detail.setText(ssb);
    }

}
