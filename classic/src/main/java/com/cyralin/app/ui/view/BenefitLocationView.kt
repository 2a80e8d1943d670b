/*
 * Card that shows a location's name, full address and, optionally, its phone number from an
 * inflated layout. XML attributes decide two things at construction. The first is address style,
 * where the address follows the card's pressed state and no click listeners are bound. The second
 * is whether the phone row is shown at all. setLocation fills the texts, and the phone-visibility
 * flag is kept across state save and restore.
 */
package com.cyralin.app.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.cyralin.app.R.styleable
import com.cyralin.app.extensions.fullAddress
import com.cyralin.app.extensions.gone
import com.cyralin.app.model.entities.BenefitLocation
import icepick.Icepick
import icepick.State
import nl.jool.isic.R

class BenefitLocationView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private lateinit var locationTitle: TextView
    private lateinit var locationAddress: TextView
    private lateinit var phoneNumber: TextView
    /**
     * Defaults to true when no attributes are given. Only XML and state restore write it, so while
     * it is false setLocation leaves the phone text untouched.
     */
    @State
    @JvmField
    var showPhoneNumber: Boolean = false

    /**
     * Both listener fields are read only at click time by the listeners bound in setupViews, so
     * they may be assigned after construction. In address style neither is ever invoked.
     */
    var addressClickedListener: (() -> Unit)? = null
    var phoneNumberClickedListener: (() -> Unit)? = null

    init {
        setupViews(attrs)
    }

    private fun applyAddressStyle() {
        locationAddress.isClickable = false
        locationAddress.isFocusable = false
        locationAddress.setDuplicateParentStateEnabled(true);
    }

    private fun setupViews(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_benefit_location, this)

        locationTitle = findViewById(R.id.location_title)
        locationAddress = findViewById(R.id.location_address)
        phoneNumber = findViewById(R.id.phone_number)

        var isAddressStyle = false
        if (attrs != null) {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, styleable.BenefitLocationView, 0, 0)
            try {
                // Positional indexes into the styleable: 0 reads address style, defaulting to
                // false, and 1 reads phone visibility, defaulting to true.
                isAddressStyle = typedArray.getBoolean(0, false)
                showPhoneNumber = typedArray.getBoolean(1, true)
                if (isAddressStyle) {
                    applyAddressStyle()
                }

                if (!showPhoneNumber) phoneNumber.gone()
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        } else showPhoneNumber = true

        // In address style both rows are left without listeners, so neither listener field is
        // reachable in that mode.
        if (!isAddressStyle) {
            locationAddress.setOnClickListener { addressClickedListener?.invoke() }
            phoneNumber.setOnClickListener { phoneNumberClickedListener?.invoke() }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    fun setLocation(location: BenefitLocation<*>) {
        locationTitle.text = location.name
        locationAddress.text = location.fullAddress
        if (showPhoneNumber) phoneNumber.text = location.phone
    }
}
