/*
 * Data class pairing an owner with a Long key, so equality compares both.
 */
package androidx.activity.compose

import base.BaseInfo

data class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long
) : BaseInfo()
