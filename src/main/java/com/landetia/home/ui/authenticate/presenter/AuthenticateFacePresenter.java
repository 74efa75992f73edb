/*
 * Sends a face authentication request built from a name, an ID number and a bitmap looked up by
 * key in SimpleImageStore, with the bitmap encoded as Base64. The whole BaseResponse is passed to
 * the view so it can read the result itself.
 */
package com.landetia.home.ui.authenticate.presenter;

import android.graphics.Bitmap;

import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.BaseResponse;
import com.landetia.home.ui.authenticate.contract.AuthenticateFaceContract;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.utils.SimpleImageStore;
import com.landetia.home.widget.BaseObserver;

import javax.inject.Inject;

public class AuthenticateFacePresenter extends BasePresenter<AuthenticateFaceContract.View> implements AuthenticateFaceContract.Presenter {

    @Inject
    public AuthenticateFacePresenter(DataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void authenticate(String userName, String idNumber, String pictureKey) {
        // The key is passed back untouched in both outcomes so the view can match the reply to the
        // picture it sent.
        Bitmap bitmap = SimpleImageStore.getInstance().get(pictureKey);
        addSubscribe(mDataManager.faceAuthenticate("NB_NW_CARD_AUTHMODE", userName, idNumber,"0x42", CommonUtils.bitmapToBase64(bitmap),"","")
                .compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleExResult())
                .subscribeWith(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.authenticated(response, pictureKey);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.authenticated(null, pictureKey);
                    }
                }));
    }
}
