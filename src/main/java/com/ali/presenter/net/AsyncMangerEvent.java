/*
 * Routes events by tag through a process-wide singleton that keeps a list of PublishSubject
 * channels for each tag. A receiver calls register(tag) to get a new subject as an Observable,
 * usually hands it to onEvent so its consumer runs on the Android main thread, and later calls
 * unregister to drop it. A sender calls post, which pushes the event into every subject listed
 * under that tag at that moment; since PublishSubject does not replay, a subject registered after
 * a post never sees that event.
 */
package com.ali.presenter.net;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于 io.reactivex.subjects.PublishSubject 的观察者模式
 * <p>
 */
public class AsyncMangerEvent {
    // 这里主要是实现广播或事件通知的功能，接收到事件在UI中根据定义的被观察者模式接收事件
    private static AsyncMangerEvent instance;

    /**
     * Synchronized lazy creation, so concurrent first calls still build a single instance.
     */
    public static synchronized AsyncMangerEvent getInstance() {
        if (instance == null) {
            instance = new AsyncMangerEvent();
        }
        return instance;
    }
    // 这里使用import io.reactivex.subjects.PublishSubject;当作事件通道
    private ConcurrentHashMap<Object, List<Subject>> subjectConCurrentHashMap = new ConcurrentHashMap<Object, List<Subject>>();

    private AsyncMangerEvent() {
    }

    /**
     * 传入被观察者和普通类消费者
     *
     * @param o        被观察者
     * @param consumer 普通类消费者
     * @return AsyncMangerEvent
     */
    public AsyncMangerEvent onEvent(Observable<?> o, Consumer<Object> consumer) {
        // Delivery moves to the Android main thread; an error only prints its stack trace, never
        // reaches the consumer, and ends that subscription.
        o.observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Throwable::printStackTrace);
        return getInstance();

    }

    /**
     * 注册 subject，传入传送消息的key
     *
     * @param tag 主要为当前className名
     * @return io.reactivex.Observable<T>
     */
    public <T> Observable<T> register(Object tag) {
        // Each call adds a fresh subject even when the tag already exists, so registering twice
        // under one tag makes one posted event arrive twice.
        List<Subject> subjectList = subjectConCurrentHashMap.get(tag);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subjectConCurrentHashMap.put(tag, subjectList);
        }
        Subject<T> subject = PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    /**
     * 注销所有tag对应的 Subject
     * Close subject
     *
     * @param tag
     */
    public void unregister(Object tag) {
        List<Subject> subjects = subjectConCurrentHashMap.get(tag);
        if (subjects != null) {
            subjectConCurrentHashMap.remove(tag);
        }
    }

    /**
     * 根据tag以及对应的 Subject
     * Unregister
     *
     * @param tag
     * @param observable
     */
    public AsyncMangerEvent unregister(Object tag, Observable<?> observable) {
        if (observable == null)
            return getInstance();
        List<Subject> subjects = subjectConCurrentHashMap.get(tag);
        if (subjects != null) {
            // Removal matches only the subject object that register returned; an Observable that
            // is not a Subject makes this cast throw ClassCastException.
            subjects.remove((Subject<?>) observable);
            if (isEmpty(subjects)) {
                subjectConCurrentHashMap.remove(tag);
            }
        }
        return getInstance();
    }

    /**
     * 触发所有订阅者
     * Post an EVENT
     *
     * @param event
     */
    public void post(Object event) {
        // Uses the event's fully qualified class name as the tag, so a receiver must register with
        // that same string, e.g. register(MyEvent.class.getName()).
        post(event.getClass().getName(), event);
    }

    /**
     * 触发所有订阅者
     * Post an EVENT with TAG
     *
     * @param tag
     * @param event
     */
    public void post(Object tag, Object event) {
        List<Subject> subjects = subjectConCurrentHashMap.get(tag);
        if (!isEmpty(subjects)) {
            for (Subject s : subjects) {
                s.onNext(event);
            }
        }
    }

    private boolean isEmpty(Collection<Subject> collection) {
        return (collection == null || collection.isEmpty());
    }

}
