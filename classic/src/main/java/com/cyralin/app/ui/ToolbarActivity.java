package com.cyralin.app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import nl.jool.isic.R;

/**
 * An activity whose layout holds a toolbar (R.id.toolbar) that acts as its action bar, with the
 * up button going back.
 */
public abstract class ToolbarActivity extends AbstractActivity {

    protected final ToolbarActivityDelegate toolbarDelegate = new ToolbarActivityDelegate(this);

    protected Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        toolbarDelegate.setupToolbar();
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return toolbarDelegate.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
