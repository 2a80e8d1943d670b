/*
 * Sets up and drives the toolbar of the AppCompatActivity it holds. setupToolbar must run after
 * the content view is set, because it finds the toolbar and an optional title view, installs the
 * toolbar as the support action bar and shows the up arrow. After that, onMenuItemSelected turns
 * the home item into back navigation, and the title setters write to the custom title view or the
 * toolbar.
 */
package com.cyralin.app.ui;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import nl.jool.isic.R;

import timber.log.Timber;

final class ToolbarActivityDelegate {

    private final AppCompatActivity activity;
    private Toolbar toolbar;
    private TextView titleView;

    ToolbarActivityDelegate(@NonNull AppCompatActivity activity) {
        this.activity = activity;
    }

    private void enableHomeButton() {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @CallSuper
    protected void setupToolbar() {
        toolbar = activity.findViewById(R.id.toolbar);
        titleView = activity.findViewById(R.id.title);
        // Only the toolbar is required. A missing title view just makes setTitle fall back to the
        // toolbar.
        if (toolbar == null) {
            throw new IllegalStateException("No toolbar found. You can use R.id.toolbar or override getToolbarViewId() to return the correct ID");
        }
        activity.setSupportActionBar(toolbar);
        enableHomeButton();
    }

    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true reports the home item as handled; any other item returns false and is
            // left to the caller.
            activity.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * The custom title view wins over the toolbar title. If setupToolbar never ran, both views are
     * null and only a warning is logged.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        } else if (toolbar != null) {
            toolbar.setTitle(title);
        } else {
            Timber.w("There is nothing to be set");
        }
    }

    /**
     * Sets whether the home button should be visible or not.
     *
     * @param isVisible if home button is shown
     */
    void setHomeButtonVisible(boolean isVisible) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isVisible);
            actionBar.setHomeButtonEnabled(isVisible);
        }
    }

    /**
     * Unlike setTitle, this writes to the toolbar directly, so setupToolbar must have run first.
     */
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }
}
