package androidx.lifecycle

class StateHolder {
    val handle: TaggedHolder

    constructor(initialState: Map<String, Any?>) {
        // Map is created and discarded
        LinkedHashMap<String, Any?>()
        handle = TaggedHolder(initialState)
    }

    constructor() {
        // Map is created and discarded
        LinkedHashMap<String, Any?>()
        // The no-argument form starts the holder from an empty map.
        handle = TaggedHolder(emptyMap())
    }
}
