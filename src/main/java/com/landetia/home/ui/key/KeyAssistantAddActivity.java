/*
 * Collects one or more phone numbers and a set of rooms, then asks the presenter to add those
 * numbers as assistants for the rooms. Each phone row is an EditText inflated into ll_phones.
 * Typing in any row, or getting a room choice back, calls refreshView, which updates the room
 * label and enables submit only for valid input. Rooms return from KeyAssistantRoomsActivity via
 * onActivityResult and WeakDataHolder. A successful save posts KeyChangeEvent, then half a second
 * later sets RESULT_OK and closes.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.aikey.AssistantHouse;
import com.landetia.home.core.bean.aikey.AssistantedHouse;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.key.contract.AssistantContract;
import com.landetia.home.ui.key.presenter.AssistantPresenter;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.WeakDataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds assistants: one or more phone numbers and the rooms they may manage, picked in
 * KeyAssistantRoomsActivity. Success is reported back through setResult.
 */
public class KeyAssistantAddActivity extends BaseActivity<AssistantPresenter> implements AssistantContract.View {

    /**
     * Request code for the rooms picker; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_ROOMS = 100;

    @BindView(R.id.ll_phones)
    LinearLayout ll_phones;
    @BindView(R.id.tv_add_phone)
    TextView tv_add_phone;
    @BindView(R.id.tv_rooms)
    TextView tv_rooms;
    @BindView(R.id.tv_add)
    TextView tv_add;

    /**
     * Login account read once at setup and sent with every submit.
     */
    String userId;
    /**
     * Chosen rooms. The picker's result replaces this list outright; the two are never merged.
     */
    List<AssistantHouse> houses = new ArrayList<>();

    public static void start(Activity activity) {
        // Uses request code 0, so a caller sees a successful add as RESULT_OK under code 0.
        start(activity, null, true, true, 0);
    }

    /**
     * phone pre-fills the first number, which stays fixed unless phoneEditable; multiPhone lets
     * more numbers be added.
     */
    public static void start(Activity activity, String phone, boolean phoneEditable, boolean multiPhone, int requestCode) {
        Intent intent = new Intent(activity, KeyAssistantAddActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("phoneEditable", phoneEditable);
        intent.putExtra("multiPhone", multiPhone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_assistant_add;
    }

    @Override
    protected void initEventAndData() {
        userId = mPresenter.getLoginAccount();
        Intent intent = getIntent();
        // The first row is always added. With no phone extra, setText(null) leaves it empty.
        addPhoneRow(intent.getStringExtra("phone"), intent.getBooleanExtra("phoneEditable", true));
        // Hiding the add button keeps the form to that single row.
        tv_add_phone.setVisibility(intent.getBooleanExtra("multiPhone", true) ? View.VISIBLE : View.GONE);
        // Needed here because the row's watcher fires only on later edits. This call sets the room
        // label and button state for the first time.
        refreshView();
    }

    private void addPhoneRow(String phone, boolean editable) {
        // attachToRoot is false because addView attaches the row below. getPhones casts every
        // child of ll_phones to EditText, so the row layout's root must be an EditText.
        EditText edt_phone = (EditText) LayoutInflater.from(this).inflate(R.layout.item_assistant_phone, ll_phones, false);
        edt_phone.setText(phone);
        edt_phone.setEnabled(editable);
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit re-checks the whole form, not only this row.
                refreshView();
            }
        });
        ll_phones.addView(edt_phone);
    }

    /**
     * Non-empty numbers of all rows; empty rows are skipped.
     */
    private List<String> getPhones() {
        List<String> phones = new ArrayList<>();
        for (int i = 0; i < ll_phones.getChildCount(); i++) {
            // Trimming makes a row holding only spaces count as empty.
            String phone = ((EditText) ll_phones.getChildAt(i)).getText().toString().trim();
            if (!phone.isEmpty()) {
                phones.add(phone);
            }
        }
        return phones;
    }

    /**
     * Submit needs at least one room and one number, every number valid.
     */
    private void refreshView() {
        // Shows a fixed prompt when no room is chosen; otherwise the count is formatted into the
        // label, so three rooms show 3.
        tv_rooms.setText(houses.isEmpty() ? "请选择" : String.format("已选%d间", houses.size()));
        List<String> phones = getPhones();
        // Example: numbers A (valid) and B (invalid) with two rooms. legal starts true, stays true
        // after A and turns false at B, so submit is disabled. An empty row does not block submit,
        // because getPhones drops it.
        boolean legal = !phones.isEmpty() && !houses.isEmpty();
        for (String phone : phones) {
            legal = legal && CommonUtils.isChinaPhoneLegal(phone);
        }
        tv_add.setEnabled(legal);
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_add_phone, R.id.tv_rooms, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_add_phone:
                addPhoneRow("", true);
                break;
            case R.id.tv_rooms:
                // Sends the current choice to the picker as ids in list order, or an empty array
                // when nothing is chosen yet.
                String[] houseIds = new String[houses.size()];
                for (int i = 0; i < houseIds.length; i++) {
                    houseIds[i] = houses.get(i).getHouseid();
                }
                KeyAssistantRoomsActivity.start(this, houseIds, REQUEST_ROOMS);
                break;
            case R.id.tv_add:
                submit();
                break;
        }
    }

    private void submit() {
        // Only each room's house id and lock id are sent. getPhones is read again here, so empty
        // rows are left out of the request.
        List<AssistantedHouse.House> list = new ArrayList<>(houses.size());
        for (AssistantHouse assistantHouse : houses) {
            AssistantedHouse.House house = new AssistantedHouse.House();
            house.houseid = assistantHouse.getHouseid();
            house.lockid = assistantHouse.getLockid();
            list.add(house);
        }
        mPresenter.bathInsertOrUpdateAssistant(getPhones(), "", userId, list, "1");
    }

    @Override
    public void bathInsertOrUpdateAssistant(boolean success) {
        if (success) {
            // Posted before closing so screens listening for KeyChangeEvent, such as the
            // activation list, reload. If success is false, nothing happens and the form stays
            // open.
            RxBus.getDefault().post(new KeyChangeEvent(false));
            // Waits 500 ms before setting RESULT_OK and finishing.
            tv_add.postDelayed(() -> {
                setResult(RESULT_OK);
                finish();
            }, 500);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rooms screen hands its choice over through WeakDataHolder under "houses".
        if (requestCode == REQUEST_ROOMS && resultCode == RESULT_OK) {
            // A null from the holder keeps the previous choice. The view is refreshed either way.
            Object picked = WeakDataHolder.getInstance().getData("houses");
            if (picked != null) {
                houses = (List<AssistantHouse>) picked;
            }
            refreshView();
        }
    }
}
