/*
 * Lets the user page through picked photos and drop some. startForResult packs the Uri list and
 * the start index, and onCreate copies them into the photos list that the inner adapter reads.
 * Each delete moves the current Uri from photos into removed. Both lists live for the whole
 * screen: photos drives the pager and the title, and removed is what finishWithResult hands back.
 * The back arrow, the system back key and deleting the last photo all end through
 * finishWithResult.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Preview of the photos picked for a post or a delivery, where photos can be removed.
 * <p>
 * Gets the photos as an ArrayList of Uri under "photo" and the first page under "position".
 * Leaving the screen always returns RESULT_OK with the removed photos (an ArrayList of Uri,
 * possibly empty) under "data"; removing the last photo leaves the screen.
 */
public class CirclePhothViewActivity extends Activity {

    /**
     * @param photos   the photos (web or file URIs)
     * @param position index of the photo shown first
     */
    public static void startForResult(Activity activity, List<Uri> photos, int position, int requestCode) {
        Intent intent = new Intent(activity, CirclePhothViewActivity.class);
        // Sent through the Serializable overload, so onCreate reads it back with
        // getSerializableExtra and an unchecked cast.
        intent.putExtra("photo", new ArrayList<>(photos));
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headBackButton)
    ImageButton headBackButton;
    @BindView(R.id.HeadRightImageButton)
    Button headRightImageButton;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    private final ArrayList<Uri> photos = new ArrayList<>();
    private final ArrayList<Uri> removed = new ArrayList<>();
    private PhotoPagerAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_photh_view);
        ButterKnife.bind(this);

        // A missing extra leaves photos empty: no pages, a blank title, and a delete that does
        // nothing.
        List<Uri> given = (List<Uri>) getIntent().getSerializableExtra("photo");
        if (given != null) {
            photos.addAll(given);
        }
        int position = getIntent().getIntExtra("position", 0);

        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        // Out-of-range indices, such as 4 with two photos, are ignored, and the pager opens on
        // page 0.
        if (position >= 0 && position < photos.size()) {
            viewPager.setCurrentItem(position, false);
        }
        // Sets the title for the opening page, because onPageSelected does not report a pager that
        // stays on page 0.
        showTitle();
    }

    private void showTitle() {
        headTitle.setText(photos.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + photos.size());
    }

    @OnClick({R.id.headBackButton, R.id.HeadRightImageButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBackButton:
                finishWithResult();
                break;
            case R.id.HeadRightImageButton:
                removeCurrentPhoto();
                break;
        }
    }

    private void removeCurrentPhoto() {
        if (photos.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Takes the Uri out of photos and appends it to removed, so the removals come back in the
        // order they were made.
        removed.add(photos.remove(current));
        // Deleting the only remaining photo ends the screen at once, since an empty pager would
        // leave nothing to preview.
        if (photos.isEmpty()) {
            finishWithResult();
            return;
        }
        adapter.notifyDataSetChanged();
        // Keeps the same index so the next photo slides in, clamped to the new last page; removing
        // index 2 of 3 photos lands on index 1.
        viewPager.setCurrentItem(Math.min(current, photos.size() - 1), false);
        // Refreshed by hand because the index may not change (deleting page 0 stays on 0), so
        // onPageSelected would not fire.
        showTitle();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("data", removed);
        setResult(RESULT_OK, data);
        finish();
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a removal, so every page shows the photo now at its index.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(CirclePhothViewActivity.this).load(photos.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
