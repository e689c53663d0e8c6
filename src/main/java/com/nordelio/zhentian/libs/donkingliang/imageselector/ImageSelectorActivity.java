/*
 * Runs the whole album flow in one activity. onCreate wires the back, confirm, folder and grid
 * views, then either loads the photos at once or asks for the read permission; a refusal cancels
 * and finishes the screen. loadImages queries MediaStore on a worker thread and hands the folder
 * list to the UI thread, which fills folders and shows the first one. Grid taps toggle paths in
 * selected; its order gives each cell's number and the order of the result, and updateConfirm
 * keeps the button in step. showFolder swaps shown, the list the adapter draws.
 */
package com.nordelio.zhentian.libs.donkingliang.imageselector;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.libs.donkingliang.imageselector.entry.Folder;
import com.nordelio.zhentian.libs.donkingliang.imageselector.entry.Image;
import com.nordelio.zhentian.libs.donkingliang.imageselector.view.SquareImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Album picker: shows the device's photos (newest first), by folder or all together, and lets the
 * user tick up to maxSelect of them. 确定 returns RESULT_OK with the picked file paths, in the order
 * they were ticked, as a String ArrayList under {@link #SELECT_RESULT}.
 */
public class ImageSelectorActivity extends Activity {

    public static final String SELECT_RESULT = "select_result";

    private static final String EXTRA_MAX_SELECT = "max_select_count";
    /**
     * Checked in onRequestPermissionsResult, so results of other permission requests are ignored
     * there.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x11;

    /**
     * @param showCamera the album has no camera tile; the app's own photo pop-up offers the camera
     * @param maxSelect  how many photos may be ticked at most
     */
    public static void start(Activity activity, int requestCode, boolean showCamera, int maxSelect) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT, maxSelect);
        // The caller's onActivityResult gets requestCode with RESULT_OK and the paths, or with
        // RESULT_CANCELED after back or a refused permission.
        activity.startActivityForResult(intent, requestCode);
    }

    private int maxSelect;
    /**
     * Filled only on the UI thread once loading ends. Index 0 is always the all-photos folder.
     */
    private final List<Folder> folders = new ArrayList<>();
    /**
     * Holds the images of the folder on screen; grid positions index into this list.
     */
    private final List<Image> shown = new ArrayList<>();
    /**
     * Stores paths rather than Image objects, so a tick survives a folder switch and marks the
     * same photo in every folder. The list order is the tick order.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ImageAdapter adapter;
    private TextView confirmView;
    private TextView folderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        // Defaults to 9 when the caller passed no count.
        maxSelect = getIntent().getIntExtra(EXTRA_MAX_SELECT, 9);

        findViewById(R.id.own2_selector_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        confirmView = (TextView) findViewById(R.id.own2_selector_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        folderView = (TextView) findViewById(R.id.own2_selector_folder);
        folderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFolder();
            }
        });
        GridView grid = (GridView) findViewById(R.id.own2_selector_grid);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(shown.get(position));
            }
        });
        // Disables the button and shows its plain text before any photo is loaded.
        updateConfirm();

        // Photos load at once only if the permission is already held. Otherwise
        // onRequestPermissionsResult either loads them or closes the screen.
        String permission = readPermission();
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST_CODE);
        }
    }

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty result array, as after an interrupted request, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Reads the photo list off the main thread, then shows the "all photos" folder.
     */
    private void loadImages() {
        new Thread() {
            @Override
            public void run() {
                // The query and the file checks run on this worker thread; only the list swap and
                // the display run on the UI thread.
                final List<Folder> result = queryFolders();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        folders.clear();
                        folders.addAll(result);
                        // get(0) always exists, because queryFolders puts the all-photos folder
                        // first even when it holds no photos.
                        showFolder(folders.get(0));
                    }
                });
            }
        }.start();
    }

    /**
     * First the folder of all photos, then one folder per directory, in the order of their newest
     * photo.
     */
    private List<Folder> queryFolders() {
        Folder all = new Folder(getString(R.string.own2_image_selector_all));
        Map<String, Folder> byDirectory = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // DATE_ADDED is in seconds.
                    long time = cursor.getLong(1) * 1000L;
                    String name = cursor.getString(2);
                    // Rows with no path, or whose file no longer exists, are skipped and appear in
                    // no folder.
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    Image image = new Image(path, time, name);
                    all.addImage(image);
                    File parent = new File(path).getParentFile();
                    // Folders are keyed by the directory's name alone, so two directories with the
                    // same name share one folder. A path with no parent goes under the empty name.
                    String directory = parent == null ? "" : parent.getName();
                    Folder folder = byDirectory.get(directory);
                    if (folder == null) {
                        folder = new Folder(directory);
                        byDirectory.put(directory, folder);
                    }
                    folder.addImage(image);
                }
            } finally {
                cursor.close();
            }
        }
        List<Folder> result = new ArrayList<>();
        result.add(all);
        result.addAll(byDirectory.values());
        return result;
    }

    private void showFolder(Folder folder) {
        // Clearing shown leaves selected untouched, so ticks made in other folders stay and still
        // count toward maxSelect.
        shown.clear();
        if (folder.getImages() != null) {
            shown.addAll(folder.getImages());
        }
        folderView.setText(folder.getName());
        adapter.notifyDataSetChanged();
    }

    private void chooseFolder() {
        // The list stays empty until loading ends, so tapping the folder name before then does
        // nothing.
        if (folders.isEmpty()) {
            return;
        }
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            Folder folder = folders.get(i);
            int count = folder.getImages() == null ? 0 : folder.getImages().size();
            names[i] = folder.getName() + " (" + count + ")";
        }
        new AlertDialog.Builder(this)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showFolder(folders.get(which));
                    }
                })
                .show();
    }

    private void toggle(Image image) {
        String path = image.getPath();
        // A second tap on a ticked photo unticks it. A new tick beyond maxSelect only shows a
        // message and changes nothing.
        if (selected.contains(path)) {
            // Removes by path string, and later ticks move up one place, so their shown numbers
            // drop by one.
            selected.remove(path);
        } else if (selected.size() >= maxSelect) {
            Toast.makeText(this, getString(R.string.own2_image_selector_max, maxSelect), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        // With nothing ticked the button is disabled, so confirm is only reached with at least one
        // path.
        confirmView.setEnabled(!selected.isEmpty());
        confirmView.setText(selected.isEmpty() ? getString(R.string.own2_image_selector_confirm)
                : getString(R.string.own2_image_selector_confirm_count, selected.size(), maxSelect));
    }

    private void confirm() {
        Intent data = new Intent();
        // Returns a copy of selected, so later changes to selected never reach the result.
        data.putStringArrayListExtra(SELECT_RESULT, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are reused: a convertView already holds the image at child 0 and the mark at
            // child 1, which the code below relies on.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(parent.getContext());
                SquareImageView imageView = new SquareImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView mark = new TextView(parent.getContext());
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Converts 22dp to pixels for the current screen; the margin is a fifth of that
                // size.
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22,
                        getResources().getDisplayMetrics());
                FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT);
                int margin = size / 5;
                markParams.setMargins(margin, margin, margin, margin);
                cell.addView(mark, markParams);
            }
            SquareImageView imageView = (SquareImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            String path = shown.get(position).getPath();
            Glide.with(ImageSelectorActivity.this).load(new File(path)).centerCrop().into(imageView);
            // The mark shows the path's place in selected plus one, so the third photo ticked
            // shows 3 in every folder where it appears.
            int order = selected.indexOf(path);
            if (order >= 0) {
                mark.setText(String.valueOf(order + 1));
                mark.setBackgroundColor(Color.parseColor("#1AAD19"));
                // A ticked photo is dimmed. The else branch clears the filter because the cell may
                // be reused from a ticked photo.
                imageView.setColorFilter(Color.parseColor("#66000000"));
            } else {
                mark.setText("");
                mark.setBackgroundColor(Color.parseColor("#66000000"));
                imageView.clearColorFilter();
            }
            return cell;
        }
    }
}
