/*
 * Builds and caches the network stack: one OkHttpClient with 30-second connect and read timeouts,
 * one Retrofit that uses NetNetConverter and an RxJava2 call adapter, and API proxies created from
 * that Retrofit. Callers first get the singleton through one of the init overloads, which decides
 * how the static okHttpClient is built, then ask justWith or just for a proxy. Retrofit and the
 * JustNetApi proxy are static and built only once, so the first base URL used wins. The default
 * URL comes from the preference written by initialze, so initialze has to run before the first
 * proxy is created.
 */
package com.ali.presenter.net;

import com.ali.AnApplication;
import com.ali.take.Convert;
import com.ali.take.LAPreference;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * rxjava+retrofit2+okhttp3网络框架
 * <p>
 *     Retrofit2 自定义GsonConverterFactory方式Converter将返回的json数据转成自定义Gson转换类
 */
public class JustNetClient<E> extends Convert<E>{
    private static final int DEFAULT_CONNECT_TIMEOUT = 30;
    private static final int DEFAULT_READ_TIMEOUT = 30;
    private static Retrofit justRetrofit;
    private static OkHttpClient okHttpClient;
    private static JustNetApi justWithApi;
    // Volatile保证每次读到的都是从主内存共享变量中读取的
    private static volatile JustNetClient instance;
    private E justApi;

    // 私有构造方法防止被外部调用
    private JustNetClient() {
        // 默认拦截器
         OkHttpClient.Builder build = new OkHttpClient.Builder();
         // Only the default constructor installs NetInterceptor; it runs on every request sent
         // through this client.
         build.addInterceptor(new NetInterceptor());
         build.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
         build.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
         okHttpClient = build.build();
    }

    // 指定拦截器
    private JustNetClient(Interceptor interceptor) {
         OkHttpClient.Builder build = new OkHttpClient.Builder();
         build.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
         build.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
         build.addInterceptor(interceptor);
         okHttpClient = build.build();
    }

    // 指定OkHttpClient
    private JustNetClient(OkHttpClient o) {
        // The supplied client is used as given; no timeouts or interceptors are added to it.
        okHttpClient = o;
    }

    /**
     * default Retrofit Api singleton
     *
     * @return JustNetApi
     */
    public  JustNetApi justWith() {
        if (justWithApi == null) {
            // inner lock for safe
            synchronized (JustNetClient.class) {
                if (justWithApi == null) {
                    // Uses the Retrofit built from the stored base URL, or the Retrofit already
                    // cached, whatever URL that one was built with.
                    Retrofit retrofit = getRetrofit();
                    justWithApi = retrofit.create(JustNetApi.class);
                }
            }
        }
        return justWithApi;
    }

    public  JustNetApi justWith(String baseUrl) {
        if (justWithApi == null) {
            // inner lock for safe
            synchronized (JustNetClient.class) {
                if (justWithApi == null) {
                    // baseUrl only matters if neither justWithApi nor justRetrofit exists yet;
                    // after that the cached object is returned and baseUrl has no effect.
                    Retrofit retrofit = getRetrofit(baseUrl);
                    justWithApi = retrofit.create(JustNetApi.class);
                }
            }
        }
        return justWithApi;
    }


    public  E just(Class<E> netApiClass) {
        // justApi is per instance but guarded by the class lock; a different netApiClass
        // replaces the cached proxy.
        if (justApi == null || !netApiClass.isInstance(justApi)) {
            // inner lock for safe
            synchronized (JustNetClient.class) {
                if (justApi == null || !netApiClass.isInstance(justApi)) {
                    Retrofit retrofit = getRetrofit();
                    justApi = retrofit.create(netApiClass);
                }
            }
        }
        return justApi;
    }

    public  E just(String baseUrl, Class<E> netApiClass) {
        if (justApi == null || !netApiClass.isInstance(justApi)) {
            // inner lock for safe
            synchronized (JustNetClient.class) {
                if (justApi == null || !netApiClass.isInstance(justApi)) {
                    Retrofit retrofit = getRetrofit(baseUrl);
                    justApi = retrofit.create(netApiClass);
                }
            }
        }
        return justApi;
    }
    public  E saveJust(String baseUrl, E e) {
        if (justApi == null) {
            // inner lock for safe
            synchronized (JustNetClient.class) {
                if (justApi == null) {
                    Retrofit retrofit = getRetrofit(baseUrl);
                    // The proxy type comes from getTClass(); unlike just, an existing justApi is
                    // returned without checking its type.
                    justApi = retrofit.create(getTClass());
                }
            }
        }
        return justApi;
    }
    public  E saveJust(E e) {
        if (justApi == null) {
            // inner lock for safe
            synchronized (JustNetClient.class) {
                if (justApi == null) {
                    Retrofit retrofit = getRetrofit();
                    justApi = retrofit.create(getTClass());
                }
            }
        }
        return justApi;
    }

    public Retrofit getRetrofit() {
        if (justRetrofit == null) {
            synchronized (JustNetClient.class) {
                if (justRetrofit == null) {
                    // Reads the base URL saved under the key baseUrl by initialze and falls back
                    // to the built-in default when nothing was saved.
                    justRetrofit = getRetrofit(LAPreference.getInstance(AnApplication.getInstance()).getString("baseUrl", "https://api-host.example/api/"));
                }
            }
        }
        return justRetrofit;
    }
    public Retrofit getRetrofit(String baseUrl) {
        // Locks on every call, unlike getRetrofit(). After the first build the argument has no
        // effect: getRetrofit(urlA) followed by getRetrofit(urlB) returns the Retrofit for urlA
        // both times.
        synchronized (JustNetClient.class) {
            if (justRetrofit == null) {
                justRetrofit = new Retrofit.Builder()
                        .client(okHttpClient).baseUrl(baseUrl)
                        .addConverterFactory(NetNetConverter.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
        }
        return justRetrofit;
    }


    /**
     * Only the first init call of any overload builds the client. Later calls return that instance
     * and ignore their interceptor or OkHttpClient argument.
     */
    public static JustNetClient init() {
        if (instance == null) {
            synchronized (JustNetClient.class) {
                if (instance == null) {
                    instance = new JustNetClient();
                }
            }
        }
        return instance;
    }

    public static boolean initialze(String baseUrl) {
        // Only stores the URL and does not rebuild an existing Retrofit, so it affects only a
        // Retrofit not yet created in this process.
        return LAPreference.getInstance(AnApplication.getInstance()).putString("baseUrl", baseUrl);
    }
    public static JustNetClient init(Interceptor interceptor) {
        if (instance == null) {
            synchronized (JustNetClient.class) {
                if (instance == null) {
                    instance = new JustNetClient(interceptor);
                }
            }
        }
        return instance;
    }
    public static JustNetClient init(OkHttpClient o) {
        if (instance == null) {
            synchronized (JustNetClient.class) {
                if (instance == null) {
                    instance = new JustNetClient(o);
                }
            }
        }
        return instance;
    }
}
