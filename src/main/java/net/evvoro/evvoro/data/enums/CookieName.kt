/*
 * Maps three cookie entries to their literal cookie names.
 */
package net.evvoro.evvoro.data.enums

enum class CookieName(private val cookieName: String) {
    CSRF("_csrf"),
    GCSRFTOKEN("g_csrf_token"),
    EVVORO("evvoro");

    /**
     * Returns the stored name, so string templates give "_csrf" and not "CSRF".
     */
    override fun toString(): String {
        return cookieName
    }
}
