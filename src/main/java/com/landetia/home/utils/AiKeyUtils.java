package com.landetia.home.utils;

import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.FrozenKeyData;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.utils.BleUtil;

import java.util.Date;

/**
 * Turns stored keys into SDK keys and sorts BLE device names by kind.
 */
public class AiKeyUtils {

    /**
     * Third-party (TMC / TP) locks are driven by TmcKeyManager, the others by AiKeyManager.
     */
    public static boolean is3rdLock(String lockId) {
        return BleUtil.isTmc(lockId);
    }

    /**
     * True for the lock names the app can open: AILOCK, TMC and TP. A null name is not available.
     */
    public static boolean isAvailable(String name) {
        return name != null && (BleUtil.isAilock(name) || BleUtil.isTmc(name));
    }

    public static boolean isBleKey(String name) {
        return name != null && BleUtil.isBleKey(name);
    }

    public static AiKey getAiKey(AiKeyData data) {
        AiKey aiKey = newKey(data.getLockId(), data.getKeyid(), data.getUseraccount(), data.getAuthaccount(),
                data.getKeyholder(), data.getKeytype(), data.getUserrole(), data.getKeysign(),
                data.getStartDate(), data.getExpireDate());
        aiKey.setEnableflag(data.getEnableflag());
        aiKey.setKeystate(data.getKeystate());
        return aiKey;
    }

    public static AiKey getAiKey(FrozenKeyData data) {
        AiKey aiKey = newKey(data.getLockId(), data.getKeyid(), data.getUseraccount(), data.getAuthaccount(),
                data.getKeyholder(), data.getKeytype(), data.getUserrole(), data.getKeysign(),
                data.getStartDate(), data.getExpireDate());
        aiKey.setKeystate(data.getKeystate());
        return aiKey;
    }

    private static AiKey newKey(String lockId, String keyId, String userAccount, String authAccount, String keyHolder,
                                int keyType, int userRole, String keySign, Date start, Date expire) {
        AiKey aiKey = new AiKey();
        aiKey.setLockid(lockId);
        aiKey.setKeyid(keyId);
        aiKey.setUseraccount(userAccount);
        aiKey.setAuthaccount(authAccount);
        aiKey.setKeyholder(keyHolder);
        aiKey.setKeytype(keyType);
        aiKey.setUserrole(userRole);
        aiKey.setKeysign(keySign);
        // The SDK parses both dates as "yyyy-MM-dd HH:mm:ss".
        if (start != null) aiKey.setStartdate(DateUtils.dateToStrLong(start));
        if (expire != null) aiKey.setExpireddate(DateUtils.dateToStrLong(expire));
        return aiKey;
    }
}
