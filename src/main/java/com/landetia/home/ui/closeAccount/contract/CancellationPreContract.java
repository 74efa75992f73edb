/*
 * MVP contract for the pre-cancellation check. checkRegulation fetches the account's regulation
 * results, which arrive through loadRegulation with the response state and list.
 */
package com.landetia.home.ui.closeAccount.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.settings.RegulationBean;

import java.util.List;

public interface CancellationPreContract {
    interface Presenter extends AbstractPresenter<View> {
        void checkRegulation();
    }

    interface View extends AbstractView {
        void loadRegulation(int state, List<RegulationBean> data);
    }
}
