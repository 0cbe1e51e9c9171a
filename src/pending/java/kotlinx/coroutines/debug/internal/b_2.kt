/*
 * Packs many unrelated one-argument functions into one Function1 whose constructor value c picks
 * the body that invoke runs. The bodies cover key/value entry navigation and formatting, text
 * deletion spans computed from a MatchState cursor, building an ImageState from a two-element
 * list, filtering PROCESS_TEXT activities, a call-tree check for remember calls, broadcasting to
 * feed listeners and a DataStore corruption fallback, alongside casts that do nothing else. The
 * instance holds only c, set once and read on every call; the shared state it touches lives in
 * static members of other types, such as the FeedViewModel listener list guarded by its lock.
 */
package kotlinx.coroutines.debug.internal

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.support.v4.media.session.GeneralUtils
import android.util.Log
import androidx.compose.ui.tooling.ComposeViewAdapter
import app.audio.ApiCaller
import calltree.CallNode
import app.questiondetail.choice.ChoiceState
import com.bratetra.alrovio.data.entity.ProfileEntity
import app.coroutines.DataStoreIOException
import drawing.DrawingUtils
import entries.KeyValueEntry
import feed.FeedViewModel
import feed.Subscription
import items.Item
import matching.MatchState
import modifier.ModifierElementBase
import app.callbacks3.OrientationEnum
import preview.PreviewEvent
import selection.DeleteSurroundingText
import selection.SelectionChange
import settings.NotificationSettingViewModel
import app.coroutine.ImageState
import state.TextBoundaries
import tasks.DeleteStripesTask
import textbuffer.DataStore
import textbuffer.TextChange

/**
 * Because c is a val, one instance always runs the same branch.
 */
class b_2(@JvmField val c: Int) : Function1<Any?, Any?> {

    /**
     * The adapter is not stored; this constructor only fixes c at 20, the call-tree check.
     */
    constructor(adapter: ComposeViewAdapter) : this(20)

