/*
 * Shows a fixed list of labels from a string array resource in a RecyclerView and turns a tap into
 * an analytics event plus a new screen. The adapter reports the tapped position and label, but the
 * switch picks the action from the position alone, so the label text does not change what opens.
 * Each listed case records its event in the about category before it starts its activity.
 */
package com.cyralin.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyralin.app.adapter.BindingItemClickListener;
import com.cyralin.app.adapter.MenuAdapter;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.databinding.FragmentAboutMenuBinding;
import com.cyralin.app.intent.AboutIntent;
import com.cyralin.app.intent.PrivacyIntent;
import com.cyralin.app.intent.TermsIntent;
import com.cyralin.app.ui.view.DividerItemDecoration;

import java.util.Arrays;

import nl.jool.isic.R;

/**
 * Static menu screen; the click positions below must follow the order of R.array.about_menu_items.
 */
public class AboutMenuFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a final local so the anonymous click listener below can reach the activity
        // attached when the view was created.
        final FragmentActivity activity = getActivity();

        // Inflated with attachToRoot false because the fragment host adds the returned view to the
        // container itself.
        FragmentAboutMenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_menu, container, false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.aboutMenuList.setLayoutManager(manager);
        // Draws the divider drawable between rows, using the same activity context as the layout
        // manager.
        binding.aboutMenuList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.recycler_view_divider)));
        binding.aboutMenuList.setItemAnimator(new DefaultItemAnimator());
        // The labels become the adapter's data in array order, so the label at index 1 maps to
        // case 1, the privacy screen.
        MenuAdapter aboutMenuAdapter = new MenuAdapter(Arrays.asList(getResources().getStringArray(R.array.about_menu_items)), new BindingItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String itemId) {
                // Positions other than 0 to 2 fall through and do nothing, so extra array entries
                // need a case here.
                switch (position) {
                    case 0:
                        AnalyticsUtil.trackBasicAction(R.string.analytics_category_about, R.string.analytics_event_about_isic_pressed);
                        // Uses the activity captured above, not a fresh getActivity() call at
                        // click time.
                        startActivity(new AboutIntent(activity));
                        break;
                    case 1:
                        AnalyticsUtil.trackBasicAction(R.string.analytics_category_about, R.string.analytics_event_privacy_policy_pressed);
                        startActivity(new PrivacyIntent(activity));
                        break;
                    case 2:
                        AnalyticsUtil.trackBasicAction(R.string.analytics_category_about, R.string.analytics_event_term_of_use_pressed);
                        startActivity(new TermsIntent(activity));
                        break;
                }
            }
        });
        // The adapter is set after the layout manager, decoration and animator are already in
        // place.
        binding.aboutMenuList.setAdapter(aboutMenuAdapter);

        return binding.getRoot();
    }
}
