/*
 * Carries a list of record ids in one read-only field visible to Java.
 */
package records

class RecordIdsRequest(recordIdsList: List<*>) {
    @JvmField
    val recordIds: List<*> = recordIdsList
}
