/*
 * Opens TopDestinationActivity with one TopDestination as a parcelable extra. Wrapping a received
 * intent with the Intent constructor lets getDestination read it back, or return null when the
 * extra is missing.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.TopDestination;
import com.cyralin.app.ui.TopDestinationActivity;

public class TopDestinationIntent extends Intent {
    public TopDestinationIntent (Context context, TopDestination topDestination) {
        super(context, TopDestinationActivity.class);

        putExtra("EXTRA_TOP_DESTINATION", topDestination);
    }

    public TopDestination getDestination () {
        return getParcelableExtra("EXTRA_TOP_DESTINATION");
    }

    public TopDestinationIntent (Intent intent) {
        super(intent);
    }
}
