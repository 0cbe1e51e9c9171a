/*
 * Gathers several single-method callbacks in one class, so one object can serve as a completion
 * source, a consumer, a mapper, a request handler and an observable source. The kind given at
 * construction only changes apply_2: kind 6 quotes strings, and every other kind copies
 * collections into immutable counted bags. The completion callback blocks before completing. The
 * observable callback relays an API request, run on the IO scheduler, to the emitter it receives.
 */
package app.rx3

import app.async2.ObservableSubscriber
import app.collect.ArrayImmutableBag
import app.collect.Bag
import app.collect.BagBuilder
import app.collect.BagEntry
import app.collect.ImmutableBag
import app.collect.ObjectCounts
import app.common.GeneralUtils
import app.emitters.CompletionEmitter
import app.identity.Identificator
import app.mapping.ResponseMapper
import app.services.Emitter
import app.sources.Source
import app.state.restore.DependencyProvider
import app.text.UnquotedChars
import app.threading.IoScheduler
import app.uithread.AndroidSchedulers
import app.util.AppHelper
import io.reactivex.rxjava3.core.e_2
import io.reactivex.rxjava3.core.s_2
import util.ViewUtils

/**
 * Kind 6 selects string quoting in apply_2. Every other kind copies collections, including the 1
 * set by the Source constructor.
 */
class MappingHandler(val kind: kotlin.Int) : Identificator, Listener, ViewUtils, s_2, e_2 {

    /**
     * The source argument is not kept; only kind 1 is recorded.
     */
    constructor(source: Source) : this(1)

    @Throws(InterruptedException::class)
    override fun a(emitter: CompletionEmitter) {
        // Blocks the calling thread for 7,300 ms before completion is signalled. An interrupt
        // throws instead of completing.
        Thread.sleep(7300)
        emitter.onComplete()
    }

    /**
     * Any argument that is not a Stoppable makes the cast throw.
     */
    override fun accept(o: Any?) {
        (o as Stoppable).stop()
    }

    override fun apply_2(raw: Any): Any {
        return when (kind) {
            6 -> {
                val value = raw as String
                val matcher = UnquotedChars.MATCHER
                // all is true for an empty string, which is why emptiness is checked separately
                // below.
                val safe = value.all { matcher.matches(it) }
                // Empty values and values with other characters are quoted and escaped.
                if (safe && value.isNotEmpty()) {
                    value
                } else {
                    // Sixteen spare characters cover the two quotes and a few escapes. Longer
                    // output just grows the builder. For example, an empty value becomes two quote
                    // characters.
                    StringBuilder(value.length + 16).apply {
                        append('\"')
                        for (element in value) {
                            // Only carriage return, backslash and double quote get a preceding
                            // backslash. A newline or other character is copied as it is.
                            if (element == '\r' || element == '\\' || element == '\"') {
                                append('\\')
                            }
                            append(element)
                        }
                        append('\"')
                    }.toString()
                }
            }
            else -> {
                // Copies the collection into an immutable counted collection.
                val iterable = raw as Collection<*>
                val copy: ImmutableBag
                // An ImmutableBag is returned itself rather than rebuilt.
                if (iterable is ImmutableBag) {
                    copy = iterable
                } else {
                    val isBag = iterable is Bag
                    // For a Bag, the starting capacity is its number of distinct elements, for
                    // example 3 for a bag holding x, x, y, z. Any other collection starts at 11.
                    val capacity = if (isBag) (iterable as Bag).distinctElements().size else 11
                    val builder = BagBuilder()
                    // built stays false while counts are added and is set to true only when a
                    // non-empty bag is produced.
                    builder.built = false
                    val counts = ObjectCounts()
                    counts.init(capacity)
                    builder.counts = counts
                    if (isBag) {
                        val bag = iterable as Bag
                        // Only an ArrayImmutableBag exposes its counts arrays directly. Other Bags
                        // fall back to their entry set below.
                        val source: ObjectCounts? = if (bag is ArrayImmutableBag) bag.counts else null
                        if (source != null) {
                            val target = builder.counts
                            target.ensureCapacity(Math.max(target.size, source.size))
                            // An index of -1 ends the loop, so an empty source adds nothing. keys
                            // and values are read at the same index, so keys [x, y] with values
                            // [2, 1] add x with count 2 and y with count 1.
                            var index = if (source.size == 0) -1 else 0
                            while (index >= 0) {
                                GeneralUtils.checkIndex(index, source.size)
                                val element = source.keys[index]
                                GeneralUtils.checkIndex(index, source.size)
                                builder.addCount(source.values[index], element)
                                index++
                                if (index >= source.size) {
                                    index = -1
                                }
                            }
                        } else {
                            // A Bag that is not an ArrayImmutableBag is copied through its
                            // entry set.
                            val immutableBag = bag
                            val entries = immutableBag.entrySet()
                            val target = builder.counts
                            // Reserves room for at least as many distinct elements as there are
                            // entries.
                            target.ensureCapacity(Math.max(target.size, entries.size))
                            for (entry in immutableBag.entrySet() as Iterable<BagEntry>) {
                                val element = entry.element
                                builder.addCount(entry.count(), element)
                            }
                        }
                    } else {
                        // Each occurrence is added separately, so a list [a, a, b] feeds a twice
                        // and b once.
                        for (element in iterable) {
                            builder.add(element)
                        }
                    }
                    // An empty result reuses the shared EMPTY instance instead of wrapping empty
                    // counts.
                    if (builder.counts.size == 0) {
                        copy = ArrayImmutableBag.EMPTY
                    } else {
                        builder.built = true
                        copy = ArrayImmutableBag(builder.counts)
                    }
                }
                copy
            }
        }
    }

    override fun handle(context: RequestContext, listener: DetailClickListener, i: Int): Any? {
        context.attach(listener)
        // The listener is attached first, and the result is then always an ErrorResult with code
        // -6, wrapped.
        return GeneralUtils.wrapNullable(ErrorResult(-6))
    }

    override fun f(subscriber: Emitter) {
        // The request runs on the IO scheduler. Because observeOn comes before map, the mapping
        // and delivery happen on the main thread.
        val observable = DependencyProvider.instance().appComponent().newApiClient.request()
                .subscribeOn(IoScheduler.DEFAULT)
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseMapper.TO_RESULT)
        // Each item, error and completion from the observable is passed on to the subscriber given
        // to f.
        val observer = AppHelper.subscribeWith(observable) { subscriber.onNext(it) }
        observer.onError = { subscriber.onError(it) }
        observer.onComplete = { subscriber.onComplete() }
        // Both handlers are set before subscribing, so no error or completion can arrive before
        // they are in place.
        observer.subscribe()
    }

}