    /**
     * Each branch first casts o to the type it expects, so a wrongly typed argument throws
     * ClassCastException; branches that do nothing beyond the cast return Unit.
     */
    override fun invoke(o: Any?): Any? {
        // c selects which of the merged function bodies runs
        return when (c) {
            0 -> DebugProbesImpl.a(o as DebugProbesImpl.CoroutineOwner<*>)
            // Returns the parent only when it is itself a KeyValueEntry, otherwise null.
            1 -> {
                val entry = o as KeyValueEntry
                val parent: GeneralUtils? = entry.parent
                if (parent is KeyValueEntry) {
                    parent
                } else {
                    null
                }
            }
            // Formats as key=value, so key "a" with value 1 gives "a=1".
            2 -> {
                val entry = o as KeyValueEntry
                "${entry.key}=${entry.value}"
            }
            3 -> {
                val change = o as TextChange
                Unit
            }
            4, 5 -> {
                val drawing = o as DrawingUtils
                Unit
            }
            6 -> {
                val selectionChange = o as SelectionChange
                Unit
            }
            // Works out how far back to delete: position keeps its low 32 bits as the cursor, the
            // previous boundary comes from the current TextBoundaries parameter when present and
            // non-negative, otherwise from one code point back, and the deletion length is the
            // cursor minus that index.
            7 -> {
                val matchState = o as MatchState
                val string = matchState.source.text
                val position = (matchState.position and 4294967295L).toInt()
                val currentIndex = DataStore.version
                var index = -1
                // A cursor at 0 leaves index at -1, so null is returned and nothing is deleted.
                if (position > 0) {
                    val candidate = TextBoundaries.currentParam()
                    if (candidate == null) {
                        // Steps back by code point rather than char, so position 5 preceded by a
                        // surrogate pair gives index 3 and a two-char deletion.
                        index = Character.offsetByCodePoints(string, position, -1)
                    } else {
                        val candidateIndex = candidate.nextBoundary(position - 1, string)
                        index = if (candidateIndex >= 0) candidateIndex else Character.offsetByCodePoints(string, position, -1)
                    }
                }
                if (index == -1) {
                    null
                } else {
                    DeleteSurroundingText((matchState.position and 4294967295L).toInt() - index, 0)
                }
            }
            // Deletes forward up to the next boundary, so position 3 with boundary 7 gives
            // DeleteSurroundingText(0, 4); a boundary of -1 gives null.
            8 -> {
                val matchState = o as MatchState
                val string = matchState.source.text
                val position = (matchState.position and 4294967295L).toInt()
                val currentIndex = DataStore.version
                val next = TextBoundaries.findBoundary(position, string)
                if (next == -1) {
                    null
                } else {
                    DeleteSurroundingText(0, next - (matchState.position and 4294967295L).toInt())
                }
            }
            // Cases 9 through 12 share one shape: a null offset or limit gives null, cases 9 and
            // 11 delete backward by position minus the value, and cases 10 and 12 delete forward
            // by the value minus position.
            9 -> {
                val matchState = o as MatchState
                val prevOffset = matchState.prevOffset()
                if (prevOffset == null) {
                    null
                } else {
                    val previous = prevOffset.toInt()
                    DeleteSurroundingText((matchState.position and 4294967295L).toInt() - previous, 0)
                }
            }
            10 -> {
                val matchState = o as MatchState
                val nextOffset = matchState.nextOffset()
                if (nextOffset == null) {
                    null
                } else {
                    val following = nextOffset.toInt()
                    DeleteSurroundingText(0, following - (matchState.position and 4294967295L).toInt())
                }
            }
            11 -> {
                val matchState = o as MatchState
                val prevLimit = matchState.prevLimit()
                if (prevLimit == null) {
                    null
                } else {
                    val limit = prevLimit.toInt()
                    DeleteSurroundingText((matchState.position and 4294967295L).toInt() - limit, 0)
                }
            }
            12 -> {
                val matchState = o as MatchState
                val nextLimit = matchState.nextLimit()
                if (nextLimit == null) {
                    null
                } else {
                    val limit = nextLimit.toInt()
                    DeleteSurroundingText(0, limit - (matchState.position and 4294967295L).toInt())
                }
            }
            // Expects at least two elements, a Float at index 0 and a Boolean at index 1; true
            // picks Vertical and false picks Horizontal.
            13 -> {
                val list = o as List<*>
                val companion = ImageState.INSTANCE
                val orientationEnum = if (list[1] as Boolean) OrientationEnum.Vertical else OrientationEnum.Horizontal
                val floatValue = list[0] as Float
                ImageState(orientationEnum, floatValue)
            }
            14 -> o as Item
            // The !! throws NullPointerException before any dispatch when no ApiCaller instance
            // exists.
            15 -> {
                val error = o as Throwable
                ApiCaller.instance!!
                ApiCaller.dispatch(DeleteStripesTask(error))
                Unit
            }
            // Ignores o.
            16 -> Unit
            17 -> {
                val context = o as Context
                // Lists activities that answer a plain-text PROCESS_TEXT intent and keeps their
                // order; a checkSelfPermission result of 0 means the permission is granted.
                val activities = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
                val supported = ArrayList<ResolveInfo>(activities.size)
                val size = activities.size
                for (index in 0 until size) {
                    val info = activities[index]
                    // Own activities always qualify; others must be exported and either open or permitted
                    if (context.packageName == info.activityInfo.packageName ||
                        (info.activityInfo.exported &&
                            (info.activityInfo.permission == null ||
                                context.checkSelfPermission(info.activityInfo.permission) == 0))) {
                        supported.add(info)
                    }
                }
                supported
            }
            // Returns o unchanged.
            18 -> o
            19 -> {
                val event = o as PreviewEvent
                val adapterFlag = ComposeViewAdapter.E
                Unit
            }
            // True when the node is not named remember and passes ComposeViewAdapter.c; otherwise
            // true only if a direct child named remember passes that check, so a node with no
            // children gives false and grandchildren are never examined.
            20 -> {
                val node = o as CallNode
                val adapterFlag = ComposeViewAdapter.E
                if (node.name == "remember" || !ComposeViewAdapter.c(node)) {
                    (node.children as Iterable<*>).any { child ->
                        val childNode = child as CallNode
                        childNode.name == "remember" && ComposeViewAdapter.c(childNode)
                    }
                } else {
                    true
                }
            }
            // Always true once the cast succeeds.
            21 -> {
                val choice = o as ChoiceState
                true
            }
            22 -> (o as ChoiceState).isSelected
            23 -> (o as ChoiceState).title
            24 -> (o as ChoiceState).choices().size
            // Calls each listener present when the loop starts with o, in index order, while
            // FeedViewModel.lock is held, so a listener that blocks stalls every other user of
            // that lock.
            25 -> {
                synchronized(FeedViewModel.lock) {
                    val listeners = FeedViewModel.listeners
                    val size = listeners.size
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (listeners[index] as (Any?) -> Any?).invoke(o)
                    }
                }
                Unit
            }
            26 -> {
                val subscription = o as Subscription
                Unit
            }
            // Compares the exact runtime class name, so a subclass of that element does not match.
            27 -> (o as ModifierElementBase).javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement"
            // Logs the DataStore corruption as a warning and yields
            // NotificationSettingViewModel.defaultValue as the result.
            28 -> {
                val exception = o as DataStoreIOException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
                NotificationSettingViewModel.defaultValue
            }
            else -> {
                // Any c outside 0 through 28, negatives included, lands here and expects a
                // ProfileEntity.
                val profile = o as ProfileEntity
                Unit
            }
        }
    }
}
