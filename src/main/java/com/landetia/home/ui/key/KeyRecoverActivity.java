/*
 * Shows the users who hold keys to one lock, lets the viewer tick some or all of them, and takes
 * back their keys. initEventAndData loads the lock's key record through the presenter and sets up
 * the list. Each onResume asks the presenter for the lock's users, which arrive in lockUsers and
 * refill the list the adapter draws from. Ticks live on LockUser wrappers, and refreshStatus
 * mirrors them into the count, the select-all box and the recover button. Recovery runs through
 * giveBack, one ticked key per call, and ends by posting a KeyChangeEvent.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.key.contract.KeyContract;
import com.landetia.home.ui.key.presenter.KeyPresenter;
import com.landetia.home.utils.ImageLoader;
import com.landetia.home.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyRecoverActivity extends BaseActivity<KeyPresenter> implements KeyContract.View {

    @BindView(R.id.rv_users)
    RecyclerView rv_users;
    @BindView(R.id.tv_recover)
    TextView tv_recover;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.cb_all)
    AppCompatCheckBox cb_all;
    UserAdapter userAdapter;
    /**
     * Shared with UserAdapter by reference, so every change here must be followed by a notify call
     * on the adapter.
     */
    List<LockUser> lockUsers;
    /**
     * Key record of the logged-in account for this lock; onResume and the name masking in convert
     * both read it, so it must be set before the first resume.
     */
    AiKeyData aiKeyData;
    String userId;

    public static void start(Activity activity, String lockId) {
        Intent intent = new Intent(activity, KeyRecoverActivity.class);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_recover;
    }

    @Override
    protected void initEventAndData() {
        // Must be assigned before UserAdapter is built, since its constructor takes this list
        // reference.
        lockUsers = new ArrayList<>();
        String lockId = getIntent().getStringExtra("lockId");
        userId = mPresenter.getLoginAccount();
        aiKeyData = mPresenter.getAiKey(userId, lockId);
        userAdapter = new UserAdapter();
        rv_users.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_users.setAdapter(userAdapter);
        rv_users.addItemDecoration(new SpacesItemDecoration(1, 30));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is rebuilt when returning from another screen.
        mPresenter.getLockUsers(aiKeyData.getLockId(), String.valueOf(aiKeyData.getUserrole()), aiKeyData.getUseraccount());
    }

    /**
     * Counts ticked rows: with 3 rows and 2 ticked, recover is enabled, select-all stays unticked
     * and the total reads 2; an empty list gives 0 and leaves select-all unticked.
     */
    private void refreshStatus() {
        int selectNum = 0;
        for (LockUser lockUser : lockUsers) {
            if (lockUser.isChecked) {
                selectNum++;
            }
        }
        tv_recover.setEnabled(selectNum > 0);
        cb_all.setChecked(selectNum > 0 && selectNum == lockUsers.size());
        tv_total.setText(String.format("%d", selectNum));
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_recover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_recover:
                // A null keyId matches no row, because String.equals(null) is false, so this call
                // only starts deleting the first ticked key.
                giveBack(true, null);
                break;
        }
    }

    @OnCheckedChanged(R.id.cb_all)
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // refreshStatus calls setChecked on this box, which fires this listener too; only a real
        // touch may overwrite every row.
        if (!compoundButton.isPressed()) {
            return;
        }
        for (LockUser lockUser : lockUsers) {
            lockUser.isChecked = isChecked;
        }
        userAdapter.notifyDataSetChanged();
        refreshStatus();
    }

    @Override
    public void lockUsers(List<LockUserBean> list) {
        // Sorting first puts equal key types next to each other, so a header shows once per group:
        // key types 0, 0, 1 give headers on the first and third rows.
        Collections.sort(list);
        LockUser lockUser;
        lockUsers.clear();
        for (LockUserBean lockUserBean : list) {
            // Only key types 0 and 1 are listed, and entries with user role 255 are left out.
            if (lockUserBean.getKeytype().equals("0") || lockUserBean.getKeytype().equals("1")) {
                lockUser = new LockUser();
                lockUser.isChecked = false;
                lockUser.lockUserBean = lockUserBean;
                // Show a group header when the key type differs from the previous entry
                lockUser.showTitle = lockUsers.size() == 0 || !lockUsers.get(lockUsers.size() - 1).lockUserBean.getKeytype().equals(lockUserBean.getKeytype());
                if (lockUserBean.getUserrole().equals("255")) {
                    continue;
                }
                lockUsers.add(lockUser);
            }
        }
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void giveBack(boolean isRecover, String keyId) {
        // A false isRecover leaves both the list and any pending deletions untouched.
        if (!isRecover) {
            return;
        }
        for (int i = 0; i < lockUsers.size(); i++) {
            LockUser lockUser = lockUsers.get(i);
            // Removes the row whose key was just deleted; the break means at most one row goes per
            // call.
            if (lockUser.lockUserBean.getKeyid().equals(keyId)) {
                lockUsers.remove(lockUser);
                userAdapter.notifyItemRemoved(i);
                // If the removed row carried its group's header and the row now at the same index
                // has the same key type, the header moves to that row.
                if (lockUser.showTitle && i < lockUsers.size() && lockUsers.get(i).lockUserBean.getKeytype().equals(lockUser.lockUserBean.getKeytype())) {
                    lockUsers.get(i).showTitle = true;
                    userAdapter.notifyItemChanged(i);
                }
                refreshStatus();
                break;
            }
        }
        // Issues deleteKey for the first row still ticked and stops, so ticked keys are taken back
        // one per giveBack call; the change event is posted only once none remain.
        for (LockUser lockUser : lockUsers) {
            if (lockUser.isChecked) {
                mPresenter.deleteKey(lockUser.lockUserBean.getKeyid(), lockUser.lockUserBean.getAuthaccount(), 1, 1);
                return;
            }
        }
        RxBus.getDefault().post(new KeyChangeEvent(aiKeyData.getLockId(), false));
    }

    /**
     * Renders lockUsers directly; rows are LockUser wrappers so tick state survives rebinding.
     */
    class UserAdapter extends BaseQuickAdapter<LockUser, BaseViewHolder> {

        public UserAdapter() {
            super(R.layout.item_key_user_1, lockUsers);
        }

        @Override
        protected void convert(BaseViewHolder helper, LockUser lockUser) {
            LockUserBean lockUserBean = lockUser.lockUserBean;
            helper.setGone(R.id.tv_type, !lockUser.showTitle);
            if (lockUser.showTitle)
                helper.setText(R.id.tv_type, lockUserBean.getKeytype().equals("0") ? "普通用户" : (lockUserBean.getKeytype().equals("1") ? "临时用户" : ""));
            if (TextUtils.isEmpty(lockUserBean.getUsername())){
                helper.setText(R.id.tv_name, "*");
            }else if (aiKeyData.getKeyholder().equals(userId) && aiKeyData.getUserrole() == 0xff) {
                helper.setText(R.id.tv_name, lockUserBean.getUsername());
            } else {
                helper.setText(R.id.tv_name, String.format("*%s", lockUserBean.getUsername().substring(1)));
            }
            helper.setText(R.id.tv_phone, lockUserBean.getUseraccount());
            // Keeps the first 16 characters of the expiry date; a shorter string throws
            // StringIndexOutOfBoundsException.
            helper.setText(R.id.tv_time, "有效期至 " + lockUserBean.getExpireddate().substring(0, 16));
            ImageLoader.load(KeyRecoverActivity.this, lockUserBean.getHeadphoto(), R.mipmap.icon_default, (ImageView) helper.findView(R.id.iv_head));
            AppCompatCheckBox checkBox = helper.findView(R.id.cb_one);
            checkBox.setChecked(lockUser.isChecked);
            // Holders are recycled, so the listener is replaced on every bind; the isPressed check
            // also stops the setChecked call above from pushing this state through the previous
            // row's listener.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (compoundButton.isPressed()) {
                        lockUser.isChecked = isChecked;
                        refreshStatus();
                    }
                }
            });
        }
    }

    /**
     * Pairs a bean with the screen-only tick and header flags that lockUsers and giveBack
     * maintain.
     */
    private static class LockUser {
        public LockUserBean lockUserBean;
        public boolean isChecked;
        public boolean showTitle;
    }
}
