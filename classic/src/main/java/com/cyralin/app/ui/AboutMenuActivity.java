/*
 * A toolbar screen that only shows the about-menu layout. The ScreenName annotation tags it with
 * the analytics_screen_about string resource.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import com.cyralin.app.analytics.ScreenName;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_about)
public final class AboutMenuActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_menu);
    }
}
