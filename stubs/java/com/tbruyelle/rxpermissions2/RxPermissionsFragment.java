// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): the headless fragment
// that asks the system and hands back the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Requests permissions and emits whether every one of them was granted. */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private PublishSubject<Boolean> pending;

    Observable<Boolean> ask(String[] permissions) {
        pending = PublishSubject.create();
        requestPermissions(permissions, REQUEST_CODE);
        return pending;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        PublishSubject<Boolean> subject = pending;
        pending = null;
        subject.onNext(granted);
        subject.onComplete();
    }
}
