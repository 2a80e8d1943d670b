/*
 * Shows top destinations as image tiles with a title. Glide loads each image from its URL, and
 * setDestinations swaps the whole list and redraws it.
 */
package com.cyralin.app.adapter;

import com.bumptech.glide.Glide;
import com.cyralin.app.databinding.ViewTopDestinationBinding;
import com.cyralin.app.model.entities.TopDestination;

import java.util.ArrayList;
import java.util.List;

import nl.jool.isic.R;

public class TopDestinationAdapter extends BindingAdapter<ViewTopDestinationBinding, TopDestination> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setDestinations is first called.
     */
    private List<TopDestination> destinations = new ArrayList<>();

    public TopDestinationAdapter(BindingItemClickListener<TopDestination> itemClickListener) {
        super(R.layout.view_top_destination, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return destinations.size();
    }

    @Override
    protected TopDestination getItem(int position) {
        return destinations.get(position);
    }

    public void setDestinations(List<TopDestination> destinations){
        // The caller's list is kept by reference rather than copied, so later changes to it show
        // up on the next bind.
        this.destinations = destinations;
        this.notifyDataSetChanged();
    }

    @Override
    protected void bindItem(ViewTopDestinationBinding binding, TopDestination item, int position) {
        // The same icon serves as the placeholder while loading and as the fallback when the load
        // fails. Glide is tied to the row's context, so the request follows that context's
        // lifecycle.
        Glide.with(binding.getRoot().getContext())
            .load(item.getImageUrl())
            .placeholder(R.drawable.no_image_icon)
            .error(R.drawable.no_image_icon)
            .into(binding.locationImageView);

        binding.locationNameView.setText(item.getTitle());
    }
}
