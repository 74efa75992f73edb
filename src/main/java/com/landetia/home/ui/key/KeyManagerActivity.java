/*
 * Lists the users who hold keys to one lock, grouped by key type with a title on the first row of
 * each group. The viewer can open a user's detail, add a key, or view the key history.
 * initEventAndData loads the viewer's key record and requests the lock's users. lockUsers rebuilds
 * the list and, only when the viewer is the key holder with role 255, asks for assistant managers,
 * which assistantUser appends at the end. A KeyChangeEvent, or a RESULT_OK result for request code
 * 0, repeats the user request.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.aikey.AssistantUser;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.key.contract.KeyContract;
import com.landetia.home.ui.key.presenter.KeyPresenter;
import com.landetia.home.utils.DateUtils;
import com.landetia.home.utils.ImageLoader;
import com.landetia.home.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class KeyManagerActivity extends BaseActivity<KeyPresenter> implements KeyContract.View {
    @BindView(R.id.rv_users)
    RecyclerView rv_users;
    @BindView(R.id.tv_add)
    TextView tv_add;

    String userId;
    UserAdapter userAdapter;
    /**
     * Shared with UserAdapter, which is constructed over this same list, so every update is made
     * in place and followed by a notify call.
     */
    List<LockUser> lockUsers;
    /**
     * The viewer's own key record. It decides name masking and whether assistants are requested,
     * and it supplies the ids sent to the presenter.
     */
    AiKeyData aiKeyData;


    public static void start(Activity activity, String lockId) {
        Intent intent = new Intent(activity, KeyManagerActivity.class);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_manager;
    }

    @Override
    protected void initEventAndData() {
        // Must be created before UserAdapter, whose constructor takes this list.
        lockUsers = new ArrayList<>();
        String lockId = getIntent().getStringExtra("lockId");
        userId = mPresenter.getLoginAccount();
        aiKeyData = mPresenter.getAiKey(userId, lockId);
        userAdapter = new UserAdapter();
        rv_users.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_users.setAdapter(userAdapter);
        rv_users.addItemDecoration(new SpacesItemDecoration(1, 0));
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            LockUserBean lockUserBean = ((LockUser) adapter.getData().get(position)).lockUserBean;
            // Key type "-1" marks the assistant rows made in assistantUser, which open the
            // assistant detail screen with the lock id from the intent. All other rows open the
            // key detail.
            if (!lockUserBean.getKeytype().equals("-1")) {
                KeyDetailActivity.start(this, lockUserBean);
            } else {
                KeyAssistantDetailOneActivity.start(this, lockUserBean.getUseraccount(), lockUserBean.getUsername(), lockId, 0);
            }
        });
        // Sends the lock id, the viewer's role as a string and the viewer's account.
        mPresenter.getLockUsers(aiKeyData.getLockId(), String.valueOf(aiKeyData.getUserrole()), aiKeyData.getUseraccount());


        mPresenter.addSubscribe(RxBus.getDefault()
                .toFlowable(KeyChangeEvent.class)
                .subscribe(keyChangeEvent -> {
                    mPresenter.getLockUsers(aiKeyData.getLockId(), String.valueOf(aiKeyData.getUserrole()), aiKeyData.getUseraccount());
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK triggers a reload; other results are ignored here.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            mPresenter.getLockUsers(aiKeyData.getLockId(), String.valueOf(aiKeyData.getUserrole()), aiKeyData.getUseraccount());
        }
    }

    @Override
    public void lockUsers(List<LockUserBean> list) {
        // Sorts the presenter's list in place using LockUserBean's own ordering. The titles below
        // only group rows that end up next to each other after this sort.
        Collections.sort(list);

        lockUsers.clear();
        for (LockUserBean lockUserBean : list) {
            LockUser lockUser = new LockUser();
            lockUser.lockUserBean = lockUserBean;
            boolean showTitle;

            // A section title is shown when the key type differs from the previously added user
            if (lockUsers.size() == 0) {
                showTitle = true;
            } else {
                // Compares with the last user actually added, so a skipped role-255 user does not
                // split a group. For example, key types 0, 0, 1 give titles on the first and third
                // rows.
                LockUser previousUser = lockUsers.get(lockUsers.size() - 1);
                if (previousUser.lockUserBean.getKeytype().equals(lockUserBean.getKeytype())) {
                    showTitle = false;
                } else {
                    showTitle = true;
                }
            }

            lockUser.showTitle = showTitle;
            // Users with role "255" are left out of the list, although their title is worked out
            // first.
            if (!lockUserBean.getUserrole().equals("255")) {
                lockUsers.add(lockUser);
            }
        }

        userAdapter.notifyDataSetChanged();
        // Assistants are requested only after the user rows are in place, so they land after them.
        if (aiKeyData.getUserrole() == 255 && aiKeyData.getKeyholder().equals(userId)) {
            mPresenter.getAssistantUser(aiKeyData.getKeyholder(), aiKeyData.getLockId());
        }
    }

    @Override
    public void assistantUser(List<AssistantUser> list) {
        // New rows are appended after the current users. For example, with 3 users and 2
        // assistants, positions 3 and 4 are inserted.
        int size = lockUsers.size();
       for (int i = 0; i < list.size(); i++) {
           AssistantUser assistantUser = list.get(i);
           LockUserBean lockUserBean = new LockUserBean();
           LockUser lockUser = new LockUser();
           lockUserBean.setKeytype("-1");
           lockUserBean.setUseraccount(assistantUser.getManageraccount());
           lockUserBean.setUsername(assistantUser.getManagername());
           lockUser.lockUserBean = lockUserBean;
           // Only the first assistant carries the title, since every assistant row shares key type
           // "-1".
           lockUser.showTitle = i == 0;
           lockUsers.add(lockUser);
       }

        userAdapter.notifyItemRangeInserted(size, list.size());
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_add, R.id.navigation_bar_view_right})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.navigation_bar_btn_back) {
            finish();
        } else if (id == R.id.tv_add) {
            KeyTypeChooseActivity.start(this, aiKeyData.getLockId());
        }else if (id == R.id.navigation_bar_view_right) {
            KeyHistoryActivity.start(this, aiKeyData.getLockId());
        }
    }

    /**
     * Pairs a user with whether its row shows the key-type title.
     */
    static private class LockUser {
        public LockUserBean lockUserBean;
        public boolean showTitle;
    }

    class UserAdapter extends BaseQuickAdapter<LockUser, BaseViewHolder> {

        public UserAdapter() {
            super(R.layout.item_key_user, lockUsers);
        }

        @Override
        protected void convert(BaseViewHolder holder, LockUser item) {
            LockUserBean lockUserBean = item.lockUserBean;
            if (item.showTitle) {
                // Maps key types "0", "1", "2" and "-1" to fixed labels; any other type gets an
                // empty title.
                holder.setText(R.id.tv_type, lockUserBean.getKeytype().equals("0") ? "普通用户" :
                        lockUserBean.getKeytype().equals("1") ? "临时用户" :
                                lockUserBean.getKeytype().equals("2") ? "蓝扣用户" :
                                        lockUserBean.getKeytype().equals("-1") ? "共管员" : "");
            }
            holder.setGone(R.id.tv_type, !item.showTitle);

            // Full names are shown only to the lock's owner with role 255; others see a masked name
            if (TextUtils.isEmpty(lockUserBean.getUsername())) {
                // An empty name shows just an asterisk.
                holder.setText(R.id.tv_name, "*");
            } else if (aiKeyData.getKeyholder().equals(userId) && aiKeyData.getUserrole() == 255) {
                holder.setText(R.id.tv_name, lockUserBean.getUsername());
            } else {
                holder.setText(R.id.tv_name, String.format("*%s", lockUserBean.getUsername().substring(1)));
            }

            if (lockUserBean.getKeytype().equals("1") || lockUserBean.getKeytype().equals("0")) {
                // For key types "0" and "1", a start date later than now adds a not-yet-effective
                // label. Every other case sets empty text explicitly, because recycled rows would
                // otherwise keep an old label.
                if (DateUtils.strToDateLong(lockUserBean.getStartdate()).after(new Date())) {
                    holder.setText(R.id.tv_status, "（未生效）");
                } else {
                    holder.setText(R.id.tv_status, "");
                }
            } else {
                holder.setText(R.id.tv_status, "");
            }


            holder.setText(R.id.tv_phone, lockUserBean.getUseraccount());
            // Assistant rows have no expiry date, so their time line is hidden. Other rows show
            // the first 16 characters of the expiry date.
            boolean isAssistant = lockUserBean.getKeytype().equals("-1");
            if (!isAssistant) {
                holder.setText(R.id.tv_time, "有效期至 " + lockUserBean.getExpireddate().substring(0, 16));
            }
            holder.setGone(R.id.tv_time, isAssistant);
            ImageLoader.load(KeyManagerActivity.this, lockUserBean.getHeadphoto(), R.mipmap.icon_default, (ImageView) holder.findView(R.id.iv_head));
        }
    }

}
