/*
 * Base screen that shows one fragment, supplied by a subclass through createFragment, in the
 * container view under a fixed tag, and resets CountriesListMapper when it is destroyed.
 */
package com.cyralin.app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyralin.app.util.mapping.country.CountriesListMapper
import nl.jool.isic.R

abstract class CountriesListActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_countries_list)
        // After recreation the fragment restored under the tag is reused, so createFragment runs
        // only when no such fragment exists.
        val fragment = supportFragmentManager.findFragmentByTag("tag-container") ?: createFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, "tag-container").commit()
    }

    override fun onDestroy() {
        CountriesListMapper.reset()
        super.onDestroy()
    }

    protected abstract fun createFragment(): Fragment
}
