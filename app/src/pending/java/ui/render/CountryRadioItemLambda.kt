/*
 * Renders one country in a lazy list as a radio-button row labelled with the country name. The row
 * is selected only when the country's geo id equals 1.
 */
package ui.render

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import cz.mitalor.core.common.domain.model.Country
import kotlin.jvm.internal.Lambda

class CountryRadioItemLambda(arity: Int) :
    Lambda<Unit>(arity), Function4<LazyItemScope, Country, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, country: Country, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits masked by 0x70 describe the country argument. When the caller left them unset, the
        // composer is asked whether country changed, which sets 32 for changed or 16 for
        // unchanged.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(country)) 32 else 16
        }

        // The row skips only if the composer allows skipping and the masked bits equal 144, which
        // needs the 16 bit. A changed country carries 32 without 16, so it always re-renders.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val type = ListItemType.RADIO_BUTTON
            val selected = country.countryGeoId == 1L
            RadioButtonItem(type, country.name, selected, null, null, null, null, null, false, false, composer, 6, 1016)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = CountryRadioItemLambda(4)
    }
}
