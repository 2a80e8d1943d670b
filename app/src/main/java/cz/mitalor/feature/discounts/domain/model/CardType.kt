/*
 * Lists the supported card types, each with a lowercase string id.
 */
package cz.mitalor.feature.discounts.domain.model

enum class CardType(val id: String) {
    ISIC("isic"),
    ITIC("itic"),
    IYTC("iytc");
    companion object {
        /**
         * Matches ids ignoring case, so "ISIC" gives ISIC; a null or unknown id gives null.
         */
        fun getById(id: String?): CardType? {
            return values().find { type ->
                type.id.equals(id, ignoreCase = true)
            }
        }
    }
}
