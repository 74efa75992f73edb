/*
 * Searches for AI locks through BindLockPresenter and lists them, so each can be bound to the
 * logged-in account. Setup needs Bluetooth on and, if location is missing, explains, requests and
 * then searches either way. The presenter delivers results through addLock, which appends to
 * aiLockList, the list LockAdapter shares. Tapping a row's get button asks the presenter to bind
 * that lock; bindSuccess then drops the lock from the list and posts a KeyChangeEvent. The
 * footer's research link clears the list and searches again, and onStop always tells the presenter
 * to stop searching.
 */
package com.landetia.home.ui.bind;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.landetia.fastble.BleManager;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.bind.AILockBean;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.ui.bind.contract.BindLockContract;
import com.landetia.home.ui.bind.presenter.BindLockPresenter;
import com.landetia.home.utils.DisplayUtils;
import com.landetia.home.utils.PermissionPageManagement;
import com.landetia.home.view.SpacesItemDecoration;
import com.landetia.home.view.dialog.YAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class BindLockActivity extends BaseActivity<BindLockPresenter> implements BindLockContract.View {

    @BindView(R.id.cl_searching)
    ConstraintLayout cl_searching;
    @BindView(R.id.rv_lock)
    RecyclerView rv_lock;

    List<AILockBean> aiLockList;
    LockAdapter lockAdapter;

    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_lock;
    }

    @Override
    protected void initEventAndData() {
        // Must exist before LockAdapter is built, because the adapter takes this list reference in
        // its constructor.
        aiLockList = new ArrayList<>();
        // Read once here and reused for every bindLock call from this screen.
        userId = mPresenter.getLoginAccount();
        rv_lock.setLayoutManager(new LinearLayoutManager(BindLockActivity.this, RecyclerView.VERTICAL, false));
        lockAdapter = new LockAdapter();
        // 15 dp is converted to pixels for the current screen density and used for both spacing
        // arguments.
        int offset = DisplayUtils.dp2px(this,15);
        rv_lock.addItemDecoration(new SpacesItemDecoration(offset, offset));
        rv_lock.setAdapter(lockAdapter);
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_search_ble, null, false);
        footerView.findViewById(R.id.tv_research).setOnClickListener(v -> {
            // Clearing before the new search matters because addLock appends; without it a second
            // search would list each found lock twice.
            aiLockList.clear();
            lockAdapter.notifyDataSetChanged();
            cl_searching.setVisibility(View.VISIBLE);
            mPresenter.searchLock();
        });
        lockAdapter.addFooterView(footerView);
        lockAdapter.addChildClickViewIds(R.id.tv_get);
        lockAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AILockBean aiLock = (AILockBean) adapter.getItem(position);
            // Sends the row's lock id, name and house id together with the account id; the outcome
            // comes back through bindSuccess.
            mPresenter.bindLock(aiLock.getLockid(), aiLock.getLockname(), aiLock.getHouseid(), userId);
        });

        // With Bluetooth off, no search starts, and the dialog's confirm button closes the screen.
        if (BleManager.getInstance().isBlueEnable()) {
            RxPermissions rxPermissions = new RxPermissions(this);
            if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || !rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                new YAlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("搜索设备需要定位权限,拒绝定位权限,可能导致搜索不到设备！")
                        .setPositive("申请", v -> {
                            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .subscribe(granted -> {
                                        // A refusal offers the settings page, but the search below
                                        // still runs.
                                        if (!granted) {
                                            new YAlertDialog.Builder(BindLockActivity.this)
                                                    .setTitle("提示")
                                                    .setMessage("拒绝定位权限,可能导致搜索不到设备！")
                                                    .setPositive("去开启", v1 -> PermissionPageManagement.goToSetting(BindLockActivity.this))
                                                    .setNegative("取消", null)
                                                    .create().show();
                                        }
                                        mPresenter.searchLock();
                                    });
                        })
                        .setNegative("取消", v -> mPresenter.searchLock())
                        .create()
                        .show();
            } else {
                mPresenter.searchLock();
            }
        } else {
            new YAlertDialog.Builder(this)
                    .setTitle("蓝牙未开启")
                    .setMessage("请在设置中打开蓝牙")
                    .setPositive("确定", v -> finish())
                    .create().show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop whether or not a search is active, leaving the presenter to handle
        // the idle case.
        mPresenter.stopSearchLock();
    }

    @Override
    public void addLock(List<AILockBean> beans) {
        // Hides the searching panel and appends, so repeated calls add up until a research clears
        // the list.
        cl_searching.setVisibility(View.GONE);
        aiLockList.addAll(beans);
        lockAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindSuccess(String lockId) {
        // Removes only the first lock whose id matches; the break also ends the for-each right
        // after the removal, which keeps it from failing with ConcurrentModificationException.
        for (AILockBean lock : aiLockList) {
            if (lock.getLockid().equals(lockId)) {
                aiLockList.remove(lock);
                break;
            }
        }
        lockAdapter.notifyDataSetChanged();
        // The true flag is posted with the lock id so other screens listening on RxBus can react
        // to the new binding.
        RxBus.getDefault().post(new KeyChangeEvent(lockId, true));
    }

    @OnClick({R.id.navigation_bar_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    class LockAdapter extends BaseQuickAdapter<AILockBean, BaseViewHolder> {

        public LockAdapter() {
            // Binds the adapter to aiLockList, so addLock and bindSuccess change the rows by
            // editing that list.
            super(R.layout.item_lock, aiLockList);
        }

        @Override
        protected void convert(BaseViewHolder holder, AILockBean item) {
            // Each row shows the lock's detailed address and its lock name.
            holder.setText(R.id.tv_address, item.getDetailaddr());
            holder.setText(R.id.tv_home_num, item.getLockname());
        }
    }
}
