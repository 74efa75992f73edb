package com.landetia.home.base.presenter;

import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.dao.AiKeyData;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @Dscription Presenter基础接口
 */

public interface AbstractPresenter<T extends AbstractView> {

    /**
     * attachView and detachView bracket the period in which the presenter may use its view.
     */
    void attachView(T view);

    void detachView();

    void addRxBindingSubscribe(Disposable disposable);

    void setLoginStatus(boolean status);

    boolean getLoginStatus();

    String getLoginAccount();

    void setLoginAccount(String loginAccount);

    void setLoginPassword(String loginPassword);

    /**
     * Keys are counted per account. Lookups below select one key by account and lock id or by
     * account and position.
     */
    int getUserKeyCount(String account);

    List<AiKeyData> getUserKeys(String account);

    AiKeyData getAiKey(String account,String lockId);

    AiKeyData getAiKey(String account,int position);
}
