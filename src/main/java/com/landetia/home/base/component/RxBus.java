package com.landetia.home.base.component;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * @description 事件总线。Events reach only subscribers present when they are posted, on the
 * posting thread.
 */
public class RxBus {

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // Serialized so post can be called from any thread.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        return RxBusHolder.INSTANCE;
    }

    private static class RxBusHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    /**
     * Events of other types are dropped.
     */
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
