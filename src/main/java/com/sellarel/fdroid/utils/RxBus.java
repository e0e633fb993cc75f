/*
 * Process-wide event bus over a PublishSubject: post pushes an event to every current subscriber,
 * and get filters the stream by class. Subscribers only see events posted after they subscribe.
 */
package com.sellarel.fdroid.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于 RxJava 的事件总线，事件在发送的线程上同步分发
 */
public class RxBus {
    private static volatile RxBus sDefault;

    /**
     * SerializedSubject serializes onNext calls made from several threads at once.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 订阅某一类型的事件
     */
    public <T> Observable<T> get(Class<T> type) {
        // ofType also passes subclasses of type, so get(Object.class) receives every event.
        return bus.ofType(type);
    }
}
