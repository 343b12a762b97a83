// The profile's messages button (badged with the unread count) opens the notification inbox.
package net.evvoro.evvoro.presentation.ui.fragment

typealias DirectMessagesFragment = NotificationsFragment
