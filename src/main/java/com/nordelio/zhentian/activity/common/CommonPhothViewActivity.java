/*
 * Shows a swipeable full-screen gallery. The static starters pack either a Uri list or a path
 * list, plus a start index, into an Intent. onCreate unpacks whichever list is present into
 * photos, and the inner pager adapter builds one Glide-loaded ImageView per page from that shared
 * list. The page-change listener and one direct call keep the n/N indicator in step with the
 * pager. The photo list is filled once and never changed afterwards, so the adapter's count stays
 * stable.
 */
package com.nordelio.zhentian.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordelio.zhentian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo viewer: swipes through a list of photos, starting at a given one, with "n/N"
 * below. A tap on a photo closes the viewer.
 */
public class CommonPhothViewActivity extends Activity {

    private static final String EXTRA_URIS = "uris";
    private static final String EXTRA_PATHS = "paths";
    private static final String EXTRA_POSITION = "position";

    /**
     * @param uris     the photos (web or file URIs)
     * @param position index of the photo shown first
     */
    public static void start(Context context, List<Uri> uris, int position) {
        Intent intent = new Intent(context, CommonPhothViewActivity.class);
        // The list is copied into an ArrayList because the extra needs that concrete type; the
        // Uris travel as Parcelables, while the path variant sends plain strings.
        intent.putParcelableArrayListExtra(EXTRA_URIS, new ArrayList<>(uris));
        intent.putExtra(EXTRA_POSITION, position);
        launch(context, intent);
    }

    /**
     * @param paths    the photos as web addresses or local file paths
     * @param position index of the photo shown first
     */
    public static void startWithPaths(Context context, List<String> paths, int position) {
        Intent intent = new Intent(context, CommonPhothViewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, new ArrayList<>(paths));
        intent.putExtra(EXTRA_POSITION, position);
        launch(context, intent);
    }

    private static void launch(Context context, Intent intent) {
        // Android needs the new-task flag to start an activity from a non-Activity context, such
        // as an application or service context; without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Each entry is a Uri or a String path, as given. */
    private final List<Object> photos = new ArrayList<>();
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_photh_view);

        ArrayList<Uri> uris = getIntent().getParcelableArrayListExtra(EXTRA_URIS);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // Uris win when both extras are present. With neither, photos stays empty, the pager has
        // no pages and the indicator is blank.
        if (uris != null) {
            photos.addAll(uris);
        } else if (paths != null) {
            photos.addAll(paths);
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        indicator = (TextView) findViewById(R.id.own2_photo_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.own2_photo_pager);
        pager.setAdapter(new PhotoPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An out-of-range index, such as 5 with three photos or -1, is ignored, and the pager
        // stays on page 0.
        if (position >= 0 && position < photos.size()) {
            pager.setCurrentItem(position, false);
        }
        // Needed for the first page: when the start index is 0 or invalid, setCurrentItem either
        // is not called or changes nothing, so onPageSelected never fires and the text would stay
        // empty.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Converts the zero-based page to one-based text, so position 2 of 5 shows 3/5.
        indicator.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, as returned from instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Object photo = photos.get(position);
            if (photo instanceof Uri) {
                Glide.with(CommonPhothViewActivity.this).load((Uri) photo).into(imageView);
            } else {
                Glide.with(CommonPhothViewActivity.this).load((String) photo).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
