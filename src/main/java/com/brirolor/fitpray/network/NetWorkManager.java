/*
 * Builds the shared Retrofit client and runs calls made through the Request interface. init must
 * run before getRequest. It creates an OkHttp client whose interceptor turns each request's Map
 * tag into query or form parameters, builds Retrofit on the base_url string resource, and clears
 * the cached Request proxy. toSubscribe turns unsuccessful responses and transport failures into
 * ApiException and delivers either the data or the error through the scheduler transformer.
 */
package com.brirolor.fitpray.network;

import android.annotation.SuppressLint;
import android.app.Application;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.network.request.Request;
import com.brirolor.fitpray.network.response.Response;
import com.brirolor.fitpray.network.schedulers.SchedulerProvider;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 的初始化和请求的订阅. base url 为字符串资源 base_url.
 */
public class NetWorkManager {

    /**
     * Double-checked singleton. The field is volatile so other threads see a fully built instance.
     */
    private static volatile NetWorkManager mInstance;
    /**
     * Assigned only in init, and getRequest dereferences it. So init must have run first.
     */
    private static Retrofit retrofit;
    /**
     * Created lazily from retrofit and reset by init, so a rebuilt Retrofit gets a new proxy.
     */
    private static volatile Request request = null;

    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化必要对象和参数 (MyApp.onCreate 中调用)
     */
    public void init() {
        // The interceptor runs on every call before it goes to the network. Timeouts are 15 s to
        // connect and 30 s to read.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(NetWorkManager::putParams)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(currentApplication().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Cleared after retrofit is replaced, so the next getRequest builds from the new instance.
        request = null;
    }

    public static Request getRequest() {
        if (request == null) {
            // Locks on Request.class, which is a different monitor from the one getInstance uses.
            synchronized (Request.class) {
                if (request == null) {
                    request = retrofit.create(Request.class);
                }
            }
        }
        return request;
    }

    /**
     * 在 io 线程请求, 在主线程回调: 成功时 onNext 得到 Response 的 data;
     * 失败时 onError 得到 ApiException (服务器的 code/msg, 或 ApiException 中的本地错误码, "1002" 为网络错误).
     */
    public static <T> Disposable toSubscribe(Observable<Response<T>> observable, Consumer<? super T> onNext,
                                             Consumer<? super Throwable> onError) {
        return observable
                .map(response -> {
                    // A response whose isSuccess is false becomes an ApiException with the
                    // server's code and message. It is thrown inside map so it flows into
                    // onErrorResumeNext like any other error.
                    if (!response.isSuccess()) {
                        throw new ApiException(response.getCode(), response.getMsg());
                    }
                    return response;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(handleException(throwable)))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> onNext.accept(response.getData()), onError);
    }

    /**
     * Request 的参数是请求的 tag (Map): GET 放进 query, 其余放进表单; 值为 null 的按空串 (同 SignUtils)
     */
    private static okhttp3.Response putParams(Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // A request with no Map tag passes through unchanged.
        Map<?, ?> params = request.tag(Map.class);
        if (params == null) {
            return chain.proceed(request);
        }
        if ("GET".equals(request.method())) {
            // Parameters are appended to any existing query. For example, a GET tagged {uid=5,
            // note=null} gets uid=5&note= added.
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                url.addQueryParameter(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
            return chain.proceed(request.newBuilder().url(url.build()).build());
        }
        // For any method other than GET, a form body built from the map replaces the existing
        // body, and the method is kept.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            body.add(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return chain.proceed(request.newBuilder().method(request.method(), body.build()).build());
    }

    /**
     * Checks in order: an ApiException passes through, an HttpException becomes HTTP_ERROR with
     * its status, a JsonParseException becomes PARSE_ERROR, and any IOException becomes
     * NETWORK_ERROR. Anything else becomes UNKNOWN with its message, which is the text "null" when
     * the message is missing.
     */
    private static ApiException handleException(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        } else if (throwable instanceof HttpException) {
            return new ApiException(ApiException.HTTP_ERROR, "HTTP " + ((HttpException) throwable).code());
        } else if (throwable instanceof JsonParseException) {
            return new ApiException(ApiException.PARSE_ERROR, "parse error");
        } else if (throwable instanceof IOException) {
            return new ApiException(ApiException.NETWORK_ERROR, "network error");
        }
        return new ApiException(ApiException.UNKNOWN, String.valueOf(throwable.getMessage()));
    }

    /**
     * 当前进程的 Application: init() 不带 Context, 由 MyApp.onCreate 调用
     */
    @SuppressLint("PrivateApi")
    private static Application currentApplication() {
        // Calls the hidden static ActivityThread.currentApplication through reflection to get the
        // Application without a Context parameter. Any reflection failure is rethrown as
        // IllegalStateException.
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
