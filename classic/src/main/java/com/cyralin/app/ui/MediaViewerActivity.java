/*
 * Shows at most 20 media items from the launching intent in a swipeable pager and keeps a
 * "current/total" text indicator in step with the selected page. The item list and the start index
 * come from MediaViewerIntent, and the pager adapter and pageCount both apply the same cap of 20.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.cyralin.app.adapter.MediaPagerAdapter;
import com.cyralin.app.databinding.ActivityMediaViewerBinding;
import com.cyralin.app.intent.MediaViewerIntent;

import nl.jool.isic.R;

public class MediaViewerActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
   private int pageCount;

   private ActivityMediaViewerBinding binding;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      MediaViewerIntent intent = new MediaViewerIntent(this.getIntent());
      this.binding = (ActivityMediaViewerBinding) DataBindingUtil.setContentView(this, R.layout.activity_media_viewer);
      // At most 20 media items are shown
      if (intent.getMediaList().size() > 20) {
         this.pageCount = 20;
      } else {
         this.pageCount = intent.getMediaList().size();
      }

      // This is the same cap as pageCount. With 25 items the adapter gets only the first 20, so
      // the indicator total matches the pages that exist.
      this.binding.pager.setAdapter(new MediaPagerAdapter(this.getSupportFragmentManager(), intent.getMediaList().size() > 20 ? intent.getMediaList().subList(0, 20) : intent.getMediaList()));
      this.binding.pager.addOnPageChangeListener(this);
      this.binding.pager.setCurrentItem(intent.getCurrentIndex());
      // Called by hand so the indicator is filled as soon as the screen opens. It reads the
      // pager's own current item rather than the raw index from the intent.
      this.onPageSelected(this.binding.pager.getCurrentItem());
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      this.binding.numericIndicator.setText((position + 1) + "/" + this.pageCount);
   }
}
