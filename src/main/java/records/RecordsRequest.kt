/*
 * Wraps an ArrayList of records in a single field visible to Java.
 */
package records

import java.util.ArrayList

class RecordsRequest(
    @JvmField
    val records: ArrayList<*>
)
