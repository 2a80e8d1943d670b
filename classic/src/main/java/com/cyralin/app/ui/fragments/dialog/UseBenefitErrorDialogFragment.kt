/*
 * Shows an error dialog whose icon, title, message and action label are resource ids stored in the
 * fragment arguments. Builder's chained setters write those ids into a Bundle, and build()
 * attaches it to a new fragment. onViewCreated then wraps the arguments in another Builder to read
 * the ids back into a ViewHolder for data binding. Both buttons dismiss the dialog first and then
 * notify the optional Interaction, and closing with back also reports onClose. binding is
 * lateinit, so onCreateView must run before onViewCreated touches it.
 */
package com.cyralin.app.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.cyralin.app.databinding.DialogFragmentUseCouponErrorBinding
import nl.jool.isic.R

class UseBenefitErrorDialogFragment : BaseNoWindowTitleDialog() {

    private lateinit var binding: DialogFragmentUseCouponErrorBinding

    /**
     * This is not kept in the arguments or in saved state, so the caller has to assign it on each
     * instance.
     */
    var interaction: Interaction? = null

    override fun dismissOnBack() {
        super.dismissOnBack()
        interaction?.onClose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_fragment_use_coupon_error,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, the viewHolder binding variable is never set.
        arguments?.also {
            val builder = Builder(it)
            binding.viewHolder = ViewHolder(builder.icon, builder.title, builder.message, builder.action)
        }

        binding.closeButton.setOnClickListener {
            dismiss()
            interaction?.onClose()
        }

        binding.actionButton.setOnClickListener {
            dismiss()
            interaction?.onAction()
        }

    }

    data class ViewHolder(
            @DrawableRes val icon: Int,
            @StringRes val title: Int,
            @StringRes val message: Int,
            @StringRes val action: Int
    )

    class Builder(private val args: Bundle = Bundle()) {
        // Values are read once from the bundle; the setters below only write into the bundle
        @StringRes
        val title = args.getInt(KEY_TITLE)

        @StringRes
        val message = args.getInt(KEY_MESSAGE)

        @DrawableRes
        val icon = args.getInt(KEY_ICON)

        @StringRes
        val action = args.getInt(KEY_ACTION)

        /**
         * The val properties are read from the empty bundle before block runs, so they stay 0. For
         * example, in Builder { setTitle(t) }.build() the title reaches the fragment only through
         * the bundle.
         */
        constructor(block: Builder.() -> Unit) : this() {
            block()
        }

        fun setTitle(@StringRes value: Int): Builder {
            args.putInt(KEY_TITLE, value)
            return this
        }

        fun setMessage(@StringRes value: Int): Builder {
            args.putInt(KEY_MESSAGE, value)
            return this
        }

        fun setIcon(@DrawableRes value: Int): Builder {
            args.putInt(KEY_ICON, value)
            return this
        }

        fun setAction(@StringRes value: Int): Builder {
            args.putInt(KEY_ACTION, value)
            return this
        }

        fun build() = UseBenefitErrorDialogFragment().also {
            it.arguments = args
        }
    }

    interface Interaction {
        fun onClose()
        fun onAction()
    }

    companion object {
        private const val KEY_TITLE = "arg-title"
        private const val KEY_MESSAGE = "arg-message"
        private const val KEY_ICON = "arg-icon"
        private const val KEY_ACTION = "arg-action"
    }

}
