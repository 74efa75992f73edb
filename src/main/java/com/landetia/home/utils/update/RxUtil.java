/*
 * Provides one shared event bus: any thread posts objects, and subscribers receive only download
 * progress events, delivered on the Android main thread. toSerialized makes concurrent posts reach
 * subscribers one at a time; a subscriber sees only events posted after it subscribes.
 */
package com.landetia.home.utils.update;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxUtil {
    private final FlowableProcessor<Object> bus;
    private RxUtil(){
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxUtil getDefault() {
        return RxBusHolder.INSTANCE;
    }

    /**
     * The holder class loads, and builds the single instance, only on the first getDefault call.
     */
    private static  class RxBusHolder{
        private static final RxUtil INSTANCE = new RxUtil();
    }

    public void post(Object o){
        bus.onNext(o);
    }

    /**
     * 下载进度事件，在主线程分发
     */
    public Observable<BGADownloadProgressEvent> getDownloadEventObservable(){
        return bus.ofType(BGADownloadProgressEvent.class).observeOn(AndroidSchedulers.mainThread()).toObservable();
    }
}
