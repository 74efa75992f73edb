/*
 * Sends a chosen head photo URL to the data layer for the logged-in account, with a loading
 * message shown while the request runs. On success, the account and photo URL returned by the
 * server are stored locally and the view is told the change succeeded. Any error shows a fixed
 * failure message instead.
 */
package com.landetia.home.ui.settings.presenter;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.settings.HeadBean;
import com.landetia.home.ui.settings.contract.HeadSettingsContract;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;

import javax.inject.Inject;

public class HeadSettingsPresenter extends BasePresenter<HeadSettingsContract.View>
        implements HeadSettingsContract.Presenter {

    @Inject
    public HeadSettingsPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void submitHeadUrl(String url) {
        mView.showLoading("设置中");
        String account = getLoginAccount();
        // The request is registered through addSubscribe, so it belongs to the presenter's
        // subscriptions. The two RxUtils transformers run before the observer sees a HeadBean.
        addSubscribe(mDataManager.upUserHeadPhoto(url, account)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<HeadBean>(mView, UidtApp.getInstance().getString(R.string.activity_settings_head)) {

                    @Override
                    public void onNext(HeadBean bean) {
                        // The saved account comes from the response, not from getLoginAccount, so
                        // local storage follows what the server returned.
                        mDataManager.saveHeadPicUrl(bean.getXGTJaccount() , bean.getHeadphoto());
                        mView.setSuccess(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showError("设置失败");
                    }
                }));
    }
}
