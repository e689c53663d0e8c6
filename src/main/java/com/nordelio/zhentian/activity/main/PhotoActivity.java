/*
 * Shows a full-screen pager of images that the opening screen (named by the "frome" extra) left in
 * its static lists, lets the user delete pages, and writes the edited lists back on pause.
 * onCreate copies the source lists into bitmaps and paths, builds one ImageView per bitmap, and
 * opens at the "ID" index. The page listener keeps currentPosition up to date for the delete
 * button. Deleting the only remaining page clears both the local and the source lists, then
 * finishes.
 */
package com.nordelio.zhentian.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.mine.UseruggestActivity;
import com.nordelio.zhentian.activity.supplyplatform.ReleaseContentMainActivity;
import com.nordelio.zhentian.app.AppManager;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {

	private ViewPager viewPager;

	private PhotoPagerAdapter pagerAdapter;

	private int currentPosition;

	private ArrayList<View> pageViews = null;
	public List<Bitmap> bitmaps = new ArrayList<>();
	public List<String> paths = new ArrayList<>();
	public int pageCount;

	String source;

	RelativeLayout photoLayout;


	class PhotoPagerAdapter extends PagerAdapter {

		private ArrayList<View> views;
		private int count;
		
		public PhotoPagerAdapter(ArrayList<View> views) {
			this.views = views;
			// A null list gives a count of 0.
			count = views == null ? 0: views.size();
		}
		
		public void setViews(ArrayList<View> views){
			this.views = views;
			count = views == null ? 0: views.size();
		}

		@Override
		public void destroyItem(View view, int position, Object object) {
			((ViewPager)view).removeView(views.get(position % count));	
		}

		@Override
		public void finishUpdate(View view) {
		}

		@Override
		public int getCount() {
			return count;
		}
		
		@Override 
		public int getItemPosition(Object obj) { 
		    // POSITION_NONE makes the pager destroy and rebuild every page on
		    // notifyDataSetChanged, so a deleted page disappears and the later pages shift down.
		    return POSITION_NONE; 
		} 

		@Override
		public Object instantiateItem(View view, int position) {
			// Any exception from addView is ignored, and the same view is returned either way.
			try{
				((ViewPager)view).addView(views.get(position % count), 0);
			}catch(Exception e){ }
			// The index wraps by count; with 3 views, position 5 maps to views.get(2).
			return views.get(position % count);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		

		@Override
		public void onPageScrolled(int position, float pageOffset, int pageOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// The delete button reads this index. The listener is attached before setCurrentItem
			// runs, so a non-zero starting index is also recorded here.
			currentPosition = position;

		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

	};

	/**
	 * 添加
	 */
	private void addPageView(Bitmap extraOption) {
			// The list is created only when the first page is added, so it stays null if there are
			// no bitmaps.
			if(pageViews == null){
				pageViews = new ArrayList<View>();
			}

			ImageView imageView = new ImageView(this);
			// 0xff000000 is opaque black in ARGB and fills the space around images that do not
			// cover the page.
			imageView.setBackgroundColor(0xff000000);
			imageView.setImageBitmap(extraOption);
			ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			imageView.setLayoutParams(mParams);
			pageViews.add(imageView);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo);
		//加入acitivity管理器
		AppManager.getAppManager().addActivity(this);
		Intent intent = getIntent();
		// The starting page index; it defaults to the first page.
		final int id = intent.getIntExtra("ID", 0);
		source = intent.getStringExtra("frome");

		photoLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
		// 0x70000000 is a semi-transparent black behind the pager.
		photoLayout.setBackgroundColor(0x70000000);

		// An unknown caller name matches no case and leaves both lists empty.
		switch (source){
			case "ReleaseContentMainActivity":
				for(int i = 0;i < ReleaseContentMainActivity.extraOptionsOne.size() - 1;i++){
				}

				for(int i = 0;i < ReleaseContentMainActivity.extraOptionsTwo.size();i++){
					paths.add(ReleaseContentMainActivity.extraOptionsTwo.get(i));
				}
				pageCount = ReleaseContentMainActivity.extraOptionsOne.size();
				break;
			case "UseruggestActivity":
				// Every bitmap except the last is copied; with 4 entries, 3 pages are built while
				// pageCount is 4.
				for(int i = 0;i < UseruggestActivity.bitmaps.size() - 1;i++){
					bitmaps.add(UseruggestActivity.bitmaps.get(i));
				}

				for(int i = 0;i < UseruggestActivity.imagePaths.size();i++){
					paths.add(UseruggestActivity.imagePaths.get(i));
				}

				pageCount = UseruggestActivity.bitmaps.size();
				break;
			default:
				break;
		}

		Button bt_exit = (Button) findViewById(R.id.photo_bt_exit);//退出按钮
		bt_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(PhotoActivity.this);
			}
		});
		Button bt_del = (Button) findViewById(R.id.photo_bt_del);//删除按钮
		bt_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Deleting the only page clears the local and source lists, then finishes, so the
				// pager is never left empty.
				if(pageViews.size() == 1){
					bitmaps.clear();
					paths.clear();

					switch (source){
						case "ReleaseContentMainActivity":
							ReleaseContentMainActivity.extraOptionsOne.clear();
							ReleaseContentMainActivity.extraOptionsTwo.clear();
							break;
						case "UseruggestActivity":
							UseruggestActivity.bitmaps.clear();
							UseruggestActivity.imagePaths.clear();
							break;
						default:
							break;
					}
					AppManager.getAppManager().finishActivity(PhotoActivity.this);
					return;
				}
				String picName = paths.get(currentPosition).substring(paths.get(currentPosition).lastIndexOf("/") + 1, paths.get(currentPosition).lastIndexOf("."));
				// The same index is removed from bitmaps, paths and pageViews to keep them
				// aligned; deleting page 1 of 3 leaves two entries in each list.
				bitmaps.remove(currentPosition);
				paths.remove(currentPosition);
				// Detaching every page lets the adapter add the remaining views again when it
				// rebuilds them.
				viewPager.removeAllViews();
				pageViews.remove(currentPosition);
				// setViews recounts the list before the refresh, so getCount matches the shortened
				// list.
				pagerAdapter.setViews(pageViews);
				pagerAdapter.notifyDataSetChanged();
			}
		});
		Button bt_enter = (Button) findViewById(R.id.photo_bt_enter);//确认按钮
		bt_enter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(PhotoActivity.this);
			}
		});
		
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(pageChangeListener);

		// 设置数据
		for(int a = 0; a < bitmaps.size(); a++){
			addPageView(bitmaps.get(a));
		}

		// The adapter holds the same list object as pageViews, so removals from either one are
		// seen by both.
		pagerAdapter = new PhotoPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(id);
	}

	@Override
	protected void onPause() {
		super.onPause();

		switch (source){
			case "ReleaseContentMainActivity":
				ReleaseContentMainActivity.extraOptionsOne.clear();
				// Only a different list is cleared; clearing paths itself would erase the edited
				// result.
				if (ReleaseContentMainActivity.extraOptionsTwo != paths) ReleaseContentMainActivity.extraOptionsTwo.clear();
				// The caller's static field now refers to this activity's list, so it sees the
				// deletions.
				ReleaseContentMainActivity.extraOptionsTwo = paths;
				break;
			case "UseruggestActivity":
				// Uses the same pattern as above for both the bitmap list and the path list.
				if (UseruggestActivity.bitmaps != bitmaps) UseruggestActivity.bitmaps.clear();
				UseruggestActivity.bitmaps = bitmaps;
				if (UseruggestActivity.imagePaths != paths) UseruggestActivity.imagePaths.clear();
				UseruggestActivity.imagePaths = paths;
				break;
			default:
				break;
		}

	}
}
