/*
 * Home page of the key holder. initEventAndData sets up a snapping horizontal key carousel, a user
 * row and a four-column shortcut grid. loadKeys then reads the stored keys, and selectKey fills
 * the lock panel for the card in view and asks the presenter for that lock's users and frozen
 * keys. Answers return through lockUsers, giveBack and showEmergencyPassword. Event-bus
 * subscriptions reload the keys, or only the users, when keys, remarks or unlocks change
 * elsewhere. aiKeyData and currentPosition are the state every handler reads; user taps and the
 * panel buttons other than the bill button do nothing while aiKeyData is null.
 */
package com.landetia.home.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.landetia.home.R;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.fragment.BaseFragment;
import com.landetia.home.core.bean.ResBean;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.core.event.RefreshKeyEvent;
import com.landetia.home.core.event.RemarksSetEvent;
import com.landetia.home.core.event.UnlockEvent;
import com.landetia.home.ui.bind.BindLockActivity;
import com.landetia.home.ui.key.KeyActivateActivity;
import com.landetia.home.ui.key.KeyDetailActivity;
import com.landetia.home.ui.key.KeyManagerActivity;
import com.landetia.home.ui.key.KeyTypeChooseActivity;
import com.landetia.home.ui.lock.LockManagerActivity;
import com.landetia.home.ui.lock.LockRemarksSetActivity;
import com.landetia.home.ui.lock.LockSettingsActivity;
import com.landetia.home.ui.main.SearchActivity;
import com.landetia.home.ui.main.adapter.KeyAdapter;
import com.landetia.home.ui.main.adapter.ShortCutAdapter;
import com.landetia.home.ui.main.adapter.UserAdapter;
import com.landetia.home.ui.main.contract.KeyContract;
import com.landetia.home.ui.main.presenter.KeyPresenter;
import com.landetia.home.utils.DisplayUtils;
import com.landetia.home.utils.MyPagerSnapHelper;
import com.landetia.home.view.AdRefreshHeader;
import com.landetia.home.view.ArcImageView;
import com.landetia.home.view.CircleIndicatorView;
import com.landetia.home.view.HorizontalItemDecoration;
import com.landetia.home.view.LineArrowView;
import com.landetia.home.view.MyNestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page: the user's keys as paged cards (a tap opens the door) and, for the card in view, the
 * same lock panel as LockManagerActivity: users, shortcuts and settings.
 */
public class HomeFragment extends BaseFragment<KeyPresenter> implements KeyContract.View {

