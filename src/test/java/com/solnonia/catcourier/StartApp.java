package com.solnonia.catcourier;

import android.app.Activity;

import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.catcourier.mvp.ui.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the app started from its launcher under Robolectric, against the backend replacement.
 * -Dstart=returning starts it for the seeded approved courier, whose login is stored; otherwise it is a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            if ("returning".equals(System.getProperty("start"))) {
                host.returning(AppHost.APPROVED, AppHost.PASSWORD, AppHost.APPROVED_ID);
            }
            Activity screen = host.launch();
            while (!(screen instanceof GuideActivity) && !(screen instanceof MainActivity)
                    && !screen.getClass().getSimpleName().equals("UserLoginActivity")) {
                screen = host.next();
            }
            host.waitFor(() -> true);
            host.save(screen);
        } finally {
            host.stop();
        }
    }
}
