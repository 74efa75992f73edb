/*
 * Shows houses as a check list grouped under one header row per address, with search, per-group
 * and select-all check boxes, and lets the host activity read the checked and unchecked rooms.
 * With type 0 the list is the houses already authorized for phone, all pre-checked. Otherwise all
 * houses of the login account are loaded first, then the authorized ones are requested and removed
 * from them. assistantHousesAll holds the source rooms, refresh rebuilds the displayed
 * assistantHouses list from it and the search text, and checkRefresh derives header and select-all
 * states from room states, then calls refreshButton on a KeyAssistantRoomsExActivity host.
 */
package com.landetia.home.ui.key.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.fragment.BaseFragment;
import com.landetia.home.core.bean.aikey.AssistantHouse;
import com.landetia.home.core.bean.aikey.AssistantedHouse;
import com.landetia.home.ui.key.KeyAssistantRoomsExActivity;
import com.landetia.home.ui.key.contract.AssistantContract;
import com.landetia.home.ui.key.presenter.AssistantPresenter;

import java.util.ArrayList;
import java.util.List;

public class KeyAssistantRoomsFragment extends BaseFragment<AssistantPresenter> implements AssistantContract.View {

    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.rv_rooms)
    RecyclerView rv_rooms;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Account whose authorized houses are requested through getAssistantUserInfo in both modes.
     */
    String phone;
    int type; //0  已授权  1未授权

    /**
     * Rows the adapter displays, headers and rooms mixed; the same instance is handed to the
     * adapter, so it is only cleared and refilled, never reassigned.
     */
    private List<AssistantHouse> assistantHouses;
    /**
     * Header rows kept across refreshes, so a group's expand state and header object survive
     * changes to the search text.
     */
    private List<AssistantHouse> assistantHouseHeaders;
    /**
     * Source rooms, null until the first server result arrives; afterTextChanged checks this
     * before refreshing.
     */
    private List<AssistantHouse> assistantHousesAll;

    private MultiHouseAdapter multiHouseAdapter;

    String userId;

    /**
     * type goes both to the constructor and into the Bundle; initEventAndData reads phone and type
     * back from the Bundle, which a fragment recreated through the no-arg constructor also
     * receives.
     */
    public static KeyAssistantRoomsFragment newInstance(String phone, int type) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putInt("type", type);
        KeyAssistantRoomsFragment fragment = new KeyAssistantRoomsFragment(type);
        fragment.setArguments(args);
        return fragment;
    }

    public KeyAssistantRoomsFragment() {
    }

    public KeyAssistantRoomsFragment(int type) {
        this.type = type;
    }

    /**
     * Reads type from the Bundle when there is one, so a fragment restored through the no-arg
     * constructor has its title before initEventAndData runs.
     */
    public String getTitle() {
        int type = getArguments() != null ? getArguments().getInt("type", this.type) : this.type;
        return type == 0 ? "已授权" : "未授权";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_key_room;
    }

    @Override
    protected void initEventAndData() {
        // Bundle values override the constructor's type when arguments are present.
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            type = getArguments().getInt("type");
        }

        // Login account whose full house list is loaded when type is not 0.
        userId = mPresenter.getLoginAccount();
        assistantHouses = new ArrayList<>();
        assistantHouseHeaders = new ArrayList<>();
        multiHouseAdapter = new MultiHouseAdapter(assistantHouses);
        multiHouseAdapter.addChildClickViewIds(R.id.tv_expand);
        // Only headers carry tv_expand; flipping the header flag and calling refresh copies it to
        // that group's rooms, which convert then hides or shows.
        multiHouseAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            AssistantHouse assistantHouse = (AssistantHouse) adapter.getItem(position);
            assistantHouse.isExpend = !assistantHouse.isExpend;
            refresh();
        });
        rv_rooms.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_rooms.setAdapter(multiHouseAdapter);

        // The drawable resource id is written into the img src and the image getter parses it
        // back, loading the icon at 40 by 40 pixels in front of the hint text.
        edt_search.setHint(Html.fromHtml("<img src='" + R.drawable.icon_search + "'> 搜索", source -> {
            int id = Integer.parseInt(source);
            Resources r = getResources();
            Drawable drawable = r.getDrawable(id);
            drawable.setBounds(0, 0, 40, 40);
            return drawable;
        }, null));

        // Type 0 needs one request; the other mode starts a chain, with assistantHouse issuing the
        // second request once all houses arrive.
        if (type == 0) {
            mPresenter.getAssistantUserInfo(phone);
        } else {
            mPresenter.getAssistantHouse(userId);
        }

    }

    @Override
    public void assistantUserInfo(List<AssistantedHouse> assistantedHouses) {
        // A non-null source list means assistantHouse ran first, so the authorized houses are
        // subtracted; for example all houses [h1, h2, h3] with authorized [h2] leave [h1, h3]. The
        // i-- revisits the index that the next house slid into, and removing the matched entry
        // from assistantedHouses shortens later scans.
        if (assistantHousesAll != null) {
            // drop houses that are already authorized
            for (int i = 0; i < assistantHousesAll.size(); i++) {
                AssistantHouse assistantHouse = assistantHousesAll.get(i);
                for (AssistantedHouse assistantedHouse : assistantedHouses) {
                    if (assistantHouse.getHouseid().equals(assistantedHouse.getHouseid())) {
                        assistantHousesAll.remove(i);
                        assistantedHouses.remove(assistantedHouse);
                        i--;
                        break;
                    }
                }
            }
        } else {
            // Null here means the type 0 path: each authorized house is copied into an
            // AssistantHouse and starts checked.
            assistantHousesAll = new ArrayList<>(assistantedHouses.size());
            for (AssistantedHouse assistantedHouse : assistantedHouses) {
                AssistantHouse assistantHouse = new AssistantHouse();
                assistantHouse.setHouseid(assistantedHouse.getHouseid());
                assistantHouse.setHousenumber(assistantedHouse.getHousenumber());
                assistantHouse.setDetailaddr(assistantedHouse.getDetailaddr());
                assistantHouse.setLockid(assistantedHouse.getLockid());
                assistantHouse.isChecked = true;
                assistantHousesAll.add(assistantHouse);
            }
        }
        // Hides search and select-all when there is nothing to list.
        if (assistantHousesAll.size() == 0) {
            edt_search.setVisibility(View.GONE);
            cb_all.setVisibility(View.GONE);
        }
        refresh();
    }

    @Override
    public void assistantHouse(List<AssistantHouse> assistantHouses) {
        // Keeps the full list, then asks for the authorized houses so assistantUserInfo can remove
        // them.
        this.assistantHousesAll = assistantHouses;
        mPresenter.getAssistantUserInfo(phone);
    }

    /**
     * Collects only rooms (item type 1) from the displayed list, so rooms filtered out by the
     * search are left out, while collapsed rooms, still in the list, are included. Returns an
     * empty list before initEventAndData has run.
     */
    public ArrayList<AssistantHouse> getCheckedHouses() {
        ArrayList<AssistantHouse> items = new ArrayList<>();
        if (assistantHouses != null) {
            for (AssistantHouse assistantHouse : assistantHouses) {
                if (assistantHouse.getItemType() == 1 && assistantHouse.isChecked) {
                    items.add(assistantHouse);
                }
            }
        }
        return items;
    }

    /**
     * Same filter as getCheckedHouses, inverted; expects assistantHouses to exist, so
     * initEventAndData must have run.
     */
    public ArrayList<AssistantHouse> getUnCheckedHouses() {
        ArrayList<AssistantHouse> items = new ArrayList<>();
        for (AssistantHouse assistantHouse : assistantHouses) {
            if (assistantHouse.getItemType() == 1 && !assistantHouse.isChecked) {
                items.add(assistantHouse);
            }
        }
        return items;
    }

    // Rebuilds the visible list: filtered rooms grouped under one header per address
    private void refresh() {
        assistantHouses.clear();
        for (AssistantHouse room : assistantHousesAll) {
            // The position flags are recomputed every pass because search can change which room is
            // first or last in a group.
            room.isFirst = false;
            room.isEnd = false;
            // A room is shown when the trimmed search text is empty or occurs in its address or
            // house number.
            if (TextUtils.isEmpty(edt_search.getText().toString().trim()) || room.getDetailaddr().contains(edt_search.getText().toString().trim()) || room.getHousenumber().contains(edt_search.getText().toString().trim())) {
                boolean isAdded = false;
                // If the address already has a header on the list, the room is appended at the end
                // of the list with that group's expand state. Groups stay contiguous only when
                // assistantHousesAll lists rooms of one address next to each other.
                for (AssistantHouse item : assistantHouses) {
                    if (item.getDetailaddr().equals(room.getDetailaddr())) {
                        room.isExpend = item.isExpend;
                        assistantHouses.add(room);
                        isAdded = true;
                        break;
                    }
                }

                if (!isAdded) {
                    // A new group is starting, so the row added last closes the previous group.
                    if (assistantHouses.size() > 0) {
                        assistantHouses.get(assistantHouses.size() - 1).isEnd = true;
                    }
                    // Reuses the cached header for this address so its expand flag carries over.
                    for (AssistantHouse header : assistantHouseHeaders) {
                        if (header.getDetailaddr().equals(room.getDetailaddr())) {
                            room.isExpend = header.isExpend;
                            assistantHouses.add(header);
                            isAdded = true;
                            break;
                        }
                    }
                    // First time this address is seen: a new header is created expanded and
                    // cached.
                    if (!isAdded) {
                        AssistantHouse header = new AssistantHouse();
                        header.setDetailaddr(room.getDetailaddr());
                        header.setItemType(0);
                        header.isExpend = true;
                        room.isExpend = true;
                        assistantHouses.add(header);
                        assistantHouseHeaders.add(header);
                    }
                    // The room right under its header is marked first, which hides its divider
                    // line.
                    room.isFirst = true;
                    assistantHouses.add(room);
                }
            }
        }
        // Closes the final group; a list of one row is left unmarked.
        if (assistantHouses.size() > 1) {
            assistantHouses.get(assistantHouses.size() - 1).isEnd = true;
        }
        checkRefresh();
    }

    // A header is checked only when all rooms below it are checked
    private void checkRefresh() {
        // Walks the list from the end so each header is reached after its rooms. For example [H1,
        // r1 checked, r2 unchecked, H2, r3 checked] gives H2 checked, H1 unchecked and select-all
        // unchecked. An empty list leaves select-all checked.
        boolean last = true;
        boolean isAllSelected = true;

        for (int i = assistantHouses.size() - 1; i >= 0; i--) {
            AssistantHouse item = assistantHouses.get(i);

            if (item.getItemType() == 0) {
                item.isChecked = last;
                last = true;
            } else {
                if (!item.isChecked) {
                    last = false;
                    isAllSelected = false;
                }
            }
        }

        // This setChecked also reaches onCheckedChanged, which ignores it because the box is not
        // pressed.
        cb_all.setChecked(isAllSelected);
        multiHouseAdapter.notifyDataSetChanged();

        FragmentActivity activity = getActivity();

        if (activity instanceof KeyAssistantRoomsExActivity) {
            ((KeyAssistantRoomsExActivity) activity).refreshButton();
        }
    }

    /**
     * Matches by address, so the header and the group's displayed rooms change, and also source
     * rooms hidden by the current search.
     */
    private void groupChecked(String groupName, boolean checked) {
        for (AssistantHouse item : assistantHouses) {
            if (item.getDetailaddr().equals(groupName)) {
                item.isChecked = checked;
            }
        }
        for (AssistantHouse item : assistantHousesAll) {
            if (item.getDetailaddr().equals(groupName)) {
                item.isChecked = checked;
            }
        }
        checkRefresh();
    }

    /**
     * Also covers rooms hidden by the search, since assistantHousesAll is changed too.
     */
    private void allChecked(boolean checked) {
        for (AssistantHouse item : assistantHouses) {
            item.isChecked = checked;
        }
        for (AssistantHouse item : assistantHousesAll) {
            item.isChecked = checked;
        }
        checkRefresh();
    }

    @OnTextChanged(value = R.id.edt_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (assistantHousesAll != null) {
            refresh();
        }
    }

    @OnCheckedChanged(R.id.cb_all)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a user tap selects or clears everything; the setChecked in checkRefresh does not
        // press the box, so it does not loop back here.
        if (buttonView.isPressed()) {
            allChecked(isChecked);
        }
    }

    /**
     * Item type 0 renders an address header, type 1 a room row.
     */
    class MultiHouseAdapter extends BaseMultiItemQuickAdapter<AssistantHouse, BaseViewHolder> {
        public MultiHouseAdapter(List<AssistantHouse> data) {
            super(data);
            addItemType(0, R.layout.item_room_header);
            addItemType(1, R.layout.item_room);
        }

        @Override
        protected void convert(BaseViewHolder helper, AssistantHouse item) {
            switch (item.getItemType()) {
                case 0:
                    helper.setText(R.id.cb_group, item.getDetailaddr());
                    final CheckBox cb_group = helper.findView(R.id.cb_group);
                    cb_group.setChecked(item.isChecked);

                    // A recycled row still has the previous item's listener while setChecked runs
                    // above, so isPressed keeps bound values from being written into any item.
                    cb_group.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (buttonView.isPressed()) {
                            item.isChecked = isChecked;
                            // Posted so the list is updated after this check change has finished
                            // dispatching.
                            getRecyclerView().post(() -> groupChecked(item.getDetailaddr(), isChecked));
                        }
                    });
                    if (item.isExpend) {
                        helper.setText(R.id.tv_expand, "收起");
                    } else {
                        helper.setText(R.id.tv_expand, "展开");
                    }
                    break;
                case 1:
                    ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                    if (item.isExpend) {
                        // Height 0 hides a collapsed room while it stays in the list.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        layoutParams.height = 0;
                    }

                    helper.setText(R.id.cb_room, item.getHousenumber());
                    CheckBox cb_room = helper.findView(R.id.cb_room);
                    cb_room.setChecked(item.isChecked);

                    // The divider is hidden on the first room of a group.
                    helper.setVisible(R.id.line, !item.isFirst);

                    // The last room of a group gets the rounded-bottom background; other rooms get
                    // plain white.
                    if (item.isEnd) {
                        helper.setBackgroundResource(R.id.cl_bg, R.drawable.bg_corner_bottom_8dp_white);
                    } else {
                        helper.setBackgroundColor(R.id.cl_bg, Color.WHITE);
                    }

                    // Changes one room only; checkRefresh recomputes its header and select-all
                    // without rebuilding the list.
                    cb_room.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (buttonView.isPressed()) {
                            item.isChecked = isChecked;
                            checkRefresh();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
