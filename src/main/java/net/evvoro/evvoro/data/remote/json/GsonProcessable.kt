package net.evvoro.evvoro.data.remote.json

/*
 * GSON deserialize or serialize pre/post-process.
 */
interface GsonProcessable {
    /**
     * Called when class has deserialized.
     */
    fun gsonDidDeserialized()

    /**
     * Called before class is serialized.
     */
    fun gsonWillSerialize()
}
