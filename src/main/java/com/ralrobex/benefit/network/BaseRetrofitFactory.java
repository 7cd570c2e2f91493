/*
 * Lazily builds one Retrofit service for INetApi and hands it out through a synchronized
 * getInstance. An OkHttp interceptor copies every entry of the app's header map onto each outgoing
 * request. The map is read when each request is sent, not when the client is built, so headers
 * stored after login still reach the already built client.
 */
package com.ralrobex.benefit.network;

import com.ralrobex.benefit.app.BaseApp;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例，每个请求带上登录时保存的请求头
 */
public class BaseRetrofitFactory {
    private static BaseRetrofitFactory instance;
    private final INetApi retrofitService;

    private BaseRetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // header() replaces any header of the same name already on the request instead of
                // adding a second copy.
                for (Map.Entry<String, String> header : BaseApp.gainContext().getHealderMap().entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
                return chain.proceed(builder.build());
            }
        }).build();
        // Paths declared in INetApi resolve against NetAddress.BASE_URL, and Gson turns each
        // response body into the declared bean type.
        retrofitService = new Retrofit.Builder()
                .baseUrl(NetAddress.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(INetApi.class);
    }

    /**
     * synchronized keeps two threads from each building a client on first use.
     */
    public static synchronized BaseRetrofitFactory getInstance() {
        if (instance == null) {
            instance = new BaseRetrofitFactory();
        }
        return instance;
    }

    public INetApi getRetrofitService() {
        return retrofitService;
    }
}
