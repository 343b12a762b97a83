// Stand-in for the Mapbox Maps SDK's label localization helpers: the language name fields of the Mapbox Streets tilesets and the matchers that swap the name field in a text-field expression.
package localization

object MapboxStyles {
    @JvmField val MAPBOX_STREETS_V7_LANGUAGES = arrayOf("name", "name_ar", "name_de", "name_en", "name_es", "name_fr", "name_ja", "name_ko", "name_pt", "name_ru", "name_zh", "name_zh-Hans")

    @JvmField val MAPBOX_STREETS_V8_LANGUAGES = MAPBOX_STREETS_V7_LANGUAGES + arrayOf("name_it", "name_vi", "name_zh-Hant")
}

object LanguageExpressionMatchers {
    /** A ["get", "name_xx"] (or "name") getter. */
    @JvmField val languageExpressionMatcher = Regex("""\["get",\s*"name(_[A-Za-z-]+)?"\]""")

    /** A getter of a colon-style name field, ["get", "name:xx"]. */
    @JvmField val languageRtlExpressionMatcher = Regex("""\["get",\s*"name:[A-Za-z-]+"\]""")
}
