package com.solnonia.catcourier;

import static org.junit.Assert.assertEquals;

import com.solnonia.catcourier.dagger.component.DaggerAppComponent;
import com.solnonia.catcourier.dagger.module.ApiModule;
import com.solnonia.catcourier.dagger.module.AppModule;
import com.solnonia.catcourier.mvp.model.mine.UserInfoBean;
import com.solnonia.catcourier.retrofit.api.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session cookie that login opens, as the app's graph keeps it. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private int profileCode() {
        // a new graph over the stored cookies, as BaApp builds it when the app starts again
        ApiService api = DaggerAppComponent.builder().appModule(new AppModule(host.app)).apiModule(new ApiModule())
                .build().getApiService();
        return api.centerIndex(new UserInfoBean.CenterIndexRequest()).toBlocking().first().code;
    }

    @Test
    public void sessionOutlivesARestartOnlyAfterLogin() {
        assertEquals(408, profileCode());
        host.home(AppHost.APPROVED);
        assertEquals(400, profileCode());
    }
}
