/*
 * Discount list where a long press opens a favorite action panel on one row at a time.
 * selectedPosition holds that row's adapter position; bindItem shows the panel only there, and
 * setSelectedPosition refreshes both the new and the old row. A tap on the favorite icon reports
 * through DiscountClickListener.onActionClick with a header-adjusted position and then closes the
 * panel.
 */
package com.cyralin.app.adapter;

import android.view.View;

import com.cyralin.app.databinding.ViewDiscountItemBinding;
import com.cyralin.app.model.entities.Discount;

import java.util.List;

import nl.jool.isic.R;

public class DiscountAdapter extends BenefitAdapter<ViewDiscountItemBinding, Discount> {

    /**
     * Adapter position, header row included; -1 means no panel is open.
     */
    private int selectedPosition = -1;

    public DiscountAdapter(DiscountClickListener listener, int headerLayoutId, int footerLayoutId) {
        super(R.layout.view_discount_item,
              listener,
              headerLayoutId,
              footerLayoutId);
    }

    private void hideActions(ViewDiscountItemBinding binding) {
        setSelectedPosition(-1);
        binding.favoriteLayout.setVisibility(View.GONE);
    }

    /**
     * Rebinds the newly selected row and the previously selected one, so only the new one shows
     * the panel.
     */
    private void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;

        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }

        notifyItemChanged(oldPosition);
    }

    /**
     * The requested rebind runs after selectedPosition is reset, so the old row draws without the
     * panel.
     */
    public void clearSelection() {
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
            selectedPosition = -1;
        }
    }

    @Override
    protected void bindItem(ViewDiscountItemBinding binding, Discount discount, int position) {
        binding.setFavorite(discount.isFavorite());
        bindBenefit(binding, discount);

        if (selectedPosition != -1 && position == selectedPosition) {
            binding.favoriteLayout.setVisibility(View.VISIBLE);
        } else {
            binding.favoriteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindClickListener(int position,
                                     final BindingViewHolder<ViewDiscountItemBinding, Discount> holder) {
        final ViewDiscountItemBinding binding = holder.getBinding();
        // Taps are taken on itemLayout rather than the root view, through the parent's item click
        // wrapper.
        setItemClickListener(binding.itemLayout, position, holder.getItem());

        binding.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reads the holder's current adapter position, header included, which matches how
                // bindItem compares positions.
                int position = holder.getAdapterPosition();
                setSelectedPosition(position);

                return true;
            }
        });

        binding.closeFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideActions(binding);
            }
        });

        binding.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Discount discount = holder.getItem();
                ((DiscountClickListener) listener)
                        .onActionClick(hasHeader() ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition(), discount, discount.isFavorite());
                hideActions(binding);
            }
        });
    }

    @Override
    public void setItems(List<Discount> discounts) {
        // A shorter list may drop the selected row, so the panel selection is cleared before the
        // new items are shown.
        if (discounts.size() < items.size()) {
            setSelectedPosition(-1);
        }

        super.setItems(discounts);
    }
}
