/*
 * Lets the user pick rooms from a house list, shown as collapsible groups keyed by detail address,
 * with a select-all box and a count on the confirm button. manageHouse stores the flat room list
 * in myHousesAll. refresh rebuilds myHouses, the adapter's own list, putting a header item before
 * each address's first room and reusing cached headers so their expand state survives. Every
 * checkbox change sets isChecked on the shared room objects, then checkRefresh recomputes header
 * states, the select-all box and the count. Confirming passes the checked rooms through
 * WeakDataHolder under "houses", and the search screen exchanges the list under "allHouses".
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.core.bean.aikey.MyHouse;
import com.landetia.home.ui.key.contract.LockTransferContract;
import com.landetia.home.ui.key.presenter.LockTransferPresenter;
import com.landetia.home.utils.WeakDataHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class LockRoomsActivity extends BaseActivity<LockTransferPresenter> implements LockTransferContract.View {

    @BindView(R.id.edt_search)
    TextView edtSearch;
    @BindView(R.id.rv_rooms)
    RecyclerView rvRooms;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.btn_ok)
    Button btnSubmit;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    private MultiHouseAdapter multiHouseAdapter;

    /**
     * myHousesAll holds only rooms; the room items in myHouses are these same objects, mixed with
     * header items.
     */
    private List<MyHouse> myHousesAll;
    private List<MyHouse> myHouses;

    /**
     * Header items created by refresh, found again by detail address so a header keeps its
     * isExpend and isChecked across rebuilds.
     */
    private List<MyHouse> myHouseHeaders;

    /**
     * Room ids to pre-check, taken from the start intent and applied by the next refresh only; it
     * is set to null before every checkRefresh call.
     */
    private String[] houseIds;

    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_my_room;
    }

    /**
     * houseIds may be null, in which case refresh pre-checks nothing.
     */
    public static void start(Activity activity, String[] houseIds, int requestCode) {
        Intent intent = new Intent(activity, LockRoomsActivity.class);
        intent.putExtra("houseIds", houseIds);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initEventAndData() {

        userId = mPresenter.getLoginAccount();

        myHouses = new ArrayList<>();

        myHouseHeaders = new ArrayList<>();

        // The adapter is given myHouses itself, so refresh must clear and refill that list rather
        // than replace it.
        multiHouseAdapter = new MultiHouseAdapter(myHouses);

        multiHouseAdapter.addChildClickViewIds(R.id.tv_expand);
        // Flips the clicked row's expand flag. refresh() carries a header's flag over to its
        // group's rooms.
        multiHouseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyHouse myHouse = (MyHouse) adapter.getItem(position);
            myHouse.isExpend = !myHouse.isExpend;
            refresh();
        });

        // Inflated without a parent; the adapter shows it while myHouses is empty, which stays so
        // when manageHouse receives no houses.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_assistant_house, null, false);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText("暂无可转让的房间");
        multiHouseAdapter.setEmptyView(view);

        rvRooms.setLayoutManager(new LinearLayoutManager(this));
        rvRooms.setAdapter(multiHouseAdapter);

        mPresenter.getManageHouse(userId);

        houseIds = getIntent().getStringArrayExtra("houseIds");

        // The image source is a drawable resource id resolved by the getter below
        edtSearch.setHint(Html.fromHtml("<img src='" + R.drawable.icon_search + "'> 搜索", source -> {

            // The getter receives the img src, which is the resource id written into the markup
            // above; bounds must be set or the drawable has no size, here 40 by 40 pixels.
            int id = Integer.parseInt(source);
            Drawable drawable = getResources().getDrawable(id);
            drawable.setBounds(0, 0, 40, 40);
            return drawable;
        }, null));

    }

    @Override
    public void updateManageKeyAccount(boolean status) {

    }

    @Override
    public void manageHouse(List<MyHouse> houses) {
        // This is the presenter's list, kept as the source for every refresh. A null or empty
        // list hides search and the bottom bar, leaving the empty view.
        myHousesAll = houses;
        if (houses == null || houses.size() == 0) {
            edtSearch.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            return;
        }
        refresh();
    }

    /**
     * Collects checked rooms in display order; item type 1 leaves out headers, whose isChecked
     * only mirrors their group.
     */
    private ArrayList<MyHouse> getCheckedHouses() {
        ArrayList<MyHouse> houses = new ArrayList<>();
        for (MyHouse myHouse : myHouses) {
            if (myHouse.getItemType() == 1 && myHouse.isChecked) {
                houses.add(myHouse);
            }
        }
        return houses;
    }

    /**
     * Rebuilds the grouped list. Example: rooms A1, A2, B1 with addresses A, A, B give HA, A1, A2,
     * HB, B1, with A1 and B1 isFirst and A2 and B1 isEnd. Rooms are appended at the end, so they
     * sit under their header only when myHousesAll lists each address's rooms next to each other.
     */
    private void refresh() {
        myHouses.clear();
        for (MyHouse house : myHousesAll) {
            // Flags are cleared first because the same room objects are reused on every rebuild.
            house.isFirst = false;
            house.isEnd = false;
            boolean exist = false;
            for (MyHouse myHouse : myHouses) {
                if (myHouse.getDetailaddr().equals(house.getDetailaddr())) {
                    // The first match is the group's header, listed before its rooms.
                    house.isExpend = myHouse.isExpend;
                    myHouses.add(house);
                    exist = true;
                    break;
                }
            }

            if (!exist) {

                // A new address starts a group, so the item now last closes the previous group;
                // the very first group has nothing before it.
                if (myHouses.size() > 0) {
                    myHouses.get(myHouses.size() - 1).isEnd = true;
                }

                // Reusing the cached header keeps its expand and checked state, and the room
                // copies the expand flag so its row height follows the group.
                boolean headerExists = false;
                for (MyHouse houseHeader : myHouseHeaders) {
                    if (houseHeader.getDetailaddr().equals(house.getDetailaddr())) {
                        house.isExpend = houseHeader.isExpend;
                        myHouses.add(houseHeader);
                        headerExists = true;
                        break;
                    }
                }

                if (!headerExists) {
                    MyHouse houseHeader = new MyHouse();
                    houseHeader.setDetailaddr(house.getDetailaddr());
                    houseHeader.setItemType(0);
                    // New groups start expanded.
                    houseHeader.isExpend = true;
                    myHouses.add(houseHeader);
                    myHouseHeaders.add(houseHeader);
                }

                house.isFirst = true;
                myHouses.add(house);
            }

            // Intent pre-selection only sets isChecked and never clears it.
            if (houseIds != null) {
                for (String houseId : houseIds) {
                    if (house.getHouseid().equals(houseId)) {
                        house.isChecked = true;
                        break;
                    }
                }
            }
        }

        // Closes the last group; any non-empty rebuild holds at least one header and one room, so
        // the size is then at least 2.
        if (myHouses.size() > 1) {
            myHouses.get(myHouses.size() - 1).isEnd = true;
        }

        // Clearing the ids makes the intent pre-selection apply once, so later rebuilds keep rooms
        // the user unchecked.
        houseIds = null;
        checkRefresh();
    }

    /**
     * Derives header checks, the select-all box and the count from room flags only. Example: HA,
     * A1 checked, A2 unchecked, HB, B1 checked gives HB true, HA false, select-all off and a count
     * of 2.
     */
    private void checkRefresh() {

        boolean all = true;

        boolean allGroup = true;

        int count = 0;

        // Walk backwards so each header sees whether all rooms of its group are checked
        for (int i = myHouses.size() - 1; i >= 0; i--) {

            MyHouse myHouse = myHouses.get(i);
            if (myHouse.getItemType() == 0) {
                myHouse.isChecked = allGroup;
                // Reset for the group above, which the backward walk reaches next.
                allGroup = true;
            } else {
                if (!myHouse.isChecked) {
                    all = false;
                    allGroup = false;
                } else {
                    count++;
                }
            }
        }

        // Set in code, so the box is not pressed and onCheckedChanged does not cascade into
        // allChecked.
        cbAll.setChecked(all);

        btnSubmit.setText(String.format("完成(%d)", count));

        // Rebinds every row so header checks, room heights and backgrounds reflect the new flags.
        multiHouseAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the value on every item with the given address; headers exist only in myHouses, and
     * checkRefresh then recomputes each header from its rooms.
     */
    private void groupChecked(String groupName, boolean isChecked) {

        for (MyHouse myHouse : myHouses) {
            if (myHouse.getDetailaddr().equals(groupName)) {
                myHouse.isChecked = isChecked;
            }
        }

        for (MyHouse myHouse : myHousesAll) {
            if (myHouse.getDetailaddr().equals(groupName)) {
                myHouse.isChecked = isChecked;
            }
        }

        houseIds = null;
        checkRefresh();
    }

    /**
     * Applies one value to every header and room, then recounts.
     */
    private void allChecked(boolean isChecked) {

        for (MyHouse myHouse : myHouses) {
            myHouse.isChecked = isChecked;
        }

        for (MyHouse myHouse : myHousesAll) {
            myHouse.isChecked = isChecked;
        }

        houseIds = null;
        checkRefresh();
    }

    @OnCheckedChanged(R.id.cb_all)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out the setChecked in checkRefresh, which would otherwise push the
        // derived value back onto every room, for example unchecking all rooms once a single room
        // was unchecked.
        if (buttonView.isPressed()) {
            allChecked(isChecked);
        }
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.btn_ok, R.id.edt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.edt_search:
                // The search screen gets the full room list, with its current checks, through the
                // holder; request code 1 is matched in onActivityResult.
                WeakDataHolder.getInstance().saveData("allHouses", myHousesAll);
                LockRoomsSearchActivity.start(this, 1);
                break;
            case R.id.btn_ok:
                // Confirms only while the search field holds no text; this screen only gives it a
                // hint.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    // The checked rooms travel through the holder under this key, and the result
                    // carries no data intent.
                    WeakDataHolder.getInstance().saveData("houses", getCheckedHouses());
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the search screen ends this picker with OK as well.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == RESULT_CANCELED && requestCode == 1) {

            // On cancel, the list under the same key is read back and matched by house id; matches
            // become checked, rooms already checked stay checked, and the grouping is rebuilt.
            ArrayList<MyHouse> houses = (ArrayList<MyHouse>) WeakDataHolder.getInstance().getData("allHouses");
            for (MyHouse myHouse : myHousesAll) {
                for (MyHouse house : houses) {
                    if (myHouse.getHouseid().equals(house.getHouseid())) {
                        myHouse.isChecked = true;
                        break;
                    }
                }
            }

            refresh();
        }
    }

    /**
     * Item type 0 renders headers and type 1 renders rooms, chosen by each MyHouse's getItemType.
     */
    class MultiHouseAdapter extends BaseMultiItemQuickAdapter<MyHouse, BaseViewHolder> {

        public MultiHouseAdapter(@Nullable List<MyHouse> data) {
            super(data);
            addItemType(0, R.layout.item_room_header);
            addItemType(1, R.layout.item_room);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, MyHouse item) {

            switch (item.getItemType()) {
                case 0:
                    holder.setText(R.id.cb_group, item.getDetailaddr());
                    CheckBox cb = holder.findView(R.id.cb_group);
                    cb.setChecked(item.isChecked);

                    // Rows are recycled, so the setChecked above can fire a listener left from an
                    // earlier binding; the isPressed check ignores that, and only user taps change
                    // state.
                    cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (buttonView.isPressed()) {
                            item.isChecked = isChecked;
                            // post runs groupChecked, and its notifyDataSetChanged, after the
                            // current checkbox event has been handled.
                            getRecyclerView().post(() -> groupChecked(item.getDetailaddr(), isChecked));
                        }

                    });
                    if (item.isExpend) {
                        holder.setText(R.id.tv_expand, "收起");
                    } else {
                        holder.setText(R.id.tv_expand, "展开");
                    }

                    break;
                case 1:
                    ViewGroup.LayoutParams lps = holder.itemView.getLayoutParams();
                    // Collapsed rooms stay in the list at zero height, so adapter positions and
                    // grouping are unchanged.
                    if (item.isExpend) {
                        lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        lps.height = 0;
                    }

                    holder.setText(R.id.cb_room, item.getHousenumber());

                    CheckBox cbRoom = holder.findView(R.id.cb_room);
                    cbRoom.setChecked(item.isChecked);

                    // The divider is hidden above the first room of a group.
                    if (item.isFirst) {
                        holder.setVisible(R.id.line, false);
                    } else {
                        holder.setVisible(R.id.line, true);
                    }

                    // The last room of a group gets rounded bottom corners; other rooms get an
                    // opaque white set explicitly, because the view may come from a recycled last
                    // row.
                    if (item.isEnd) {
                        holder.setBackgroundResource(R.id.cl_bg, R.drawable.bg_corner_bottom_8dp_white);
                    } else {
                        holder.setBackgroundColor(R.id.cl_bg, 0xffffffff);
                    }

                    cbRoom.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (buttonView.isPressed()) {
                            item.isChecked = isChecked;
                            // A single room change keeps the order, so only the headers and count
                            // need recomputing.
                            houseIds = null;
                            checkRefresh();
                        }
                    });
                    break;
            }
        }
    }
}