    @BindView(R.id.circleIndicatorView)
    CircleIndicatorView circleIndicatorView;
    @BindView(R.id.nested_scroll_view)
    MyNestedScrollView nestedScrollView;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.ll_bg_top)
    View ll_bg_top;
    @BindView(R.id.line_arrow)
    LineArrowView lineArrowView;
    @BindView(R.id.tv_lockId)
    TextView tv_lockId;
    @BindView(R.id.tv_lock_remark)
    TextView tv_lock_remark;
    @BindView(R.id.tv_lock_address)
    TextView tv_lock_address;
    @BindView(R.id.iv_bill_notice)
    ImageView iv_bill_notice;
    @BindView(R.id.rv_shortcut)
    RecyclerView rv_shortcut;
    @BindView(R.id.rv_user)
    RecyclerView rv_user;
    @BindView(R.id.srl_ad)
    SmartRefreshLayout srl_ad;
    @BindView(R.id.rh_ad)
    AdRefreshHeader rh_ad;
    @BindView(R.id.iv_header_ad)
    ArcImageView iv_header_ad;
    @BindView(R.id.cl_top_bar)
    ConstraintLayout cl_top_bar;
    @BindView(R.id.rv_key)
    RecyclerView rv_key;
    @BindView(R.id.rl_users)
    RelativeLayout rl_users;

    /**
     * Login account from the presenter; it selects which stored keys are loaded and marks the
     * user's own entry in the user row.
     */
    String userId;
    /**
     * Key of the card in view; null while the user has no key.
     */
    AiKeyData aiKeyData;
    /**
     * Index of the card last selected; loadKeys clamps it into range so a reload stays on the same
     * card when the list still reaches that far.
     */
    int currentPosition;
    /**
     * Backing list of keyAdapter, cleared and refilled in place so the adapter keeps the same
     * reference.
     */
    List<AiKeyData> keys = new ArrayList<>();
    /**
     * Backing list of userAdapter: the signed-in user first, then the lock's users, then one empty
     * entry when holdkeynum is above 1.
     */
    List<LockUserBean> lockUserBeans = new ArrayList<>();
    KeyAdapter keyAdapter;
    UserAdapter userAdapter;
    ShortCutAdapter shortCutAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        userId = mPresenter.getLoginAccount();
        Activity activity = requireActivity();

        rh_ad.setAdView(iv_header_ad);
        rh_ad.setHindView(ll_bg_top);
        srl_ad.setEnableLoadMore(false);
        // Pulling down asks the presenter to refresh; refreshKeys ends the pull animation when the
        // answer comes.
        srl_ad.setOnRefreshListener(layout -> mPresenter.refreshKeys());

        keyAdapter = new KeyAdapter(keys);
        rv_key.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rv_key.setAdapter(keyAdapter);
        MyPagerSnapHelper snapHelper = new MyPagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_key);
        // Each page change reselects, so the lock panel always follows the card in view.
        snapHelper.setOnPagerChangeListener(this::selectKey);
        keyAdapter.setOnItemClickListener((adapter, view, position) -> {
            AiKeyData key = (AiKeyData) adapter.getItem(position);
            // The tag carries the lock id, so each lock gets its own unlock dialog tag on this
            // screen.
            UnlockUtil.show(activity, requireActivity().getSupportFragmentManager(), key, "HomeFragment" + key.getLockId());
        });

        // Same cell sizes as LockManagerActivity.
        int userWidth = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dp2px(activity, 152)) / 5;
        // Five user cells share the width left after 152 dp. For example, with 152 dp at 456 px on
        // a 1080 px screen, each cell is (1080 - 456) / 5 = 124 px.
        userAdapter = new UserAdapter(activity, userId, userWidth, lockUserBeans);
        rv_user.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rv_user.addItemDecoration(new HorizontalItemDecoration(DisplayUtils.dp2px(activity, 23), 0));
        rv_user.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            LockUserBean bean = (LockUserBean) adapter.getItem(position);
            // A tap while no key is selected is ignored, since both branches need the lock id.
            if (aiKeyData == null) {
                return;
            }
            // The empty trailing entry has no keyholder and starts handing out a key for this
            // lock; tapping the user's own entry does nothing.
            if (bean.getKeyholder() == null) {
                KeyTypeChooseActivity.start(activity, aiKeyData.getLockId());
            } else if (!userId.equals(bean.getKeyholder())) {
                KeyDetailActivity.start(activity, bean);
            }
        });

        // Four shortcut cells share the width minus 30 dp; at 90 px on a 1080 px screen, each cell
        // is (1080 - 90) / 4 = 247 px after integer division.
        int shortCutWidth = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dp2px(activity, 30)) / 4;
        shortCutAdapter = new ShortCutAdapter(activity, shortCutWidth, new ArrayList<>());
        rv_shortcut.setLayoutManager(new GridLayoutManager(activity, 4));
        // The grid moves with the outer nested scroll view instead of scrolling on its own.
        rv_shortcut.setNestedScrollingEnabled(false);
        rv_shortcut.setAdapter(shortCutAdapter);
        shortCutAdapter.setOnItemClickListener((adapter, view, position) ->
                LockManagerActivity.onShortCut(requireActivity(), mPresenter, aiKeyData, ((ResBean) adapter.getItem(position)).getDescription()));

        // Hidden from the start; nothing in this class shows it again.
        iv_bill_notice.setVisibility(View.GONE);
        // Keys load before the subscriptions exist, so the first panel fill comes from this call.
        loadKeys();
        registerEvent();
    }

    private void registerEvent() {
        // Key refreshes, remark edits and unlocks all trigger a full reload of the stored keys,
        // which also refills the panel for the card in view.
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(RefreshKeyEvent.class)
                .subscribe(event -> loadKeys()));
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(RemarksSetEvent.class)
                .subscribe(event -> loadKeys()));
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(UnlockEvent.class)
                .subscribe(event -> loadKeys()));
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(KeyChangeEvent.class)
                .subscribe(event -> {
                    // A change for another lock is ignored; for the lock in view only the user row
                    // is requested again, not the key list.
                    if (aiKeyData != null && aiKeyData.getLockId().equals(event.lockId)) {
                        mPresenter.getLockUsers(aiKeyData.getLockId(), aiKeyData.getUserrole() + "", aiKeyData.getUseraccount());
                    }
                }));
    }

    /**
     * Reloads the stored keys and keeps the card in view where it still exists.
     */
    private void loadKeys() {
        keys.clear();
        keys.addAll(mPresenter.getUserKeys(userId));
        keyAdapter.notifyDataSetChanged();
        circleIndicatorView.setCount(keys.size());
        // Clamps the old index: with 3 keys and currentPosition 5 this gives 2. With no keys, min
        // gives -1 and max lifts it to 0, which selectKey turns into the empty panel.
        int position = Math.max(0, Math.min(currentPosition, keys.size() - 1));
        rv_key.scrollToPosition(position);
        // Called even when the index is unchanged, so edited remarks and the user row are
        // refreshed for the same card.
        selectKey(position);
    }

    /**
     * Makes the card at position current. It first clears the user and shortcut lists so nothing
     * of the previous lock remains. It then either blanks the panel when there is no key, or fills
     * it and starts two presenter requests whose answers arrive later.
     */
    private void selectKey(int position) {
        currentPosition = position;
        // A position past the end, such as 0 with an empty list, leaves no selected key.
        aiKeyData = position < keys.size() ? keys.get(position) : null;
        circleIndicatorView.setSelectPosition(position);
        lockUserBeans.clear();
        userAdapter.notifyDataSetChanged();
        // Cleared in place; the empty branch notifies the adapter itself, and the other branch
        // does so through refreshShortCutView.
        shortCutAdapter.getData().clear();
        if (aiKeyData == null) {
            tv_lockId.setText("");
            tv_lock_remark.setText("");
            tv_lock_address.setText("");
            rl_users.setVisibility(View.GONE);
            shortCutAdapter.notifyDataSetChanged();
            return;
        }
        rl_users.setVisibility(View.VISIBLE);
        tv_lockId.setText(aiKeyData.getLockId());
        String remarks = aiKeyData.getRemarks();
        // Remarks take precedence over the lock name when set.
        tv_lock_remark.setText(TextUtils.isEmpty(remarks) ? aiKeyData.getLockname() : remarks);
        tv_lock_address.setText(aiKeyData.getAddress());
        refreshShortCutView();
        // The role goes out as text; lockUsers drops the answer if another card was selected
        // before it arrived.
        mPresenter.getLockUsers(aiKeyData.getLockId(), aiKeyData.getUserrole() + "", aiKeyData.getUseraccount());
        // Keys taken back but still on the lock: the next opening removes them first.
        mPresenter.getFrozenKeys(userId, aiKeyData.getKeyid(), aiKeyData.getLockId());
    }

    /**
     * Builds the grid for the key's role. Role 255 gets its own first item and two extra items at
     * the end; any other role gets a different first item. Both share the four items in between,
     * so role 255 shows seven cells and other roles five.
     */
    private void refreshShortCutView() {
        List<ResBean> shortCuts = new ArrayList<>();
        if (aiKeyData.getUserrole() == 255) {
            shortCuts.add(new ResBean(R.mipmap.icon_tools1, "入住办理"));
        } else {
            shortCuts.add(new ResBean(R.mipmap.icon_tools3, "钥匙退还"));
        }
        shortCuts.add(new ResBean(R.mipmap.icon_tools2, "临时授权"));
        shortCuts.add(new ResBean(R.mipmap.icon_tools3, "钥匙回收"));
        shortCuts.add(new ResBean(R.mipmap.icon_tools4, "密码设置"));
        shortCuts.add(new ResBean(R.mipmap.icon_tools5, "静音设置"));
        if (aiKeyData.getUserrole() == 255) {
            shortCuts.add(new ResBean(R.mipmap.icon_tools_blekey, "蓝扣发放"));
            shortCuts.add(new ResBean(R.mipmap.icon_tools8, "应急密码"));
        }
        // Appends to the list that selectKey just cleared, so calling this on its own would add
        // duplicates.
        shortCutAdapter.getData().addAll(shortCuts);
        shortCutAdapter.notifyDataSetChanged();
        shortCutAdapter.setShortCutType(aiKeyData.getUserrole());
    }

    @OnClick({R.id.tv_lock_remark, R.id.tv_user_all, R.id.ll_lock_settings, R.id.key_activate, R.id.ll_lock_bill})
    public void onClick(View v) {
        int i = v.getId();
        // The bill entry only shows a toast and works without a key.
        if (i == R.id.ll_lock_bill) {
            showToast("待开放该功能！");
            return;
        }
        // Every other button acts on the key in view.
        if (aiKeyData == null) {
            return;
        }
        Activity activity = requireActivity();
        if (i == R.id.tv_user_all) {
            KeyManagerActivity.start(activity, aiKeyData.getLockId());
        } else if (i == R.id.ll_lock_settings) {
            LockSettingsActivity.start(activity, aiKeyData.getLockId());
        } else if (i == R.id.tv_lock_remark) {
            LockRemarksSetActivity.start(activity, aiKeyData.getLockId(), aiKeyData.getRemarks());
        } else if (i == R.id.key_activate) {
            KeyActivateActivity.start(activity, aiKeyData.getLockId());
        }
    }

    @OnClick({R.id.iv_category, R.id.iv_search, R.id.iv_add})
    public void onTopClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_category) {
            // The key list can be shown only when this fragment sits inside MainFragment;
            // otherwise the tap does nothing.
            if (getParentFragment() instanceof MainFragment) {
                ((MainFragment) getParentFragment()).showKeyList();
            }
        } else if (i == R.id.iv_search) {
            startActivity(new Intent(requireActivity(), SearchActivity.class));
        } else if (i == R.id.iv_add) {
            startActivity(new Intent(requireActivity(), BindLockActivity.class));
        }
    }

    @Override
    public void refreshKeys() {
        // The refresh answer only ends the pull-down animation; the key list is not reloaded here.
        srl_ad.finishRefresh();
    }

    @Override
    public void lockUsers(String lockId, List<LockUserBean> beans) {
        // Answers for a card no longer in view are dropped.
        if (beans == null || aiKeyData == null || !aiKeyData.getLockId().equals(lockId)) {
            return;
        }
        lockUserBeans.clear();
        // Whenever an answer is accepted, the signed-in user comes first, with a head picture from
        // DataManager, ahead of the lock's users.
        lockUserBeans.add(new LockUserBean(userId, mPresenter.getDataManager().getHeadPicUrl(userId)));
        lockUserBeans.addAll(beans);
        // The appended empty bean is the entry the click listener treats as handing out a new key.
        if (aiKeyData.getHoldkeynum() > 1) {
            lockUserBeans.add(new LockUserBean());
        }
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void giveBack(boolean success) {
        if (success) {
            // The returned key is the one in view. It is removed from storage, other screens are
            // told through KeyChangeEvent, and loadKeys then selects whatever card now sits at the
            // same index.
            mPresenter.getDataManager().removeAiKey(aiKeyData);
            RxBus.getDefault().post(new KeyChangeEvent(true));
            loadKeys();
        }
    }

    @Override
    public void showEmergencyPassword(String lockId, String password) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());
        bottomSheetDialog.setContentView(R.layout.dialog_emergency_pwd_ex);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // Each of the first six characters of password goes into its own cell. If a cell is not
        // found, filling stops and the dialog is never shown.
        int[] ids = {R.id.tv_pwd_0, R.id.tv_pwd_1, R.id.tv_pwd_2, R.id.tv_pwd_3, R.id.tv_pwd_4, R.id.tv_pwd_5};
        for (int i = 0; i < ids.length; i++) {
            TextView tv = bottomSheetDialog.findViewById(ids[i]);
            if (tv == null) {
                return;
            }
            tv.setText(String.format("%s", password.charAt(i)));
        }
        View close = bottomSheetDialog.findViewById(R.id.iv_close);
        if (close != null) {
            close.setOnClickListener(v -> bottomSheetDialog.dismiss());
        }
        bottomSheetDialog.show();
    }
}
