/*
 * ViewPager adapter with one DiscountImageFragment per media entry, all built up front in the
 * constructor. Every page gets the image click listener, both when it is created and again when it
 * is instantiated.
 */
package com.cyralin.app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyralin.app.model.entities.Media;
import com.cyralin.app.ui.fragments.DiscountImageFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscountImagePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final DiscountImageFragment.OnDiscountImageClickListener listener;

    public DiscountImagePagerAdapter(FragmentManager fragmentManager,
                                     List<Media> mediaList,
                                     boolean forceLargeImage,
                                     DiscountImageFragment.OnDiscountImageClickListener listener) {
        super(fragmentManager);
        this.listener = listener;

        for (int i = 0; i < mediaList.size(); i++) {
            // Only the first page may use the smaller image, unless forceLargeImage is set; e.g.
            // three media without forcing give false, true, true.
            boolean loadLargeImage = i != 0 || forceLargeImage;
            DiscountImageFragment fragment = DiscountImageFragment.newInstance(mediaList.get(i), i, loadLargeImage);
            fragments.add(fragment);
            fragment.setOnImageClickListener(listener);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof DiscountImageFragment) {
            ((DiscountImageFragment) item).setOnImageClickListener(listener);
        }
        return item;
    }
}
