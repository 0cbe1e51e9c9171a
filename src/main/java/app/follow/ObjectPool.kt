package app.follow

/**
 * A no-argument function whose kind names where it is used: 15 is a poll header's default vote
 * click, 20 the gift list footer's data. Both kinds do nothing and return Unit.
 */
class ObjectPool(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
