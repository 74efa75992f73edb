/*
 * Lists the keys awaiting activation for the logged-in account and opens the send form for a
 * tapped row. The lock id arrives as an intent extra via start and is passed unchanged to every
 * form opened from the list. The presenter loads the list once at setup, and again whenever a
 * KeyChangeEvent is posted on RxBus. Each time, it calls back keyActivateUsers, which replaces the
 * adapter's data.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.aikey.KeyActivateBean;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.key.contract.KeyContract;
import com.landetia.home.ui.key.presenter.KeyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys waiting for activation for the logged-in account; a row opens KeySendActivity's
 * activation form for this lock.
 */
public class KeyActivateActivity extends BaseActivity<KeyPresenter> implements KeyContract.View {

    @BindView(R.id.rv_activate)
    RecyclerView rv_activate;

    /**
     * Read from the intent in initEventAndData. It is null if the activity was started without the
     * extra, and that null is then forwarded to KeySendActivity.
     */
    String lockId;
    ActivateAdapter activateAdapter;

    public static void start(Activity activity, String lockId) {
        Intent intent = new Intent(activity, KeyActivateActivity.class);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_activate;
    }

    @Override
    protected void initEventAndData() {
        lockId = getIntent().getStringExtra("lockId");
        // The adapter starts empty, so no rows show until the first keyActivateUsers callback.
        activateAdapter = new ActivateAdapter(new ArrayList<>());
        rv_activate.setLayoutManager(new LinearLayoutManager(this));
        rv_activate.setAdapter(activateAdapter);
        activateAdapter.setOnItemClickListener((adapter, view, position) ->
                KeySendActivity.start(this, (KeyActivateBean) adapter.getItem(position), lockId, KeySendActivity.KEY_COMMON));
        // A key given from the form changes the list.
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(KeyChangeEvent.class)
                .subscribe(event -> mPresenter.getKeyActivateUsers(mPresenter.getLoginAccount())));
        // First load. Later reloads come only from KeyChangeEvent, and both use the account
        // getLoginAccount returns at that moment.
        mPresenter.getKeyActivateUsers(mPresenter.getLoginAccount());
    }

    @OnClick({R.id.navigation_bar_btn_back})
    public void onClick(View view) {
        if (view.getId() == R.id.navigation_bar_btn_back) {
            finish();
        }
    }

    @Override
    public void keyActivateUsers(List<KeyActivateBean> users) {
        // setList replaces the whole list rather than appending, so after a reload only the
        // current set of keys is shown.
        activateAdapter.setList(users);
    }

    static class ActivateAdapter extends BaseQuickAdapter<KeyActivateBean, BaseViewHolder> {

        ActivateAdapter(List<KeyActivateBean> data) {
            super(R.layout.item_key_activate, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, KeyActivateBean bean) {
            // The name, mobile number and end date fill the row's three text views. The end date
            // is formatted into a fixed label, and a null date would print as the text null.
            holder.setText(R.id.tv_name, bean.getName());
            holder.setText(R.id.tv_phone, bean.getMobile());
            holder.setText(R.id.tv_end_date, String.format("有效期至 %s", bean.getEndDate()));
        }
    }
}
