/*
 * Tests avatar uploads and the health certificate form under Robolectric with native graphics, so
 * that drawn pixels can be read back. Images are written as single-colour PNG files in a temporary
 * folder. pick takes the picker activity that a screen has just launched, serves the file to it
 * through a stub media-store provider, and hands the picker's result back to that screen. centre
 * samples the middle pixel of an image view, so a wait passes only once the view draws the
 * expected colour. host.server changes a certificate's review status between visits to the form.
 */
package com.solnonia.catcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.solnonia.catcourier.mvp.ui.mine.HealthActivity;
import com.solnonia.catcourier.mvp.ui.mine.UserInfoActivity;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.LocalImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The avatar and the health certificate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {
    /**
     * The second courier's phone; it is used for the health tests and as the second avatar user.
     */
    private static final String UNVERIFIED = "13800000002";

    /**
     * JUnit deletes this folder and its image files after each test.
     */
    @Rule
    public TemporaryFolder files = new TemporaryFolder();
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Two couriers each pick a new avatar in the settings; it is uploaded and both avatars show it. */
    @Test
    public void twoCouriersChangeTheirAvatarsAndSeeTheNewOnes() throws Exception {
        String[] couriers = {AppHost.APPROVED, UNVERIFIED};
        // Distinct opaque ARGB values, so each courier's upload can be told apart by its pixel.
        int[] colours = {0xFFE53935, 0xFF1E88E5};
        for (int i = 0; i < couriers.length; i++) {
            // Both couriers run on the same host, one after the other.
            Activity home = host.home(couriers[i]);
            Activity settings = host.open(home, R.id.user_setting);
            assertTrue(settings instanceof UserInfoActivity);
            // the upload guide shows on the phone's first visit only
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, settings.findViewById(R.id.setting_guide_layer).getVisibility());
            if (i == 0) host.click(settings, R.id.user_know);
            assertEquals(View.GONE, settings.findViewById(R.id.setting_guide_layer).getVisibility());

            host.click(settings, R.id.change_avatar);
            pick(settings, image("avatar" + i, colours[i]));
            host.waitFor(() -> ShadowToast.showedToast("头像上传成功"));
            // Copied into a local variable so the lambdas below can capture it.
            int colour = colours[i];
            host.waitFor(() -> centre(settings.findViewById(R.id.persion_image)) == colour);
            // The avatar on the home screen must update as well as the one on the settings screen.
            host.waitFor(() -> centre(home.findViewById(R.id.user_avatar)) == colour);
        }
    }

    /**
     * A certificate sent with its date and photo shows as under review; refused by the operator, the form shows
     * the reason and the earlier date, and a new photo alone sends it again.
     */
    @Test
    public void healthCertificateIsSubmittedAndResubmittedAfterRefusal() throws Exception {
        Activity settings = host.open(host.home(UNVERIFIED), R.id.user_setting);
        Activity form = host.open(settings, R.id.health_card);
        host.waitFor(() -> form.findViewById(R.id.submit) != null);
        // The date field starts empty before a date is chosen.
        assertEquals("", host.text(form, R.id.card_date));
        chooseDate(form, 2026, 5, 1);
        // The dialog counts months from 0, so month index 5 is shown as 6.
        assertEquals("2026-6-1", host.text(form, R.id.card_date));
        // Tapping the certificate image launches the picker, which pick then handles.
        host.click(form, R.id.health_card);
        pick(form, image("card", 0xFF43A047));
        // Waits for the preview to draw the picked colour before submitting.
        host.waitFor(() -> centre(form.findViewById(R.id.health_card)) == 0xFF43A047);
        host.click(form, R.id.submit);
        host.waitFor(form::isFinishing);
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());

        // After submission, opening the entry again shows the status view instead of the form.
        Activity result = host.open(settings, R.id.health_card);
        host.waitFor(() -> result.findViewById(R.id.status) != null);
        assertEquals("审核中", host.text(result, R.id.status));
        assertEquals("健康证有效期至: 2026-6-1", host.text(result, R.id.health_time));
        // Only checked as non-empty, since the creation time comes from the server.
        assertFalse(host.text(result, R.id.create_time).isEmpty());
        host.waitFor(() -> centre(result.findViewById(R.id.health_image)) == 0xFF43A047);

        // With status 2 and a reason set on the server, the next visit shows the form again.
        host.server.setHealthStatus(UNVERIFIED, 2, "照片不清晰,请重新上传");
        Activity again = host.open(settings, R.id.health_card);
        host.waitFor(() -> again.findViewById(R.id.submit) != null);
        assertEquals("照片不清晰,请重新上传", host.text(again, R.id.error_message));
        // The earlier date is kept, so only a new photo is needed.
        assertEquals("2026-6-1", host.text(again, R.id.card_date));
        host.click(again, R.id.health_card);
        pick(again, image("card2", 0xFF8E24AA));
        // No date is chosen this time; the submission succeeds with the kept date.
        host.click(again, R.id.submit);
        host.waitFor(again::isFinishing);
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());

        Activity pending = host.open(settings, R.id.health_card);
        host.waitFor(() -> pending.findViewById(R.id.status) != null);
        assertEquals("审核中", host.text(pending, R.id.status));
        assertEquals("健康证有效期至: 2026-6-1", host.text(pending, R.id.health_time));
    }

    /** The form sends nothing without a date, then nothing without a photo, and says which is missing. */
    @Test
    public void healthCertificateNeedsADateAndAPhoto() {
        Activity settings = host.open(host.home(UNVERIFIED), R.id.user_setting);
        Activity form = host.open(settings, R.id.health_card);
        host.waitFor(() -> form.findViewById(R.id.submit) != null);
        // The checks run in order: date first, then photo.
        host.click(form, R.id.submit);
        assertEquals("请选择发证日期", ShadowToast.getTextOfLatestToast());
        chooseDate(form, 2026, 0, 15);
        host.click(form, R.id.submit);
        assertEquals("请选择健康证照片", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(form instanceof HealthActivity);
    }

    // ---------------------------------------------------------------- helpers

    /** The image picker the screen just started, run as Android runs it: the device's media store holds the image,
     * the user allows reading it, taps it and then done, and the screen gets the picker's result. */
    private void pick(Activity screen, File image) {
        Intent started = shadowOf(host.app).getNextStartedActivity();
        assertEquals(LocalImageActivity.class.getName(), started.getComponent().getClassName());
        // Set before the provider is registered, because its query reads this static field.
        MediaStoreProvider.sImage = image.getAbsolutePath();
        // Registered under MediaStore.AUTHORITY so that the picker's media queries reach the stub.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Granted up front so the picker reads the media store without asking.
        shadowOf(host.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity picker = host.show(started);
        GridView grid = findGrid(picker.getWindow().getDecorView());
        // Taps the first and only cell.
        grid.performItemClick(null, 0, 0);
        // Menu item 1 confirms the selection and closes the picker.
        shadowOf(picker).clickMenuItem(1);
        assertTrue(picker.isFinishing());
        // Passes the picker's result code and intent back to the screen, as onActivityResult would
        // receive them.
        shadowOf(screen).receiveResult(started, shadowOf(picker).getResultCode(), AppHost.delivered(shadowOf(picker).getResultIntent()));
        host.idle();
    }

    /**
     * Depth-first search that returns the first GridView in child order, or null if there is none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) return (GridView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The device's media store, holding one image. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself.
         */
        static String sImage;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one row with one DATA column holding the image path, whatever
            // uri, projection or selection is given.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{sImage});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Sets the date in the date dialog the screen opens and confirms it (month counted from 0, as the dialog does). */
    private void chooseDate(Activity form, int year, int month, int day) {
        host.click(form, R.id.choose_date);
        // The latest dialog is assumed to be the one that choose_date opened.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
    }

    /** A photo of one colour, as a camera or gallery file. */
    private File image(String name, int colour) throws Exception {
        // A 120×120 bitmap in ARGB_8888 keeps the exact colour.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = files.newFile(name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded centre pixel equals the colour exactly, and the
            // quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The colour a user sees in the middle of an image view. */
    private static int centre(ImageView view) {
        // Before layout the width is 0; returning 0 never matches the opaque test colours, so the
        // waits keep polling.
        if (view.getWidth() == 0) return 0;
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // Integer division picks the centre pixel; for 120 px it is pixel 60.
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
