/*
 * Maps a stored flavour id to an enum value, ignoring case, and falls back to ISIC for null or
 * unknown ids.
 */
package cz.mitalor.core.common.domain.model

enum class ThemeFlavour(val id: String) {
  ISIC("isic"),
  ITIC("itic"),
  IYTC("iytc");

  companion object {
    fun getById(id: String?) = entries.firstOrNull { it.id.equals(id, ignoreCase = true) } ?: ISIC
  }
}
