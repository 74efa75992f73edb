/*
 * Detail screen for one assistant, identified by phone, listing the houses that assistant is
 * linked to, grouped by address. initEventAndData reads the phone and name from the intent, sets
 * up the list and asks the presenter for the assistant's houses. The presenter answers through
 * assistantUserInfo, which rebuilds the grouped list shown by MultiHouseAdapter. From here the
 * user can open the add screen, open the rooms edit screen, or delete the assistant after
 * confirming. Returning from the edit screen with request code 0 and RESULT_OK reloads the list,
 * and a successful delete returns RESULT_OK and closes.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.core.bean.aikey.AssistantedHouse;
import com.landetia.home.ui.key.contract.AssistantContract;
import com.landetia.home.ui.key.presenter.AssistantPresenter;
import com.landetia.home.view.SpacesItemDecoration;
import com.landetia.home.view.dialog.YAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class KeyAssistantDetailActivity extends BaseActivity<AssistantPresenter> implements AssistantContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_rooms)
    RecyclerView rvRoom;
    /**
     * Backing list shared with MultiHouseAdapter. refreshData clears and refills this same
     * instance instead of replacing it, so the adapter keeps pointing at live data.
     */
    private List<AssistantedHouse> assistantedHouses;
    private String userId;
    private MultiHouseAdapter multiHouseAdapter;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_assistant_detail;
    }

    /**
     * The name may be empty; the screen then shows the phone as the title.
     */
    public static void start(Activity context, String phone, String name, int requestCode) {
        Intent starter = new Intent(context, KeyAssistantDetailActivity.class);
        starter.putExtra("phone", phone);
        starter.putExtra("name", name);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void initEventAndData() {
        userId = mPresenter.getLoginAccount();
        assistantedHouses = new ArrayList<>();
        phone = getIntent().getStringExtra("phone");
        String name = getIntent().getStringExtra("name");
        tvName.setText(TextUtils.isEmpty(name) ? phone : name);
        tvPhone.setText(phone);
        initRV();
        // Initial load. The list stays empty until the presenter calls assistantUserInfo.
        mPresenter.getAssistantUserInfo(phone);
    }

    private void initRV() {
        multiHouseAdapter = new MultiHouseAdapter(assistantedHouses);
        multiHouseAdapter.addChildClickViewIds(R.id.tv_expand);
        // Tapping the expand view flips that entry's isExpend flag and redraws only that row. The
        // flag lives on the data object, so it outlasts row recycling.
        multiHouseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AssistantedHouse data = (AssistantedHouse) adapter.getItem(position);
            data.isExpend = !data.isExpend;
            multiHouseAdapter.notifyItemChanged(position);
        });
        rvRoom.setLayoutManager(new LinearLayoutManager(this));
        rvRoom.addItemDecoration(new SpacesItemDecoration(20, 0));
        rvRoom.setAdapter(multiHouseAdapter);
    }

    @Override
    public void assistantUserInfo(List<AssistantedHouse> data) {
        refreshData(data);
    }

    @Override
    public void delAssistant(boolean success, String managerAccount) {
        // On success the caller gets RESULT_OK and the screen closes at once. The account is not
        // used.
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    // Houses at the same address are merged into one entry with their numbers joined by commas
    private void refreshData(List<AssistantedHouse> newHouses) {
        // Each address match uses equals against the first entry kept for that address, and that
        // entry's number string is extended in place, so the input objects are modified. For
        // example, inputs (Block 1, 101), (Block 1, 102) and (Block 2, 201) give two entries:
        // Block 1 with "101,102" and Block 2 with "201". An empty input leaves the list empty.
        assistantedHouses.clear();
        for (AssistantedHouse house : newHouses) {
            boolean contain = false;
            for (AssistantedHouse listedHouse : assistantedHouses) {
                if (listedHouse.getDetailaddr().equals(house.getDetailaddr())) {
                    listedHouse.setHousenumber(listedHouse.getHousenumber() + "," + house.getHousenumber());
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                assistantedHouses.add(house);
            }
        }
        // A full refresh is used because merging means list positions no longer match input
        // indices.
        multiHouseAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_edit, R.id.tv_delete, R.id.tv_add_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_phone:
                // Request code 1 has no branch in onActivityResult here, so the list is not
                // reloaded when that screen returns.
                KeyAssistantAddActivity.start(this, phone, false, true, 1);
                break;
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_edit:
                KeyAssistantRoomsExActivity.start(this, phone, 0);
                break;
            case R.id.tv_delete:
                new YAlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("删除后该人员无法日常开锁/共同参与钥匙管理")
                        .setPositive("确定", v -> {
                            // The phone is sent with an empty string where
                            // KeyAssistantDetailOneActivity sends a house id. The outcome arrives
                            // through delAssistant.
                            mPresenter.delAssistant(phone, "");
                        })
                        .setNegative("取消", null)
                        .create().show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's request code 0, returning RESULT_OK, triggers a reload of the
        // assistant's houses.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            mPresenter.getAssistantUserInfo(phone);
        }
    }


    /**
     * Inner class so it can reach the activity's resources. Each row shows an address, its merged
     * house numbers and an expand toggle.
     */
    class MultiHouseAdapter extends BaseQuickAdapter<AssistantedHouse, BaseViewHolder> {
        Drawable drawableDown;
        Drawable drawableUp;

        public MultiHouseAdapter(List<AssistantedHouse> data) {
            super(R.layout.item_room_group_detail, data);

            // Bounds are set from each drawable's minimum size because setCompoundDrawables does
            // not size the drawables itself.
            drawableDown = getResources().getDrawable(R.mipmap.icon_down_coupon);
            drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());

            drawableUp = getResources().getDrawable(R.mipmap.icon_up_coupon);
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        }

        @Override
        protected void convert(BaseViewHolder helper, AssistantedHouse data) {
            helper.setText(R.id.tv_addr, data.getDetailaddr());
            helper.setText(R.id.tv_room, data.getHousenumber());
            TextView tvExpand = helper.getView(R.id.tv_expand);
            TextView tvRoom = helper.getView(R.id.tv_room);
            // Expanded lets the numbers wrap over several lines, while collapsed keeps them on one
            // line ending in an ellipsis. Both branches set the text, icon and padding, so a
            // recycled row never carries over the other state.
            if (data.isExpend) {
                helper.setText(R.id.tv_expand, "收起");
                tvExpand.setCompoundDrawables(drawableUp, null, null, null);
                tvExpand.setCompoundDrawablePadding(18);
                tvRoom.setSingleLine(false);
            } else {
                helper.setText(R.id.tv_expand, "展开");
                tvExpand.setCompoundDrawables(drawableDown, null, null, null);
                tvExpand.setCompoundDrawablePadding(18);
                tvRoom.setSingleLine(true);
                tvRoom.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

}
