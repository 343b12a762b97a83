/*
 * Lists payment modes. Declaration order fixes each constant's ordinal.
 */
package net.evvoro.evvoro.domain.enums

enum class PaymentMode {
    FREE_TRIAL,
    PAY_AS_YOU_GO,
    PAY_UP_FRONT;
}
