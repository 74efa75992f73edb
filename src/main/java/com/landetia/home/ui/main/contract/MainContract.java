/*
 * Contract for the main screen. Its presenter refreshes keys, creates emergency passwords, checks
 * the app version for a package name, and can download a URL to a path. The view hears about a
 * download as a start, currentSize/maxSize progress, and then either success with the File or a
 * failure. Those callbacks, appUpdate and authResult all default to no-ops, so views override only
 * what they need.
 */
package com.landetia.home.ui.main.contract;

import android.content.Context;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.main.AppUpdateBean;

import java.io.File;

public interface MainContract {
    interface View extends AbstractView {

        default void onDownloadStart(){}

        default void onDownloading(long currentSize, long maxSize){}

        default void onDownloadSuccess(File file){}

        default void onDownloadFail(){}

        default void appUpdate(AppUpdateBean appUpdateBean){

        }

        void goLogin();

        void refreshKeys();

        void showEmergencyPassword(String lockId, String password);

        default void authResult(String authCode){

        }

        void refreshData();
    }

    interface Presenter extends AbstractPresenter<View> {
        void refreshKeys();

        void createEmergencyPassword(String lockId, String keyId, String keyholder);

        void getAppVersion(String packageName);

        default void download(Context context, String url, String path){

        }
    }
}
