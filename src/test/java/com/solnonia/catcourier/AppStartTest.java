/*
 * Checks the app's start from its launcher through AppHost. With empty preferences the splash
 * screen must lead to the guide; with a returning courier's login already stored, the splash must
 * lead straight to the home screen. Each test gets a fresh host in setUp, with the server started
 * and the location fix and permissions set, and stops it in tearDown.
 */
package com.solnonia.catcourier;

import static org.junit.Assert.assertTrue;

import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.catcourier.mvp.ui.guide.GuideActivity;
import com.solnonia.catcourier.mvp.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app started from its launcher as the README's start command starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void freshInstallShowsTheGuide() {
        assertTrue(host.launch() instanceof SplashActivity);
        assertTrue(host.next() instanceof GuideActivity);
    }

    @Test
    public void returningCourierLogsInToTheHomeScreen() {
        // The stored login takes the place of the guide and the login screens, so the screen after
        // the splash is the home screen.
        host.returning(AppHost.APPROVED, AppHost.PASSWORD, AppHost.APPROVED_ID);
        host.launch();
        assertTrue(host.next() instanceof MainActivity);
    }
}
