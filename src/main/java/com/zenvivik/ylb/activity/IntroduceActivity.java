/*
 * Shows a three-page intro pager, one full-size ImageView per drawable in guideImageIds, through
 * InsertFirstPagerAdapter. Each page starts disabled. onPageScrolled enables lastPageImage, which
 * after the loop is the final page's view, only while the final page is showing. Its
 * IntroduceNextClickListener handles the tap that leaves the intro. onClick moves the pager to the
 * page index stored in a view's tag.
 */
package com.zenvivik.ylb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvivik.ylb.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.InsertFirstPagerAdapter;
import unnamed.IntroduceNextClickListener;

public class IntroduceActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener{
	public static final int[] guideImageIds = {R.drawable.introduce1,R.drawable.introduce2,R.drawable.introduce3};
	private ViewPager viewPager;
	private List<View> pageViews;
	private InsertFirstPagerAdapter pagerAdapter;
	
	private ImageView lastPageImage;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 this.requestWindowFeature (Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);
		pageViews = new ArrayList<View>();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		for(int i = 0;i < guideImageIds.length;i++){
			// Reassigned on every pass, so after the loop the field holds the last page's view,
			// the one that gets the click listener.
			lastPageImage = new ImageView(this);
			lastPageImage.setLayoutParams(params);
			// A disabled view consumes touches without firing its click listener, so the enabled
			// state gates the last page's tap.
			lastPageImage.setEnabled(false);
			lastPageImage.setScaleType(ImageView.ScaleType.FIT_XY);
			lastPageImage.setImageResource(guideImageIds[i]);
			
			pageViews.add(lastPageImage);
		}

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		pagerAdapter = new InsertFirstPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		
        lastPageImage.setOnClickListener(new IntroduceNextClickListener(IntroduceActivity.this));
        
	}

	@Override
	public final void onPageScrollStateChanged(int value) {
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
		//仅最后一页可点击
		if (position == guideImageIds.length - 1) {
			lastPageImage.setEnabled(true);
		} else {
			lastPageImage.setEnabled(false);
		}

	}

	@Override
	public final void onPageSelected(int value) {
	}


	@Override
	public void onClick(View v) {
		// The tag must be an Integer; a null tag throws NullPointerException on unboxing. Indexes
		// out of range, such as 3 with three images, are ignored.
		Integer pageIndex = (Integer)v.getTag();
		if(pageIndex < 0 || pageIndex >= guideImageIds.length){
			return;
		}
		viewPager.setCurrentItem(pageIndex);
	}
}
