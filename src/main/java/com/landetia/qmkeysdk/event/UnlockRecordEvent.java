/*
 * Process-wide dispatcher of unlock records. post filters a batch of door records and hands the
 * result to each listener in the order the listeners were added.
 */
package com.landetia.qmkeysdk.event;

import android.text.TextUtils;

import com.landetia.net.blesdk.QmrzOpenDoorRec;

import java.util.ArrayList;
import java.util.List;

public class UnlockRecordEvent {
    public final List<AiLockRecordGetEvent> aiLockRecordGetEvents = new ArrayList<>();
    /**
     * INSTANCE is created when getDefault first loads this holder class.
     */
    public static class UnlockRecordEventHolder {
        public static final UnlockRecordEvent INSTANCE = new UnlockRecordEvent();
    }

    public static UnlockRecordEvent getDefault() {
        return UnlockRecordEventHolder.INSTANCE;
    }

    /**
     * Nothing checks for duplicates or offers removal, so a listener added twice is called twice
     * per post.
     */
    public void addAiLockRecordGetEvent(AiLockRecordGetEvent aiLockRecordGetEvent){
        aiLockRecordGetEvents.add(aiLockRecordGetEvent);
    }

    public List<AiLockRecordGetEvent> getAiLockRecordGetEvents() {
        return aiLockRecordGetEvents;
    }

    public void post(String lockId, String uploadType, QmrzOpenDoorRec[] records) {
        // only records that carry a user id are passed on
        final List<QmrzOpenDoorRec> tmpList= new ArrayList<>();
        for(QmrzOpenDoorRec qmrzOpenDoorRec:records){
            if (!TextUtils.isEmpty(qmrzOpenDoorRec.userId)) tmpList.add(qmrzOpenDoorRec);
        }
        // Every listener receives the same list object. For three records where one has an empty
        // userId, each listener gets a two-element list; if all userIds are empty, no listener is
        // called.
        if (tmpList.size()>0) {
            for (AiLockRecordGetEvent aiLockRecordGetEvent : aiLockRecordGetEvents) {
                aiLockRecordGetEvent.GetRecords(lockId, uploadType, tmpList);
            }
        }
    }

    public interface AiLockRecordGetEvent{
        void GetRecords(String lockId, String uploadType, List<QmrzOpenDoorRec> list);
    }
}
