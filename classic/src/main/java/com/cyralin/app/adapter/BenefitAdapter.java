/*
 * Header/footer list adapter for Benefit rows. It fills the shared discount item binding with
 * provider name, summary, thumbnail URL and online flag, and sets the header title from
 * headerText. The footer row shows a loading state unless hideFooterContent has hidden it, and
 * each footer bind reports that state to the footer visibility listener.
 */
package com.cyralin.app.adapter;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.databinding.ViewDiscountFooterBinding;
import com.cyralin.app.databinding.ViewDiscountHeaderBinding;
import com.cyralin.app.databinding.ViewDiscountItemBinding;
import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.model.entities.Image;
import com.cyralin.app.model.entities.Media;

import java.util.List;

public abstract class BenefitAdapter
    <I extends ViewDataBinding, M extends Benefit>
        extends BindingHeaderFooterAdapter<ViewDiscountHeaderBinding, I, ViewDiscountFooterBinding, M> {

    /**
     * Hides only the footer's loading content; the footer row itself stays counted while
     * footerVisible is true. clearItems resets it.
     */
    private boolean footerHidden = false;
    private String headerText;

    BenefitAdapter(int layoutId,
                   BindingItemClickListener<M> listener,
                   int headerLayoutId,
                   int footerLayoutId) {
        super(layoutId, listener, headerLayoutId, footerLayoutId);
    }

    /**
     * Returns an empty string when the benefit has no provider.
     */
    private String getProviderName(Benefit benefit) {
        String name = "";

        if (benefit.getProvider() != null) {
            name = benefit.getProvider().getName();
        }

        return name;
    }

    /**
     * Uses the first media item's thumbnail, falling back to its normal image. Returns an empty
     * string when the media list is empty or neither image exists; getMedia() is dereferenced
     * without a null check.
     */
    private String getThumbnailUrl(Benefit benefit) {
        String url = "";

        List<Media> itemList = benefit.getMedia().getItems();

        if (ListExtsKt.isNotEmpty(itemList)) {
            Media firstMedia = itemList.get(0);

            Image thumbnail = firstMedia.getThumbnailImage();
            if (thumbnail == null) {
                thumbnail = firstMedia.getNormalImage();
            }

            if (thumbnail != null) {
                url = thumbnail.getUrl();
            }
        }

        return url;
    }

    public void addItems(List<M> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    void bindBenefit(ViewDiscountItemBinding binding, Benefit discount) {
        binding.setSubtitle(getProviderName(discount));
        binding.setTitle(discount.getBenefitSummary());
        binding.setImageUrl(getThumbnailUrl(discount));
        binding.setOnline(discount.isAvailableOnline());
        binding.executePendingBindings();
    }

    public void clearItems() {
        items.clear();
        footerHidden = false;
        notifyDataSetChanged();
    }

    public List<M> getItems2() {
        return items;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * Copies the given elements into the existing list, so later changes to the caller's list do
     * not reach the adapter.
     */
    public void setItems(List<M> discounts) {
        this.items.clear();
        this.items.addAll(discounts);
        notifyDataSetChanged();
    }

    @Override
    protected void bindFooter(ViewDiscountFooterBinding binding) {
        // Loading shows only when the footer row exists and its content has not been hidden.
        boolean showFooter = isFooterVisible() && !footerHidden;
        binding.setLoading(showFooter);

        if (footerVisibilityListener != null) {
            footerVisibilityListener.onVisibilityChanged(showFooter);
        }
    }

    /**
     * When visible, the footer is the last row, so getItemCount() - 1 targets it; e.g. a header, 3
     * items and a footer give a count of 5 and position 4.
     */
    public void hideFooterContent() {
        if (isFooterVisible()) {
            footerHidden = true;
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    protected void bindHeader(ViewDiscountHeaderBinding binding) {
        binding.setTitle(headerText);
    }
}
