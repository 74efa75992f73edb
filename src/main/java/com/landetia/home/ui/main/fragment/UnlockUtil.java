/*
 * Decides whether an unlock for a key may go ahead and shows the unlock screen or a blocking
 * dialog. show runs its checks in a fixed order: a 500 ms repeat-tap window, the key's start date,
 * Bluetooth, the network, and whether the last key download succeeded. No network or a failed sync
 * leads to showOfflineDialog, which reads limits stored for the account and decides whether the
 * dialog's button may open UnlockFragment. The static lastClickTime is shared by every caller in
 * the process.
 */
package com.landetia.home.ui.main.fragment;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.landetia.fastble.BleManager;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.UserExData;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.DateUtils;
import com.landetia.home.view.adDialog.AdDialogHelper;
import com.landetia.home.view.dialog.YAlertDialog;
import com.landetia.qmkeysdk.utils.BleUtil;

import java.util.Date;
import java.util.List;

public class UnlockUtil {

    /**
     * Time in milliseconds of the last call to show that passed the repeat-tap check.
     */
    public static long lastClickTime;

    public static void show(Activity activity, FragmentManager fragmentManager, AiKeyData aiKeyData, String tag) {
        long time = System.currentTimeMillis();
        // A call 300 ms after the last accepted one (at 1000 after 700) returns here without
        // updating lastClickTime, so the window always counts from an accepted tap. Math.abs also
        // blocks calls when the clock has moved backwards by less than 500 ms.
        if (Math.abs(time - lastClickTime) < 500) {
            return;
        }
        lastClickTime = time;

        Date nowDate = new Date();
        // A key that is not yet valid only gets a dialog with its start time formatted without
        // seconds. Bluetooth and network are not checked.
        if (aiKeyData.getStartDate().after(nowDate)) {
            new YAlertDialog.Builder(activity)
                    .setTitle("开门提醒")
                    .setMessage(Html.fromHtml(String.format("您的钥匙生效时间为：<br/><font color=\"#1C88E8\">%s</font><br/>请在钥匙生效后再开门", DateUtils.DateToString(aiKeyData.getStartDate(), DateUtils.DATE_TO_STRING_NO_SEC_PATTERN))))
                    .setPositive("确定", v -> {
                    })
                    .create()
                    .show();
            return;
        }
        BleUtil.macAddrFromLockId(aiKeyData.getLockId());
        if (!BleManager.getInstance().isBlueEnable()) {
            new YAlertDialog.Builder(activity)
                    .setTitle("蓝牙未开启")
                    .setMessage("请在设置中打开蓝牙")
                    .setPositive("确定", v -> {
                    })
                    .create()
                    .show();
            return;
        }
        // With no network, unlocking follows the offline limits instead of going straight to
        // UnlockFragment.
        if (!CommonUtils.isNetworkConnected()) {
            showOfflineDialog(activity, fragmentManager, aiKeyData, tag);
            return;
        }
        // The last key download failed, so stored keys may be stale. A KeyChangeEvent with
        // needUpdate asks subscribers to refresh, and the offline rules still decide this unlock.
        if (!UidtApp.getAppComponent().getDataManager().isSyncKeySuccess()) {
            KeyChangeEvent keyChangeEvent = new KeyChangeEvent();
            keyChangeEvent.needUpdate = true;
            RxBus.getDefault().post(keyChangeEvent);
            showOfflineDialog(activity, fragmentManager, aiKeyData, tag);
            return;
        }
        // The network is up and keys are synced, but offline mode is still on, so a refresh is
        // requested while the unlock continues normally.
        if (UidtApp.getAppComponent().getDataManager().isOfflineMode()) {
            KeyChangeEvent keyChangeEvent = new KeyChangeEvent();
            keyChangeEvent.needUpdate = true;
            RxBus.getDefault().post(keyChangeEvent);
        }
        UnlockFragment.show(fragmentManager, aiKeyData, tag);

    }

    private static void showOfflineDialog(Activity activity, FragmentManager fragmentManager, AiKeyData aiKeyData, String tag) {
        DataManager dataManager = UidtApp.getAppComponent().getDataManager();
        String account = dataManager.getLoginAccount();
        List<UserExData> list = dataManager.getUserExData(account);

        // Defaults are 3 offline opens and no cutoff time. Values stored under "offlineopencount"
        // and "maxofflinetime" replace them, and a later duplicate wins. A non-numeric count makes
        // Integer.parseInt throw NumberFormatException.
        int limitCount = 3;
        String maxofflinetime = "";
        for (UserExData userExData : list) {
            if ("offlineopencount".equals(userExData.getVarname())) {
                limitCount = Integer.parseInt(userExData.getVarvalue());
            }
            if ("maxofflinetime".equals(userExData.getVarname())) {
                maxofflinetime = userExData.getVarvalue();
            }
        }
        // If the cutoff time parses and has already passed, the dialog gets count equal to limit
        // and a button that does nothing, so no unlock follows. An unparseable time is ignored.
        if (!TextUtils.isEmpty(maxofflinetime)) {
            Date date = DateUtils.strToDateLong(maxofflinetime);
            if (date != null) {
                Date now = new Date();
                if (date.before(now)) {
                    AdDialogHelper.OfflineDialog(activity, limitCount, limitCount, v -> {
                    }).show();
                    return;
                }
            }
        }


        int count = dataManager.getOfflineUnlockRecordCount(account, aiKeyData.getLockId());
        // A count of zero while offline mode is off becomes -1. With limit 3, the first tap at -1
        // only switches offline mode on. The next call, with count 0, 1 or 2, opens the unlock
        // screen, and a count of 3 does not.
        if (count == 0 && !dataManager.isOfflineMode()) {
            count = -1;
        }

        // Copies for the lambda, which needs effectively final locals.
        int finalCount = count;
        int finalLimitCount = limitCount;
        AdDialogHelper.OfflineDialog(activity, limitCount, count, v -> {
            dataManager.setOpenOfflineMode(true);
            if (finalCount >= 0 && finalCount < finalLimitCount) {
                UnlockFragment.show(fragmentManager, aiKeyData, tag);
            }
        }).show();
    }


}
