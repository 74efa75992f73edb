/*
 * Uploads the app's on-disk log for the signed-in account and reports the outcome to the view.
 * uploadLog shows a loading state and reads the whole log as one string. It then sends that
 * string, with the platform tag and the user ID, through the data manager's reactive call. The
 * result sets a status message and also tells the view through uploaded(true) or uploaded(false).
 */
package com.landetia.home.ui.main.presenter;

import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.ui.main.contract.MyFgContract;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.utils.logger.DiskLogStrategy;
import com.landetia.home.widget.BaseObserver;

import java.io.IOException;

import javax.inject.Inject;

public class MyFgPresenter extends BasePresenter<MyFgContract.View> implements MyFgContract.Presenter {
    @Inject

    public MyFgPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void uploadLog() {
        mView.showLoading("上传中");
        String userID = getLoginAccount();
        String logStr;
        // If the log cannot be read, the call ends here with an error message and no upload
        // request is made.
        try {
            logStr = DiskLogStrategy.logFileStr();
        } catch (IOException e) {
            e.printStackTrace();
            mView.showError("没有日志");
            return;
        }
        // The request passes through the scheduler helper and then handleResult before it reaches
        // the observer. The observer's onNext and onError each set a message and report the
        // outcome flag to the view.
        addSubscribe(
                mDataManager.uploadLog_App("ANDROID", logStr, userID)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new BaseObserver<String>(mView) {
                            @Override
                            public void onNext(String s) {
                                mView.showNormal("上传成功");
                                mView.uploaded(true);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                mView.showError("上传失败");
                                mView.uploaded(false);
                            }
                        }));

    }


}
