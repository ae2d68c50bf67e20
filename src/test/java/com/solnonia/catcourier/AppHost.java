package com.solnonia.catcourier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.solnonia.catcourier.constants.Constants;
import com.solnonia.library.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import courierserver.CourierServer;

/**
 * The host's part of a run under Robolectric, as a phone and its user would do it: the backend replacement on
 * loopback, a location fix held by Android's location service, the launcher's intent, and each screen the app
 * starts brought up in turn. It creates no app class and sets no field of the app's.
 */
public final class AppHost {
    public static final double LATITUDE = 39.915;
    public static final double LONGITUDE = 116.404;
    public static final String APPROVED = "13800000001";
    public static final String APPROVED_ID = "1";
    public static final String PASSWORD = "123456";

    public final CourierServer server;
    public final Application app;
    private Activity mCurrent;
    private int mShots;

    /** Starts the backend replacement and points the app at it; call before the app's first request. */
    public AppHost() throws Exception {
        server = CourierServer.start(Paths.get("stubs/server/seed.json"));
        System.setProperty("courier.api.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        LocationManager manager = app.getSystemService(LocationManager.class);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(LATITUDE);
            location.setLongitude(LONGITUDE);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).setLastKnownLocation(provider, location);
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A returning courier: the guide seen and the login stored as the app stores it after logging in. */
    public AppHost returning(String mobile, String password, String courierId) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(app);
        sp.putBoolean(Constants.Shared.GUIDE_WELECOM, true);
        sp.putString(Constants.Shared.SHARE_CURRENT_USER_PASSWORD, mobile + "@" + password);
        sp.putString(Constants.Shared.SHARE_CURRENT_USER_ID, courierId);
        return this;
    }

    /** Starts the launcher activity, as the phone's launcher does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return show(intent);
    }

    /** Waits for the app to start its next screen and brings it up; a system screen (a permission request) is passed by. */
    public Activity next() {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            while ((started[0] = shadowOf(app).getNextStartedActivity()) != null) {
                if (started[0].getComponent() != null) {
                    return true;
                }
            }
            return false;
        });
        return show(started[0]);
    }

    /** Brings up the screen that the intent names, prints its name and saves a picture of it under target/. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Activity show(Intent intent) {
        try {
            Class<? extends Activity> type = (Class) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            mCurrent = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle();
        System.out.println("[app] screen " + mCurrent.getClass().getSimpleName());
        save(mCurrent);
        return mCurrent;
    }

    public Activity current() {
        return mCurrent;
    }

    /** Runs the main looper, moving its clock on a little, until the condition holds or 20 s have passed. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + (mCurrent == null ? "start" : mCurrent.getClass().getSimpleName()));
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the current screen and lets the main looper run, as a tap does. */
    public void click(int id) {
        View view = mCurrent.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + mCurrent.getClass().getSimpleName());
        }
        view.performClick();
        idle();
    }

    public void save(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++mShots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop();
    }
}
