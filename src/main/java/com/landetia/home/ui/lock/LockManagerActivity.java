/*
 * Lock detail screen for one key the logged-in user holds. initEventAndData loads the key and
 * fills in the name, remark and address. It then sets up a horizontal user strip and a four-column
 * shortcut grid and asks the presenter for the lock's users, whose reply arrives in lockUsers. Two
 * RxBus subscriptions keep the screen current: remark changes update the title and remark label,
 * and key changes either close the screen or reload the users. Shortcut taps are dispatched by
 * tile label through the static onShortCut.
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.ResBean;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.core.event.RemarksSetEvent;
import com.landetia.home.ui.bind.BindBleKeyAuthActivity;
import com.landetia.home.ui.key.KeyDetailActivity;
import com.landetia.home.ui.key.KeyManagerActivity;
import com.landetia.home.ui.key.KeyRecoverActivity;
import com.landetia.home.ui.key.KeySendActivity;
import com.landetia.home.ui.key.KeyTypeChooseActivity;
import com.landetia.home.ui.main.adapter.ShortCutAdapter;
import com.landetia.home.ui.main.adapter.UserAdapter;
import com.landetia.home.ui.main.contract.KeyContract;
import com.landetia.home.ui.main.presenter.KeyPresenter;
import com.landetia.home.utils.DisplayUtils;
import com.landetia.home.view.HorizontalItemDecoration;
import com.landetia.home.view.dialog.YAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 门锁详情
 */
public class LockManagerActivity extends BaseActivity<KeyPresenter> implements KeyContract.View {


    @BindView(R.id.tv_lockId)
    TextView tv_lockId;

    @BindView(R.id.rv_user)
    RecyclerView rv_user;

    @BindView(R.id.rl_users)
    RelativeLayout rl_users;

    @BindView(R.id.tv_lock_remark)
    TextView tv_lock_remark;

    @BindView(R.id.tv_lock_address)
    TextView tv_lock_address;

    @BindView(R.id.rv_shortcut)
    RecyclerView rv_shortcut;

    /**
     * Read by the click handlers, subscriptions and callbacks below. The screen finishes before
     * setting up adapters or subscriptions when the lookup returns null.
     */
    AiKeyData aiKeyData;

    /**
     * The same list instance is handed to UserAdapter, so lockUsers clears and refills it instead
     * of replacing it.
     */
    List<LockUserBean> lockUserBeans;

    UserAdapter userAdapter;

    ShortCutAdapter shortCutAdapter;

    String userId;

    private List<ResBean> shortCuts;

    public static void start(Activity activity, String lockId) {
        Intent intent = new Intent(activity, LockManagerActivity.class);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_manager;
    }

