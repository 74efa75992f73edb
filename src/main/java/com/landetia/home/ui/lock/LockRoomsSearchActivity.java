/*
 * Lets the user filter the rooms stored under "allHouses" in WeakDataHolder by a keyword and tick
 * rooms to pick. Each search or history-tag tap calls refresh, which rebuilds myHouses from
 * myHousesAll with a fresh header per address; checkRefresh then derives header check marks,
 * counts checked rooms for the submit button and redraws the adapter. Check and expand changes are
 * written onto the room objects themselves, and group actions also walk myHousesAll, so the state
 * survives later searches. The presenter loads, saves and clears search history and answers
 * through history and addHistory. initEventAndData must run before any search, because it loads
 * myHousesAll and creates the empty view that refresh writes to.
 */
package com.landetia.home.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.core.bean.aikey.MyHouse;
import com.landetia.home.core.bean.aikey.SearchData;
import com.landetia.home.ui.main.contract.SearchContract;
import com.landetia.home.ui.main.presenter.SearchPresenter;
import com.landetia.home.utils.WeakDataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen over the rooms stored under "allHouses" in WeakDataHolder. Results go back through
 * WeakDataHolder, not through Intent extras. Rooms shown here are the same objects as in
 * myHousesAll, so check marks and expand, first and end flags set here persist on the source
 * items.
 */
