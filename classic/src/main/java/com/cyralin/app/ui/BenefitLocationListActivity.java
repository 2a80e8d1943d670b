/*
 * A base for screens that list a benefit's locations. It titles the screen with the provider name
 * taken from the subclass's intent, then reuses a list fragment found by tag or creates a new one.
 * It forwards the app bar's vertical offset to that fragment on every offset change.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.cyralin.app.databinding.ActivityDiscountDetailLocationListBinding;
import com.cyralin.app.intent.BenefitLocationListIntent;
import com.cyralin.app.ui.fragments.BenefitLocationListFragment;

import nl.jool.isic.R;

public abstract class BenefitLocationListActivity extends ToolbarActivity {
    private BenefitLocationListFragment locationListFragment;

    protected abstract BenefitLocationListFragment createLocationListFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDiscountDetailLocationListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_discount_detail_location_list);
        // getLocationIntent must already carry a benefit with a provider, because they are read
        // straight away here.
        setTitle(getLocationIntent().getBenefit().getProvider().getName());
        // After a configuration change the fragment manager restores the earlier fragment under
        // the same tag, so that instance is reused instead of a second one being built.
        this.locationListFragment = (BenefitLocationListFragment) findFragmentByTag(BenefitLocationListFragment.TAG);
        if (this.locationListFragment == null) {
            this.locationListFragment = createLocationListFragment();
        }
        binding.toolbar.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // In AppBarLayout the offset is 0 when the bar is fully expanded and becomes more
                // negative as it collapses.
                BenefitLocationListActivity.this.locationListFragment.setAppBarState(verticalOffset);
            }
        });
        // Replacing with the same instance and tag keeps a single list fragment in the container.
        replaceFragment(this.locationListFragment, BenefitLocationListFragment.TAG);
    }

    public abstract BenefitLocationListIntent getLocationIntent();
}
