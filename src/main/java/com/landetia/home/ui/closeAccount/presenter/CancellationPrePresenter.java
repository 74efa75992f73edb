/*
 * Fetches the regulation checks for the logged-in account, which decide whether it can be
 * cancelled, and passes the response state and list to the view. The request runs through the
 * shared scheduler and result transformers and is registered with addSubscribe. A loading
 * indicator is shown before the call, and either the result or an error message follows it.
 */
package com.landetia.home.ui.closeAccount.presenter;

import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.BaseResponse;
import com.landetia.home.core.bean.settings.RegulationBean;
import com.landetia.home.ui.closeAccount.contract.CancellationPreContract;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;

import java.util.List;

import javax.inject.Inject;

public class CancellationPrePresenter extends BasePresenter<CancellationPreContract.View> implements CancellationPreContract.Presenter {
    @Inject
    public CancellationPrePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void checkRegulation() {
        String account = getLoginAccount();
        mView.showLoading("加载中");
        // The observer receives the whole BaseResponse rather than only its data, so both the
        // state and the list reach the view.
        addSubscribe(mDataManager.whetherCanLogoff(account)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleExResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<RegulationBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<RegulationBean>> response) {
                        mView.stopLoading();
                        // The loading indicator is stopped before the data is handed over, so the
                        // view can navigate or render without a spinner still showing.
                        mView.loadRegulation(response.getState(), response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // BaseObserver's default error handling runs first, and only then is the
                        // fixed failure message shown.
                        super.onError(t);
                        mView.showError("加载失败");
                    }
                }));
    }
}
