/*
 * Maps each remote config entry to the string key used to look it up.
 */
package net.evvoro.evvoro.data.enums

enum class RemoteConfigKey(val value: String) {
    HOSTS_BROWSED_BY_SAFARI("hosts_browsed_by_safari")
}
