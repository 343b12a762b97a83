/*
 * Implements one Comparator<Any> that picks its sort order from the kind fixed at construction, so
 * a single class serves many unrelated orderings. Each branch casts both arguments to the type it
 * expects, then compares one or more fields. A field is sorted in reverse by comparing second
 * against first. Kind 17 builds on other kinds by creating new instances of kinds 20 and 21. Any
 * kind outside 0 to 28 falls through to the KeyedEntry ordering.
 */
package app.dispatch

import android.util.Size

import androidx.compose.foundation.lazy.layout.h1_2

import com.luck.picture.lib.PictureBaseActivity
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.model.LocalMediaLoader
import com.luck.picture.lib.model.LocalMediaPageLoader

import java.io.File
import java.util.Collections
import java.util.Comparator

import metrics.Measurement
import model.KeyedEntry
import priority.PriorityItem
import ranking.Candidate
import ranking.OrderedItem
import ranking.Orderings
import ranking.RankedItem
import ranking.ScoredItem
import records.DataRecord
import sequence.SequenceEntry
import sequence.SequenceMark
import storage.FileNames

/** Comparator whose ordering is selected by [kind]. */
class MultiComparator(val kind: Int) : Comparator<Any> {
    /**
     * The casts are unchecked, so an argument of a type other than the one the kind expects throws
     * ClassCastException.
     */
    override fun compare(first: Any?, second: Any?): Int {
        when (kind) {
            0 -> {
                first as RankedEntry; second as RankedEntry
                // Weight is compared from second to first, so heavier entries sort earlier; ties
                // fall to primaryKey and then secondaryKey, both ascending.
                var diff = second.weight.compareTo(first.weight); if (diff != 0) return diff
                diff = first.primaryKey.compareTo(second.primaryKey);     if (diff != 0) return diff
                return first.secondaryKey.compareTo(second.secondaryKey)
            }
            1 -> {
                first as RankedEntry; second as RankedEntry
                // Every key is reversed here: higher rank first, then larger primaryKey, then
                // larger secondaryKey.
                var diff = second.rank.compareTo(first.rank); if (diff != 0) return diff
                diff = second.primaryKey.compareTo(first.primaryKey);     if (diff != 0) return diff
                return second.secondaryKey.compareTo(first.secondaryKey)
            }
            2 -> { first as androidx.camera.core.impl.c_2; second as androidx.camera.core.impl.c_2; return first.a.compareTo(second.a) }
            3 -> { first as h1_2; second as h1_2; return second.a.compareTo(first.a) }
            4 -> { first as androidx.compose.foundation.lazy.layout.e0_2; second as androidx.compose.foundation.lazy.layout.e0_2; return first.index.compareTo(second.index) }
            5 -> { first as androidx.compose.runtime.n0_2; second as androidx.compose.runtime.n0_2; return first.b.compareTo(second.b) }
            6 -> {
                first as androidx.compose.ui.node.c0_2; second as androidx.compose.ui.node.c0_2
                val firstAlphaMode = first.G0.p.D0
                val secondAlphaMode = second.G0.p.D0
                // D0 decides the order; only when both D0 values match does x() break the tie.
                return if (firstAlphaMode == secondAlphaMode) first.x().compareTo(second.x()) else firstAlphaMode.compareTo(secondAlphaMode)
            }
            7 -> {
                first as DataRecord; second as DataRecord
                val firstKey = first.orderKey
                val secondKey = second.orderKey
                // Non-null keys sort in descending order. A null first key yields -1 against a
                // non-null second key and 0 against a null one, and a non-null first key against a
                // null second key yields 1.
                return if (firstKey != null) if (secondKey != null) secondKey.compareTo(firstKey) else 1 else if (secondKey != null) -1 else 0
            }
            8 -> { first as File; second as File; return second.name.compareTo(first.name) }
            9 -> {
                first as File; second as File
                // Only the first FileNames.prefixLength characters are compared; a shorter name
                // makes substring throw StringIndexOutOfBoundsException.
                return first.name.substring(0, FileNames.prefixLength).compareTo(second.name.substring(0, FileNames.prefixLength))
            }
            // Kinds 10 to 12 pass LocalMediaFolder pairs to static methods of PictureBaseActivity,
            // LocalMediaLoader and LocalMediaPageLoader.
            10 -> return PictureBaseActivity.l(first as LocalMediaFolder, second as LocalMediaFolder)
            11 -> return LocalMediaLoader.a(first as LocalMediaFolder, second as LocalMediaFolder)
            12 -> return LocalMediaPageLoader.a(first as LocalMediaFolder, second as LocalMediaFolder)
            13 -> {
                first as ByteArray; second as ByteArray
                // Shorter arrays sort first. Equal-length arrays are ordered by the first
                // differing byte, compared as signed values: [1, 2] against [1, 5] gives -3, and
                // 0x80 (-128) sorts before 0.
                return if (first.size == second.size) {
                    for (i in first.indices) if (first[i] != second[i]) return first[i]-second[i]; 0
                } else first.size - second.size
            }
            14 -> { first as androidx.media3.common.b_2; second as androidx.media3.common.b_2; return second.j - first.j }
            15 -> {
                first as Int; second as Int
                // -1 sorts before every other value and equals itself; other values compare by
                // subtraction, so 3 against 5 gives -2.
                return if (first == -1) if (second == -1) 0 else -1 else if (second == -1) 1 else first - second
            }
            16 -> {
                first as List<OrderedItem>; second as List<OrderedItem>
                // Only the head elements are compared, so an empty list throws
                // IndexOutOfBoundsException.
                val firstHead = first[0]; val secondHead = second[0]
                return firstHead.order.compareTo(secondHead.order)
            }
            17 -> {
                first as List<Candidate>; second as List<Candidate>
                // Collections.max throws NoSuchElementException on an empty list; each list's
                // maximum is taken once under kind 20 and once under kind 21.
                return com.google.common.collect.r_2.f(Candidate.compareCandidates(Collections.max(first, MultiComparator(20)), Collections.max(second, MultiComparator(20)))).a(first.size, second.size).b(Collections.max(first, MultiComparator(21)), Collections.max(second, MultiComparator(21)), MultiComparator(21)).e()
            }
            18 -> {
                first as List<ScoredItem>; second as List<ScoredItem>
                // Each list's largest ScoredItem under natural ordering is found first, and
                // compareScores on the two maxima decides.
                return Collections.max(first).compareScores(Collections.max(second))
            }
            19 -> {
                first as List<RankedItem>; second as List<RankedItem>
                val firstHead = first[0]; val secondHead = second[0]
                return firstHead.compareRank(secondHead)
            }
            20 -> {
                first as Candidate?; second as Candidate?
                return Candidate.compareCandidates(first, second)
            }
            21 -> {
                first as Candidate; second as Candidate
                // The ordering is chosen from first's flags alone, and that same ordering applies
                // to both primaryValue and secondaryValue.
                val ordering = if (first.isEligible && first.isSupported) Orderings.VALUE_ORDERING else Orderings.VALUE_ORDERING.l()
                return com.google.common.collect.t_2.a.b(first.primaryValue, second.primaryValue, ordering).b(first.secondaryValue, second.secondaryValue, ordering).e()
            }
            22 -> {
                first as Measurement; second as Measurement
                return first.index - second.index
            }
            23 -> { first as Measurement; second as Measurement; return first.value.compareTo(second.value) }
            24 -> { first as PriorityItem; second as PriorityItem; return second.priority.compareTo(first.priority) }
            25 -> {
                first as Size; second as Size
                // Areas are multiplied as Long so large sizes cannot overflow Int, and signum
                // limits the result to -1, 0 or 1. For example, 1920x1080 against 1280x720 gives
                // signum(1152000) = 1.
                return java.lang.Long.signum( ((first.width.toLong() * first.height -
                    second.width.toLong() * second.height )))
            }
            // Entries are ordered by their source's order rather than by a field of their own.
            26 -> { first as SequenceEntry; second as SequenceEntry; return first.source.order.compareTo(second.source.order) }
            27 -> { first as SequenceMark; second as SequenceMark; return first.offset.compareTo(second.offset) }
            // Most recently modified files come first.
            28 -> { first as File; second as File; return second.lastModified().compareTo(first.lastModified()) }
            else -> { first as KeyedEntry; second as KeyedEntry; return first.key.compareTo(second.key) }
        }
    }
}
