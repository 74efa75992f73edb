/*
 * Shows the key history for one lock as a vertical list, with a send action on each row that opens
 * KeySendActivity for that entry's lock and key holder. On start it reads the login account and
 * lock id, loads the viewer's own key record for name masking, and asks the presenter for the
 * history. historyKeyList receives the result, and every KeyChangeEvent on the bus triggers
 * another fetch.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.key.contract.KeyContract;
import com.landetia.home.ui.key.presenter.KeyPresenter;
import com.landetia.home.utils.ImageLoader;
import com.landetia.home.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class KeyHistoryActivity extends BaseActivity<KeyPresenter> implements KeyContract.View {

    @BindView(R.id.rv_users)
    RecyclerView rv_users;

    String lockId;
    String userId;
    List<AiKeyBean> aiKeyBeanList;
    UserAdapter userAdapter;
    AiKeyData aiKeyData;


    /**
     * The lock id travels as the "lockId" extra, which initEventAndData reads back.
     */
    public static void start(Activity activity, String lockId) {
        Intent intent = new Intent(activity, KeyHistoryActivity.class);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_history;
    }

    @Override
    protected void initEventAndData() {
        userId = mPresenter.getLoginAccount();
        lockId = getIntent().getStringExtra("lockId");
        // aiKeyData must be loaded before any row binds, because convert reads it to decide
        // whether to mask names.
        aiKeyData = mPresenter.getAiKey(userId, lockId);
        aiKeyBeanList = new ArrayList<>();
        // The adapter is built over aiKeyBeanList itself, so historyKeyList refreshes the rows by
        // changing that list in place.
        userAdapter = new UserAdapter(aiKeyBeanList);
        userAdapter.addChildClickViewIds(R.id.tv_send);
        userAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AiKeyBean keyBean = userAdapter.getItem(position);
            KeySendActivity.start(this, keyBean.getLockid(), keyBean.getKeyholder());
        });
        rv_users.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_users.setAdapter(userAdapter);
        rv_users.addItemDecoration(new SpacesItemDecoration(1, 0));

        mPresenter.getHistoryKey(lockId);

        // addSubscribe hands the subscription to the presenter; each KeyChangeEvent repeats the
        // same history request for this lock.
        mPresenter.addSubscribe(RxBus.getDefault()
                .toFlowable(KeyChangeEvent.class)
                .subscribe(keyChangeEvent -> {
                    mPresenter.getHistoryKey(lockId);
                }));
    }

    @Override
    public void historyKeyList(List<AiKeyBean> list) {
        // A null result just leaves the list cleared, so the screen then shows no rows.
        aiKeyBeanList.clear();
        if (list != null) {
            aiKeyBeanList.addAll(list);
        }
        userAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.navigation_bar_btn_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.navigation_bar_btn_back) {
            finish();
        }
    }

    class UserAdapter extends BaseQuickAdapter<AiKeyBean, BaseViewHolder> {

        public UserAdapter(List<AiKeyBean> data) {
            super(R.layout.item_key_user_history, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, AiKeyBean item) {
            // Full names are shown only to the lock's owner with role 255; others see a masked name
            if (TextUtils.isEmpty(item.getUsername())) {
                // With no user name, the key holder's characters from index 6 on are shown after
                // an asterisk, e.g. "12345678901" becomes "*78901". A key holder shorter than 6
                // characters makes substring throw.
                holder.setText(R.id.tv_name, String.format("*%s", item.getKeyholder().substring(6)));
            } else if (aiKeyData.getKeyholder().equals(userId) && aiKeyData.getUserrole() == 255) {
                holder.setText(R.id.tv_name, item.getUsername());
            } else {
                // Drops the first character of the name, e.g. "Alice" becomes "*lice".
                holder.setText(R.id.tv_name, String.format("*%s", item.getUsername().substring(1)));
            }

            holder.setText(R.id.tv_phone, item.getKeyholder());
            // Keeps the first 16 characters of the expiry date string, so the string needs at
            // least that many.
            holder.setText(R.id.tv_time, "有效期至 " + item.getExpireddate().substring(0, 16));
            ImageLoader.load(KeyHistoryActivity.this, item.getHeadphoto(), R.mipmap.icon_default, (ImageView) holder.findView(R.id.iv_head));
        }
    }

}
