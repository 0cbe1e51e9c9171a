package up

/**
 * EventBus event that carries one int.
 */
class IntEvent(@JvmField val value: Int)
