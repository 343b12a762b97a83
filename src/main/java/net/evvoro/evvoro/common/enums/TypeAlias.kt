/*
 * Names the no-argument, Unit-returning function type VoidFun for callbacks.
 */
package net.evvoro.evvoro.common.enums

typealias VoidFun = () -> Unit
