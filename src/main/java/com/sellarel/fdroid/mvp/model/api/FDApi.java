/*
 * Builds Retrofit services and turns their responses into callbacks. Requests use getOkHttpClient
 * plus an interceptor that fails any response whose HTTP code a registered listener claims; bodies
 * are parsed by Gson, with Response<Void> handled by a converter that drops data. applySchedulers
 * and applySchedulersFixed unwrap the envelope into data or an APIException, and subscriber()
 * delivers the outcome to an FDApiFinish on the main thread, classifying each failure as an
 * ApiError with a user-facing message.
 */
package com.sellarel.fdroid.mvp.model.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sellarel.fdroid.config.FDConfig;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.FDApiFinish;
import com.sellarel.fdroid.mvp.model.api.bean.FDResponse;
import com.sellarel.fdroid.mvp.model.api.bean.Response;
import com.sellarel.fdroid.utils.L;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * 网络请求的基类：创建 Retrofit，解析返回的外层包装，并把结果转给 FDApiFinish 回调
 */
public abstract class FDApi {
    public static final String MSG_NO_NETWORK = "当前网络不可用,请检查设备的网络设置";

    private static Handler sMainHandler;

    /**
     * Written under the listenCodes lock together with the code set, and volatile as well because
     * it is set and read on different threads.
     */
    private volatile ResponseCodeInterceptorListener responseCodeListener;
    /**
     * Also serves as the lock for both fields, so a listener and its codes are always replaced
     * together.
     */
    private final Set<Integer> listenCodes = new HashSet<>();

    /**
     * 设置响应码监听，请求返回 codes 中的 http 状态码时（在请求线程）调用 listener，
     * listener 返回 true 时该请求不再解析，以失败结束（信息取返回的 info）
     */
    public void setResponseCodeListener(ResponseCodeInterceptorListener listener, int... codes) {
        synchronized (listenCodes) {
            responseCodeListener = listener;
            listenCodes.clear();
            // A null varargs array leaves the set empty, so the listener never fires.
            if (codes != null) {
                for (int code : codes) {
                    listenCodes.add(code);
                }
            }
        }
    }

