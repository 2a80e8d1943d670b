/*
 * Supplies the analytics category string resource for a benefit details screen.
 */
package com.cyralin.app.analytics;

import androidx.annotation.StringRes;

public interface BenefitContext {
    @StringRes
    int getCategoryResId();
}
