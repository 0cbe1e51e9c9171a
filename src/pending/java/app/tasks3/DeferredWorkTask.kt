/*
 * Each branch of invoke casts the three captured values to the types that its action expects, so a
 * classId paired with the wrong values fails with ClassCastException only when invoked. Branches
 * that act only for effect return Unit, and the others return what they compute: a trace result, a
 * translated rect, a database connection or a certificate list. No state is kept between calls
 * beyond the captured objects, which the actions change in place.
 */
package app.tasks3

import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.OpenCallback
import changes.ChangeList
import changes.GroupPathSource
import checks.ValueChecks
import cleaning.DelegateActivity
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import constraints.NetworkConstraints
import constraints.NetworkStateCallback
import app.questiondetail.DelegatingHolder
import dbconfig.DatabaseConfiguration
import dbconfig.JournalMode
import diagnostics.SourceTrace
import diagnostics.TraceEntry
import diagnostics.TraceResult
import driver.ConnectionDriver
import errors.InternalErrors
import geometry.Rect
import app.gift.GiftViewModel
import giftlist.GiftListScreen
import giftload.LoadGiftsTask
import helpers.BoundsProvider
import helpers.SqlUtils
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.Coordinates
import logging.WorkLog
import opening.ConnectionOpener
import permits.Permit
import permits.PermitPool
import pinning.PinningChecker
import pinning.ServerAddress
import pinning.TlsHandshake
import relocation.PermissionHolder
import scrolling.BringIntoViewNode
import scrolling.PlacementStates
import scrolling.ScrollConfig
import scrolling.ValueBox
import scrolling.ViewRequest
import slots.Anchor
import slots.SlotReader
import slots.SlotWriter
import vectors.MutableVector

/**
 * Several deferred actions sharing one class; [classId] selects the action and
 * [first], [second] and [third] hold its captured values.
 */
class DeferredWorkTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val composer = first as Composer
                val changeList = second as ChangeList
                val reader = third as SlotReader
                val writer = composer.changeListWriter
                val previousChangeList = writer.changeList
                // Swaps the composer's change list, slot reader and node-count tables for the
                // captured or cleared ones while composeContent runs. The nested try/finally
                // blocks restore each of them in reverse order even if composition throws, so the
                // composer is left as it was found.
                try {
                    writer.changeList = changeList
                    val previousReader = composer.reader
                    val previousNodeCounts = composer.nodeCounts
                    val previousOverrides = composer.nodeCountOverrides
                    composer.nodeCounts = null
                    composer.nodeCountOverrides = null
                    try {
                        composer.reader = reader
                        val previousRootStart = writer.implicitRootStart
                        try {
                            writer.implicitRootStart = false
                            composer.composeContent(null, null)
                        } finally {
                            writer.implicitRootStart = previousRootStart
                        }
                    } finally {
                        composer.reader = previousReader
                        composer.nodeCounts = previousNodeCounts
                        composer.nodeCountOverrides = previousOverrides
                    }
                } finally {
                    writer.changeList = previousChangeList
                }
                Unit
            }
            1 -> {
                val node = first as BringIntoViewNode
                val target = second as ValueBox
                val config = third as ScrollConfig
                val requests = node.requests
                // Works from the newest request, which is last in the vector, backwards. Each
                // request whose bounds are null or already visible is removed and resumed, and the
                // loop stops at the first one still out of view, so it and all older requests stay
                // pending. Example: with requests [A, B, C] where C is visible and B is not, C is
                // resumed and removed, and A and B remain.
                while (true) {
                    val vector = requests.vector as MutableVector
                    var size = vector.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (vector.content[size] as ViewRequest).boundsProvider.invoke() as Rect?
                    val visible = if (bounds == null) {
                        true
                    } else {
                        BringIntoViewNode.isVisible(node, bounds, 0L, 0L, 3)
                    }
                    if (!visible) {
                        break
                    }
                    val vector2 = requests.vector as MutableVector
                    (vector2.removeAt(vector2.size - 1) as ViewRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking ends only once the focused bounds exist and are visible; null or
                // off-screen bounds leave it on.
                if (node.trackingFocus) {
                    val focused = node.focusedBounds.invoke() as Rect?
                    if (focused != null && BringIntoViewNode.isVisible(node, focused, 0L, 0L, 3)) {
                        node.trackingFocus = false
                    }
                }
                // The scroll amount goes into the shared box rather than being returned; this
                // branch yields Unit.
                target.value = BringIntoViewNode.computeScroll(node, config, 0L)
                Unit
            }
            2 -> {
                val anchor = first as Anchor?
                val writer = second as SlotWriter
                val pathSource = third as GroupPathSource
                // With an anchor, the writer first moves by the distance from its current group to
                // the anchor's group, so the trace is collected from that group.
                if (anchor != null) {
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val list: List<Any?> = SourceTrace.collect(writer, null, writer.currentGroup, null)
                val last = list.lastOrNull() as TraceEntry?
                val groupIndex = last?.groupIndex
                var path: List<Any?> = pathSource.pathFor(groupIndex)
                if (groupIndex != null && path.isNotEmpty()) {
                    val head = path.first() as TraceEntry
                    val rest = path.drop(1)
                    path = listOf(TraceEntry(head.line, head.location, groupIndex)) + rest
                }
                TraceResult(list + path, pathSource.extra())
            }
            3 -> {
                val holder = first as PermissionHolder
                val rect = PermissionHolder.localBounds(holder, second as Coordinates, third as BoundsProvider)
                var result: Any? = null
                // A null local rect makes this branch return null without checking placement.
                if (rect != null) {
                    val node = holder.parentNode
                    // Asking for an offset before the parent node is placed is reported through
                    // illegalState.
                    if (ValueChecks.same(node.placementState, PlacementStates.unplaced)) {
                        InternalErrors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping the sign bits of both packed 32-bit halves negates the offset.
                    result = rect.translate(node.offsetFor(rect, node.viewportSize(), 0L) xor 0x8000000080000000UL.toLong())
                }
                result
            }
            // Gets a connection for fileName from the primary driver. An opener that is not yet
            // configured runs configure on it. An already configured opener instead prepares the
            // connection, sets synchronous to NORMAL for write-ahead logging and FULL otherwise,
            // and then calls the open callback.
            4 -> {
                val acquiredCon = first as ConnectionOpener
                val primaryCon = second as DelegatingHolder
                val fileName = third as String
                // isInitializing is true only while configure runs, so reaching here with it set
                // means a connection was requested from inside configuration; that call is
                // rejected rather than recursing.
                if (acquiredCon.isInitializing) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = (primaryCon.primary as ConnectionDriver).acquireConnection(fileName)
                if (!acquiredCon.isConfigured) {
                    try {
                        acquiredCon.isInitializing = true
                        ConnectionOpener.configure(acquiredCon, connection)
                    } finally {
                        // Reset in finally so that a failing configure does not cause every later
                        // call to be rejected as recursive.
                        acquiredCon.isInitializing = false
                    }
                } else {
                    ConnectionOpener.prepareConnection(connection)
                    if ((acquiredCon.configuration as DatabaseConfiguration).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                        SqlUtils.execSql(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        SqlUtils.execSql(connection, "PRAGMA synchronous = FULL")
                    }
                    (acquiredCon.openCallback as OpenCallback).onOpen(connection)
                }
                connection
            }
            5 -> {
                val checker = first as PinningChecker
                var certificates = second as List<*>
                val hostname = third as String
                val cleaner: DelegateActivity? = checker.chainCleaner
                // An optional chain cleaner may replace the chain for this hostname; a null result
                // keeps the original list.
                if (cleaner != null) {
                    val cleaned = cleaner.clean(hostname, certificates)
                    if (cleaned != null) {
                        certificates = cleaned
                    }
                }
                // Each entry must be an X509Certificate, and any other certificate type fails the
                // cast; the result keeps the chain's order.
                val result = ArrayList<X509Certificate>(certificates.size)
                for (certificate in certificates as List<Certificate>) {
                    result.add(certificate as X509Certificate)
                }
                result
            }
            6 -> {
                val permit = first as Permit
                val pool = second as PermitPool
                val intRef = third as Ref.IntRef
                permit.release()
                val counter = pool.state
                val element = intRef.element
                var current: Int
                // Decrement only while the 4-bit tag stored at bit 27 still matches.
                do {
                    // The loop repeats only when another thread changed the state between get and
                    // compareAndSet. A tag mismatch still ends the loop after writing the same
                    // value back. Example: with captured tag 3 and state (3 shl 27) + 5, the state
                    // becomes (3 shl 27) + 4.
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == element) current - 1 else current))
                Unit
            }
            7 -> {
                val checker = first as PinningChecker
                val handshake = second as TlsHandshake
                val address = third as ServerAddress
                // Here a chain cleaner is required, and !! throws NullPointerException when there
                // is none. Unlike branch 5, the cleaner's result for the peer certificates is
                // returned as it is, even when null, and it is keyed by the address host.
                val cleaner = checker.chainCleaner!!
                val list = handshake.peerCertificates()
                cleaner.clean(address.url.host, list)
            }
            8 -> {
                val ref = first as Ref.BooleanRef
                val connectivityManager = second as ConnectivityManager
                val callback = third as NetworkStateCallback
                // The callback is unregistered only when the shared flag is true; a false flag
                // leaves the connectivity manager untouched.
                if (ref.element) {
                    WorkLog.get().debug(NetworkConstraints.logTag, "NetworkRequestConstraintController unregister callback")
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                Unit
            }
            else -> {
                val entity = first as GiftResponseEntity
                val view = second as RecyclerView
                val screen = third as GiftListScreen
                val totalObjects = entity.pagination.totalObjects
                val adapter = view.adapter
                // Loads the next page only while the server reports more objects than the adapter
                // shows and the current page is below the total page count; a null adapter counts
                // as 0 items. Example: with 45 objects, 20 items shown and page 1 of 3, the page
                // becomes 2 and a load for page 2 is launched; at page 3 nothing happens.
                if (totalObjects > (adapter?.itemCount ?: 0) &&
                    screen.page < entity.pagination.totalPages
                ) {
                    // The page is incremented before the task is built, so the launched load
                    // receives the new page number.
                    screen.page++
                    val viewModel = screen.viewModelLazy.value as GiftViewModel
                    val id = (screen.idLazy.value as Number).toLong()
                    val page = screen.page
                    viewModel.launch(
                        block = LoadGiftsTask(viewModel, id, page, null, 2) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
        }
    }

    /**
     * Builds the classId 0 action from a composer, a change list and a slot reader.
     */
    constructor(composer: Composer, changeList: ChangeList, reader: SlotReader, contentHolder: ContentHolder) : this(
        composer,
        changeList,
        reader,
        0
    )
}
