/*
 * Lists the key assistants of the logged-in account in a RecyclerView, with a header row for
 * adding a new one. Loading runs in two stages. The presenter first fetches the account's houses,
 * and assistantHouse picks the empty view; only when houses exist does it ask for the assistant
 * users, which assistantUser then puts into the adapter's list. The user list is fetched again
 * when a KeyChangeEvent arrives on RxBus, or when a result with request code 0 comes back as OK.
 */
package com.landetia.home.ui.key;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.landetia.home.core.bean.aikey.AssistantHouse;
import com.landetia.home.core.bean.aikey.AssistantUser;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.key.contract.AssistantContract;
import com.landetia.home.ui.key.presenter.AssistantPresenter;

import java.util.ArrayList;
import java.util.List;

public class KeyAssistantListActivity extends BaseActivity<AssistantPresenter> implements AssistantContract.View {

    /**
     * This is the same list instance the adapter was built with, so updating it in place and
     * notifying the adapter changes what is shown.
     */
    List<AssistantUser> assistantUserList;
    AssistantAdapter assistantAdapter;
    String userId;

    @BindView(R.id.rv_assistants)
    RecyclerView rv_assistants;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_assistant_list;
    }

    @Override
    protected void initEventAndData() {

        userId = mPresenter.getLoginAccount();

        assistantUserList = new ArrayList<>();
        assistantAdapter = new AssistantAdapter(assistantUserList);

        View header = LayoutInflater.from(this).inflate(R.layout.header_assistant, null, false);
        header.findViewById(R.id.tv_add).setOnClickListener(v -> {
            KeyAssistantAddActivity.start(this);
        });
        assistantAdapter.addHeaderView(header);
        // Tapping a user opens its detail screen, passing the account, the display name and 0 as
        // the last argument.
        assistantAdapter.setOnItemClickListener((adapter, view, position) -> {

            AssistantUser assistantUser = (AssistantUser) adapter.getItem(position);
            KeyAssistantDetailActivity.start(this, assistantUser.getManageraccount(), assistantUser.getManagername(), 0);

        });

        rv_assistants.setLayoutManager(new LinearLayoutManager(this));
        rv_assistants.setAdapter(assistantAdapter);

        // Houses are requested first; the user request follows from assistantHouse.
        mPresenter.getAssistantHouse(userId);

        // The subscription is handed to the presenter's addSubscribe. Each event reloads only the
        // users, not the houses.
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(KeyChangeEvent.class)
                .subscribe(keyChangeEvent -> {
                    mPresenter.getAssistantUser(userId);
                }));

    }

    @Override
    public void assistantUser(List<AssistantUser> assistantUserList) {
        // The parameter shadows the field, so the field is reached through this. Clearing and
        // refilling keeps the list reference the adapter holds.
        this.assistantUserList.clear();
        this.assistantUserList.addAll(assistantUserList);
        assistantAdapter.notifyDataSetChanged();
    }

    @Override
    public void assistantHouse(List<AssistantHouse> assistantHouseList) {
        // With no houses, the no-house empty view is shown and users are never requested.
        if (assistantHouseList == null || assistantHouseList.size() == 0) {
            View emptyHouse = LayoutInflater.from(this).inflate(R.layout.empty_assistant_house, null, false);
            assistantAdapter.setEmptyView(emptyHouse);
            assistantAdapter.notifyDataSetChanged();
        }
        else {
            // The add button inside this empty view opens the same add screen as the header
            // button.
            View empty = LayoutInflater.from(this).inflate(R.layout.empty_assistant, null, false);
            empty.findViewById(R.id.tv_add).setOnClickListener(v -> {
                KeyAssistantAddActivity.start(this);
            });
            assistantAdapter.setEmptyView(empty);
            mPresenter.getAssistantUser(userId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 0 && resultCode == RESULT_OK) {
            mPresenter.getAssistantUser(userId);
        }
    }

    //Adapter
    public static class AssistantAdapter extends BaseQuickAdapter<AssistantUser, BaseViewHolder> {

        public AssistantAdapter(List<AssistantUser> data) {
            super(R.layout.item_assistant, data);
        }

        /**
         * getItemCount includes the header, so with one header and three users it is 4, and users
         * sit at positions 1 to 3. Position 1 gives 3 > 1, which keeps the divider and the plain
         * white background. Position 3 gives 3 > 3, which is false, so the last row loses its
         * divider and gets rounded bottom corners.
         */
        @Override
        protected void convert(BaseViewHolder helper, AssistantUser item) {
            if ((getItemCount() - 1) > helper.getAdapterPosition()) {
                helper.setGone(R.id.v_line, false);
                helper.setBackgroundResource(R.id.cl_bg, R.color.app_color_theme_white);
            }
            else {
                helper.setGone(R.id.v_line, true);
                helper.setBackgroundResource(R.id.cl_bg, R.drawable.bg_corner_bottom_8dp_white);
            }
            // When there is no manager name, the account is shown as the name and the phone line
            // is hidden, so the account does not appear twice.
            if (TextUtils.isEmpty(item.getManagername())) {
                helper.setText(R.id.tv_name, item.getManageraccount());
                helper.setGone(R.id.tv_phone, true);
            }
            else {
                helper.setText(R.id.tv_name, item.getManagername());
                helper.setText(R.id.tv_phone, item.getManageraccount());
                helper.setGone(R.id.tv_phone, false);
            }
        }
    }

    @OnClick({R.id.navigation_bar_btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
        }
    }
}
