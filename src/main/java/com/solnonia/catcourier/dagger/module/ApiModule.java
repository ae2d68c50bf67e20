/*
 * Builds the network stack for calls to the server: one OkHttpClient and one Retrofit ApiService,
 * both under AppScope, so a component of that scope creates each once and shares it. Dagger
 * supplies provideApi with the client from provideClient, and provideClient needs a Context
 * qualified with the Application life, such as the one AppModule provides.
 */
package com.solnonia.catcourier.dagger.module;

import android.content.Context;

import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.dagger.scope.AppScope;
import com.solnonia.catcourier.dagger.scope.ContextLife;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.library.okhttp.CookieControlerJar;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    @Provides
    @AppScope
    public OkHttpClient provideClient(@ContextLife(ContextLife.Life.Application) Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, write and read each wait up to one minute before the call fails with a timeout.
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        // Cookies go through a CookieControlerJar built on the application Context, so every call
        // made with this client shares them.
        builder.cookieJar(new CookieControlerJar(context));
        return builder.build();
    }

    @Provides
    @AppScope
    public ApiService provideApi(OkHttpClient client) {
        // Replies are parsed to objects by Gson, and the RxJava adapter lets ApiService methods
        // return RxJava types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.Request.apiUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService;
    }
}
