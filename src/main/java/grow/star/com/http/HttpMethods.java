/*
 * Builds the app's single Retrofit client and offers helpers that run its calls. The constructor
 * sets OkHttp timeouts, adds an interceptor that appends the current token to every request,
 * registers a Gson converter wrapped by SafeTypeAdapterFactory, and then creates the
 * RetrofitService proxy. Because the interceptor captures the token when the client is built,
 * setToken replaces the holder's instance so that later getApi calls see the new value. request
 * subscribes on the io scheduler and unwraps each BaseEntity through HttpResultFunc, where code
 * 200 yields the data and any other code throws ApiException. It then drops emissions that arrive
 * within 500 ms of the previous one.
 */
package grow.star.com.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import grow.star.com.model.BaseEntity;
import grow.star.com.services.RetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求单例模式
 */

public class HttpMethods {
    /**
     * The base host comes from a system property and falls back to the default when the property
     * is unset.
     */
    public static final String BASE = System.getProperty("grow.star.base", "http://server.example/");  // 测试与启动时指向本机的服务替身
    public static final String BASE_URL = BASE+"Home/";  // 共同的前缀接口
    /**
     * In seconds: connect uses this value, while read and write use double it, which is 10
     * seconds.
     */
    private static final int DEFAULT_TIMEOUT = 5;
    public static final boolean DEBUG = true;
    /**
     * Static so that a new value from setToken is picked up by the next constructed instance; it
     * starts empty, so requests made before setToken carry an empty token parameter.
     */
    private static String token = "";

    private final String tokenStr = "token";
    private Retrofit retrofit;
    private RetrofitService retrofitService;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Assigned before the rebuild below because the new constructor passes this static value
        // to its interceptor; instances already handed out keep their old token.
        HttpMethods.token = token;
        // 刷新单例的值
        SingletonHolder.refreshToken();
    }

    private HttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT * 2, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT * 2, TimeUnit.SECONDS);
        // The token string is captured here, so this client keeps sending the value that was
        // current at construction.
        builder.addInterceptor(creatInterceptor(token));

        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SafeTypeAdapterFactory()).create();
        // Gson is registered before scalars, so Retrofit offers each type to the Gson converter
        // first.
        retrofit = new Retrofit.Builder().client(builder.build()).addConverterFactory(GsonConverterFactory.create(gson))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(BASE_URL).build();

        retrofitService = retrofit.create(RetrofitService.class);
    }

    /**
     * 添加公共参数
     */
    private Interceptor creatInterceptor(final String token) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder builder = originalRequest.newBuilder();
                //在这里添加公共参数
                if (originalRequest.body() instanceof FormBody) {
                    //添加公共参数
                    FormBody.Builder newFormBody = new FormBody.Builder();
                    // Form bodies are rebuilt by copying the already-encoded pairs unchanged and
                    // then appending token as one more field, so an existing token field is not
                    // replaced.
                    FormBody oidFormBody = (FormBody) originalRequest.body();
                    for (int i = 0; i < oidFormBody.size(); i++) {
                        newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                    }

                    newFormBody.add(tokenStr, token);
                    builder.method(originalRequest.method(), newFormBody.build());
                } else {

                    //添加公共参数
                    HttpUrl httpUrl = originalRequest.url();
                    // For requests without a form body, setEncodedQueryParameter replaces any
                    // existing token query value instead of adding a second one, and the body is
                    // left as it was.
                    HttpUrl.Builder builderUrl = httpUrl.newBuilder().setEncodedQueryParameter(tokenStr, token);

                    builder.url(builderUrl.build());
                }

                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
        };
    }

    /**
     * Returns whichever instance the holder points to at the moment; after setToken this is a
     * different object.
     */
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reads the service through getInstance on every call, so callers get the rebuilt service
     * after a token change.
     */
    public static RetrofitService getApi() {
        return getInstance().retrofitService;

    }

    /**
     * INSTANCE is created on first access to this holder, not when HttpMethods itself loads.
     */
    private static class SingletonHolder {
        private static HttpMethods INSTANCE = new HttpMethods();

        // 刷新Token后，重新实例化，获取最新的Token
        public static void refreshToken() {
            INSTANCE = new HttpMethods();
        }
    }

    public static <T> void request(Observable<BaseEntity<T>> observable, Observer<T> observer) {
        // throttleFirst comes after observeOn, so the 500 ms window is measured on emissions
        // delivered to the main thread.
        observable.subscribeOn(Schedulers.io())
        .map(new HttpResultFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(observer);
    }

    /**
     * Same pipeline without switching back to the main thread and without subscribing; the caller
     * subscribes to the returned Observable.
     */
    public static <T> Observable request(Observable<BaseEntity<T>> observable) {
        return observable.subscribeOn(Schedulers.io()).map(new HttpResultFunc<>()).throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    /**
     * 用来统一处理Code,即也可以说处理Result,根据Result的Code来提取Data
     */
    private static class HttpResultFunc<T> implements Function<BaseEntity<T>, T> {
        @Override
        public T apply(BaseEntity<T> httpResult) throws Exception {
            // Only code 200 counts as success; for example code 401 with detail "x" throws
            // ApiException("x"), which reaches the observer's onError.
            if (httpResult.getCode() == 200) {
                return httpResult.getData();
            } else {
                throw new ApiException(httpResult.getDetail());
            }
        }
    }
}
