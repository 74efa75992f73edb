/*
 * Presenter base that holds the attached view, the DataManager and a CompositeDisposable that is
 * created on first use. Login status, account, password and AiKeyData lookups are passed straight
 * to the DataManager. attachView stores the view, and detachView clears it and disposes every
 * subscription added through addSubscribe or addRxBindingSubscribe. Callbacks that run after
 * detaching therefore see a null mView.
 */
package com.landetia.home.base.presenter;

import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.dao.AiKeyData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @Dscription P层基类，里面实现了V与Presenter之间的关联与解绑,另外完成了订阅的处理等
 */

public class BasePresenter<T extends AbstractView> implements AbstractPresenter<T> {
    /**
     * Null before attachView and after detachView.
     */
    protected T mView;
    protected DataManager mDataManager;
    /**
     * Created on the first addSubscribe call, so getCompositeDisposable returns null until
     * something has subscribed.
     */
    private CompositeDisposable compositeDisposable;

    public BasePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public DataManager getDataManager(){
        return mDataManager;
    }

    @Override
    public void addRxBindingSubscribe(Disposable disposable) {
        addSubscribe(disposable);
    }

    @Override
    public void setLoginStatus(boolean status) {
        mDataManager.setLoginStatus(status);
    }

    @Override
    public boolean getLoginStatus() {
        return mDataManager.getLoginStatus();
    }

    @Override
    public String getLoginAccount() {
        return mDataManager.getLoginAccount();
    }

    @Override
    public void setLoginAccount(String loginAccount) {
        mDataManager.setLoginAccount(loginAccount);
    }

    @Override
    public void setLoginPassword(String loginPassword) {
        mDataManager.setLoginPassword(loginPassword);
    }

    @Override
    public int getUserKeyCount(String account) {
        // The DataManager count is narrowed to int, so a count above Integer.MAX_VALUE would lose
        // its high bits.
        return (int) mDataManager.getUserKeyCount(account);
    }

    @Override
    public List<AiKeyData> getUserKeys(String account) {
        return mDataManager.getUserKeys(account);
    }

    @Override
    public AiKeyData getAiKey(String account, String lockId) {
        return mDataManager.getAiKey(account,lockId);
    }

    @Override
    public AiKeyData getAiKey(String account, int position) {
        return mDataManager.getAiKey(account,position);
    }

    @Override
    public void attachView(T mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if(compositeDisposable!=null){
            // clear disposes the current subscriptions but keeps the container usable, so later
            // subscriptions go into the same instance.
            compositeDisposable.clear();
        }
    }

    public void addSubscribe(Disposable disposable) {
        // Presenters that never subscribe never allocate a container.
        if(compositeDisposable == null){
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

}
