/*
 * Lets the user pick which kind of key to issue for one lock, identified by the lockId extra that
 * start sets. initEventAndData loads the stored key for the logged-in account and that lock, then
 * hides options by role. Roles other than 0xff lose the common and Bluetooth-key entries. The
 * assistant entry starts hidden for everyone and is shown only after a background query for the
 * lock's assistant users succeeds for an admin who is the key holder. onClick, bound through
 * ButterKnife, sends each option to the matching key-sending or binding screen and passes lockId
 * along.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.activity.AbstractSimpleActivity;
import com.landetia.home.core.bean.BaseResponse;
import com.landetia.home.core.bean.aikey.AssistantUser;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.ui.bind.BindBleKeyAuthActivity;
import com.landetia.home.utils.StatusBarUtil;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.lang.ref.WeakReference;
import java.util.List;

public class KeyTypeChooseActivity extends AbstractSimpleActivity {

    /**
     * Read from the intent in initEventAndData and passed to every follow-up screen; it is null if
     * the activity was started without the lockId extra.
     */
    String lockId;

    /**
     * Puts lockId under the same key that initEventAndData reads.
     */
    public static void start(Activity activity, String lockId) {
        Intent intent = new Intent(activity, KeyTypeChooseActivity.class);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keytype_choose;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.app_color_theme_white);
    }

    @Override
    protected void initEventAndData() {

        lockId = getIntent().getStringExtra("lockId");

        String user = UidtApp.getAppComponent().getDataManager().getLoginAccount();
        AiKeyData key = UidtApp.getAppComponent().getDataManager().getAiKey(user, lockId);
        // Held weakly so the background callback does not keep the view, and with it the activity,
        // alive after the screen closes; the callbacks check for null before using it.
        WeakReference<View> viewRef = new WeakReference<>(findViewById(R.id.cl_assistant));
        // Hidden for every role until the assistant query succeeds.
        viewRef.get().setVisibility(View.GONE);

        if (key.getUserrole() != 0xff) {
            findViewById(R.id.cl_common).setVisibility(View.GONE);
            findViewById(R.id.cl_blekey).setVisibility(View.GONE);
        }
        //是管理员
        if (key.getUserrole() == 0xff) {
            // The assistant query is made only when the logged-in account is the key holder; other
            // admins keep the assistant entry hidden.
            if (user.equals(key.getKeyholder()))
                new Thread(() -> {
                    UidtApp.getAppComponent().getDataManager().getAssistantUser("", lockId, key.getKeyholder()).subscribe(
                            new BlockingBaseObserver<BaseResponse<List<AssistantUser>>>() {
                                @Override
                                public void onNext(BaseResponse<List<AssistantUser>> listBaseResponse) {
                                    // State 0 counts as success; any other state leaves the entry
                                    // hidden.
                                    if (listBaseResponse.getState() == 0) {
                                        View assistant = viewRef.get();
                                        if (assistant != null) {
                                            assistant.post(() -> assistant.setVisibility(View.VISIBLE));
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    View assistant = viewRef.get();
                                    if (assistant != null) {
                                        // On failure the entry stays hidden.
                                        assistant.post(() -> assistant.setVisibility(View.GONE));
                                    }
                                }
                            });
                }).start();
        }
    }

    @OnClick({R.id.cl_assistant, R.id.cl_blekey, R.id.cl_common, R.id.cl_temporary, R.id.navigation_bar_btn_back})
    public void onClick(View view) {
        // Each case matches one id listed in @OnClick.
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.cl_common:
                // Common and temporary keys share KeySendActivity and differ only in the mode
                // constant.
                KeySendActivity.start(this, lockId, KeySendActivity.KEY_COMMON);
                break;
            case R.id.cl_temporary:
                KeySendActivity.start(this, lockId, KeySendActivity.KEY_TEMPORARY);
                break;
            case R.id.cl_blekey:
                BindBleKeyAuthActivity.start(this, lockId);
                break;
            case R.id.cl_assistant:
                KeyAssistantAddOneActivity.start(this, lockId, 100);
                break;
        }
    }
}
