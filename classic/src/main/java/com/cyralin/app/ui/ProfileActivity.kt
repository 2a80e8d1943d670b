/*
 * Hosts a single ProfileFragment in the activity's fragment container under the tag
 * "tag-container", reusing an instance the fragment manager already holds.
 */
package com.cyralin.app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.ui.fragments.ProfileFragment
import nl.jool.isic.R

@ScreenName(name = R.string.analytics_screen_profile)
class ProfileActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_profile)
        // After recreation the manager may still hold the tagged fragment, so it is reused;
        // otherwise a new ProfileFragment is made.
        val fragmentContainer = supportFragmentManager.findFragmentByTag("tag-container")
            ?: ProfileFragment()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragmentContainer, "tag-container")
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
    }
}
