/*
 * Fills a table once, at class load, sized to IsicCard.CardStatus.values(). It puts VALID at 1,
 * EXPIRING at 2, EXPIRED at 3 and NOT_VALID_YET at 4, each at that status's ordinal, and other
 * ordinals stay 0.
 */
package app.discounts3;

import cz.mitalor.core.network.domain.model.IsicCard;

public abstract class IsicCardStatusMapping {
	// Maps card status ordinals to switch case labels.
	public static final int[] $SwitchMap$cz$mitalor$core$network$domain$model$IsicCard$CardStatus;

	static {
		int[] mapping = new int[IsicCard.CardStatus.values().length];
		// Separate try blocks confine a NoSuchFieldError to its own status, leaving that slot 0
		// while the others are still set.
		try {
			mapping[IsicCard.CardStatus.VALID.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[IsicCard.CardStatus.EXPIRING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[IsicCard.CardStatus.EXPIRED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[IsicCard.CardStatus.NOT_VALID_YET.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$cz$mitalor$core$network$domain$model$IsicCard$CardStatus = mapping;
	}
}