    @Override
    protected void initEventAndData() {
        TextView tv_title = findViewById(R.id.navigation_bar_tv_title);
        String lockId = getIntent().getStringExtra("lockId");
        userId = mPresenter.getLoginAccount();
        aiKeyData = mPresenter.getAiKey(userId, lockId);
        if (aiKeyData == null) {
            finish();
            return;
        }

        tv_lockId.setText(aiKeyData.getLockId());
        String remarks = aiKeyData.getRemarks();
        // An empty or null remark falls back to the lock name, for both the title bar and the
        // remark label; the RemarksSetEvent handler repeats this rule.
        tv_title.setText(TextUtils.isEmpty(remarks) ? aiKeyData.getLockname() : remarks);
        tv_lock_remark.setText(TextUtils.isEmpty(remarks) ? aiKeyData.getLockname() : remarks);
        tv_lock_address.setText(aiKeyData.getAddress());

        lockUserBeans = new ArrayList<>();
        // Each user cell gets a fifth of the width left after 152dp of fixed space. On a 1080px
        // screen at density 3, (1080 - 456) / 5 gives 124px, and integer division drops any
        // remainder.
        int userWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 152)) / 5;
        userAdapter = new UserAdapter(this, userId, userWidth, lockUserBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_user.setLayoutManager(layoutManager);
        rv_user.addItemDecoration(new HorizontalItemDecoration(DisplayUtils.dp2px(this, 23), 0));
        rv_user.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            LockUserBean bean = (LockUserBean) adapter.getItem(position);
            if (aiKeyData == null) {
                return;
            }
            // An entry with no keyholder opens key type selection for this lock. Another holder's
            // entry opens its key details, and the logged-in user's own entry does nothing.
            if (bean.getKeyholder() == null) {
                KeyTypeChooseActivity.start(this, aiKeyData.getLockId());
            } else if (!userId.equals(bean.getKeyholder())) {
                KeyDetailActivity.start(this, bean);
            }
        });

        // Shortcut tiles split the width, less 30dp, into four columns to match the grid span; at
        // 1080px and density 3, (1080 - 90) / 4 = 247px.
        int shortCutWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 30)) / 4;
        shortCutAdapter = new ShortCutAdapter(this, shortCutWidth, new ArrayList<>());
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rv_shortcut.setLayoutManager(manager);
        rv_shortcut.setNestedScrollingEnabled(false);
        rv_shortcut.setAdapter(shortCutAdapter);

        // The shortcut list depends only on the local key, so it is built at once, while the user
        // list waits for the presenter's reply.
        refreshShortCutView();
        mPresenter.getLockUsers(aiKeyData.getLockId(), aiKeyData.getUserrole() + "", aiKeyData.getUseraccount());

        //修改设备备注
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(RemarksSetEvent.class)
                .subscribe(event -> {
                    // Events for other locks are ignored; only the matching lock's title and
                    // remark change.
                    if (event.getLockId().equals(aiKeyData.getLockId())) {
                        String r = event.getRemarks();
                        tv_lock_remark.setText(TextUtils.isEmpty(r) ? aiKeyData.getLockname() : r);
                        tv_title.setText(TextUtils.isEmpty(r) ? aiKeyData.getLockname() : r);
                    }
                }));
        //钥匙退还后退出页面，本锁钥匙变更后刷新用户列表
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(KeyChangeEvent.class)
                .subscribe(event -> {
                    // A give-back event closes the screen whatever lock it names. Any other key
                    // change reloads the users only when the event's lock id matches this one.
                    if (event.isGiveBack) {
                        finish();
                    } else {
                        if (aiKeyData.getLockId().equals(event.lockId)) {
                            mPresenter.getLockUsers(aiKeyData.getLockId(), aiKeyData.getUserrole() + "", aiKeyData.getUseraccount());
                        }
                    }
                }));
    }

    /**
     * Builds the tiles from the key's role. Role 255 gets the check-in tile first and the blue-key
     * and emergency-password tiles last, seven in all. Any other role gets the give-back tile
     * first, five in all. Tiles are appended to the adapter's existing data rather than replacing
     * it, and a click passes the tile's label to onShortCut.
     */
    private void refreshShortCutView() {
        shortCuts = new ArrayList<>();
        //管理员
        if (aiKeyData.getUserrole() == 255) {
            shortCuts.add(new ResBean(R.mipmap.icon_tools1, "入住办理"));
        } else {
            shortCuts.add(new ResBean(R.mipmap.icon_tools3, "钥匙退还"));
        }
        shortCuts.add(new ResBean(R.mipmap.icon_tools2, "临时授权"));
        shortCuts.add(new ResBean(R.mipmap.icon_tools3, "钥匙回收"));
        shortCuts.add(new ResBean(R.mipmap.icon_tools4, "密码设置"));
        shortCuts.add(new ResBean(R.mipmap.icon_tools5, "静音设置"));
        //管理员
        if (aiKeyData.getUserrole() == 255) {
            shortCuts.add(new ResBean(R.mipmap.icon_tools_blekey, "蓝扣发放"));
            shortCuts.add(new ResBean(R.mipmap.icon_tools8, "应急密码"));
        }

        shortCutAdapter.getData().addAll(shortCuts);
        shortCutAdapter.notifyDataSetChanged();
        shortCutAdapter.setShortCutType(aiKeyData.getUserrole());

        shortCutAdapter.setOnItemClickListener((adapter, view, position) ->
                onShortCut(this, mPresenter, aiKeyData, ((ResBean) adapter.getItem(position)).getDescription()));
    }

    /**
     * Runs the lock panel's shortcut tile with the given label on the key; the home screen's panel
     * dispatches through here too.
     */
    public static void onShortCut(Activity activity, KeyPresenter presenter, AiKeyData aiKeyData, String description) {
        // Matching is on the exact label text, so a label changed in refreshShortCutView without
        // the same change here makes that tile do nothing; an unmatched label falls through
        // silently.
        switch (description) {
            case "入住办理":
                KeySendActivity.start(activity, aiKeyData.getLockId(), KeySendActivity.KEY_COMMON);
                break;
            case "临时授权":
                KeySendActivity.start(activity, aiKeyData.getLockId(), KeySendActivity.KEY_TEMPORARY);
                break;
            case "钥匙回收":
                KeyRecoverActivity.start(activity, aiKeyData.getLockId());
                break;
            case "密码设置":
                LockPwdSetActivity.start(activity, aiKeyData.getLockId());
                break;
            case "静音设置":
                LockMuteSetActivity.start(activity, aiKeyData.getLockId());
                break;
            case "应急密码":
                // Unlike the other tiles, this one starts no screen and asks the presenter
                // directly.
                presenter.createEmergencyPassword(aiKeyData.getLockId(), aiKeyData.getKeyid(), aiKeyData.getKeyholder());
                break;
            case "蓝扣发放":
                BindBleKeyAuthActivity.start(activity, aiKeyData.getLockId());
                break;
            case "钥匙退还":
                // Give-back runs only after the user confirms in the dialog; cancelling does
                // nothing.
                new YAlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("退还钥匙将无法开门！")
                        .setPositive("确定", dialog -> {
                            // When the enable flag is neither 0 nor 1, the call passes 0 as the
                            // key count; with flag 0 or 1 it passes the key's holdkeynum. For
                            // example, a flag of 2 sends 0, and a flag of 1 sends holdkeynum.
                            if (aiKeyData.getEnableflag() != 0 && aiKeyData.getEnableflag() != 1) {
                                presenter.deleteKey(aiKeyData.getKeyid(), aiKeyData.getAuthaccount(), 0, 2);
                            } else {
                                presenter.deleteKey(aiKeyData.getKeyid(), aiKeyData.getAuthaccount(), aiKeyData.getHoldkeynum(), 2);
                            }
                        })
                        .setNegative("取消", null)
                        .create()
                        .show();
                break;
        }
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_user_all, R.id.tv_lock_remark, R.id.tv_lock_more, R.id.ll_lock_bill})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.navigation_bar_btn_back) {
            finish();
        } else if (i == R.id.tv_user_all) {
            KeyManagerActivity.start(this, aiKeyData.getLockId());
        } else if (i == R.id.tv_lock_more) {
            LockSettingsActivity.start(this, aiKeyData.getLockId());
        } else if (i == R.id.tv_lock_remark) {
            LockRemarksSetActivity.start(this, aiKeyData.getLockId(), aiKeyData.getRemarks());
        }
    }

    @Override
    public void lockUsers(String lockId, List<LockUserBean> beans) {
        // A null reply leaves the current list and views untouched.
        if (beans == null) {
            return;
        }
        lockUserBeans.clear();
        // The logged-in user always comes first, built from the account and its stored head
        // picture URL, followed by the users the server returned.
        String picUrl = mPresenter.getDataManager().getHeadPicUrl(userId);
        lockUserBeans.add(new LockUserBean(userId, picUrl));
        lockUserBeans.addAll(beans);
        //有权限才显示该按钮
        if (aiKeyData.getHoldkeynum() > 1) {
            lockUserBeans.add(new LockUserBean());
        }
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshKeys() {

    }

    @Override
    public void giveBack(boolean success) {
        // On a successful give-back the key is removed locally and a give-back KeyChangeEvent is
        // posted, which this screen's own subscription turns into finish.
        if (success) {
            mPresenter.getDataManager().removeAiKey(aiKeyData);
            RxBus.getDefault().post(new KeyChangeEvent(true));
        }
    }

    @Override
    public void showEmergencyPassword(String lockId, String password) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_emergency_pwd_ex);
        // Touches outside do not dismiss the sheet, leaving the close view as the on-screen way
        // out.
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        TextView tv_pwd1 = bottomSheetDialog.findViewById(R.id.tv_pwd_0);
        TextView tv_pwd2 = bottomSheetDialog.findViewById(R.id.tv_pwd_1);
        TextView tv_pwd3 = bottomSheetDialog.findViewById(R.id.tv_pwd_2);
        TextView tv_pwd4 = bottomSheetDialog.findViewById(R.id.tv_pwd_3);
        TextView tv_pwd5 = bottomSheetDialog.findViewById(R.id.tv_pwd_4);
        TextView tv_pwd6 = bottomSheetDialog.findViewById(R.id.tv_pwd_5);
        TextView close = bottomSheetDialog.findViewById(R.id.iv_close);
        // If the layout lacks the first digit view, the dialog is never shown.
        if (tv_pwd1 == null) {
            return;
        }
        // The password must have at least six characters, and each of the first six goes into its
        // own cell. A shorter string throws StringIndexOutOfBoundsException before the dialog
        // shows.
        tv_pwd1.setText(String.format("%s", password.charAt(0)));
        tv_pwd2.setText(String.format("%s", password.charAt(1)));
        tv_pwd3.setText(String.format("%s", password.charAt(2)));
        tv_pwd4.setText(String.format("%s", password.charAt(3)));
        tv_pwd5.setText(String.format("%s", password.charAt(4)));
        tv_pwd6.setText(String.format("%s", password.charAt(5)));
        close.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }
}
