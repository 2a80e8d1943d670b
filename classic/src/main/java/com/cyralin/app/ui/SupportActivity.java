/*
 * Shows the support screen in a single fragment container. After recreation, the fragment already
 * held under "tag-container" is reused. Otherwise a SupportFragment is created when a current user
 * exists, and an OnBoardSupportFragment when none does.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.ui.fragments.OnBoardSupportFragment;
import com.cyralin.app.ui.fragments.SupportFragment;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_support)
public final class SupportActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        Fragment fragment = findFragmentByTag("tag-container");
        if (fragment == null) {
            fragment = preferences.hasCurrentUser() ? new SupportFragment() : new OnBoardSupportFragment();
        }
        replaceFragment(fragment, "tag-container");
    }
}
