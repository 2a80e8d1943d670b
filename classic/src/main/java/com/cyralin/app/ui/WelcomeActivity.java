/*
 * Shows the welcome layout, and carries a ScreenName annotation that points at the welcome
 * analytics screen string.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import com.cyralin.app.analytics.ScreenName;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_welcome)
public final class WelcomeActivity extends AbstractActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

}
