/*
 * Lets the user pick houses, grouped by address, from those the presenter returns for the
 * logged-in account, and hands the picked houses back to the caller. assistantHousesAll holds the
 * full result. refresh rebuilds the shown list assistantHouses from it: it applies the search
 * text, puts a header item before each new address and re-applies the preselected ids.
 * checkRefresh then works out the header states, the select-all state and the count on the submit
 * button from the room items. Check, expand and search changes all run back through these two
 * methods. Submitting passes the checked houses through WeakDataHolder under "houses".
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.core.bean.aikey.AssistantHouse;
import com.landetia.home.ui.key.contract.AssistantContract;
import com.landetia.home.ui.key.presenter.AssistantPresenter;
import com.landetia.home.utils.WeakDataHolder;

import java.util.ArrayList;
import java.util.List;

public class KeyAssistantRoomsActivity extends BaseActivity<AssistantPresenter> implements AssistantContract.View {

    /**
     * Holds the shown items in display order: header items (type 0) mixed with room items (type
     * 1). The adapter reads this list directly.
     */
    private List<AssistantHouse> assistantHouses;
    private List<AssistantHouse> assistantHousesAll;
    /**
     * Header items from earlier refreshes, kept so that a group's check and expand state survives
     * filtering and rebuilding.
     */
    private List<AssistantHouse> assistantHouseHeaders;
    private MultiHouseAdapter multiHouseAdapter;
    private String userId;

    /**
     * Ids to preselect, read from the intent. Any manual check change sets this to null, so later
     * refreshes stop re-checking these houses.
     */
    private String[] houseIds;

    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.rv_rooms)
    RecyclerView rvRooms;
    @BindView(R.id.btn_ok)
    Button btnSubmit;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_assistant_room;
    }

    @Override
    protected void initEventAndData() {

        userId = mPresenter.getLoginAccount();

        assistantHouses = new ArrayList<>();
        assistantHouseHeaders = new ArrayList<>();
        multiHouseAdapter = new MultiHouseAdapter(assistantHouses);
        // Only a row's expand label reports child clicks. Toggling the header's isExpend and
        // rebuilding copies the new state onto that address's rooms.
        multiHouseAdapter.addChildClickViewIds(R.id.tv_expand);
        multiHouseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AssistantHouse assistantHouse = (AssistantHouse) adapter.getItem(position);
            assistantHouse.isExpend = !assistantHouse.isExpend;
            refresh();
        });
        // Shown whenever the rebuilt list is empty, whether no houses came back or the search
        // matches none.
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_assistant_house, null, false);
        multiHouseAdapter.setEmptyView(empty);
        rvRooms.setLayoutManager(new LinearLayoutManager(this));
        rvRooms.setAdapter(multiHouseAdapter);

        mPresenter.getAssistantHouse(userId);

        // The preselection is applied later, in refresh, to each shown house whose id is in this
        // array.
        if(getIntent().hasExtra("houseIds")) {
            houseIds = getIntent().getStringArrayExtra("houseIds");
        }

        // The hint is HTML whose img src is the numeric drawable id; mImageGetter turns that id
        // back into an icon drawn before the text.
        edtSearch.setHint(Html.fromHtml("<img src='" + R.drawable.icon_search + "'> 搜索", mImageGetter, null));

    }

    Html.ImageGetter mImageGetter = new Html.ImageGetter() {

        public Drawable getDrawable(String source) {

            // Only integer strings work as a source, as the hint above builds; any other source
            // throws NumberFormatException.
            int id = Integer.parseInt(source);

            //根据id从资源文件中获取图片对象
            Drawable d = getResources().getDrawable(id);

            // Sets fixed bounds of 40 by 40 pixels. A drawable with empty bounds would draw
            // nothing in the hint.
            d.setBounds(0,0,40,40);

            return d;
        }

    };

    @Override
    public void assistantHouse(List<AssistantHouse> assistantHouseList) {
        this.assistantHousesAll = assistantHouseList;
        // When no houses come back, the search box and the linearLayout view are hidden. refresh
        // still runs so the empty view appears.
        if (assistantHouseList == null || assistantHouseList.size() == 0) {
            edtSearch.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }
        refresh();
    }

    /**
     * Only room items count; headers are skipped. Only the shown list is read, so the result is
     * complete only when the search is empty, which the submit handler makes sure of.
     */
    private ArrayList<AssistantHouse> getCheckedHouses() {
        ArrayList<AssistantHouse> checkedHouses = new ArrayList<>();
        for (AssistantHouse house: assistantHouses) {
            if(house.getItemType() == 1) {
                if (house.isChecked) {
                    checkedHouses.add(house);
                }
            }
        }
        return checkedHouses;
    }

    /**
     * Each house that passes the filter either joins an address already shown, taking that entry's
     * expand state, or starts a new group. To start a group, the last shown item is marked isEnd,
     * a cached or new header is added, and the house is marked isFirst. Example: houses A1, A2, B1
     * give [header A, A1 first, A2 end, header B, B1 first and end]. Rooms sit under their own
     * header when assistantHousesAll lists houses of one address next to each other.
     */
    private void refresh() {
        assistantHouses.clear();
        for (AssistantHouse assistantHouse: assistantHousesAll) {
            // The flags are reset on each pass, because the group boundaries change with the
            // filter.
            assistantHouse.isFirst = false;
            assistantHouse.isEnd = false;

            //过滤
            if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                if ((!assistantHouse.getDetailaddr().contains(edtSearch.getText().toString().trim())) &&
                        !assistantHouse.getHousenumber().contains(edtSearch.getText().toString().trim())) {
                    continue;
                }
            }

            boolean first = true;
            for (AssistantHouse h: assistantHouses) {
                if (h.getDetailaddr().equals(assistantHouse.getDetailaddr())) {
                    assistantHouse.isExpend = h.isExpend;
                    assistantHouses.add(assistantHouse);
                    first = false;
                    break;
                }
            }
            if (first) {
                if (assistantHouses.size() > 0) {
                    assistantHouses.get(assistantHouses.size() - 1).isEnd = true;
                }
                boolean firstH = true;
                for (AssistantHouse h: assistantHouseHeaders) {
                    if (h.getDetailaddr().equals(assistantHouse.getDetailaddr())) {
                        assistantHouse.isExpend = h.isExpend;
                        assistantHouses.add(h);
                        firstH = false;
                        break;
                    }
                }
                // A new header starts expanded, as does the house that opens its group. The header
                // is cached so later refreshes reuse it.
                if (firstH) {
                    AssistantHouse assistantH = new AssistantHouse();
                    assistantH.setDetailaddr(assistantHouse.getDetailaddr());
                    assistantH.setItemType(0);
                    assistantH.isExpend = true;
                    assistantHouse.isExpend = true;
                    assistantHouses.add(assistantH);
                    assistantHouseHeaders.add(assistantH);
                }
                assistantHouse.isFirst = true;
                assistantHouses.add(assistantHouse);
            }

            // Preselection only ever sets isChecked; it never clears it.
            if (houseIds != null) {
                for (String houseId: houseIds) {
                    if (assistantHouse.getHouseid().equals(houseId)) {
                        assistantHouse.isChecked = true;
                        break;
                    }
                }
            }

        }
        // With two or more shown items, the final one closes the last group.
        if (assistantHouses.size() > 1) {
            assistantHouses.get(assistantHouses.size() - 1).isEnd = true;
        }
        checkRefresh();
    }

    /**
     * Walks the shown list backwards, so each header is reached after all its rooms. groupChecked
     * stays true until an unchecked room is seen; its value is then written into the next header
     * met and reset. Example: [H1, r1 checked, r2 unchecked, H2, r3 checked] gives H2 checked, H1
     * unchecked, select-all unchecked and a count of 2 on the button. A header with no shown rooms
     * ends up checked.
     */
    private void checkRefresh() {
        boolean allChecked = true;
        boolean groupChecked = true;
        int checkedCount = 0;
        for (int i = assistantHouses.size() - 1; i >= 0; i--) {
            AssistantHouse house = assistantHouses.get(i);
            if (house.getItemType() == 0) {
                house.isChecked = groupChecked;
                groupChecked = true;
            }
            else {
                if (!house.isChecked) {
                    allChecked = false;
                    groupChecked = false;
                }
                else {
                    checkedCount = checkedCount + 1;
                }
            }
        }
        // This call also fires the select-all listener, which ignores it because the box is not
        // pressed.
        cbAll.setChecked(allChecked);
        btnSubmit.setText(String.format("完成(%d)", checkedCount));
        multiHouseAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the state on both lists. The shown list covers the header and the visible rooms; the
     * full list also covers rooms hidden by the search.
     */
    private void groupChecked(String addr, boolean isChecked) {
        for (AssistantHouse house: assistantHouses) {
            if (house.getDetailaddr().equals(addr)) {
                house.isChecked = isChecked;
            }
        }
        for (AssistantHouse houseAll: assistantHousesAll) {
            if (houseAll.getDetailaddr().equals(addr)) {
                houseAll.isChecked = isChecked;
            }
        }
        houseIds = null;
        checkRefresh();
    }

    private void allChecked(boolean isChecked) {
        for (AssistantHouse house: assistantHouses) {
            house.isChecked = isChecked;
        }
        for (AssistantHouse houseAll: assistantHousesAll) {
            houseAll.isChecked = isChecked;
        }
        houseIds = null;
        checkRefresh();
    }

    @OnCheckedChanged(R.id.cb_all)
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // isPressed tells a user tap apart from the setChecked call in checkRefresh, which would
        // otherwise check or uncheck every house.
        if (compoundButton.isPressed()) {
            allChecked(b);
        }
    }

    @OnTextChanged(value = R.id.edt_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // assistantHousesAll is null until the first result arrives, so typing before then does
        // nothing. Clearing the text on submit also lands here.
        if (assistantHousesAll != null) {
            refresh();
        }
    }

    //Adapter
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
                    CheckBox cb_group = helper.findView(R.id.cb_group);
                    cb_group.setChecked(item.isChecked);
                    // Listeners are reattached on each bind. The setChecked call above still runs
                    // with the recycled view's old listener, which the isPressed check ignores.
                    cb_group.setOnCheckedChangeListener((compoundButton, b) -> {
                        if (compoundButton.isPressed()) {
                            item.isChecked = b;
                            // The group update is posted to the RecyclerView's queue instead of
                            // running inside the checkbox callback.
                            getRecyclerView().post(() -> {
                                groupChecked(item.getDetailaddr(), b);
                            });
                        }
                    });
                    if (item.isExpend) {
                        helper.setText(R.id.tv_expand, "收起");
                    }
                    else {
                        helper.setText(R.id.tv_expand, "展开");
                    }
                    break;
                case 1:
                    ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                    // Collapsed rooms stay in the list with zero height rather than being removed,
                    // so checkRefresh and getCheckedHouses still see them.
                    if (item.isExpend) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    else {
                        layoutParams.height = 0;
                    }
                    helper.setText(R.id.cb_room, item.getHousenumber());
                    CheckBox cbRoom = helper.findView(R.id.cb_room);
                    cbRoom.setChecked(item.isChecked);
                    // The first room of a group hides its divider, and the last room gets rounded
                    // bottom corners.
                    if (item.isFirst) {
                        helper.setVisible(R.id.line, false);
                    }
                    else {
                        helper.setVisible(R.id.line, true);
                    }
                    if (item.isEnd) {
                        helper.setBackgroundResource(R.id.cl_bg, R.drawable.bg_corner_bottom_8dp_white);
                    }
                    else {
                        helper.setBackgroundColor(R.id.cl_bg, Color.WHITE);
                    }
                    cbRoom.setOnCheckedChangeListener((compoundButton, b) -> {
                        if (compoundButton.isPressed()) {
                            // A room toggle writes only the item itself. checkRefresh then
                            // recomputes its header, the select-all box and the count.
                            item.isChecked = b;
                            houseIds = null;
                            checkRefresh();
                        }
                    });
                    break;
            }
        }
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // With search text present, a press only clears the search, which through
                // afterTextChanged shows the full list again; the next press returns every checked
                // house. The result intent carries no extras; the caller reads the list from
                // WeakDataHolder.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    Intent intent = new Intent();
                    WeakDataHolder.getInstance().saveData("houses", getCheckedHouses());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    edtSearch.setText("");
                }
                break;
        }
    }

    /**
     * Opens the picker for a result, passing the ids to preselect. The caller gets RESULT_OK under
     * this requestCode when the user submits.
     */
    public static void start(Activity context, String[] houseIds, int requestCode) {
        Intent intent = new Intent(context, KeyAssistantRoomsActivity.class);
        intent.putExtra("houseIds", houseIds);
        context.startActivityForResult(intent, requestCode);
    }
}
