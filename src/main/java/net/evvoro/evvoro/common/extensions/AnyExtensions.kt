/*
 * Builds a log tag from the receiver's class, capped at 23 characters. Named classes use the
 * simple name of their declaring class, cut from the end. Anonymous classes keep the last 23
 * characters of their full name.
 */
package net.evvoro.evvoro.common.extensions

val Any.TAG: String
	get() = if (!this.javaClass.isAnonymousClass) {
		(this.javaClass.declaringClass ?: this.javaClass).simpleName.let {
			// tags can only be 23 characters long
			if (it.length <= 23) {
				return@let it
			} else {
				it.substring(0, 23)
			}
		}
	} else {
		// anonymous classes have no simple name, so keep the end of the full name
		(this.javaClass.declaringClass ?: this.javaClass).name.let {
			if (it.length <= 23) {
				return@let it
			} else {
				it.substring(it.length - 23, it.length)
			}
		}
	}

@JvmName("tagOf")
fun Any.getTAG(): String = TAG
