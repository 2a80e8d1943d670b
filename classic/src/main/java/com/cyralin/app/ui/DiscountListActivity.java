/*
 * Shows the discounts passed in the launching intent as a list titled with the first discount's
 * provider name. A tap opens that discount's details screen, and an empty list shows a not-found
 * message. The list fragment is added only on first launch and is looked up by tag after
 * recreation.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.cyralin.app.intent.DiscountDetailsIntent;
import com.cyralin.app.intent.DiscountListIntent;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.ui.fragments.discountlist.DiscountListFragment;
import com.cyralin.app.ui.fragments.discountlist.DiscountListListenerImpl;
import com.cyralin.app.ui.fragments.discountlist.SimpleDiscountListFragment;
import com.cyralin.app.ui.view.EmptyResultView;

import java.util.List;

import nl.jool.isic.R;

public class DiscountListActivity extends ToolbarActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_list);
        // On recreation the fragment manager restores the list, so it is built and added only on
        // first launch. The title and listener are not part of the saved state, so both are set on
        // the restored list as well.
        DiscountListIntent listIntent = new DiscountListIntent(getIntent());
        // Read on every creation, because the title below needs the discounts even when the list
        // is restored.
        List<Discount> discounts = listIntent.getDiscounts();
        SimpleDiscountListFragment.Builder discountListBuilder = new SimpleDiscountListFragment.Builder();
        discountListBuilder.discounts(discounts);
        // After recreation this cast requires a SimpleDiscountListFragment registered under
        // DiscountListFragment.TAG; the builder result is then unused.
        SimpleDiscountListFragment discountListFragment = savedInstanceState == null ? discountListBuilder.build()
                : (SimpleDiscountListFragment) getSupportFragmentManager().findFragmentByTag(DiscountListFragment.TAG);
        discountListFragment.setListener(new DiscountListListenerImpl() {

            @Override public void onEmptyViewShown(EmptyResultView emptyResultView) {
                // The empty state reuses the given view with a discounts-specific message.
                new EmptyResultView.NotFoundViewBuilder(emptyResultView).setMessage(getString(R.string.label_discounts_empty)).show();
            }

            @Override public void onDiscountPressed(int position, Discount discount) {
                // Opens details for the tapped discount; position is not used.
                startActivity(new DiscountDetailsIntent(DiscountListActivity.this, discount));
            }
        });

        // With an empty list no title is set, so the default title stays.
        if (!discounts.isEmpty()) {
            setTitle(discounts.get(0).getProvider().getName());
        }

        // Adding only on first launch avoids stacking a second list over the restored one.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, discountListFragment,
                    DiscountListFragment.TAG);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();

        }
    }
}
