/*
 * Shows one walkthrough page, chosen by the Step value that newInstance stores in the arguments.
 * onViewCreated maps the step to a ViewHolder of title, description, image and optional footer
 * resources. It then sets that holder on the data binding, applies it at once, and inflates the
 * footer into its stub. The host context receives Interaction callbacks if it implements that
 * interface. The maps page's footer reports the get-started press.
 */
package com.cyralin.app.ui.fragments.walkthrough

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.databinding.FragmentWalkThroughBinding
import nl.jool.isic.R

class WalkThroughFragment : Fragment() {

    /**
     * Set only between onAttach and onDetach. It stays null if the host does not implement
     * Interaction, and then a get-started press is only logged.
     */
    private var interaction: Interaction? = null
    private lateinit var binding: FragmentWalkThroughBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = context as? Interaction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_walk_through, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the view is left unbound.
        val position = arguments?.getInt(ARG_WALK_THROUGH_STEP) ?: return
        val step = Step.fromValue(position)

        // The else branch catches a null step, which comes from an unknown position, and falls
        // back to a holder with zero resource ids.
        val holder: ViewHolder =
                when (step) {
                    Step.VIRTUAL_CARD -> {
                        ViewHolder(R.string.label_walkthrough1_title, R.string.label_walkthrough1_description,
                                R.drawable.walk_through_virtual_card, R.layout.walk_through_virtual_card_footer)
                    }
                    Step.DISCOUNTS -> {
                        ViewHolder(R.string.label_walkthrough2_title, R.string.label_walkthrough2_description,
                                R.drawable.walk_through_discounts)
                    }
                    Step.TOP_DESTINATIONS -> {
                        ViewHolder(R.string.label_walkthrough3_title, R.string.label_walkthrough3_description,
                                R.drawable.walk_through_top_destinations)
                    }
                    Step.MAPS -> {
                        ViewHolder(R.string.label_walkthrough4_title, R.string.label_walkthrough4_description,
                                R.drawable.walk_through_maps, R.layout.walk_through_maps_footer, View.OnClickListener {
                            AnalyticsUtil.trackBasicAction(R.string.analytics_category_welcome, R.string.analytics_event_get_started_pressed)
                            interaction?.onGetStarted()
                        })
                    }
                    else -> EmptyViewHolder()
                }

        binding.viewHolder = holder
        // Applies the holder to the views right away instead of at the next frame, so they are
        // bound before the footer is inflated.
        binding.executePendingBindings()
        holder.bindFooter()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    interface Interaction {

        fun onGetStarted()
    }

    /**
     * This class is inner so that bindFooter can reach the fragment's binding. The layout reads
     * the three public resource ids.
     */
    open inner class ViewHolder(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int, @DrawableRes val imageRes: Int,
                                @LayoutRes private val footerLayoutRes: Int? = null, private val footerClickListener: View.OnClickListener? = null) {

        // inflates the optional footer layout into the stub
        fun bindFooter() {
            // Pages without a footer layout, such as DISCOUNTS and TOP_DESTINATIONS, leave the
            // stub uninflated.
            footerLayoutRes?.let {
                // The stub is null once it has been inflated, so a repeated call does nothing.
                binding.footer.viewStub?.apply {
                    layoutResource = it
                    // The listener goes on the inflated footer root. For VIRTUAL_CARD it is null,
                    // so that footer has no click handler.
                    inflate().setOnClickListener(footerClickListener)
                }
            }
        }
    }

    /**
     * Used for unknown steps. It has zero ids and no footer, so bindFooter inflates nothing.
     */
    inner class EmptyViewHolder : ViewHolder(0, 0, 0)

    companion object {

        private const val ARG_WALK_THROUGH_STEP = "walk_through_step"

        fun newInstance(step: Step): WalkThroughFragment {

            return WalkThroughFragment().also {
                it.arguments = Bundle().apply {
                    // Only the step's integer is stored, and Step.fromValue turns it back into a
                    // Step in onViewCreated.
                    putInt(ARG_WALK_THROUGH_STEP, step.value)
                }
            }
        }
    }
}
