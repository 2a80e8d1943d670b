package app.discounts3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.EventTracker
import cz.mitalor.core.common.domain.model.DiscountPressedEvent
import cz.mitalor.core.common.domain.model.GetVoucherPressedEvent
import cz.mitalor.feature.discounts.domain.model.ProviderModel

/** The provider's name over its pictures. */
@Composable
fun ProviderHeader(provider: ProviderModel) {
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomStart) {
        Text(provider.name, style = MaterialTheme.typography.h5)
    }
}

/** Records that the user opened a provider. */
fun EventTracker.trackProvider(provider: ProviderModel?) {
    if (provider != null) track(DiscountPressedEvent(provider.name, provider.id.toInt()))
}

/** Records that the user asked for a benefit. */
fun EventTracker.trackVoucherClick(benefitId: Long) = track(GetVoucherPressedEvent(benefitId.toInt()))
