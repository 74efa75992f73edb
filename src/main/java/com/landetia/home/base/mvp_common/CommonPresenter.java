/*
 * Presenter for the common contract that adds nothing to BasePresenter. Its @Inject constructor
 * lets Dagger build it from a DataManager.
 */
package com.landetia.home.base.mvp_common;

import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;

import javax.inject.Inject;

public class CommonPresenter extends BasePresenter<CommonContract.View> implements
    CommonContract.Presenter {

  @Inject
  CommonPresenter(DataManager dataManager) {
    super(dataManager);
  }

}