    /**
     * 创建 Retrofit：OkHttpClient 来自 getOkHttpClient()，加上响应码监听；Gson 解析，返回 rx.Observable
     */
    public Retrofit getRetrofit(String baseUrl) {
        OkHttpClient client = getOkHttpClient().newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Runs after the request returns, so the listener sees real HTTP codes,
                        // including 401 or 500 responses that Retrofit would otherwise surface as
                        // HttpException.
                        okhttp3.Response response = chain.proceed(chain.request());
                        int code = response.code();
                        if (dispatchResponseCode(code)) {
                            String info = null;
                            try {
                                // peekBody copies at most 64 KB without consuming the body; the
                                // envelope's info, if any, becomes the failure message.
                                info = envelopeInfo(response.peekBody(64 * 1024).string());
                            } catch (IOException ignored) {
                                // 没有可读的返回内容
                            }
                            // The response is discarded, so it is closed; throwing an IOException
                            // from the interceptor fails the call and subscribers receive it as
                            // InterceptedException.
                            response.close();
                            // Without a usable info the text comes from httpMessage, e.g. a 404
                            // gives the not-found message.
                            throw new InterceptedException(code, info == null ? httpMessage(code) : info);
                        }
                        return response;
                    }
                })
                .build();
        // The Void converter is registered before Gson: Retrofit asks factories in order, and this
        // one returns null for every type except Response<Void>, leaving the rest to Gson.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new VoidResponseConverterFactory())
                .addConverterFactory(getGsonConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * data 为 Void 的返回只解析 code 和 info（Gson 无法直接构造 Void）
     */
    private static class VoidResponseConverterFactory extends Converter.Factory {
        private static final Gson GSON = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (!(type instanceof ParameterizedType)) {
                return null;
            }
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // Matches only when the raw type is exactly Response and the argument exactly Void; a
            // subclass of Response or Response<Object> goes to Gson.
            if (parameterizedType.getRawType() != Response.class
                    || parameterizedType.getActualTypeArguments()[0] != Void.class) {
                return null;
            }
            return new Converter<ResponseBody, Response<Void>>() {
                @SuppressWarnings("unchecked")
                @Override
                public Response<Void> convert(ResponseBody value) throws IOException {
                    try {
                        JsonElement element = new JsonParser().parse(value.charStream());
                        if (!element.isJsonObject()) {
                            throw new JsonParseException("返回数据格式错误");
                        }
                        JsonObject object = element.getAsJsonObject();
                        // data is removed so Gson never has to build a Void; the remaining fields
                        // fill code and info.
                        object.remove("data");
                        return (Response<Void>) GSON.fromJson(object, Response.class);
                    } finally {
                        // Closed in finally so the body is released even when parsing throws.
                        value.close();
                    }
                }
            };
        }
    }

    /**
     * 默认的 OkHttpClient，子类可重写以添加请求头等
     */
    protected OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(FDConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(FDConfig.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(FDConfig.READ_TIMEOUT, TimeUnit.SECONDS);
        // BODY level logs full request and response bodies.
        if (FDConfig.SHOW_HTTP_LOG) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
        }
        return builder.build();
    }

    /**
     * 默认的 Gson 解析，子类可重写以注册解析器
     */
    protected GsonConverterFactory getGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    /**
     * 解析外层包装：code 为 200 时发出 data，否则以 APIException(code, info) 失败；
     * 请求在 io 线程执行，结果在主线程返回
     */
    protected <T> Observable.Transformer<Response<T>, T> applySchedulers() {
        return new Observable.Transformer<Response<T>, T>() {
            @Override
            public Observable<T> call(Observable<Response<T>> observable) {
                // map runs on the io thread with the request, so unwrap failures take the same
                // error path as network errors; both results and errors are delivered on the main
                // thread.
                return observable
                        .map(new Func1<Response<T>, T>() {
                            @Override
                            public T call(Response<T> response) {
                                return unwrap(response);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 按 FDResponse.isSuccess() 解析外层包装，不切换线程，由调用者自行指定
     */
    protected <T> Observable.Transformer<FDResponse<T>, T> applySchedulersFixed() {
        return new Observable.Transformer<FDResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<FDResponse<T>> observable) {
                return observable.map(new Func1<FDResponse<T>, T>() {
                    @Override
                    public T call(FDResponse<T> response) {
                        return unwrap(response);
                    }
                });
            }
        };
    }

    private <T> T unwrap(FDResponse<T> response) {
        if (response == null) {
            // A missing envelope becomes an APIException with code -1.
            throw new APIException(-1, "服务器没有返回数据");
        }
        if (response.isSuccess()) {
            return response.getData();
        }
        int code = response.getCode();
        String info = response.getInfo();
        // Example: code 1001 with an empty info gives "请求失败(1001)"; a non-empty info is used as it
        // is.
        throw new APIException(code, TextUtils.isEmpty(info) ? "请求失败(" + code + ")" : info);
    }

    /**
     * code 在监听列表中时交给监听处理，返回是否被拦截
     */
    private boolean dispatchResponseCode(int code) {
        // The listener is read under the lock but called outside it, so a slow listener does not
        // block other requests or setResponseCodeListener.
        ResponseCodeInterceptorListener listener;
        synchronized (listenCodes) {
            listener = responseCodeListener;
            if (listener == null || !listenCodes.contains(code)) {
                return false;
            }
        }
        return listener.onResponse(code);
    }

    private static String httpMessage(int code) {
        // Examples: 401 and 403 give the login-expired message, 404 not-found, 502 server-busy,
        // and any other code such as 400 gives "请求失败(400)".
        if (code == 401 || code == 403) {
            return "登录已失效,请重新登录";
        } else if (code == 404) {
            return "请求的地址不存在";
        } else if (code >= 500) {
            return "服务器繁忙,请稍后再试";
        }
        return "请求失败(" + code + ")";
    }

    /**
     * 把 FDApiFinish 包装成 Subscriber：订阅时 start()，成功 success(data)，失败 fail(类型, 信息)，
     * 结束后 stop()。回调都在主线程执行；取消订阅后不再回调
     */
    public static <T> Subscriber<T> subscriber(final FDApiFinish<T> finish) {
        return new ApiSubscriber<>(finish);
    }

    private static class ApiSubscriber<T> extends Subscriber<T> {
        private final FDApiFinish<T> finish;
        private volatile boolean terminated;
        private volatile boolean cancelled;

        ApiSubscriber(FDApiFinish<T> finish) {
            this.finish = finish;
            // Runs when the subscriber is unsubscribed; cancelled is set only before termination,
            // so an unsubscribe that follows onError or onCompleted does not drop their queued
            // fail and stop.
            add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    // 结束前被取消订阅（如页面销毁）时，已排队的回调也不再执行
                    if (!terminated) {
                        cancelled = true;
                    }
                }
            }));
        }

        @Override
        public void onStart() {
            // Runs on the subscribing thread; start() is called inline when that is the main
            // thread and posted otherwise.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    finish.start();
                }
            });
        }

        @Override
        public void onNext(final T t) {
            // terminated stays false here, so an unsubscribe before the posted success runs drops
            // it.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    finish.success(t);
                }
            });
        }

        @Override
        public void onError(final Throwable e) {
            // Set before posting, so the queued fail and stop still run if the subscriber is
            // unsubscribed afterwards.
            terminated = true;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    L.d("FDApi", "request failed: " + e);
                    // fail always precedes stop, inside the same main-thread task.
                    finish.fail(errorType(e), errorMessage(e));
                    finish.stop();
                }
            });
        }

        @Override
        public void onCompleted() {
            terminated = true;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    finish.stop();
                }
            });
        }

        private void runOnMain(final Runnable runnable) {
            // Inline calls run regardless of cancelled; only posted callbacks check the flag.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            runnable.run();
                        }
                    }
                });
            }
        }
    }

    private static synchronized Handler mainHandler() {
        // Created lazily under the class lock, so all subscribers share one main-looper Handler.
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    private static ApiError errorType(Throwable e) {
        if (e instanceof APIException) {
            return ApiError.API;
        } else if (e instanceof InterceptedException || e instanceof HttpException) {
            // Tested before IOException because InterceptedException is one; NoNetworkException
            // falls through to NETWORK.
            return ApiError.HTTP;
        } else if (e instanceof IOException) {
            return ApiError.NETWORK;
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            // IllegalStateException is counted as a parse error here as well.
            return ApiError.PARSE;
        }
        return ApiError.UNKNOWN;
    }

    private static String errorMessage(Throwable e) {
        // APIException, NoNetworkException, InterceptedException and an HttpException with an
        // envelope info return directly; every other case sets msg and falls through to the
        // optional detail suffix.
        String msg;
        if (e instanceof APIException) {
            // 接口返回的 info，直接给用户看
            return e.getMessage();
        } else if (e instanceof NoNetworkException) {
            // Must come before the generic IOException branch, since NoNetworkException is an
            // IOException.
            return MSG_NO_NETWORK;
        } else if (e instanceof InterceptedException) {
            return e.getMessage();
        } else if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            String info = errorBodyInfo(he);
            if (info != null) {
                return info;
            }
            msg = httpMessage(he.code());
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时,请稍后再试";
        } else if (e instanceof IOException) {
            msg = "网络连接失败,请检查网络";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            msg = "数据解析错误";
        } else {
            msg = "未知错误";
        }
        // Example: a SocketTimeoutException with message m becomes the timeout text followed by
        // "(m)" when SHOW_HTTP_EXCEPTION_INFO is on; an HttpException without envelope info gets
        // its own message appended the same way.
        if (FDConfig.SHOW_HTTP_EXCEPTION_INFO && e.getMessage() != null) {
            msg = msg + "(" + e.getMessage() + ")";
        }
        return msg;
    }

    /**
     * 出错的 http 响应若仍是外层包装格式，取其中的 info
     */
    private static String errorBodyInfo(HttpException e) {
        try {
            retrofit2.Response<?> response = e.response();
            ResponseBody body = response == null ? null : response.errorBody();
            if (body == null) {
                return null;
            }
            // The error body is one-shot; any failure here, parsing included, yields null so the
            // caller falls back to httpMessage.
            return envelopeInfo(body.string());
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * 外层包装中的 info，不是该格式时返回 null
     */
    private static String envelopeInfo(String json) {
        try {
            JsonElement element = new JsonParser().parse(json);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("info") && object.get("info").isJsonPrimitive()) {
                    String info = object.get("info").getAsString();
                    // An empty info counts as absent, so callers use their fallback message.
                    return TextUtils.isEmpty(info) ? null : info;
                }
            }
        } catch (Exception ignored) {
            // 不是外层包装格式
        }
        return null;
    }

    /**
     * 接口返回了失败的 code，message 为返回的 info
     */
    public class APIException extends RuntimeException {
        /**
         * The envelope's code as returned, or -1 when no envelope arrived.
         */
        private final int code;

        public APIException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 无网络时请求以此失败 (FDPresenter.withNet)
     */
    public static class NoNetworkException extends IOException {
        public NoNetworkException() {
            super(MSG_NO_NETWORK);
        }
    }

    /**
     * 响应码被监听拦截
     */
    private static class InterceptedException extends IOException {
        private final int code;

        InterceptedException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        /**
         * Puts the status code next to the message in the failure line that onError logs.
         */
        @Override
        public String toString() {
            return "InterceptedException(" + code + "): " + getMessage();
        }
    }
}
