/*
 * Rewrites the text-field of every symbol layer in a style so that labels read the name property
 * for the context's locale. The standard style URI is rejected with an exception. If name_ plus
 * the language is in neither the streets v7 nor the v8 language list, the function returns without
 * changes. For each symbol layer whose text-field is an expression, the layer's source decides the
 * property. A vector source whose URL names streets v8 or v7 gets the matching name, with
 * script-specific rules for Chinese, and every other source falls back to name_ plus the language.
 * A get expression for that property is put into the old expression through two matchers and
 * written back to the layer.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import android.content.Context
import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style
import com.mapbox.maps.StylePropertyValueKind
import com.mapbox.maps.extension.style.expressions.generated.Expression
import localization.LanguageExpressionMatchers
import localization.MapboxStyles
import net.evvoro.evvoro.presentation.util.extensions.locale
import java.util.Locale

/**
 * Localizes the labels of the symbol layers of this style to the locale of the given context.
 */
@Suppress("CyclomaticComplexMethod", "SwallowedException")
internal fun Style.applyLocalization(context: Context) {
    // Below, only the language and script of this locale are read, except for the equality checks
    // against the Taiwan and simplified Chinese constants, which also compare the country.
    val locale = context.locale
    if (styleURI.equals(
            "mapbox://styles/mapbox/standard"
        )
    ) {
        // This is thrown rather than logged, so the caller receives it as an exception and no
        // layer is changed.
        throw RuntimeException("Mapbox Standard style does not support client-side runtime localization. Consider using Mapbox internationalization capability instead: https://www.mapbox.com/blog/maps-internationalization-34-languages")
    }

    // Example: a locale with language de gives name_de.
    val localizationPropertyName = "name_" + locale.language
    val version7Languages = arrayListOf(*MapboxStyles.MAPBOX_STREETS_V7_LANGUAGES)
    val version8Languages = arrayListOf(*MapboxStyles.MAPBOX_STREETS_V8_LANGUAGES)

    // Check provided language has a chance to work with out of the box style.
    if (!version7Languages.contains(localizationPropertyName) && !version8Languages.contains(
            localizationPropertyName
        )
    ) {
        // An unsupported language leaves every layer untouched.
        MapboxLogger.logE("LocalizationPluginImpl", "Locale: $locale is not supported.")
        return
    }

    // Loop through style layers and switch the style language layout to the appropriate name.
    for (styleLayer in styleLayers) {
        val layerType = styleLayer.type
        // Only symbol layers are considered; layers of every other type are skipped.
        if (layerType == "symbol") {
            val layerId = styleLayer.id

            // Check if the language property is a expression
            val currentValue = getStyleLayerProperty(layerId, "text-field")
            // Constant or unset text-field values are kept as they are; only expressions are
            // rewritten.
            if (currentValue.kind === StylePropertyValueKind.EXPRESSION) {
                val value =
                    currentValue.value.toJson()
                // If the layer's source is not a string, the source id becomes empty.
                val source =
                    (getStyleLayerProperty(layerId, "source").value.contents as? String).orEmpty()
                val sourceType =
                    getStyleSourceProperty(source, "type").value.contents as? String
                var languageName: String? = null
                // Only vector sources are checked against the streets URLs; any other source type
                // keeps languageName null and uses the fallback.
                if (sourceType == "vector") {
                    val baseURL =
                        getStyleSourceProperty(source, "url").value.contents as? String
                    if (baseURL != null) {
                        // The URL is matched by substring, and the v8 check comes first.
                        if (baseURL.contains("mapbox.mapbox-streets-v8")) {
                            if (locale.language.startsWith(
                                    "zh"
                                )
                            ) {
                                // In streets v8, zh_TW or any Hant-script locale reads
                                // name_zh-Hant, and every other zh locale reads name_zh-Hans.
                                languageName =
                                    if (locale == MAPBOX_LOCALE_TAIWAN || locale.script == "Hant") {
                                        "name_zh-Hant"
                                    } else {
                                        "name_zh-Hans"
                                    }
                            } else {
                                // A language missing from the v8 list is still used, with only a
                                // warning logged.
                                languageName =
                                    "name_" + locale.language
                                if (!version8Languages.contains(
                                        languageName
                                    )
                                ) {
                                    MapboxLogger.logW(
                                        "Localization",
                                        "Language " + locale.displayLanguage + " is not supported in the current style"
                                    )
                                }
                            }
                        } else if (baseURL.contains("mapbox.mapbox-streets-v7")) {
                            if (locale.language.startsWith(
                                    "zh"
                                )
                            ) {
                                // In streets v7, only zh_CN or a Hans-script locale reads
                                // name_zh-Hans. For example, zh_TW falls to the else branch and
                                // reads name_zh.
                                languageName =
                                    if (locale == MAPBOX_LOCALE_SIMPLIFIED_CHINESE || locale.script == "Hans") {
                                        "name_zh-Hans"
                                    } else {
                                        "name_zh"
                                    }
                            } else {
                                languageName =
                                    "name_" + locale.language
                                if (!version7Languages.contains(
                                        languageName
                                    )
                                ) {
                                    MapboxLogger.logW(
                                        "Localization",
                                        "Language " + locale.displayLanguage + " is not supported in the current style"
                                    )
                                }
                            }
                        }
                    }
                }
                // This is reached for non-vector sources, a missing URL, or a URL that names
                // neither streets version.
                if (languageName == null) {
                    // Fall back to the name property of the locale's language
                    languageName = localizationPropertyName
                }
                // Builds a get expression that reads the chosen property, then serializes it to
                // JSON.
                val property = Expression.ExpressionBuilder("get")
                property.addArgument(Expression.literal(languageName))
                val newPropertyValue = property.build().toJson()
                // The two matchers are applied in sequence, the second to the output of the first,
                // and the final string is the new text-field JSON.
                val languageExpressionMatcher = LanguageExpressionMatchers.languageExpressionMatcher.replace(
                    value, newPropertyValue
                )
                val languageRtlExpressionMatcher = LanguageExpressionMatchers.languageRtlExpressionMatcher.replace(
                    languageExpressionMatcher, newPropertyValue
                )
                // Value.fromJson returns a parse failure in result.error instead of throwing it.
                // In that case the layer's text-field is left unchanged and an error is logged.
                val result =
                    Value.fromJson(languageRtlExpressionMatcher)
                result.value?.let {
                    setStyleLayerProperty(
                        layerId,
                        "text-field",
                        it
                    )
                } ?: kotlin.run {
                    MapboxLogger.logE(
                        "LocalizationPluginImpl",
                        "An error " + result.error + " occurred when converting " + languageRtlExpressionMatcher + " to a Value!"
                    )
                }
            }
        }
    }
}

/**
 * The equality check compares the whole locale, so only zh_TW matches; zh_HK reaches name_zh-Hant
 * only through the Hant script.
 */
private val MAPBOX_LOCALE_TAIWAN = Locale.TAIWAN

/**
 * This is zh_CN, so under streets v7 a locale like zh_SG without the Hans script reads name_zh.
 */
private val MAPBOX_LOCALE_SIMPLIFIED_CHINESE = Locale.SIMPLIFIED_CHINESE
