/*
 * Hosts the discount feedback fragment. It sets the title and layout, reuses a fragment with this
 * class's tag or builds one from the intent's benefit and address, and then replaces it into the
 * container under that tag.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.intent.DiscountFeedbackIntent;
import com.cyralin.app.ui.fragments.DiscountFeedbackFragment;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_discount_feedback)
public class DiscountFeedbackActivity extends ToolbarActivity {
    /**
     * The simple class name, which also serves as the fragment tag for reuse.
     */
    private static final String TAG =
            DiscountFeedbackActivity.class.getSimpleName();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.label_feedback_title);
        DataBindingUtil.setContentView(this, R.layout.activity_discount_feedback);

        // reuse an existing fragment with this tag
        Fragment fragment = findFragmentByTag(TAG);
        // A new fragment is built only when none is attached under the tag.
        if (fragment == null) {
            DiscountFeedbackIntent discountFeedbackIntent =
                    new DiscountFeedbackIntent(getIntent());
            fragment = DiscountFeedbackFragment.newInstance(
                    discountFeedbackIntent.getBenefit(),
                    discountFeedbackIntent.getAddress());
        }

        // show the fragment on screen
        replaceFragment(fragment, TAG);
    }
}
