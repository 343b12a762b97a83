/*
 * Empty final class with no fields, methods or behaviour.
 */
package net.evvoro.evvoro.presentation.util;

public final class EmptyPresentationUtil {
}
