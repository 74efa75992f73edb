/*
 * Backs the assistant screens. Each method starts one DataManager request, passes it through
 * RxUtils.rxSchedulerHelper and RxUtils.handleResult, and registers the observer with
 * addSubscribe. Results go back through the matching AssistantContract.View callback. Failures end
 * either in showError or in a bare stopLoading, depending on the method. The three batch methods
 * build a JSON object with Gson from a map of lowercase keys and post it as an application/json
 * RequestBody. No state is kept between calls, and mView must be set before any method runs
 * because each one calls it at once.
 */
package com.landetia.home.ui.key.presenter;

import com.google.gson.Gson;
import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.aikey.AssistantHouse;
import com.landetia.home.core.bean.aikey.AssistantUser;
import com.landetia.home.core.bean.aikey.AssistantedHouse;
import com.landetia.home.ui.key.contract.AssistantContract;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AssistantPresenter extends BasePresenter<AssistantContract.View> implements AssistantContract.Presenter {

    @Inject
    AssistantPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getAssistantUser(String grantAccount) {
        mView.showLoading("");
        // The first two query arguments are sent as empty strings, so only grantAccount varies
        // here; KeyPresenter.getAssistantUser makes the same call with a lock id in the second
        // slot.
        addSubscribe(mDataManager.getAssistantUser("", "", grantAccount)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AssistantUser>>(mView, false) {
                    @Override
                    public void onNext(List<AssistantUser> list) {
                        mView.stopLoading();
                        mView.assistantUser(list);
                    }

                    // On failure only the spinner is dismissed: super.onError is not called and
                    // assistantUser is not invoked, so the view keeps whatever list it already
                    // showed.
                    @Override
                    public void onError(Throwable t) {
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void getAssistantHouse(String account) {
        mView.showLoading("");
        addSubscribe(mDataManager.getAssistantHouse(account)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AssistantHouse>>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(List<AssistantHouse> list) {
                        mView.stopLoading();
                        mView.assistantHouse(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError(t) runs first and showError follows with an empty message;
                        // stopLoading is not called on this path, and assistantHouse is not
                        // invoked.
                        super.onError(t);
                        mView.showError("");
                    }
                }));
    }

    @Override
    public void getAssistantUserInfo(String account) {
        mView.showLoading("");
        addSubscribe(mDataManager.getAssistantUserInfo(account)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AssistantedHouse>>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(List<AssistantedHouse> list) {
                        mView.stopLoading();
                        mView.assistantUserInfo(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The failure path matches getAssistantHouse: BaseObserver handling, then
                        // showError, and no assistantUserInfo call.
                        super.onError(t);
                        mView.showError("");
                    }
                }));
    }

    @Override
    public void bathInsertOrUpdateAssistant(List<String> managerAccountList,
                                            String managerName,
                                            String authKeyHolder,
                                            List<AssistantedHouse.House> assistantList,
                                            String type) {
        mView.showLoading("");
        // The keys must match the request field names exactly. Gson writes the map as one JSON
        // object, with both lists as arrays and each House written from its fields. For example,
        // type "1" with manager account "a" gives {"type":"1","manageraccountlist":["a"],...}.
        // HashMap gives no fixed key order, which JSON does not need.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("manageraccountlist", managerAccountList);
        map.put("managername", managerName);
        map.put("authkeyholder", authKeyHolder);
        map.put("assistantlist", assistantList);
        String jsonStr = new Gson().toJson(map);
        // RequestBody.create(String, MediaType) takes the content first and the media type second.
        addSubscribe(mDataManager.bathInsertOrUpdateAssistant(RequestBody.create(jsonStr, MediaType.parse("application/json")))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        // Success leaves the loading state through showNormal rather than
                        // stopLoading, then reports true.
                        mView.showNormal("");
                        mView.bathInsertOrUpdateAssistant(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After BaseObserver's handling and showError, the view still gets
                        // bathInsertOrUpdateAssistant(false), so it hears an outcome on both
                        // paths.
                        super.onError(t);
                        mView.showError("");
                        mView.bathInsertOrUpdateAssistant(false);
                    }
                }));
    }

    @Override
    public void delAssistant(String managerAccount, String houseId) {

        // Unlike the other methods, this one passes fixed Chinese texts to the loading, success
        // and error displays.
        mView.showLoading("删除中");
        addSubscribe(mDataManager.delAssistant(managerAccount, houseId)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        mView.showNormal("删除成功");
                        // managerAccount is captured by both callbacks and returned with the flag,
                        // so the view can tell which manager the result belongs to.
                        mView.delAssistant(true, managerAccount);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.showError("删除失败");
                        mView.delAssistant(false, managerAccount);
                    }
                }));
    }

    @Override
    public void bathInsertAssistant(String managerAccount, String authKeyHolder, List<AssistantedHouse.House> assistantList) {
        mView.showLoading("");
        // Same body shape as bathInsertOrUpdateAssistant, but with a single manageraccount and no
        // type or managername keys.
        Map<String, Object> map = new HashMap<>();
        map.put("manageraccount", managerAccount);
        map.put("authkeyholder", authKeyHolder);
        map.put("assistantlist", assistantList);
        String jsonStr = new Gson().toJson(map);
        addSubscribe(mDataManager.bathInsertAssistant(RequestBody.create(jsonStr, MediaType.parse("application/json")))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        mView.showNormal("");
                        mView.bathInsertAssistant(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.showError("");
                        // As in the other batch calls, the view gets false after showError, so its
                        // callback fires on both success and failure.
                        mView.bathInsertAssistant(false);
                    }
                }));
    }

    @Override
    public void bathDelAssistant(String managerAccount, String authKeyHolder, List<AssistantedHouse.House> assistantList) {
        mView.showLoading("");
        // The three keys are identical to bathInsertAssistant; only the DataManager method that
        // receives the body differs.
        Map<String, Object> map = new HashMap<>();
        map.put("manageraccount", managerAccount);
        map.put("authkeyholder", authKeyHolder);
        map.put("assistantlist", assistantList);
        String jsonStr = new Gson().toJson(map);
        addSubscribe(mDataManager.bathDelAssistant(RequestBody.create(jsonStr, MediaType.parse("application/json")))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        mView.showNormal("");
                        mView.bathDelAssistant(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.showError("");
                        mView.bathDelAssistant(false);
                    }
                }));
    }
}
