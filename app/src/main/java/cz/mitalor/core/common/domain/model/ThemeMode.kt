/*
 * Theme mode parsed from a stored id without regard to case. Null or unknown ids, such as "sepia",
 * give DEFAULT.
 */
package cz.mitalor.core.common.domain.model

enum class ThemeMode(val id: String) {
  DEFAULT("default"),
  LIGHT("light"),
  DARK("dark");

  companion object {
    fun getById(themeModeId: String?): ThemeMode = entries.firstOrNull { it.id.equals(themeModeId, ignoreCase = true) } ?: DEFAULT
  }
}
