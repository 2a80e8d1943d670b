package com.cyralin.app.databinding;

import androidx.annotation.NonNull;

import com.cyralin.app.model.entities.BenefitLocation;
import com.cyralin.app.ui.view.BenefitLocationView;

/**
 * Binding adapter that hands a location to BenefitLocationView. A null location leaves the view as
 * it is.
 */
public final class BenefitLocationViewBindingAdapter {
    public static void bindLocation(@NonNull BenefitLocationView view, BenefitLocation<?> location) {
        if (location != null) {
            view.setLocation(location);
        }
    }
}
