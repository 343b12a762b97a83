/*
 * Turns a CSV gear file into a new gear list, its categories and its gears, all owned by the
 * signed-in user. Each CSV row becomes one Gear. Rows that share a category name share one
 * GearCategory, which is created the first time that name appears. Every id is a fresh random
 * UUID, and every object gets the same timestamp, taken once before the rows are read. The result
 * is wrapped in a Result, so callers get a failure instead of an exception when there is no user
 * or parsing throws.
 */
package net.evvoro.evvoro.data.local.file

import android.content.Context
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.webkit.URLUtil

import com.github.doyaaaaaken.kotlincsv.client.CsvReader

import com.github.doyaaaaaken.kotlincsv.dsl.context.CsvReaderContext
import com.github.doyaaaaaken.kotlincsv.util.CSVParseFormatException

import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.UUID

import kotlin.math.max

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.domain.enums.GearCategoryAttribute
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent

object CsvParser : GearListParser {

    override fun parseToGearList(
        file: File,
        context: Context
    ): Result<Triple<GearList, java.util.ArrayList<GearCategory>, java.util.ArrayList<Gear>>> {

        // Without a signed-in user nothing is parsed, and the elvis branch at the end returns the
        // "invalid user" failure.
        PreferencesHelper.user?.let { user ->

            val categories = arrayListOf<GearCategory>()
            val gears = arrayListOf<Gear>()

            val csvReader = CsvReader(CsvReaderContext().apply {
                skipEmptyLine = true
            })

            try {
                val text = FileInputStream(file).use { it.readBytes() }.toString(Charsets.UTF_8)
                // Quoted cells are read as CSV quotes them. A file that this fails on, such as one
                // with a bare quote inside a cell (12" tent), is read again with every quote doubled
                val lines = try {
                    csvReader.readAllWithHeader(text)
                } catch (e: CSVParseFormatException) {
                    csvReader.readAllWithHeader(text.replace("\"", "\"\""))
                }
                // One timestamp is shared by all categories, gears and the list, so they all carry
                // identical created and updated times.
                val now = Date()
                // Cells are read by header name, so columns such as "Category", "weight" or "qty"
                // must match these keys exactly. A missing column gives null and falls to the
                // defaults below.
                lines.forEachIndexed { index, line ->

                        var category = line["Category"]?.let {
                            it.trim()
                        } ?: run {
                            context.getString(R.string.general_others)
                        }

                        // A Category cell that is present but blank is treated like a missing one,
                        // so both end up in the same "others" category.
                        if (category.isBlank()) {
                            category = context.getString(R.string.general_others)
                        }

                        // The lookup is by exact, case-sensitive name. The also block hangs on the
                        // run branch only, so a category joins the list once, when it is first
                        // created, and later rows reuse it.
                        val gearCategory = categories.find {
                            category == it.name
                        } ?: run {
                            // The attribute comes only from the row that creates the category.
                            // Worn is checked last, so a first row with both consumable and worn
                            // filled in gives WEAR.
                            var attribute = GearCategoryAttribute.BASE
                            if (line["consumable"]?.trim()?.isNotBlank() == true) {
                                attribute = GearCategoryAttribute.CONSUMABLE
                            }
                            if (line["worn"]?.trim()?.isNotBlank() == true) {
                                attribute = GearCategoryAttribute.WEAR
                            }
                            val categoryId = UUID.randomUUID()
                            GearCategory(categoryId,
                                user.id,
                                category,
                                "https://cdn.example/images/gears/star.png",
                                attribute,
                                now,
                                now,
                                categoryId.toString())
                        }.also { gearCategory ->
                            categories.add(gearCategory)
                        }

                        val defaultUnit = MeasureUnit.GRAM
                        // The unit cell is trimmed, lower-cased and matched against each unit's
                        // name or symbol. Anything unrecognised or absent counts as grams.
                        val unit = line["unit"]?.let {
                            it.trim().lowercase().let { c ->
                                when (c) {
                                    MeasureUnit.KILOGRAM.toString().lowercase(), MeasureUnit.KILOGRAM.symbol -> MeasureUnit.KILOGRAM
                                    MeasureUnit.OUNCE.toString().lowercase(), MeasureUnit.OUNCE.symbol -> MeasureUnit.OUNCE
                                    MeasureUnit.POUND.toString().lowercase(), MeasureUnit.POUND.symbol -> MeasureUnit.POUND
                                    else -> defaultUnit
                                }
                            }
                        } ?: defaultUnit

                        // Weight and quantity are clamped at zero, and text that doesn't parse
                        // becomes zero, so both "-3" and "abc" give 0.
                        val weight = max(0.0, (line["weight"]?.toDoubleOrNull() ?: 0.0))
                        val quantity = max(0, line["qty"]?.toIntOrNull() ?: 0)
                        // An image URL is kept only if URLUtil accepts it; otherwise the gear gets
                        // an empty string.
                        val imageUrl = line["url"]?.takeIf {
                            URLUtil.isValidUrl(it)
                        } ?: ""
                        // Price stays null when it is missing or doesn't parse, and the currency
                        // code below is set only when a price is present.
                        val price = line["price"]?.toDoubleOrNull()

                        val gearId = UUID.randomUUID()
                        // Weight is stored in whole grams: 1.5 with unit "kg" converts to 1500,
                        // and 0.9 g truncates to 0 through toInt. A row without an Item Name gets
                        // the localized gear label plus its zero-based row index, so the first
                        // such row ends in " 0".
                        val gear = Gear(
                            gearId,
                            gearId.toString(),
                            user.id,
                            line["Item Name"]?.trim() ?: "${context.getString(R.string.general_gear)} $index",
                            gearCategory.id,
                            line["desc"]?.trim() ?: "",
                            Measure(weight, unit).converted(defaultUnit).number.toInt(),
                            quantity,
                            0,
                            imageUrl,
                            "",
                            "",
                            price,
                            price?.let {
                                "TWD"
                            },
                            now,
                            now,
                            quantity,
                            null,
                            0,
                            0)
                        gears.add(gear)
                    }

                val listId = UUID.randomUUID()
                // The list is built only after every row has been handled, so one failing row
                // discards the whole import through the catch below.
                return Result.success(Triple(GearList(
                    listId,
                    listId.toString(),
                    user.id,
                    file.nameWithoutExtension,
                    "",
                    1,
                    now,
                    now,
                    0,
                    0,
                    ""
                ), categories, gears))

            } catch (e: Exception) {
                // Any exception, from reading the file to converting a unit, becomes a failure
                // that carries only its message.
                return Result.failure(Error(e.message))
            }
        } ?: run {
            return Result.failure(Error("invalid user"))
        }
    }

    override val analyticsEvent: AnalyticsEvent
        get() = AnalyticsEvent.CSV_IMPORT
}
