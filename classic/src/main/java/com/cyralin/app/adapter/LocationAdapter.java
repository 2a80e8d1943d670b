/*
 * Lists the benefit locations in one city under a header that counts them, for example "3
 * locations in" followed by the city. Each row forwards taps on its address or phone number to the
 * OnLocationItemClick passed in. The footer slot is typed but has no layout, and bindFooter leaves
 * it untouched.
 */
package com.cyralin.app.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.databinding.ViewLocationItemBinding;
import com.cyralin.app.databinding.ViewLocationListHeaderBinding;
import com.cyralin.app.model.entities.BenefitLocation;

import java.util.List;
import java.util.Locale;

import nl.jool.isic.R;

public class LocationAdapter extends BindingHeaderFooterAdapter<ViewLocationListHeaderBinding, ViewLocationItemBinding,
        ViewDataBinding, BenefitLocation<?>> {

    private final String cityName;

    private final OnLocationItemClick clickListener;

    public LocationAdapter(List<BenefitLocation<?>> items, OnLocationItemClick clickListener, String cityName) {
        // The footer layout is passed as null, which matches the empty bindFooter below.
        super(R.layout.view_location_item, null, R.layout.view_location_list_header,
                -2);

        this.items = items;
        this.clickListener = clickListener;
        this.cityName = cityName;
    }

    @Override
    protected void bindItem(ViewLocationItemBinding binding, BenefitLocation item, int position) {
        binding.setLocation(item);
        // The listener lambdas return null to satisfy a function type that expects a return value.
        binding.locationView.setAddressClickedListener(() -> {
            clickListener.onAddressClicked(item);
            return null;
        });
        binding.locationView.setPhoneNumberClickedListener(() -> {
            clickListener.onPhoneClicked(item.getPhone());
            return null;
        });
        // Bindings are flushed immediately so the row shows the new location before it is laid
        // out, rather than a frame later.
        binding.executePendingBindings();
    }

    @Override
    protected void bindHeader(ViewLocationListHeaderBinding binding) {

        // One row is subtracted from the adapter's count, taken as the header row, so with four
        // rows the header counts 3 locations.
        int size = this.getItemCount() - 1;

        Context context = binding.getRoot().getContext();
        final String lastWord;
        // The plural form is picked from the same count, so 1 and 3 can yield different words.
        lastWord = context.getResources().getQuantityString(R.plurals.location, size);

        // The default locale formats the count digits; the result is count, plural word, the "in"
        // label and the city name, separated by spaces.
        binding.headerText.setText(String.format(Locale.getDefault(),
                "%1$d %2$s %3$s %4$s",
                size,
                lastWord,
                context.getString(R.string.label_discount_locations_in),
                cityName));
    }

    @Override
    protected void bindFooter(ViewDataBinding binding) {
        //nothing to do
    }

    /**
     * Callbacks for the two tappable parts of a location row: the whole location for the address,
     * and only its phone string for the phone number.
     */
    public interface OnLocationItemClick {
        void onAddressClicked(BenefitLocation value);

        void onPhoneClicked(String phone);
    }
}
