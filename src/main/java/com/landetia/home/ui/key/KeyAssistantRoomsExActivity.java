/*
 * Lets the user choose which houses an assistant, identified by phone, will manage. The choice is
 * made on two tabs, each holding a KeyAssistantRoomsFragment. On save, houses left unchecked on
 * page 0 become deletions and houses checked on page 1 become additions. At most one presenter
 * request starts at a time: delete runs first, and its success callback chains the insert. Only a
 * fully successful save sets RESULT_OK and closes the screen.
 */
package com.landetia.home.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.core.bean.aikey.AssistantHouse;
import com.landetia.home.core.bean.aikey.AssistantedHouse;
import com.landetia.home.ui.key.contract.AssistantContract;
import com.landetia.home.ui.key.fragment.KeyAssistantRoomsFragment;
import com.landetia.home.ui.key.presenter.AssistantPresenter;
import com.landetia.home.view.dialog.YAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class KeyAssistantRoomsExActivity extends BaseActivity<AssistantPresenter> implements AssistantContract.View{

    /**
     * The caller receives RESULT_OK for requestCode only after a successful save; the back button
     * just finishes, leaving the default canceled result.
     */
    public static void start(Activity activity, String phone, int requestCode) {
        Intent intent = new Intent(activity, KeyAssistantRoomsExActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_assistant_room_ex;
    }

    /**
     * The login account and the phone extra are passed unchanged to every presenter batch call.
     */
    String userId;
    String phone;
    /**
     * These must be the same instances the pager shows, because submit and refreshButton read
     * their checked state directly.
     */
    KeyAssistantRoomsFragment keyAssistantRoomsAddedFragment;
    KeyAssistantRoomsFragment keyAssistantRoomsFragment;

    @BindView(R.id.tl_assistant_room)
    TabLayout tl_assistant_room;
    @BindView(R.id.vp_assistant_room)
    ViewPager vp_assistant_room;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    @Override
    protected void initEventAndData() {
        userId = mPresenter.getLoginAccount();
        // The phone must be read before page() runs, because new fragments are created with it.
        phone = getIntent().getStringExtra("phone");

        keyAssistantRoomsAddedFragment = page(0);
        keyAssistantRoomsFragment = page(1);
        vp_assistant_room.setAdapter(new RoomsPagerAdapter(getSupportFragmentManager(), keyAssistantRoomsAddedFragment, keyAssistantRoomsFragment));
        // The tabs take their labels from RoomsPagerAdapter.getPageTitle.
        tl_assistant_room.setupWithViewPager(vp_assistant_room);
    }

    /**
     * The page that FragmentPagerAdapter restored under its tag when the screen was rebuilt, or a
     * new one. A page's position is also its fragment's type.
     */
    private KeyAssistantRoomsFragment page(int position) {
        // This tag, "android:switcher:<pager id>:<position>", is the one FragmentPagerAdapter
        // uses. After recreation the adapter reuses the fragment under this tag instead of calling
        // getItem. Looking it up keeps the fields pointing at the fragments actually on screen,
        // for example "android:switcher:<id>:1" for page 1.
        Fragment restored = getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + vp_assistant_room.getId() + ":" + position);
        return restored instanceof KeyAssistantRoomsFragment
                ? (KeyAssistantRoomsFragment) restored : KeyAssistantRoomsFragment.newInstance(phone, position);
    }

    /**
     * Kept as a field rather than a local because bathDelAssistant reads it after a delete
     * succeeds, to chain the insert.
     */
    List<AssistantedHouse.House> addHouses;

    private void submit() {
        //删除
        List<AssistantedHouse.House> unCheckedList = new ArrayList<>();
        // Only houseid and lockid are copied into each request item.
        for (AssistantHouse house : keyAssistantRoomsAddedFragment.getUnCheckedHouses()) {
            AssistantedHouse.House h = new AssistantedHouse.House();
            h.houseid = house.getHouseid();
            h.lockid = house.getLockid();
            unCheckedList.add(h);
        }
        //新增修改
        addHouses = new ArrayList<>();
        for (AssistantHouse house : keyAssistantRoomsFragment.getCheckedHouses()) {
            AssistantedHouse.House h = new AssistantedHouse.House();
            h.houseid = house.getHouseid();
            h.lockid = house.getLockid();
            addHouses.add(h);
        }
        // If nothing is checked on either page, the assistant would manage no houses, so a
        // confirmation dialog appears first. For example, with page 0 holding two houses both
        // unchecked and nothing checked on page 1, unCheckedList has 2 items and addHouses 0. On
        // confirm, only the delete is sent.
        if (keyAssistantRoomsAddedFragment.getCheckedHouses().size() == 0 && addHouses.size() == 0) {
            new YAlertDialog.Builder(KeyAssistantRoomsExActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("该共管员暂无可管理房间，点击确定后将删除该共管员信息。")
                    .setPositive("确定", view -> {
                        // Delete takes priority; when both lists are non-empty, the insert is sent
                        // later from the bathDelAssistant callback, not here.
                        if (unCheckedList.size()>0) { //有删除
                            mPresenter.bathDelAssistant(phone, userId, unCheckedList);
                        } else if (addHouses.size()>0) { //有新增或修改
                            mPresenter.bathInsertAssistant(phone, userId, addHouses);
                        } else showToast("没有修改!");
                    })
                    .setNegative("取消", null).create().show();
        } else {
            // Same branching as the dialog path, run without asking when at least one house stays
            // checked.
            if (unCheckedList.size()>0) { //有删除
                mPresenter.bathDelAssistant(phone, userId, unCheckedList);
            } else if (addHouses.size()>0) { //有新增或修改
                mPresenter.bathInsertAssistant(phone, userId, addHouses);
            } else showToast("没有修改!");
        }
    }
    //刷新按钮显示
    public void refreshButton() {
        // Counts checked houses on both pages, e.g. 3 on page 0 and 2 on page 1 give "保存(5)".
        int checkedSize = keyAssistantRoomsAddedFragment.getCheckedHouses().size()+keyAssistantRoomsFragment.getCheckedHouses().size();
        btn_ok.setText(String.format("保存(%d)", checkedSize));
    }

    @Override
    public void bathDelAssistant(boolean success) {
        // On failure nothing happens: no toast, no result, and the screen stays open.
        if (success) {
            // Second step of a save that had deletions: the insert runs only once the delete has
            // succeeded.
            if (addHouses.size()>0) { //有新增或修改
                mPresenter.bathInsertAssistant(phone, userId, addHouses);
            } else {
                showToast("保存成功!");
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void bathInsertAssistant(boolean success) {
        // Final step of any save that includes additions, whether or not a delete ran first.
        if (success) {
            showToast("保存成功!");
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    /**
     * Serves a fixed array of fragments built by the activity. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    public static class RoomsPagerAdapter extends FragmentPagerAdapter {
        private KeyAssistantRoomsFragment[] fragments;

        public RoomsPagerAdapter(@NonNull FragmentManager fm, KeyAssistantRoomsFragment... fragments) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @NonNull @Override
        public Fragment getItem(int position) {
            // Array order is page order; the activity passes page 0 and then page 1.
            return fragments[position];
        }
        @Override
        public int getCount() {
            return fragments.length;
        }
        @Nullable @Override
        public CharSequence getPageTitle(int position) {
            return fragments[position].getTitle();
        }
    }
}
