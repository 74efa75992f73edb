/*
 * Collects a recipient phone number and a set of rooms, then passes both to
 * LockTransferVerifyActivity. transferHouses backs the RecyclerView: index 0 holds a type-0 header
 * with the room-picker button, and refreshData appends type-1 rows, one per distinct address, each
 * holding the houses chosen there. Rooms are picked in LockRoomsActivity under request code 0 and
 * come back through WeakDataHolder under "houses". Submitting opens verification under request
 * code 2, and a RESULT_OK from it closes this screen too.
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.core.bean.aikey.MyHouse;
import com.landetia.home.core.bean.aikey.TransferHouse;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.WeakDataHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LockTransferActivity extends BaseActivity<CommonPresenter> implements CommonContract.View {
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.rv_edit)
    RecyclerView rv_edit;
    @BindView(R.id.tv_add)
    TextView tv_add;
    private MultiHouseAdapter multiHouseAdapter;
    /**
     * Shared by reference with multiHouseAdapter, so edits here appear only after
     * notifyDataSetChanged.
     */
    private List<TransferHouse> transferHouses;
    private String userId;

    @Override
    protected void initEventAndData() {
        userId = mPresenter.getLoginAccount();
        transferHouses = new ArrayList<>();
        // Seeds the list with the header so the room-picker button shows before any room is
        // chosen.
        transferHouses.add(new TransferHouse(0));
        multiHouseAdapter = new MultiHouseAdapter(transferHouses);
        rv_edit.setLayoutManager(new LinearLayoutManager(this));
        rv_edit.setAdapter(multiHouseAdapter);
        // The adapter reports child clicks only for ids registered here; the listener then checks
        // for tv_add_room.
        multiHouseAdapter.addChildClickViewIds(R.id.tv_add_room);
        multiHouseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_add_room) {
                // Sends the ids of all houses held now to the picker; its result arrives in
                // onActivityResult under request code 0.
                LockRoomsActivity.start(this, getHouseIds(), 0);
            }
        });
    }

    /**
     * Flattens each item's house list into one array of house ids, in list order and then in each
     * item's own order.
     */
    private String[] getHouseIds() {
        List<String> houseIds = new ArrayList<>();
        for (int i = 0; i < transferHouses.size(); i++) {
            TransferHouse transferHouse = transferHouses.get(i);
            List<TransferHouse.House> houses = transferHouse.getHouses();
            for (TransferHouse.House house : houses) {
                houseIds.add(house.houseid);
            }
        }
        return houseIds.toArray(new String[]{});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_transfer;
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_add:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        List<TransferHouse.House> houses = new ArrayList<>();
        for (TransferHouse transferHouse : transferHouses) {
            // Only type-1 rows are collected, so the header adds nothing to what is sent.
            if (transferHouse.getItemType() == 1) {
                houses.addAll(transferHouse.getHouses());
            }
        }
        // start stores the houses in WeakDataHolder and passes only the phone in the Intent;
        // request code 2 ties the result back to onActivityResult.
        LockTransferVerifyActivity.start(this, edt_phone.getText().toString(), houses, 2);
    }

    /**
     * Two view types keyed by itemType: 0 inflates the header layout, 1 a room row.
     */
    class MultiHouseAdapter extends BaseMultiItemQuickAdapter<TransferHouse, BaseViewHolder> {

        public MultiHouseAdapter(List<TransferHouse> data) {
            super(data);
            addItemType(0, R.layout.item_key_assistant_add_header);
            addItemType(1, R.layout.item_key_room);
        }

        @Override
        protected void convert(BaseViewHolder helper, TransferHouse item) {
            switch (item.getItemType()) {
                case 0:
                    helper.setText(R.id.tv_add_title, "转让房间");
                    // More than one item means room rows follow, so the header takes top-only
                    // rounded corners to join them; when it is alone it is rounded all round.
                    if (transferHouses.size() > 1) {
                        helper.setText(R.id.tv_add_room, "选择/修改房间");
                        helper.setBackgroundResource(R.id.cl_bg, R.drawable.bg_corner_top_8dp_white);
                    } else {
                        helper.setText(R.id.tv_add_room, "选择房间");
                        helper.setBackgroundResource(R.id.cl_bg, R.drawable.bg_corner_8dp_white);
                    }
                    break;
                case 1:
                    helper.setText(R.id.tv_room, item.getHousenumber());
                    helper.setText(R.id.tv_addr, item.getDetailaddr());
                    // The last row hides its divider and takes bottom corners, closing the card
                    // the header opens; earlier rows get plain white.
                    helper.setVisible(R.id.line, !item.isEnd());
                    if (item.isEnd()) {
                        helper.setBackgroundResource(R.id.cl_bg, R.drawable.bg_corner_bottom_8dp_white);
                    } else {
                        helper.setBackgroundColor(R.id.cl_bg, 0xFFFFFFFF);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rebuilds the list from the picker's result, merging rooms by detail address. Example: rooms
     * 101 and 102 at address X and 201 at Y give [header, X labelled "101,102" with two houses, Y
     * labelled "201"].
     */
    private void refreshData(List<MyHouse> myHouses) {
        List<TransferHouse> copyHouses = new ArrayList<>();
        // With null input nothing is cleared and copyHouses stays empty, so the existing items are
        // kept.
        if (myHouses != null) {
            transferHouses.clear();
            transferHouses.add(new TransferHouse(0));
            for (MyHouse house : myHouses) {
                TransferHouse transferHouse = new TransferHouse(house.getDetailaddr(), house.getHouseid(), house.getKeyid(), house.getHousenumber());
                copyHouses.add(transferHouse);
            }
        }
        // Rooms at the same address are merged into one item
        for (TransferHouse transferHouse : copyHouses) {
            boolean isSame = false;
            Iterator<TransferHouse> iterator = transferHouses.iterator();
            while (iterator.hasNext()) {
                TransferHouse myHouse = iterator.next();
                // Only type-1 rows are compared, so the header is never matched.
                if (myHouse.getItemType() != 1 || !transferHouse.getDetailaddr().equals(myHouse.getDetailaddr())) {
                    continue;
                }
                // Appends the room to the existing row's comma-separated label and records its
                // house and key ids on that row.
                myHouse.setHousenumber(myHouse.getHousenumber() + "," + transferHouse.getHousenumber());
                myHouse.addHouse(transferHouse.getHouseid(), transferHouse.getKeyid());
                isSame = true;
                break;
            }
            if (!isSame) {
                // The first room at an address becomes a new row; it is marked type 1 and given
                // its own ids so that submit and getHouseIds include it.
                transferHouse.setItemType(1);
                transferHouse.addHouse(transferHouse.getHouseid(), transferHouse.getKeyid());
                transferHouses.add(transferHouse);
            }
        }
        // Flags the final item for the adapter's corner and divider styling; with no rooms this
        // lands on the header, whose branch does not read it.
        transferHouses.get(transferHouses.size() - 1).setEnd(true);
        multiHouseAdapter.notifyDataSetChanged();
        // size > 1 means at least one room row follows the header.
        tv_add.setEnabled(CommonUtils.isChinaPhoneLegal(edt_phone.getText().toString()) && transferHouses.size() > 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // The picker hands back its selection through WeakDataHolder under "houses", not
            // through the Intent.
            @SuppressWarnings("unchecked") ArrayList<MyHouse> houses = (ArrayList<MyHouse>) WeakDataHolder.getInstance().getData("houses");
            // This value is recomputed from the phone and the room count at the end of
            // refreshData.
            tv_add.setEnabled(true);
            refreshData(houses);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            // Request 2 is the verify screen; RESULT_OK there means the transfer finished, so this
            // screen closes as well.
            finish();
        }
    }

    @OnTextChanged(value = R.id.edt_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Same rule as in refreshData, rechecked after each edit so the button tracks the phone
        // text.
        tv_add.setEnabled(CommonUtils.isChinaPhoneLegal(edt_phone.getText().toString()) && transferHouses.size() > 1);
    }
}
