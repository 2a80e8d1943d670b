/*
 * A base for benefit detail screens. It puts the subclass's detail fragment into the container and
 * binds an action button whose behaviour depends on whether the benefit is available online. For
 * an online benefit, it records a "get discount online" event and opens the benefit's web URL.
 * Otherwise, it records a show-card action and passes the analytics title to showMessage, which
 * hands it to the card-security component.
 */
package com.cyralin.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.events.discount.GetDiscountOnlinePressed;
import com.cyralin.app.databinding.ActivityBenefitDetailsBinding;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.ui.fragments.BenefitDetailsFragment;

import nl.jool.isic.R;

abstract class BenefitDetailsActivity extends ToolbarActivity {
    ActivityBenefitDetailsBinding binding;

    abstract BenefitDetailsFragment createDetailsFragment();

    abstract Benefit getBenefit();

    abstract int getAnalyticsTitle();

    private void onBenefitAction(Benefit benefit) {
        if (benefit.isAvailableOnline()) {
            getTracker(this).track(new GetDiscountOnlinePressed(getString(getAnalyticsTitle()), benefit.getBenefitId()));
            openWebUrl(benefit);
            return;
        }
        // The analytics title string id is used as the event category here and again as the id
        // given to showMessage.
        AnalyticsUtil.trackBasicAction(getAnalyticsTitle(), R.string.analytics_events_show_card_pressed);
        showUnavailableMessage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transaction is queued before setContentView. Because commit runs later on the main
        // thread, the new layout's fragment_container exists by the time the fragment is added.
        replaceFragment(createDetailsFragment(), "tag-container");
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_benefit_details);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after super.onPostCreate so the base class finishes its toolbar setup first.
        toolbarDelegate.setHomeButtonVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is rebound on every resume. When getBenefit returns null, the button keeps
        // any earlier listener and the discount flag is not updated.
        if (this.binding != null) {
            Benefit benefit = getBenefit();
            if (benefit != null) {
                this.binding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getBenefit is queried again at click time instead of reusing the value
                        // read in onResume.
                        BenefitDetailsActivity.this.onBenefitAction(BenefitDetailsActivity.this.getBenefit());
                    }
                });
                this.binding.setDiscount(benefit.isAvailableOnline());
            }
        }
    }

    protected void openWebUrl(Benefit benefit) {
        // A null or blank URL does nothing, and no message is shown.
        if (!StringExtsKt.isNullOrBlank(benefit.getWebUrl())) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(benefit.getWebUrl())));
        }
    }

    protected void showUnavailableMessage() {
        showMessage(getAnalyticsTitle());
    }
}
