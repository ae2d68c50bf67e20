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
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.library.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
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
    private final java.util.List<ActivityController<? extends Activity>> mControllers = new java.util.ArrayList<>();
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

    /** A seeded courier (its id the mobile's last digit) returning: from the launcher to the home screen. */
    public Activity home(String mobile) {
        returning(mobile, PASSWORD, mobile.substring(mobile.length() - 1));
        launch();
        Activity main = next();
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("not the home screen: " + main.getClass().getSimpleName());
        }
        return main;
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

    /** Brings up the screen that the intent names, prints its name and saves a picture of it under target/screens (with native graphics). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Activity show(Intent intent) {
        try {
            Class<? extends Activity> type = (Class) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, delivered(intent)).setup();
            mControllers.add(controller);
            mCurrent = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle();
        System.out.println("[app] screen " + mCurrent.getClass().getSimpleName());
        save(mCurrent);
        return mCurrent;
    }

    /** The intent as Android hands it to another screen: marshalled, so the receiver holds its own copy of the extras. */
    public static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The current screen torn down and built again from its saved state, as a rotation does. */
    public Activity recreate() {
        for (ActivityController<? extends Activity> controller : mControllers) {
            if (controller.get() == mCurrent) {
                mCurrent = controller.recreate().get();
            }
        }
        idle();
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

    /** Clicks a view of the screen given and lets the main looper run. */
    public void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks a view of a screen and brings up the screen it starts. */
    public Activity open(Activity from, int id) {
        click(from, id);
        return next();
    }

    /** Sets the text of a field, as typing leaves it. */
    public void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of the text view with this id under root. */
    public String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the views with these ids under root, in that order, separated by a space. */
    public String texts(View root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() == 0 ? "" : " ").append(text(root, id));
        }
        return sb.toString();
    }

    /** The non-empty texts under root whose views and their parents up to root are visible, in layout order. */
    public List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text view under root that is shown and shows exactly text, or null. */
    public View findShownText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findShownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view under root showing exactly text, whether shown or not, or null. */
    public View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to its end, as the user's swipes do, until a view showing exactly text is shown. */
    public void scrollUntilShown(RecyclerView list, String text) {
        waitFor(() -> {
            list.scrollBy(0, 100_000);
            return findShownText(list, text) != null;
        });
    }

    /** How many rows of a list hold a view with this id. */
    public int rows(RecyclerView list, int id) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows++;
            }
        }
        return rows;
    }

    public void save(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // without native graphics no text is drawn, so such a picture would show nothing of the screen
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE
                || decor.getWidth() == 0 || decor.getHeight() == 0) {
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

    /** Closes every screen still open, as the phone does when the app's task ends, then stops the server. */
    public void stop() {
        for (ActivityController<? extends Activity> controller : mControllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.stop();
    }
}
