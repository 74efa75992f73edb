/*
 * Builds reusable RxJava transformers: two run upstream work on the io scheduler and deliver
 * results on the Android main thread, and the rest unwrap server response envelopes through
 * flatMap. Each unwrapping transformer checks the status code, the data and
 * CommonUtils.isNetworkConnected(). It then either emits the payload once through createData or
 * fails the stream with a ServerException carrying the server message and status. The auto-login
 * variants instead use the fixed message "goLogin".
 */
package com.landetia.home.utils;

import com.landetia.home.core.bean.BaseResponse;
import com.landetia.home.core.bean.CztResponse;
import com.landetia.home.core.http.exception.ServerException;
import com.landetia.home.utils.logger.LogHelper;

import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
	/**
	 * ！！！线程调度处理 flowable
	 */
	public static <T> FlowableTransformer<T, T> rxFlSchedulerHelper() {
		// subscribeOn sets where the upstream subscription work runs and observeOn where
		// downstream callbacks run, so callbacks after this point can touch views.
		return flowable -> {
			return flowable.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
		};
	}
	/**
	 * ！！！线程调度处理
	 */
	public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
		return observable -> {
			return observable.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
		};
	}
	/**
	 * ！！！处理服务器响应包装
	 */
	public static <T> ObservableTransformer<CztResponse<T>, T> handleCztAutoLoginResult() {
		return observable -> {
			return observable.flatMap(collectionCztResponse -> {
				// Success needs status 200, a connected network and non-null data. Any other case,
				// including a 200 with null data, ends the stream with the fixed "goLogin" error
				// instead of the server message.
				if (collectionCztResponse.getStatus() == 200 && CommonUtils.isNetworkConnected() && collectionCztResponse.getData() != null) {
					return createData(collectionCztResponse.getData());
				} else {
					return Observable.error(new ServerException("goLogin"));
				}
			});
		};
	}
	/**
	 * ！！！处理服务器响应包装
	 */
	public static <T> ObservableTransformer<CztResponse<T>, T> handleCztResult() {
		return observable -> {
			return observable.flatMap(collectionCztResponse -> {
				// Both 200 and 2000 count as success here, and a null payload is not treated as an
				// error.
				if ((collectionCztResponse.getStatus() == 200 || collectionCztResponse.getStatus() == 2000) && CommonUtils.isNetworkConnected()) {
					// Null data is replaced with CommonUtils.cast("") before emitting, since
					// RxJava 2 rejects null items passed to onNext.
					if (collectionCztResponse.getData() == null) collectionCztResponse.setData(CommonUtils.cast(""));
					return createData(collectionCztResponse.getData());
				} else {
					return Observable.error(new ServerException(collectionCztResponse.getMsg(), collectionCztResponse.getStatus()));
				}
			});
		};
	}
	/**
	 * ！！！处理服务器响应包装
	 */
	public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
		return observable -> {
			return observable.flatMap(collectionResponse -> {
				// State 0 means success for BaseResponse. For example, state 0 with null data
				// still fails, with a ServerException holding state 0.
				if (collectionResponse.getState() == 0 && collectionResponse.getData() != null && CommonUtils.isNetworkConnected()) {
					return createData(collectionResponse.getData());
				} else {
					return Observable.error(new ServerException(collectionResponse.getMessage(), collectionResponse.getState()));
				}
			});
		};
	}
	/**
	 * ！！！处理服务器响应包装
	 */
	public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> handleExResult() {
		return observable -> {
			return observable.flatMap(collectionResponse -> {
				// The state is not checked here: any response with non-null data passes through
				// whole, so subscribers read getState() themselves.
				if (collectionResponse.getData() != null && CommonUtils.isNetworkConnected()) {
					return createData(collectionResponse);
				} else {
					return Observable.error(new ServerException(collectionResponse.getMessage(), collectionResponse.getState()));
				}
			});
		};
	}
	/**
	 * ！！！处理服务器响应包装
	 */
	public static <T> ObservableTransformer<BaseResponse<T>, T> handleLoginResult() {
		return observable -> {
			return observable.flatMap(collectionResponse -> {
				if ((collectionResponse.getState() == 0 && collectionResponse.getData() != null) &&
						CommonUtils.isNetworkConnected()) {
					return createData(collectionResponse.getData());
				} else if (collectionResponse.getState() == 5) {
					return createData(CommonUtils.cast("5"));
				} else {
					return Observable.error(new ServerException(collectionResponse.getMessage(), collectionResponse.getState()));
				}
			});
		};
	}
	/**
	 * ！！！处理服务器响应包装
	 */
	public static <T> ObservableTransformer<BaseResponse<T>, T> handleAutoLoginResult() {
		return observable -> {
			return observable.flatMap(collectionResponse -> {
				if ((collectionResponse.getState() == 0 && collectionResponse.getData() != null) &&
						CommonUtils.isNetworkConnected()) {
					return createData(collectionResponse.getData());
				} else if (collectionResponse.getState() == 5) {
					return createData(CommonUtils.cast("5"));
				} else {
					// Every other state maps to the fixed "goLogin" message, dropping the server
					// message and state.
					return Observable.error(new ServerException("goLogin"));
				}
			});
		};
	}
	/**
	 * 生成一个新的被观察者
	 */
	private static <T> Observable<T> createData(final T t) {
		// Each subscription emits t once and then completes; an exception thrown while emitting is
		// logged and sent to onError.
		return  Observable.create(emitter -> {
			try {
				emitter.onNext(t);
				emitter.onComplete();
			} catch (Exception e) {
				LogHelper.e(e.getMessage());
				emitter.onError(e);
			}
		});
	}
}
