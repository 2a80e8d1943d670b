/*
 * Wraps a Benefit in an Intent under one fixed extra key, either when building a launch Intent or
 * when wrapping a received one to read it back.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.Benefit;

public abstract class BenefitUseIntent extends Intent {
    private static final String EXTRA_BENEFIT = ".extra_benefit";

    BenefitUseIntent(Context context, Class<?> cls, Benefit benefit) {
        super(context, cls);
        putExtra(EXTRA_BENEFIT, benefit);
    }

    BenefitUseIntent(Intent o) {
        super(o);
    }

    public Benefit getBenefit() {
        // Returns null when the wrapped Intent carries no extra under this key.
        return getParcelableExtra(EXTRA_BENEFIT);
    }


}
