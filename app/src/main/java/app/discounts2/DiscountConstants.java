/*
 * Holds four fixed lists of discount filter values: card types, offer types, provider display
 * options and provider sortings. Each list is built once when the class is initialized and keeps
 * its elements in the order written. Every caller reads the same list instances. The fields are
 * raw List, so callers cast each element to its enum type.
 */
package app.discounts2;

import kotlin.collections.CollectionsKt;

import cz.mitalor.feature.discounts.domain.model.CardType;
import cz.mitalor.feature.discounts.domain.model.OfferType;
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption;
import cz.mitalor.feature.discounts.domain.model.ProviderSorting;

import java.util.List;

public abstract class DiscountConstants {

    public static final List cardTypes;
    public static final List displayOptions;
    public static final List offerTypes;
    public static final List sortings;

    static {
        cardTypes = CollectionsKt.listOf(new CardType[]{CardType.ISIC, CardType.ITIC, CardType.IYTC});
        offerTypes = CollectionsKt.listOf(new OfferType[]{OfferType.ONLINE, OfferType.IN_STORE});
        displayOptions = CollectionsKt.listOf(new ProviderDisplayOption[]{ProviderDisplayOption.ALL_OFFERS,
                ProviderDisplayOption.LIMITED_OFFERS, ProviderDisplayOption.FAVORITES});
        // Five sortings in this order: RECOMMENDED, NEAREST, NEWEST, LAST_CHANCE, FEATURED.
        // Anything that shows or indexes these lists depends on this order.
        sortings = CollectionsKt.listOf(new ProviderSorting[]{ProviderSorting.RECOMMENDED, ProviderSorting.NEAREST,
                ProviderSorting.NEWEST, ProviderSorting.LAST_CHANCE, ProviderSorting.FEATURED});
    }
}
