/*
 * Scans for Bluetooth LE devices, keeps only those whose names pass AiKeyUtils.isBleKey, and lists
 * those names. Tapping a row's bind child posts a ChooseBleKeyEvent with that name on RxBus and
 * closes the screen. initEventAndData first checks the location permissions and may explain or
 * request them, and each button path of that flow ends in searchBle. Scan results arrive through
 * the BleScanCallback into bleKeyNames, which BleKeyAdapter shares, and searchBleFinish then shows
 * and refreshes the list. onStop cancels a scan that is still running.
 */
package com.landetia.home.ui.bind;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.landetia.fastble.BleManager;
import com.landetia.fastble.callback.BleScanCallback;
import com.landetia.fastble.data.BleDevice;
import com.landetia.fastble.data.BleScanState;
import com.landetia.home.R;
import com.landetia.home.base.activity.AbstractSimpleActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.event.ChooseBleKeyEvent;
import com.landetia.home.utils.AiKeyUtils;
import com.landetia.home.utils.PermissionPageManagement;
import com.landetia.home.utils.StatusBarUtil;
import com.landetia.home.utils.logger.LogHelper;
import com.landetia.home.view.dialog.YAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through start, which puts the lock id under the "lockId" extra that initEventAndData
 * reads back into lockId.
 */
public class BindBleKeySearchActivity extends AbstractSimpleActivity {

    @BindView(R.id.cl_searching)
    ConstraintLayout cl_searching;
    @BindView(R.id.rv_lock)
    RecyclerView rv_lock;
    @BindView(R.id.btn_research)
    Button btn_research;

    BleKeyAdapter bleKeyAdapter;
    /**
     * The adapter's backing list; it is only cleared and refilled in place, never reassigned, so
     * the adapter keeps seeing the same list object.
     */
    List<String> bleKeyNames;
    String lockId;

    public static void start(Activity activity,String lockId) {
        Intent intent = new Intent(activity, BindBleKeySearchActivity.class);
        intent.putExtra("lockId",lockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ble_key_search;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.app_color_theme_white);
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void onViewCreated() {
        // Must be created before BleKeyAdapter, whose constructor hands the current bleKeyNames
        // reference to the base adapter; built in the other order, the adapter would hold null.
        bleKeyNames = new ArrayList<>();
        rv_lock.setLayoutManager(new LinearLayoutManager(BindBleKeySearchActivity.this, RecyclerView.VERTICAL, false));
        bleKeyAdapter = new BleKeyAdapter();
        rv_lock.setAdapter(bleKeyAdapter);
        bleKeyAdapter.addChildClickViewIds(R.id.tv_bind);
        // Adapter items are the key names, so the cast to String holds; finish right after posting
        // hands the choice back to whatever subscribes to ChooseBleKeyEvent.
        bleKeyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String bleKeyName = (String) adapter.getItem(position);
            RxBus.getDefault().post(new ChooseBleKeyEvent(bleKeyName));
            finish();
        });
    }

    @Override
    protected void initEventAndData() {
        lockId = getIntent().getStringExtra("lockId");

        RxPermissions rxPermissions = new RxPermissions(this);
        // Missing either location permission brings up the explanation dialog; only when both are
        // granted does the scan start directly.
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || !rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new YAlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("搜索设备需要定位权限,拒绝定位权限,可能导致搜索不到设备！")
                    .setPositive("申请", v -> {
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .subscribe(granted -> {
                                    // A refusal shows a second dialog offering the settings page,
                                    // but control still falls through to searchBle, so a scan runs
                                    // with or without the permission.
                                    if (!granted) {
                                        new YAlertDialog.Builder(BindBleKeySearchActivity.this)
                                                .setTitle("提示")
                                                .setMessage("拒绝定位权限,可能导致搜索不到设备！")
                                                .setPositive("去开启", v1 -> PermissionPageManagement.goToSetting(BindBleKeySearchActivity.this))
                                                .setNegative("取消", null)
                                                .create().show();
                                    }
                                    searchBle();
                                });
                    })
                    .setNegative("取消", v -> searchBle())
                    .create()
                    .show();
        } else {
            searchBle();
        }
    }

    private void searchBle() {
        // The list and the re-search button stay hidden until the scan finishes or fails to
        // start, so the button cannot start a second scan meanwhile.
        rv_lock.setVisibility(View.INVISIBLE);
        btn_research.setVisibility(View.INVISIBLE);
        cl_searching.setVisibility(View.VISIBLE);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Clearing first makes a re-search replace the earlier results: if the first scan
                // found keys A and B and the second finds only B, the list shows just B.
                bleKeyNames.clear();
                for (BleDevice bleDevice : scanResultList) {
                    String name = bleDevice.getName();
                    // The empty check comes first, so devices with a null or empty name are
                    // dropped and isBleKey never sees them.
                    if (!TextUtils.isEmpty(name) && AiKeyUtils.isBleKey(name)) {
                        bleKeyNames.add(name);
                    }
                }
                searchBleFinish();
            }

            @Override
            public void onScanStarted(boolean success) {
                LogHelper.d("onScanStarted ---> " + success);
                // A failed start goes straight to searchBleFinish, so the re-search button comes
                // back for a retry while the list keeps its previous contents.
                if (!success) {
                    searchBleFinish();
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                LogHelper.d("onScanning bleDevice ---> " + bleDevice.getName() + " -- " + bleDevice.getMac());
            }
        });
    }

    /**
     * Shows the list and the re-search button, hides the searching panel, and redraws the adapter
     * from whatever bleKeyNames now holds.
     */
    private void searchBleFinish() {
        // Views may already be unbound when the scan finishes
        if (null == rv_lock) {
            return;
        }
        rv_lock.setVisibility(View.VISIBLE);
        btn_research.setVisibility(View.VISIBLE);
        cl_searching.setVisibility(View.INVISIBLE);
        bleKeyAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.btn_research})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.btn_research:
                searchBle();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only while BleManager reports an active scan, so leaving the screen stops a scan
        // it started but makes no call when none is running.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }

    /**
     * Backed by bleKeyNames. Each row shows one key name, and its tv_bind child selects that key.
     */
    class BleKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BleKeyAdapter() {
            // Passes bleKeyNames as the data, so changes to that list show after
            // notifyDataSetChanged.
            super(R.layout.item_ble_key, bleKeyNames);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_name, item);
        }
    }
}
