/*
 * A value holder that pairs a CountDownLatch with an optional NotificationSettingViewModel
 * subscriber, and compares, hashes and prints both fields.
 */
package app.work2

import app.blockuser.NotificationSettingViewModel
import java.util.concurrent.CountDownLatch

class Dependency(@JvmField val latch: CountDownLatch) {
    @JvmField
    var subscriber: NotificationSettingViewModel? = null

    override fun toString(): String {
        return "Dependency(latch=" + latch + ", subscriber=" + subscriber + ")"
    }

    override fun hashCode(): Int {
        var result: Int = latch.hashCode()
        // A null subscriber adds 0, so holders that are equal hash alike.
        result = result * 31 + if (subscriber != null) subscriber.hashCode() else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Dependency) {
            return false
        }
        val dependency = other
        // CountDownLatch keeps Object equality, so holders match only when they share one latch
        // instance.
        if (latch != dependency.latch) {
            return false
        }
        return if (subscriber != dependency.subscriber) {
            false
        } else true
    }
}
