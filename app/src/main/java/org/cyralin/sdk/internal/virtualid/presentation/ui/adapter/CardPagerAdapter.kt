/*
 * Feeds an endlessly scrolling card pager. The item count is effectively unbounded and each
 * position maps onto the page list by modulo, so scrolling wraps around. Each created holder
 * inflates a data-bound card layout whose front image reports taps. A tap is reported as the
 * tapped card plus the touch point in percent of the image size, with the card read from the
 * holder's live model.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.cyralin.sdk.R
import org.cyralin.sdk.databinding.CardImageBinding
import org.cyralin.sdk.internal.virtualid.presentation.model.CardPresentationModel
import org.cyralin.sdk.internal.virtualid.presentation.ui.viewholder.ModelViewHolder

internal class CardPagerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onImageClick: ((CardPresentationModel, xPercent: Float, yPercent: Float) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var pages = emptyList<CardPresentationModel>()

    private fun updatePages(value: List<CardPresentationModel>) {
        pages = value
        // Every replacement rebinds all visible items, since no diff is computed.
        notifyDataSetChanged()
    }

    fun setPages(pages: List<CardPresentationModel>?) {
        updatePages(pages ?: emptyList())
    }

    private fun handleImageTouch(view: View, event: MotionEvent, model: LiveData<CardPresentationModel>?): Boolean {
        val w = view.width.takeIf { it > 0 }
        val h = view.height.takeIf { it > 0 }
        // Only the finger lift reports a tap, and a view not yet laid out (zero width or height)
        // reports nothing. Example: x of 50 on a 200-pixel-wide image gives 25%.
        if (event.action == MotionEvent.ACTION_UP && w != null && h != null) {
            val xPercent = event.x.div(w.toFloat()).times(100f)
            val yPercent = event.y.div(h.toFloat()).times(100f)
            model?.value?.let { onImageClick?.invoke(it, xPercent, yPercent) }
        }
        // Returning true consumes every touch event on the image, including those that report
        // nothing.
        return true
    }

    private fun onCardTouch(binding: CardImageBinding, view: View, event: MotionEvent): Boolean {
        return handleImageTouch(
            view,
            event,
            binding.viewHolder?.liveModel
        )
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Example: with 3 pages, position 7 binds pages[7 % 3] = pages[1]; with no pages the
        // holder is left unbound.
        if (pages.isNotEmpty()) {
            (holder as? ModelViewHolder)?.bindModel(
                pages[position % pages.size]
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CardImageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.isic_layout_card_image,
            parent,
            false
        )
        binding.lifecycleOwner = lifecycleOwner
        binding.frontImage.setOnTouchListener { view, event ->
            onCardTouch(
                binding,
                view,
                event
            )
        }
        return ModelViewHolder(binding.root).also {
            // Linking the holder into the binding lets touch handling find this card through the
            // holder's liveModel.
            binding.viewHolder = it
        }
    }
}
