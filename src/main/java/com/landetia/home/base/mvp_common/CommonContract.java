/*
 * MVP contract pair that adds no methods, for screens that need only the shared AbstractView and
 * AbstractPresenter operations.
 */
package com.landetia.home.base.mvp_common;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;

public interface CommonContract {

  interface View extends AbstractView {

  }

  interface Presenter extends AbstractPresenter<CommonContract.View> {

  }
}