public class LockRoomsSearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.edt_key_word)
    EditText edt_key_word;
    @BindView(R.id.rv_lock)
    RecyclerView rvRooms;
    @BindView(R.id.btn_ok)
    Button btnSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;

    /**
     * Built once over myHouses; refresh clears and refills that same list, so the adapter keeps
     * its reference and only needs notifyDataSetChanged.
     */
    private MultiHouseAdapter multiHouseAdapter;
    /**
     * Display list that mixes header items (type 0) and room items (type 1); header items exist
     * only here, never in myHousesAll.
     */
    private List<MyHouse> myHouses;

    /**
     * Filtering never adds or removes entries here; only flags on its items change.
     */
    private List<MyHouse> myHousesAll;

    /**
     * Nothing is put in the Intent; the caller reads the picked rooms from WeakDataHolder after
     * the result arrives.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LockRoomsSearchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_room_search;
    }

    /**
     * Found inside the inflated empty view rather than bound with BindView, because they sit in
     * the adapter's empty view and not in the activity layout.
     */
    TextView tv_tips;
    ConstraintLayout ll_history;
    TagContainerLayout tagContainerLayout;

    @Override
    protected void initEventAndData() {
        myHouses = new ArrayList<>();
        multiHouseAdapter = new MultiHouseAdapter(myHouses);
        multiHouseAdapter.addChildClickViewIds(R.id.tv_expand);
        // The clicked item is a header, and headers are thrown away on the next refresh, so the
        // new state is copied to every room of that address in myHousesAll; refresh then builds a
        // header that reads isExpend from the group's first room, and rebinding sets each room's
        // height.
        multiHouseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyHouse myHouse = (MyHouse) adapter.getItem(position);
            myHouse.isExpend = !myHouse.isExpend;
            for (MyHouse room : myHousesAll) {
                if (room.getDetailaddr().equals(myHouse.getDetailaddr())) {
                    room.isExpend = myHouse.isExpend;
                }
            }
            refresh();
        });
        // Inflated without a parent because the adapter attaches it as its empty view; it shows
        // the history tags and the no-match tip whenever myHouses is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_search, null, false);
        ll_history = view.findViewById(R.id.ll_history);
        tv_tips = view.findViewById(R.id.tv_tips);
        view.findViewById(R.id.iv_delete_all).setOnClickListener(v -> mPresenter.deleteAllHistory());
        tagContainerLayout = view.findViewById(R.id.tag_history);
        multiHouseAdapter.setEmptyView(view);
        rvRooms.setLayoutManager(new LinearLayoutManager(this));
        rvRooms.setAdapter(multiHouseAdapter);
        // The cast assumes the stored object is an ArrayList of MyHouse. Until a search runs,
        // myHouses stays empty, so the history view is what the user first sees.
        myHousesAll = (ArrayList<MyHouse>) WeakDataHolder.getInstance().getData("allHouses");
        initTag();

    }

    /**
     * Asks the presenter for stored history, which comes back through history, and makes a tag tap
     * rerun the search with that text; long click, drag and cross taps do nothing.
     */
    private void initTag() {
        mPresenter.getHistory();
        tagContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Setting the text does not trigger a search by itself, so refresh is called
                // directly; unlike the search button, this path leaves ll_history visibility
                // unchanged.
                edt_key_word.setText(text);
                refresh();
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

    }

    /**
     * Maps item type 0 to an address header with a group checkbox and expand label, and type 1 to
     * a room row. Listeners are reattached on every bind and capture the item being bound, so a
     * recycled view always writes to its current item.
     */
    class MultiHouseAdapter extends BaseMultiItemQuickAdapter<MyHouse, BaseViewHolder> {

        public MultiHouseAdapter(List<MyHouse> data) {
            super(data);
            addItemType(0, R.layout.item_room_header);
            addItemType(1, R.layout.item_room);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyHouse item) {
            switch (item.getItemType()) {
                case 0:
                    helper.setText(R.id.cb_group, item.getDetailaddr());
                    CheckBox cb_group = helper.findView(R.id.cb_group);
                    cb_group.setChecked(item.isChecked);
                    // The isPressed check ignores changes fired by setChecked during binding, so
                    // only a real tap changes the model. groupChecked is posted to the
                    // RecyclerView so that its dataset change runs after the current tap handling
                    // has finished.
                    cb_group.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (buttonView.isPressed()) {
                            item.isChecked = isChecked;
                            getRecyclerView().post(() -> {
                                groupChecked(item.getDetailaddr(), isChecked);
                            });
                        }
                    });
                    // The label shows 收起 (collapse) while the group is expanded and 展开 (expand)
                    // while it is collapsed.
                    if (item.isExpend) {
                        helper.setText(R.id.tv_expand, "收起");
                    } else {
                        helper.setText(R.id.tv_expand, "展开");
                    }
                    break;
                case 1:
                    // Holders are reused across rows, so the height is set in both branches rather
                    // than only when collapsing.
                    ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                    if (item.isExpend) {
                        // Collapsed rooms stay in the list with zero height instead of being
                        // removed.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        layoutParams.height = 0;
                    }
                    helper.setText(R.id.cb_room, item.getHousenumber());
                    CheckBox cb_room = helper.findView(R.id.cb_room);
                    cb_room.setChecked(item.isChecked);
                    // isFirst hides the divider above a group's first room, and isEnd gives the
                    // group's last room rounded bottom corners; refresh sets both flags.
                    if (item.isFirst) {
                        helper.setVisible(R.id.line, false);
                    } else {
                        helper.setVisible(R.id.line, true);
                    }
                    if (item.isEnd) {
                        helper.setBackgroundResource(R.id.cl_bg, R.drawable.bg_corner_bottom_8dp_white);
                    } else {
                        helper.setBackgroundColor(R.id.cl_bg, Color.WHITE);
                    }
                    // A room tap changes only this item; checkRefresh then recomputes the header
                    // marks and the count without going through groupChecked.
                    cb_room.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (buttonView.isPressed()) {
                            item.isChecked = isChecked;
                            checkRefresh();
                        }
                    });
                    break;
            }
        }
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.btn_ok, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                // Back stores only the checked rooms under "allHouses", replacing what the caller
                // put there, and returns RESULT_CANCELED.
                Intent intent = new Intent();
                WeakDataHolder.getInstance().saveData("allHouses", getCheckedHouses());
                setResult(RESULT_CANCELED, intent);
                this.finish();
                break;
            case R.id.btn_ok:
                Intent roomsIntent = new Intent();
                // getCheckedHouses scans myHousesAll, so rooms ticked in earlier searches but
                // hidden by the current keyword are returned as well.
                WeakDataHolder.getInstance().saveData("houses", getCheckedHouses());
                setResult(RESULT_OK, roomsIntent);
                this.finish();
                break;
            case R.id.tv_search:
                // The history view is hidden once a keyword exists. An empty keyword matches
                // nothing in refresh, so the empty view with history shows again.
                boolean isHide = edt_key_word.getText().length() > 0;
                ll_history.setVisibility(isHide ? View.GONE : View.VISIBLE);
                refresh();
                break;

        }
    }

    /**
     * A null or empty list clears the tags instead of setting an empty list.
     */
    @Override
    public void history(List<String> history) {
        if (history == null || history.size() == 0) {
            tagContainerLayout.removeAllTags();
        } else {
            tagContainerLayout.setTags(history);
        }
    }

    @Override
    public void addHistory(String key) {
        // New keywords go to the front, at index 0.
        tagContainerLayout.addTag(key, 0);
    }


    /**
     * Collects the checked room items (type 1) in myHousesAll order; the result is empty when
     * nothing is ticked.
     */
    private ArrayList<MyHouse> getCheckedHouses() {
        ArrayList<MyHouse> checkedHouses = new ArrayList<>();
        for (MyHouse allHouse : myHousesAll) {
            if (allHouse.getItemType() == 1) {
                if (allHouse.isChecked) {
                    checkedHouses.add(allHouse);
                }
            }
        }
        return checkedHouses;
    }


    // Rebuilds the filtered list, putting a header item before the first room of each address.
    private void refresh() {
        // A room matches when the trimmed keyword is in its address or its house number, and a
        // blank keyword matches nothing. Example: rooms A-101, A-102 and B-201 with keyword "A"
        // give [header A, A-101 (isFirst), A-102 (isEnd)], and B-201 is skipped.
        myHouses.clear();
        for (MyHouse allHouse : myHousesAll) {
            if (!TextUtils.isEmpty(edt_key_word.getText().toString().trim()) && (allHouse.getDetailaddr().contains(edt_key_word.getText().toString().trim()) || allHouse.getHousenumber().contains(edt_key_word.getText().toString().trim()))) {
                boolean isHave = false;
                allHouse.isFirst = false;
                allHouse.isEnd = false;
                // If an item with the same address is already listed, the room is appended without
                // a new header.
                for (MyHouse my : myHouses) {
                    if (my.getDetailaddr().equals(allHouse.getDetailaddr())) {
                        myHouses.add(allHouse);
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    // Starting a new group marks the last item added so far, the previous group's
                    // last room, as its end.
                    if (myHouses.size() > 0) {
                        myHouses.get(myHouses.size() - 1).isEnd = true;
                    }
                    // Headers are created fresh on every refresh and take the expand state of the
                    // group's first room. Their check state is derived later in checkRefresh.
                    MyHouse group = new MyHouse();
                    group.setDetailaddr(allHouse.getDetailaddr());
                    group.setItemType(0);
                    group.isExpend = allHouse.isExpend;
                    myHouses.add(group);
                    allHouse.isFirst = true;
                    myHouses.add(allHouse);
                }
            }
        }
        if (myHouses.size() > 1) {
            myHouses.get(myHouses.size() - 1).isEnd = true;
        }

        // Only keywords that found something are saved to history.
        if (myHouses.size() > 0) {
            mPresenter.saveHistory(edt_key_word.getText().toString().trim());
        }

        ll_submit.setVisibility(myHouses.size() > 0 ? View.VISIBLE : View.GONE);
        tv_tips.setVisibility(myHouses.size() > 0 ? View.GONE : View.VISIBLE);
        // The tip text is set every time but is visible only when the list is empty.
        tv_tips.setText(String.format("找不到任何与“%s”匹配的内容", edt_key_word.getText().toString().trim()));
        checkRefresh();
    }

    // Walks backwards so a header is checked only when every room below it is checked.
    private void checkRefresh() {
        // Example: walking [header A, A-101 checked, A-102 unchecked, header B, B-201 checked]
        // from the end, B-201 makes the count 1 and header B checked; A-102 clears the flag, A-101
        // makes the count 2, header A stays unchecked, and the button shows 2.
        boolean isAllChecked = true;
        int checks = 0;
        for (int i = myHouses.size() - 1; i >= 0; i--) {
            MyHouse myHouse = myHouses.get(i);
            if (myHouse.getItemType() == 0) {
                myHouse.isChecked = isAllChecked;
                isAllChecked = true;
            } else {
                if (!myHouse.isChecked) {
                    isAllChecked = false;
                } else {
                    checks++;
                }
            }
        }
        // The count covers only the rooms shown now, not rooms ticked under other keywords.
        btnSubmit.setText(String.format("完成(%d)", checks));
        multiHouseAdapter.notifyDataSetChanged();
    }

    /**
     * Room objects in myHouses are the same objects as in myHousesAll, so the second loop also
     * reaches rooms the current keyword hides; the first loop is what sets the header, which
     * exists only in myHouses.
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
        checkRefresh();
    }

    /**
     * Keyword suggestions are ignored on this screen.
     */
    @Override
    public void refreshKeys(List<SearchData> keys) {

    }
}
