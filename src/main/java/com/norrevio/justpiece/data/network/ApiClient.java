package com.norrevio.justpiece.data.network;

import android.os.Handler;
import android.os.Looper;

import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.Constants;
import com.norrevio.justpiece.utils.SessionManager;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shop server's Retrofit client, built once. It sends the session's language and country
 * with every request, so it is built again (restartRetrofit) after either changes.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            SessionManager session = SessionManager.getInstance(App.getInstance());
            String language = session.getLanguage();
            String country = session.getCountryCode();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("Accept-Language", language)
                            .header("X-Country", country)
                            .build()))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(client)
                    .callbackExecutor(mainThread())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized void restartRetrofit() {
        retrofit = null;
    }

    /** Callbacks run on the main thread, as Retrofit does on a device. */
    static Executor mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
