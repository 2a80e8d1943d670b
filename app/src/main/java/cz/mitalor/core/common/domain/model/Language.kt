/*
 * Pairs a short lowercase language code with the language's own display name and keeps a fixed,
 * ordered list of the languages on offer.
 */
package cz.mitalor.core.common.domain.model

data class Language(
  val key: String,
  val name: String,
) {
  companion object {
    /**
     * Callers get the entries in this order, with English first; equality compares both key and
     * name.
     */
    val supportedLanguages = listOf(
      Language("en", "English"),
      Language("cs", "Čeština"),
      Language("de", "Deutsch"),
      Language("es", "Español"),
      Language("et", "Eesti"),
      Language("fr", "Français"),
      Language("it", "Italiano"),
      Language("ja", "日本"),
      Language("lv", "Latviski"),
      Language("nl", "Nederlands"),
      Language("pl", "Polski"),
      Language("pt", "Português"),
      Language("ro", "Română"),
      Language("sk", "Slovenčina"),
      Language("sq", "Shqip"),
      Language("ru", "Русский"),
      Language("uk", "Українська"),
      Language("uz", "O'zbek"),
      Language("zh", "中文"),
    )
  }
}
