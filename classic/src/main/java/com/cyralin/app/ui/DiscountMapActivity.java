/*
 * Full-screen map of discounts with a close button that behaves like back. The map fragment is
 * reused by the "tag-container" tag, or created with the intent's search query, or with no query
 * when the intent carries none. It is then placed in the container with a fade.
 */
package com.cyralin.app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.databinding.ActivityDiscountMapBinding;
import com.cyralin.app.intent.DiscountMapIntent;
import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.ui.fragments.map.DiscountMapFragment;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_map_discount_list)
public class DiscountMapActivity extends AbstractActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDiscountMapBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_discount_map);
        // Closing goes through onBackPressed, so it follows the same path as the system back key.
        binding.closeMapButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager may already hold the map under this tag, and it is
        // reused instead of rebuilt.
        DiscountMapFragment discountMapFragment =
                (DiscountMapFragment) fm.findFragmentByTag("tag-container");
        if (discountMapFragment == null) {
            DiscountMapIntent discountMapIntent = new DiscountMapIntent(getIntent());
            SearchQuery result = discountMapIntent.getSearchQuery();
            // A null search query yields a map fragment built with the no-argument constructor.
            if (result != null) {
                discountMapFragment = DiscountMapFragment.newInstance(result);
            } else {
                discountMapFragment = new DiscountMapFragment();
            }
        }

        // Runs on every onCreate, so a restored fragment is replaced into the container again
        // under the same tag.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, discountMapFragment,
                "tag-container");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }
}
