/*
 * Holds four general slots (count, holder, lock, payload) whose types and meaning are fixed by the
 * tag that each constructor sets, so every method reads them through casts that only hold for the
 * matching tag. With tag 1 they form a path stack: payload holds segments, holder holds
 * per-segment indices and count is the top position, which toPath renders. Tag 6 receives a
 * billing override result through zza and zzb, reports it, then either hands a result to the
 * consumer or runs the fallback runnable. When count is a reference count guarded by the lock
 * object, release decrements it and shuts down a held HandlerThread at zero.
 */
package app.billing

import android.os.Handler
import android.os.HandlerThread
import android.util.SparseIntArray
import callbacks.ResultConsumer
import billing.BillingResults
import billing.ResultReporter
import compat.MetricsListener
import components.Part
import config.Configuration
import descriptors.SegmentDescriptor
import descriptors.SegmentKind
import markers.DebugMarkers
import app.util.DialogHelper
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzdd
import com.google.android.gms.internal.play_billing.zzjs
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeoutException

class TaggedHolder : zzdd {
    @JvmField
    val tag: Int
    @JvmField
    var count: Int
    @JvmField
    var holder: Any?
    @JvmField
    var lock: Any?
    @JvmField
    var payload: Any?

    constructor(configuration: Configuration) {
        // Both arrays start with eight slots, and -1 in the index array marks a segment with no
        // index yet.
        this.tag = 1
        this.lock = configuration
        this.payload = arrayOfNulls<Any?>(8)
        val ints = IntArray(8)
        for (i in ints.indices) {
            ints[i] = -1
        }

        this.holder = ints
        // A count of -1 means an empty stack, so toPath loops zero times and returns just "$".
        this.count = -1
    }

    constructor(lock: Part?, payload: Part?, holder: Part?, count: Int) {
        this.tag = 2
        this.lock = lock
        this.payload = payload
        this.holder = holder
        this.count = count
    }

    constructor(count: Int, tag: String?, lock: ArrayList<*>?, payload: ArrayList<*>?) {
        this.tag = 5
        this.count = count
        this.holder = tag
        this.lock = lock
        this.payload = payload
    }

    constructor(lock: UUID?, count: Int, payload: ByteArray?, holder: Array<UUID>?) {
        this.tag = 4
        this.lock = lock
        this.count = count
        this.payload = payload
        this.holder = holder
    }

    constructor(holder: ResultReporter?, count: Int, lock: ResultConsumer<*>?, payload: Runnable?) {
        this.tag = 6
        this.count = count
        this.lock = lock
        this.payload = payload
        this.holder = holder
    }

    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            3 -> {
                // Nine SparseIntArray slots are allocated but left null, and count starts at 1
                // rather than 0.
                this.lock = arrayOfNulls<SparseIntArray>(9)
                this.payload = ArrayList<Any?>()
                this.holder = MetricsListener(this)
                this.count = 1
            }

            else -> {
                // A fresh object serves as the monitor that release synchronizes on, with count
                // starting at zero.
                this.lock = Any()
                this.payload = null
                this.holder = null
                this.count = 0
            }
        }
    }

    /**
     * Walks entries 0 through count, so count is an inclusive top position. For example, count 1
     * with segments [indexed descriptor, "key"] and indices [2, -1] yields "$[2]['key']".
     */
    fun toPath(): String {
        val sb = StringBuilder("$")
        val length = this.count + 1

        for (i in 0 until length) {
            val segment = (this.payload as Array<*>)[i]
            if (segment is SegmentDescriptor) {
                val descriptor = segment
                if (descriptor.getKind() == SegmentKind.INDEXED) {
                    val index = (this.holder as IntArray)[i]
                    // An indexed segment whose index is still -1 adds nothing to the path.
                    if (index != -1) {
                        sb.append("[").append((this.holder as IntArray)[i]).append("]")
                    }
                } else if ((this.holder as IntArray)[i] >= 0) {
                    val index2 = (this.holder as IntArray)[i]
                    sb.append(".").append(descriptor.getElementName(index2))
                }
            } else if (segment === DebugMarkers.DISABLED) {
                sb.append("[<debug info disabled>]")
            } else if (segment === DebugMarkers.SKIPPED) {
                // intentionally blank
            } else {
                sb.append("['").append(segment).append("']")
            }
        }

        return sb.toString()
    }

    override fun toString(): String {
        // Only tag 1 has path contents to show; other tags fall back to the default object text.
        return when (this.tag) {
            1 -> {
                toPath()
            }

            else -> {
                super.toString()
            }
        }
    }

    /**
     * A timeout and any other failure are reported under the same code 28 with different reasons,
     * and in both cases the payload runnable then runs as the fallback.
     */
    override fun zza(error: Throwable) {
        val reporter = holder as ResultReporter
        if (error is TimeoutException) {
            reporter.report(28, zzjs.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT, BillingResults.OVERRIDE_ERROR)
            zzc.zzo("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", error)
        } else {
            reporter.report(28, zzjs.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION, BillingResults.OVERRIDE_ERROR)
            zzc.zzo("BillingClientTesting", "An error occurred while retrieving billing override.", error)
        }
        (this.payload as Runnable).run()
    }

    /**
     * A positive value becomes a billing result, which is reported using count as its code and
     * passed to the consumer; zero or a negative value skips reporting and runs the fallback
     * runnable instead.
     */
    override fun zzb(value: Any?) {
        val billingOverrideValue = value as Int

        val reporter = holder as ResultReporter
        if (billingOverrideValue > 0) {
            val result = BillingResults.create(
                billingOverrideValue, "Billing override value was set by a license tester.")
            reporter.report(this.count, zzjs.LICENSE_TESTER_BILLING_OVERRIDE, result)
            (this.lock as ResultConsumer<Any?>).accept(result)
        } else {
            (this.payload as Runnable).run()
        }
    }

    /**
     * The new size is double count, so count 8 gives 16 slots. The old indices are copied to the
     * front and the new tail stays -1.
     */
    fun grow() {
        val newSize = this.count * 2
        this.payload = this.payload.let { Arrays.copyOf(it as Array<out Any?>, newSize) }
        val ints = IntArray(newSize)
        for (i in ints.indices) {
            ints[i] = -1
        }

        val prev = this.holder as IntArray
        prev.copyInto(ints)
        this.holder = ints
    }

    /**
     * checkState requires count to be above zero before the decrement. When the last reference
     * goes, a held thread is quit and both slots are cleared.
     */
    fun release() {
        synchronized((lock)!!) {
            DialogHelper.checkState(this.count > 0)
            this.count--
            if (this.count == 0) {
                val handlerThread = (holder as HandlerThread?)
                if (handlerThread != null) {
                    handlerThread.quit()
                    this.holder = null
                    this.payload = null
                }
            }
        }
    }

    /**
     * These fields are shared by every instance rather than kept per holder.
     */
    companion object {
        @JvmField
        var thread: HandlerThread? = null
        @JvmField
        var handler: Handler? = null
    }
}
