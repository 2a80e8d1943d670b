/*
 * Feeds a vertical pager with card images. getCount repeats the image set twenty times, and
 * reversePosition folds each pager position back onto a descending image index. instantiateItem
 * inflates a page, shows a default drawable, starts an asynchronous Glide load and tags the page
 * with its position. reloadItem uses that tag to find an attached page and rebind it.
 */
package com.cyralin.app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.cyralin.app.adapter.entities.CardImage
import com.cyralin.app.databinding.ItemCardBinding
import com.cyralin.app.extensions.visible
import com.cyralin.app.util.RotateTransformation
import com.cyralin.app.util.sparseArrayOf
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import nl.jool.isic.R

class CardViewPagerAdapter : PagerAdapter() {
    /**
     * Keyed by card id through addImage.
     */
    val images = sparseArrayOf<CardImage>()

    // Maps a pager position onto an image index, counting down from the last image
    private fun reversePosition(position: Int) = images.size() - position % images.size() - 1

    private fun bindImage(context: Context, position: Int, binding: ItemCardBinding) {
        // SparseArray lookup is by key, so the index is treated as a card id; an absent id gives
        // null and only the default drawable stays.
        val item = images[position]

        // Set before the asynchronous load so a page shows the globe until Glide delivers.
        binding.resourceId = R.drawable.isic_card_globe
        item?.file?.let { file ->
            Glide
                .with(context)
                .load(file)
                .transform(RotateTransformation(-90f))
                .signature(ObjectKey(file.lastModified().toString()))
                .into(CardImageTarget(item, binding))
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as FrameLayout)
    }

    /**
     * The image set is repeated 20 times, so positions past the last image wrap around through
     * reversePosition.
     */
    override fun getCount() = images.size() * 4 * 5

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val binding = DataBindingUtil.bind<ItemCardBinding>(LayoutInflater.from(context).inflate(R.layout.item_card, container, false))!!
        val itemPosition = reversePosition(position)

        bindImage(context, itemPosition, binding)

        val frameLayout = binding.root
        // The tag lets reloadItem locate this page later with findViewWithTag.
        frameLayout.tag = position
        container.addView(frameLayout)

        return frameLayout
    }

    fun addImage(cardImage: CardImage) {
        // A card with an id already present replaces the earlier entry.
        images.put(cardImage.id, cardImage)
        notifyDataSetChanged()
    }

    fun reloadItem(pager: VerticalViewPager, position: Int) {
        // Does nothing when no attached page carries this position as its tag.
        pager.findViewWithTag<View>(position)?.let { view ->
            val binding = DataBindingUtil.bind<ItemCardBinding>(view)!!

            bindImage(view.context, reversePosition(position), binding)
        }
    }

    /**
     * Applies the loaded drawable to the page's binding once Glide has it.
     */
    private class CardImageTarget(private val card: CardImage, private val binding: ItemCardBinding) : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.cardImage.setImageDrawable(resource)

            // Only the card with id 0 shows the icon, and only after its image has loaded.
            if (card.id == 0) {
                binding.icon.visible()
            }
        }
    }
}
