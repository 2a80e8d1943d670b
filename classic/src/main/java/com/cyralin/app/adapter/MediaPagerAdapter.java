/*
 * Pages through media items, building one MediaFragment per item up front in the constructor, in
 * list order. The pager then asks for the count and for fragments by position from that fixed
 * list.
 */
package com.cyralin.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyralin.app.model.entities.Media;
import com.cyralin.app.ui.fragments.MediaFragment;

import java.util.ArrayList;
import java.util.List;

public class MediaPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is filled once and never changes afterwards, so getCount stays constant for the
     * adapter's life.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public MediaPagerAdapter(FragmentManager fm, List<Media> mediaList) {
        super(fm);
        for (Media media : mediaList) {
            fragments.add(MediaFragment.newInstance(media));
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The same prebuilt instance is returned for a position every time; the position must lie
        // between 0 and getCount() - 1.
        return fragments.get(position);
    }
}
