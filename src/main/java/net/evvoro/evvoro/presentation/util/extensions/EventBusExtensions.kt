/*
 * Registers and unregisters EventBus subscribers so that repeats do nothing: registration is
 * skipped when the subscriber is already in typesBySubscriber, and unregistration is skipped when
 * it is not. safeRegister finds the subscriber's @Subscribe methods by reflection, walking up the
 * class hierarchy with a find state borrowed from a shared four-slot pool. It caches that list per
 * class in METHOD_CACHE and then subscribes each method under the bus lock. safeUnregister removes
 * every subscription the subscriber holds. Both functions read and write the bus maps only inside
 * synchronized(this).
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.compose.foundation.pager.z_2
import holders.EventBus
import holders.Subscribe
import holders.SubscriberMethod
import holders.SubscriberMethodFinder
import app.interop.InteropUtils
import java.lang.reflect.Method
import java.util.logging.Level
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.android.AndroidComponentsImpl

@Suppress("UNCHECKED_CAST")
fun EventBus.safeRegister(subscriber: Any) {
    // An object that is already registered returns here silently, so calling this twice for the
    // same subscriber registers it once.
    if (!synchronized(this) { typesBySubscriber.containsKey(subscriber) }) {
        if (InteropUtils.isMainLooperAvailable()) {
            // On the main looper, reading AndroidComponentsImpl.c forces that class to load, and a
            // ClassNotFoundException is rethrown as a RuntimeException.
            try {
                AndroidComponentsImpl.c
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.")
            }
        }

        val subscriberClass = subscriber.javaClass
        // A cached list lets later registrations of the same class skip reflection entirely.
        var subscriberMethodsList: List<SubscriberMethod>? = SubscriberMethodFinder.METHOD_CACHE[subscriberClass]

        if (subscriberMethodsList == null) {
            // A slot is nulled under the pool lock when taken, so no two threads share one find
            // state; if all four slots are empty, a fresh z_2 gets new collections.
            val pool = SubscriberMethodFinder.FIND_STATE_POOL
            // Take a free find state from the pool, or create a new one
            val findState = synchronized(pool) {
                (0 until 4).firstOrNull { pool[it] != null }?.let { index ->
                    pool[index].also { pool[index] = null }
                }
            } ?: z_2().apply {
                c = ArrayList<SubscriberMethod>()
                d = HashMap<Any, Any>()
                e = HashMap<Any, Any>()
                i = StringBuilder(128)
            }
            // v holds the class being scanned, starting at the subscriber's own class, and a is
            // reset so a reused state starts without a stale flag.
            findState.v = subscriberClass
            findState.a = false
            while (findState.v != null) {
                val declaredMethods: Array<Method> =
                    (try {
                        (findState.v as Class<*>).declaredMethods
                    } catch (th: Throwable) {
                        // If declaredMethods throws anything, only public methods are read
                        // instead, and a LinkageError there aborts registration with an
                        // EventBusException.
                        try {
                            (findState.v as Class<*>).methods
                        } catch (error: LinkageError) {
                            throw EventBusException(
                                "Could not inspect methods of " + (findState.v as Class<*>).name
                                        + ". Please make this class visible to EventBus annotation processor to avoid reflection.",
                                error
                            )
                        }.also {
                            // Only public methods were read, so superclasses are skipped
                            findState.a = true
                        }
                    })
                for (method in declaredMethods) {
                    val modifiers: Int = method.modifiers
                    // Only methods that pass both modifier tests, take exactly one parameter and
                    // carry @Subscribe are used, and that parameter's type is the event type.
                    if (modifiers and 1 != 0 && 5192 and modifiers == 0) {
                        val parameterTypes: Array<Class<*>> = method.parameterTypes
                        if (parameterTypes.size == 1) {
                            val subscribeAnnotation = method.getAnnotation(Subscribe::class.java)
                            if (subscribeAnnotation != null) {
                                val eventType = parameterTypes[0]
                                val anyMethodByEventType = findState.d as HashMap<Class<*>, Any>
                                // put returns the earlier entry for this event type, and null
                                // means this is the first handler for the type, so it is added
                                // directly.
                                val existing = anyMethodByEventType.put(eventType, method)
                                val added = if (existing == null) {
                                    true
                                } else {
                                    // If the earlier entry is still a Method, it is first
                                    // re-checked through findState.b and registration throws if
                                    // that check fails. Its entry is then replaced by findState,
                                    // so a third method for the same type skips this re-check.
                                    if (existing is Method) {
                                        if (!findState.b(existing, eventType)) {
                                            throw IllegalStateException()
                                        }
                                        // Put any non-Method object to "consume" the existing Method
                                        anyMethodByEventType[eventType] = findState
                                    }
                                    // For a repeated event type, whether this method is added
                                    // depends only on the result of findState.b.
                                    findState.b(method, eventType)
                                }
                                if (added) {
                                    val subscriberMethod = SubscriberMethod(
                                        method,
                                        eventType,
                                        subscribeAnnotation.threadMode,
                                        subscribeAnnotation.priority,
                                        subscribeAnnotation.sticky
                                    )
                                    (findState.c as ArrayList<SubscriberMethod>).add(subscriberMethod)
                                }
                            }
                        }
                    }
                }
                // Class.methods already includes inherited public methods, so after that fallback
                // the superclass walk stops here.
                if (findState.a) {
                    findState.v = null
                    continue
                }
                val superclass = (findState.v as Class<*>).superclass
                findState.v = superclass
                val superclassName = superclass.name
                // The walk ends at the first superclass in a java., javax., android. or androidx.
                // package. For example, a subscriber extending an androidx activity scans only its
                // own class and any app superclasses.
                if (superclassName.startsWith("java.") || superclassName.startsWith("javax.") || superclassName.startsWith(
                        "android."
                    ) || superclassName.startsWith("androidx.")
                ) {
                    findState.v = null
                }
            }
            // The results are copied out before the find state is cleared, because the same
            // collections go back to the pool for reuse.
            val subscriberMethods = ArrayList(findState.c as ArrayList<SubscriberMethod>)
            (findState.c as ArrayList<*>).clear()
            (findState.d as HashMap<*, *>).clear()
            (findState.e as HashMap<*, *>).clear()
            (findState.i as StringBuilder).setLength(0)
            // If all four pool slots are already filled, this find state is not stored and is left
            // for garbage collection.
            findState.v = null
            findState.a = false
            // Return the find state to a free pool slot
            synchronized(pool) {
                (0 until 4).firstOrNull { pool[it] == null }?.let { pool[it] = findState }
            }
            // The state has already been returned to the pool, so this throw keeps no slot.
            // Nothing is cached for such a class, so each later attempt rescans it.
            if (subscriberMethods.isEmpty()) {
                throw EventBusException("Subscriber $subscriberClass and its super classes have no public methods with the @Subscribe annotation")
            }
            subscriberMethodsList = subscriberMethods
            SubscriberMethodFinder.METHOD_CACHE[subscriberClass] = subscriberMethodsList
        }
        synchronized(this) {
            // Subscriptions are added under the same bus lock that the membership check uses.
            for (subscriberMethod in subscriberMethodsList!!) {
                subscribe(subscriber, subscriberMethod)
            }
        }
    }
}

fun EventBus.safeUnregister(subscriber: Any) {
    // An object that was never registered returns here quietly, with no warning logged.
    if (synchronized(this) { typesBySubscriber.containsKey(subscriber) }) {
        synchronized(this) {
            val subscribedTypes = typesBySubscriber[subscriber]
            if (subscribedTypes != null) {
                for (eventType in subscribedTypes) {
                    val subscriptions = subscriptionsByEventType[eventType]
                    if (subscriptions != null) {
                        var i = 0
                        var size = subscriptions.size
                        // Index and size are both decremented on removal so the element shifting
                        // into slot i is examined next. For example, removing at i=2 with size 5
                        // leaves i=2 and size 4.
                        while (i < size) {
                            val subscription = subscriptions[i]
                            if (subscription.subscriber === subscriber) {
                                subscription.active = false
                                subscriptions.removeAt(i--)
                                size--
                            }
                            ++i
                        }
                    }
                }
                // Dropping the entry lets a later safeRegister of the same object register it
                // again.
                typesBySubscriber.remove(subscriber)
            } else {
                logger.log(Level.WARNING, "Subscriber to unregister was not registered before: " + subscriber.javaClass)
            }
        }
    }
}
