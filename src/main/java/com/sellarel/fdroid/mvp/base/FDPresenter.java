/*
 * Presenter base that holds the attached view and its host, runs preInit/init once after the
 * host's UI exists, and on detachView runs onDestroy, drops its references and unsubscribes
 * everything registered through lifecycle(). Its helpers wrap request observables: withNet checks
 * connectivity at subscribe time, lifecycle() ties a subscription to detachView, and untilEvent
 * binds to a host activity event when the host provides RxLifecycle. mDetached is volatile because
 * those subscriptions may start on other threads.
 */
package com.sellarel.fdroid.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.sellarel.fdroid.base.FDApp;
import com.sellarel.fdroid.mvp.model.api.FDApi;
import com.sellarel.fdroid.utils.NetworkUtil;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Presenter 基类。由 FDActivity / FDFragment 通过 initPresenter() 创建并绑定：
 * attachView → preInit() → init()（界面创建后）→ onDestroy()（界面销毁时），之后 mView 为 null
 */
public abstract class FDPresenter<V extends FDView> {
    protected V mView;

    private Activity mActivity;
    private Fragment mFragment;
    private LifecycleProvider<ActivityEvent> mActivityLifecycle;
    /**
     * Holds the live subscribers from lifecycle(); each removes itself on unsubscribe, so only
     * unfinished ones remain for detachView to cancel.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private volatile boolean mDetached;
    private boolean mInitialized;

    /**
     * 绑定到 Activity，由 FDActivity 调用
     */
    public final void attachView(V view, Activity activity, LifecycleProvider<ActivityEvent> lifecycle) {
        mView = view;
        mActivity = activity;
        mActivityLifecycle = lifecycle;
        // Clearing the flag lets a presenter attached again after detachView accept subscriptions;
        // mInitialized is not reset, so init still runs only once per presenter.
        mDetached = false;
    }

    /**
     * 绑定到 Fragment，由 FDFragment 调用
     */
    public final void attachView(V view, Fragment fragment) {
        mView = view;
        mFragment = fragment;
        mDetached = false;
    }

    /**
     * 界面创建完成后调用一次：preInit() 然后 init()
     */
    public final void dispatchInit() {
        // Does nothing before attach, after detach (mView null) and on any repeat call, so preInit
        // and init each run at most once.
        if (mInitialized || mView == null) {
            return;
        }
        mInitialized = true;
        preInit();
        init();
    }

    /**
     * 界面销毁时调用：onDestroy()，然后解除绑定并取消 lifecycle() 中的订阅
     */
    public final void detachView() {
        if (mDetached) {
            return;
        }
        // onDestroy runs while mView is still set; the flag is raised before anything is cleared
        // so lifecycle() refuses new subscriptions from then on.
        onDestroy();
        mDetached = true;
        mView = null;
        // clear() unsubscribes every remaining child, which ends all lifecycle() callbacks.
        mSubscriptions.clear();
        mActivity = null;
        mFragment = null;
        mActivityLifecycle = null;
    }

    /**
     * 绑定后、init() 之前调用
     */
    protected void preInit() {
    }

    /**
     * 界面创建完成后调用
     */
    protected void init() {
    }

    /**
     * 界面销毁时调用，此时 mView 仍可用
     */
    protected void onDestroy() {
    }

    /**
     * View 是否仍然绑定
     */
    public boolean isActive() {
        return mView != null && !mDetached;
    }

    public Activity getActivity() {
        if (mActivity != null) {
            return mActivity;
        }
        // A fragment host resolves its activity on each call, so this returns null while the
        // fragment is not attached.
        return mFragment == null ? null : mFragment.getActivity();
    }

    public Context getContext() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity;
        }
        if (mFragment != null && mFragment.getContext() != null) {
            return mFragment.getContext();
        }
        // Last resort is the application context, which is itself null before FDApp.onCreate has
        // run.
        return FDApp.getAppContext();
    }

    /**
     * 显示加载对话框，msg 可为 null；未绑定时忽略
     */
    protected void showDialog(String msg) {
        // Read once into a local so a concurrent detachView between the null check and the call
        // cannot cause a NullPointerException.
        V view = mView;
        if (view != null) {
            view.showDialog(msg);
        }
    }

    /**
     * 关闭加载对话框；未绑定时忽略
     */
    protected void hideDialog() {
        V view = mView;
        if (view != null) {
            view.hideDialog();
        }
    }

    /**
     * 订阅时检查网络：无网络时通知实现了 FDViewNet 的 View，并以 FDApi.NoNetworkException 失败
     */
    public <T> Observable<T> withNet(final Observable<T> observable) {
        // defer runs the connectivity check on every subscription, including resubscriptions, not
        // once when the Observable is built.
        return Observable.defer(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                if (NetworkUtil.isConnectingToInternet(getContext())) {
                    return observable;
                }
                notifyWithoutNetwork();
                // NoNetworkException is an IOException, so FDApi's subscriber reports it as a
                // NETWORK error with MSG_NO_NETWORK.
                return Observable.error(new FDApi.NoNetworkException());
            }
        });
    }

    private void notifyWithoutNetwork() {
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                // mView is read when the runnable runs, so a view detached before the post
                // executes is not notified.
                V view = mView;
                if (view instanceof FDViewNet) {
                    ((FDViewNet) view).withoutNetwork();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            // Posted to the main thread when subscription happens on another thread, since the
            // view's reaction touches the UI.
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    /**
     * 把订阅绑定到 Presenter 的生命周期：界面销毁（detachView）时取消订阅，之后不再有任何回调
     */
    public <T> Observable<T> lifecycle(final Observable<T> observable) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> child) {
                if (mDetached) {
                    // Subscribing after detach ends the subscriber at once, with no onError or
                    // onCompleted.
                    child.unsubscribe();
                    return;
                }
                mSubscriptions.add(child);
                // The removal action keeps mSubscriptions from growing with finished requests.
                child.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        mSubscriptions.remove(child);
                    }
                }));
                observable.unsafeSubscribe(child);
            }
        });
    }

    /**
     * 订阅到 Activity 的指定生命周期事件为止；宿主不是 RxLifecycle 的 Activity 时等同 lifecycle()
     */
    public <T> Observable<T> untilEvent(Observable<T> observable, ActivityEvent event) {
        LifecycleProvider<ActivityEvent> provider = mActivityLifecycle;
        if (provider == null) {
            Activity activity = getActivity();
            // Fragment hosts store no provider, so the host activity is used when it implements
            // LifecycleProvider, as FDActivity does through RxAppCompatActivity.
            if (activity instanceof LifecycleProvider) {
                provider = activityLifecycle(activity);
            }
        }
        if (provider == null) {
            return lifecycle(observable);
        }
        // This path is not added to mSubscriptions, so it ends at the given activity event rather
        // than at detachView.
        return observable.compose(provider.<T>bindUntilEvent(event));
    }

    @SuppressWarnings("unchecked")
    private static LifecycleProvider<ActivityEvent> activityLifecycle(Activity activity) {
        // The type argument cannot be checked at runtime; the instanceof test before the call
        // covers only the raw LifecycleProvider type.
        return (LifecycleProvider<ActivityEvent>) activity;
    }
}
