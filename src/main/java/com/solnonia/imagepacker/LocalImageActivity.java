/*
 * Image picker built in code. startForResult passes the maximum and any preselected paths;
 * onCreate restores or reads them, builds a three-column grid with an empty-state text, and loads
 * media store paths once read permission is held. Taps toggle paths in mSelected, and every change
 * refreshes the grid's check marks and the Done item, whose title and enabled state are computed
 * in onPrepareOptionsMenu. PermissionUtils receives the lifecycle and permission callbacks and
 * answers through permissionSuccess or permissionFailure.
 */
package com.solnonia.imagepacker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solnonia.library.R;
import com.solnonia.library.utils.DisplayUtil;
import com.solnonia.library.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to maxCount images from the device's media store. Done returns RESULT_OK with the chosen file paths
 * as the string list extra "data"; back returns RESULT_CANCELED.
 */
public class LocalImageActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
        PermissionUtils.PermissionListener {
    private static final String INTENT_MAX_COUNT = "intent_max_count";
    private static final String INTENT_SELECTED = "intent_selected";
    private static final String RESULT_DATA = "data";
    private static final String STATE_SELECTED = "state_selected";
    /**
     * Item id of the Done menu entry, matched in onOptionsItemSelected.
     */
    private static final int MENU_DONE = 1;

    private int mMaxCount;
    /**
     * Chosen paths in tap order; preselected paths count toward the limit even when the media
     * store does not list them.
     */
    private ArrayList<String> mSelected;
    /**
     * Paths in grid order; a grid position indexes this list directly.
     */
    private List<String> mImages = new ArrayList<>();
    private GridView mGridView;
    private TextView mEmpty;
    private ImageAdapter mImageAdapter;
    private PermissionUtils mPermissionUtils;

    /**
     * @param context  the activity that gets the result
     * @param selected the paths shown as chosen when the picker opens
     */
    public static void startForResult(Context context, int requestCode, int maxCount, ArrayList<String> selected) {
        // context must be an Activity, because the call below casts it to start for a result.
        Intent intent = new Intent(context, LocalImageActivity.class);
        intent.putExtra(INTENT_MAX_COUNT, maxCount);
        // A null list is allowed; onCreate then starts with nothing chosen.
        intent.putStringArrayListExtra(INTENT_SELECTED, selected);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra or any value below 1 becomes 1, so 0 or -5 both allow one image.
        mMaxCount = Math.max(1, getIntent().getIntExtra(INTENT_MAX_COUNT, 1));
        // Saved state wins over the intent, so choices made before recreation are kept.
        mSelected = savedInstanceState != null ? savedInstanceState.getStringArrayList(STATE_SELECTED)
                : getIntent().getStringArrayListExtra(INTENT_SELECTED);
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }

        setTitle(R.string.lib_choose_image);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        FrameLayout root = new FrameLayout(this);
        // 2dp gap between grid cells, converted to pixels.
        int spacing = DisplayUtil.dip2px(this, 2);
        mGridView = new GridView(this);
        mGridView.setNumColumns(3);
        mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mGridView.setHorizontalSpacing(spacing);
        mGridView.setVerticalSpacing(spacing);
        mGridView.setOnItemClickListener(this);
        mImageAdapter = new ImageAdapter();
        mGridView.setAdapter(mImageAdapter);
        root.addView(mGridView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmpty = new TextView(this);
        mEmpty.setText(R.string.lib_image_none);
        mEmpty.setGravity(Gravity.CENTER);
        // Hidden until loadImages makes it the grid's empty view, so the no-images text cannot
        // show before the images have been read.
        mEmpty.setVisibility(View.GONE);
        root.addView(mEmpty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        mPermissionUtils = new PermissionUtils(this);
        mPermissionUtils.setPermissionListener(this);
        // The helper gets the saved state before the check below runs.
        mPermissionUtils.onReBackState(savedInstanceState);
        // If permission is not held yet, loading waits for permissionSuccess.
        if (mPermissionUtils.permissionCheck(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            loadImages();
        }
    }

    /**
     * The paths of all images in the media store, newest first.
     */
    private void loadImages() {
        // Cleared so that a second load replaces the list instead of adding to it.
        mImages.clear();
        // Only the DATA column is requested, which is why the loop reads column 0.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves the list empty, and the empty view shows.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (!TextUtils.isEmpty(path)) {
                        mImages.add(path);
                    }
                }
            } finally {
                // Closed in finally so the cursor is released even when reading throws.
                cursor.close();
            }
        }
        mImageAdapter.notifyDataSetChanged();
        mGridView.setEmptyView(mEmpty);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = mImages.get(position);
        // Example with a maximum of 3: tapping a chosen path removes it, and a fourth new path is
        // refused with a toast. With a maximum of 1, tapping B while A is chosen leaves only B.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() < mMaxCount) {
            mSelected.add(path);
        } else if (mMaxCount == 1) {
            // With room for one, a new choice replaces the old one.
            mSelected.clear();
            mSelected.add(path);
        } else {
            Toast.makeText(this, getString(R.string.lib_choose_max, mMaxCount), Toast.LENGTH_SHORT).show();
            // Nothing changed, so the refresh below is skipped.
            return;
        }
        mImageAdapter.notifyDataSetChanged();
        // Rebuilds the menu so onPrepareOptionsMenu updates the Done title and its enabled state.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Blank title here; onPrepareOptionsMenu fills it each time the menu is prepared.
        menu.add(Menu.NONE, MENU_DONE, Menu.NONE, "").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem done = menu.findItem(MENU_DONE);
        // The chosen count and the maximum are the format arguments of the title string.
        done.setTitle(getString(R.string.lib_choose_done, mSelected.size(), mMaxCount));
        // Callers read the first path, so an empty choice cannot be returned.
        done.setEnabled(!mSelected.isEmpty());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DONE) {
            Intent data = new Intent();
            // Paths are returned in mSelected's order, which is tap order.
            data.putStringArrayListExtra(RESULT_DATA, mSelected);
            setResult(RESULT_OK, data);
            finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the selection across recreation; onCreate reads it back under the same key.
        outState.putStringArrayList(STATE_SELECTED, mSelected);
        mPermissionUtils.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPermissionUtils.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void permissionSuccess() {
        loadImages();
    }

    @Override
    public void permissionFailure() {
        Toast.makeText(this, R.string.lib_image_permission, Toast.LENGTH_SHORT).show();
        // Without read permission the picker closes with no result set.
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public String getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only this method creates cells, so a recycled view is always the FrameLayout built
            // below.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(LocalImageActivity.this);
                ImageView image = new ImageView(LocalImageActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                CheckBox check = new CheckBox(LocalImageActivity.this);
                // Only shows the state; the cell takes the click.
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            // Square cells.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mGridView.getColumnWidth()));
            String path = getItem(position);
            boolean selected = mSelected.contains(path);
            // Child 0 is the image and child 1 is the check box, in the order they were added.
            ImageView image = (ImageView) cell.getChildAt(0);
            // A new load starts on every bind, and Glide replaces any earlier request on the same
            // view, so a reused cell switches to this position's image.
            Glide.with(LocalImageActivity.this).load(new File(path)).centerCrop().into(image);
            if (selected) {
                // A translucent black filter darkens chosen images; unchosen ones are reset
                // because cells are reused.
                image.setColorFilter(0x66000000);
            } else {
                image.clearColorFilter();
            }
            ((CheckBox) cell.getChildAt(1)).setChecked(selected);
            return cell;
        }
    }
}
