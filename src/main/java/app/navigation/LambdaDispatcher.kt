/*
 * A single function object whose behaviour is fixed by the caseIndex given at construction. Each
 * invoke casts the argument to the type its case expects and returns that case's result, so an
 * argument of the wrong type throws ClassCastException. The cases create a NavControllerViewModel,
 * walk destinations and their parents, set flags on navigation option builders, test single
 * characters, and pass the argument on to helpers. Any index not listed falls through to the
 * keyword case.
 */
package app.navigation

import android.util.Log
import androidx.datastore.core.CorruptionException
import app.storage.db.DbConnection
import net.evvoro.evvoro.common.extensions.charArrayToCharSequence
import net.evvoro.evvoro.data.local.file.CsvParser
import net.evvoro.evvoro.data.local.room.dao.PersonDao_Impl
import net.evvoro.evvoro.data.remote.config.RemoteConfigManager
import net.evvoro.evvoro.data.remote.dto.PopularKeyword
import net.evvoro.evvoro.presentation.model.SearchFilter

class LambdaDispatcher(@JvmField val caseIndex: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(caseIndex) {
            0 -> {
                // Case 0 ignores p1 and returns a new, empty NavControllerViewModel;
                // NavViewModelFactories registers this case as that class's creator.
                NavControllerViewModel()
            }
            1 -> {
                val destination: NavDestination = p1 as NavDestination
                destination.parent

            }
            2 -> {
                val destination: NavDestination = p1 as NavDestination
                // Only a NavGraph yields a child destination; any other destination returns null.
                when (destination) {
                    is NavGraph -> {
                        val childDestination = destination.graphImpl.s(destination.graphImpl.c)
                        childDestination
                    }
                    else -> {
                        null
                    }
                }
            }
            3 -> {
                val builder: NavOptionsBuilder = p1 as NavOptionsBuilder
                // Sets the flag on the builder and returns Unit, because the result matters only
                // as a side effect on the builder.
                builder.launchSingleTop = true
                Unit
            }
            4 -> {
                val chars: CharArray = p1 as CharArray
                charArrayToCharSequence(chars)
            }
            5 -> {
                val entry: keyvalue.KeyValueEntry = p1 as keyvalue.KeyValueEntry
                // Returns null when there is no parent or the parent is not a KeyValueEntry.
                entry.parent as? keyvalue.KeyValueEntry
            }
            6 -> {
                val entry: keyvalue.KeyValueEntry = p1 as keyvalue.KeyValueEntry
                // Joins key and value with an equals sign, so key "a" with value 1 gives "a=1".
                entry.key + "=" + entry.value
            }
            7 -> {
                val ex: CorruptionException = p1 as CorruptionException
                // Logs the corruption as a warning and returns a fixed value instead of
                // rethrowing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                com.google.firebase.sessions.settings.g_2.b
            }
            8 -> {
                // Expects at least five elements in this order: a String, two string lists and two
                // booleans; a shorter list throws IndexOutOfBoundsException.
                val values: List<*> = p1 as List<*>
                com.joelkanyi.jcomposecountrycodepicker.component.c_2(
                    values[0] as String,
                    values[1] as List<String>,
                    values[2] as List<String>,
                    values[3] as Boolean,
                    values[4] as Boolean
                )
            }
            9 -> {
                Unit
            }
            10 -> {
                Unit
            }
            11 -> {
                val extras: viewmodel.CreationArgs = p1 as viewmodel.CreationArgs
                val controller = androidx.lifecycle.m_2.d(extras)
                glance.GlanceReceiverKey(controller)
            }
            12 -> {
                val destination: NavDestination = p1 as NavDestination
                destination.impl.id
            }
            13 -> {
                val builder: NavOptionsBuilder = p1 as NavOptionsBuilder
                builder.restoreState = true
                Unit
            }
            14 -> {
                val destination: NavDestination = p1 as NavDestination
                val parent = destination.parent
                // Returns the parent only when this destination's id equals the parent's
                // graphImpl.c value; with no parent the result is null either way.
                if (parent?.graphImpl?.c == destination.impl.id) parent
                else null
            }
            15 -> {
                val destination: NavDestination = p1 as NavDestination
                val parent = destination.parent
                if (parent?.graphImpl?.c == destination.impl.id) parent
                else null
            }
            16 -> {
                // Returns the argument unchanged.
                p1
            }
            17 -> {
                CsvParser.configureCsvReader(p1 as csv.CsvReaderSettings)
            }
            18 -> {
                PersonDao_Impl.fetchPeopleOnConnection(p1 as DbConnection)
            }
            19 -> {
                val map = p1 as Map<*, *>
                registry.LinkedRegistry(map)
            }
            20 -> {
                p1
            }
            21 -> {
                RemoteConfigManager.applyFetchSettings(p1 as remoteconfig.FetchSettingsBuilder)
            }
            22 -> {
                // True only for a null argument.
                p1 == null
            }
            23 -> {
                val ch: Char = p1 as Char
                // Cases 23 to 28 each test one character; p1 must be a Char or the cast throws.
                ch == '-'
            }
            24 -> {
                val ch: Char = p1 as Char
                ch == '-'
            }
            25 -> {
                val ch: Char = p1 as Char
                // Accepts the letter T in either case.
                ch == 'T' || ch == 't'
            }
            26 -> {
                val ch: Char = p1 as Char
                ch == ':'
            }
            27 -> {
                val ch: Char = p1 as Char
                ch == ':'
            }
            28 -> {
                val ch: Char = p1 as Char
                // True only for the ASCII digits, so '7' gives true and 'a' gives false.
                ch in '0'..'9'
            }
            else -> {
                // Reached by every index not matched above, including negative values and values
                // above 28.
                val keyword: PopularKeyword = p1 as PopularKeyword
                SearchFilter.popularKeywordText(keyword)
            }
        }
    }
}
