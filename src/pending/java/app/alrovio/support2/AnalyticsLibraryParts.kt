/*
 * Collects an abstract two-way index mapping and a set of unrelated static helpers in one class.
 * Subclasses supply the raw source/target lookups, and the base class adds checked variants that
 * treat -1 as "no mapping". The companion holds the plugin registry that dispatchToPlugins reads,
 * so that registry must be assigned before any event is dispatched. The other helpers keep no
 * shared state: MP4/HEIC box scanning, animator timing, font weight, SQLite schema reading,
 * editor-info extras, JSON mapping, bit packing, version parsing, intents, handlers and an Rx
 * flat-map shortcut.
 */
package app.alrovio.support2

// Library parts of the R8-merged Analytics, moved here as they stood: its supertype and abstract
// members (an index mapping), Puree's log dispatch (dispatchToPlugins, whose callers go through
// tracking.Analytics), and the static helpers that no own file calls (Media3 box sniffing, animator,
// font, editor-info, JSON and hash helpers, intents of other versions). getAppVersionName, the
// sign-up intents and enqueueFeedbackWork, which own files call, stay in Analytics.
// This file stays out of the build.

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.savedstate.SavedStateRegistryOwner
import app.callback.ActivityCallback
import app.concurrent.TaskWrapper
import app.context.AppContextHolder
import app.data.mapper.MultiFunction
import app.errors.PluginRegistryMissingException
import app.output.LogOutput
import app.queue.SessionQueue
import app.signup.SignUpType
import app.support.RetryCounter
import app.task.DispatchTask
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.worker.feedback.FeedbackWorker
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ScheduledFuture
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Base for a mapping between source and target index spaces, where -1 from a raw lookup means the
 * index has no counterpart.
 */
abstract class AnalyticsLibraryParts : ActivityCallback {
  /**
   * Raw lookups that subclasses implement; the checked and plain overrides below are built only on
   * these two.
   */
  abstract fun rawToSource(targetIndex: Int): Int
  abstract fun rawToTarget(sourceIndex: Int): Int
  abstract fun derive(key: String, transform: Function1<*, *>): Analytics
  abstract fun payload(): Any?

  override fun toSourceChecked(targetIndex: Int): Int {
    // A mapping counts only if the mapped index can itself be looked up again. For example, if
    // rawToSource(5) is 3 but rawToSource(3) is -1, the result is -1 rather than 3.
    val source = rawToSource(targetIndex)
    if (source == -1) return -1
    return if (rawToSource(source) == -1) -1 else source
  }

  override fun toTargetChecked(sourceIndex: Int): Int {
    // Mirrors toSourceChecked in the other direction: the target is kept only when
    // rawToTarget(target) is not -1 as well.
    val target = rawToTarget(sourceIndex)
    if (target == -1) return -1
    return if (rawToTarget(target) == -1) -1 else target
  }

  override fun toTarget(sourceIndex: Int): Int {
    return rawToTarget(sourceIndex)
  }

  override fun toSource(targetIndex: Int): Int {
    return rawToSource(targetIndex)
  }

  companion object {
    /**
     * Must be set before dispatchToPlugins runs; while it is null, every dispatch throws
     * PluginRegistryMissingException.
     */
    @JvmField
    var pluginRegistry: SessionQueue? = null

    /**
     * Scans boxes from the start of the input. The first box is checked against the expected type
     * and brand. Without sniffing, the scan returns true right after that check. With sniffing, it
     * keeps skipping boxes until one of the wanted type appears. Any read call that returns false
     * ends the scan with false.
     */
    @JvmStatic
    fun findMoovBox(input: p7.p_2, sniffing: Boolean): Boolean {
      val atomHeader = x6.u_2(16)
      var expectFtyp = true
      while (true) {
        atomHeader.K(8)
        if (!input.d(atomHeader.a_4, 0, 8, true)) {
          return false
        }

        // The 32-bit size is read before the type. Only the special value 1 switches to the
        // 16-byte header path below.
        var atomSize = atomHeader.C()
        val atomType = atomHeader.m()
        val atomHeaderBytesRead: Int
        if (atomSize == 1L) {
          // A size of 1 means a 64-bit size follows the type
          if (!input.d(atomHeader.a_4, 8, 8, true)) {
            return false
          }
          atomHeader.M(16)
          atomSize = atomHeader.G()
          atomHeaderBytesRead = 16
        } else {
          atomHeaderBytesRead = 8
        }
        val headerLength = atomHeaderBytesRead.toLong()
        if (atomSize < headerLength) {
          // The atom is too small to hold its own header
          return false
        }
        // For example, a box of size 24 with an 8-byte header leaves 16 body bytes. On the 64-bit
        // path the header counts as 16 bytes instead.
        var bodySize = (atomSize - headerLength).toInt()
        if (expectFtyp) {
          // The first atom must be 'ftyp' (1718909296) with the major brand 'heic' (1751476579)
          if (atomType != 1718909296 || bodySize < 8) {
            return false
          }
          atomHeader.K(4)
          input.p(atomHeader.a_4, 0, 4)
          if (atomHeader.m() != 1751476579) {
            return false
          }
          if (sniffing) {
            // Four body bytes were already consumed by the brand read, so only the rest is
            // skipped. A 24-byte ftyp box therefore skips 12 more bytes.
            bodySize -= 4
            input.f(bodySize)
            expectFtyp = false
            continue
          }
        } else if (atomType != 1836086884) {
          // Skip every atom until the one of type 1836086884
          if (bodySize != 0) {
            input.f(bodySize)
          }
          continue
        }
        return true
      }
    }

    @JvmStatic
    fun dispatchToPlugins(analyticsEvent: AnalyticsEvent) {
      // Looks up the outputs registered for the event's exact runtime class. Neither superclasses
      // nor interfaces are consulted, so an unregistered subclass throws.
      val registry = pluginRegistry ?: throw PluginRegistryMissingException()
      val eventClass = analyticsEvent.javaClass
      @Suppress("UNCHECKED_CAST")
      val outputs = (registry.state as HashMap<*, *>)[eventClass] as List<LogOutput>?
        ?: throw PluginRegistryMissingException("No output plugin registered for $eventClass")

      // The event is serialized again for every output, and each output gets its own element. An
      // empty output list dispatches nothing.
      for (output in outputs) {
        val gson = registry.primary as uh.k_2
        val treeWriter = xh.t_2()
        gson.j(analyticsEvent, analyticsEvent.javaClass, treeWriter)
        val stack = treeWriter.c
        // After serialization the writer's stack must be empty, which means exactly one complete
        // element was produced; otherwise dispatch stops with an exception.
        if (!stack.isEmpty()) {
          throw IllegalStateException("Expected one JSON element but was $stack")
        }
        val element = treeWriter.p as uh.s_2
        output.executor.execute(TaskWrapper(DispatchTask(22, output, element, false), 2))
        val queue = output.queue
        // The lock on the queue keeps two dispatching threads from both seeing no pending run and
        // scheduling twice. Resetting the retry count to 0 makes the new run start fresh.
        synchronized(queue) {
          // Only schedule a new run when none is pending
          if (queue.pending as ScheduledFuture<*>? == null) {
            (queue.state as RetryCounter).count = 0
            queue.schedule()
          }
        }
      }
    }

    @JvmStatic
    fun playAnimatorsTogether(
      animatorSet: AnimatorSet,
      animatorArrayList: ArrayList<Animator>
    ) {
      // Finds the longest end time, start delay plus duration, among the animators. For example,
      // (delay 100, duration 200) and (delay 0, duration 250) give 300.
      var duration = 0L
      val count = animatorArrayList.size
      for (i in 0 until count) {
        val anim = animatorArrayList[i]
        duration = Math.max(duration, anim.getStartDelay() + anim.getDuration())
      }
      // A do-nothing animator that lasts for that longest time is put first in the caller's list,
      // which the caller thereby sees changed. The set then runs at least as long as its longest
      // child.
      val prevAnim = ValueAnimator.ofInt(0, 0)
      prevAnim.setDuration(duration)
      animatorArrayList.add(0, prevAnim)
      animatorSet.playTogether(animatorArrayList)
    }

    @JvmStatic
    fun applyFontWeightAdjustment(
      config: Configuration,
      typeface: Typeface?
    ): Typeface? {
      // Returns null below API 31, when the adjustment is Int.MAX_VALUE (undefined) or 0, or when
      // no typeface is given. Callers must then keep the typeface they already had.
      if (Build.VERSION.SDK_INT >= 31) {
        val adjustment: Int = config.fontWeightAdjustment
        if (adjustment != Int.MAX_VALUE && adjustment != 0 && typeface != null) {
          val weight = typeface.weight
          // The weight passed on is the adjustment added to the current weight, together with 1
          // and 1000. Italic style is carried over from the original typeface.
          return Typeface.create(typeface, rb.g0_2.f(adjustment + weight, 1, 1000), typeface.isItalic)
        }
      }
      return null
    }

    @JvmStatic
    fun isNormalValue(value: Double): Boolean {
      // Math.getExponent gives 1024 only for NaN and infinities, so this is true for every finite
      // value, including zero and subnormals.
      return Math.getExponent(value) <= 1023
    }

    @JvmStatic
    fun readTableInfo(
      connection: u9.a_2,
      tableName: String
    ): p9.k_2 {
        val columnsMap: Map<String, p9.h_2> =
            connection.p0("PRAGMA table_info(`$tableName`)").use { statement ->
                if (!statement.i0()) return@use emptyMap<String, p9.h_2>()
                
                val nameIndex = v6.e_2.g(statement, "name")
                val typeIndex = v6.e_2.g(statement, "type")
                val notNullIndex = v6.e_2.g(statement, "notnull")
                val pkIndex = v6.e_2.g(statement, "pk")
                val defaultValueIndex = v6.e_2.g(statement, "dflt_value")
                val columns = mutableMapOf<String, p9.h_2>()
                do {
                    val columnName = com.bratetra.alrovio.R(nameIndex)
                    val columnType = com.bratetra.alrovio.R(typeIndex)
                    // A notnull value other than 0 marks the column as NOT NULL. pk is kept as an
                    // int, since it holds the column's position in the primary key (0 when not
                    // part of it).
                    val columnNotNull = statement.getLong(notNullIndex) != 0L
                    val columnPrimaryKey = statement.getLong(pkIndex).toInt()
                    val columnDefault = if (statement.isNull(defaultValueIndex)) null else com.bratetra.alrovio.R(defaultValueIndex)
                    // 2 marks a column read from the database
                    columns[columnName] =
                        p9.h_2(columnName, columnPrimaryKey, 2, columnType, columnNotNull, columnDefault)
                } while (statement.i0())
                return@use columns
            }
        // Read foreign key info
        val foreignKeysSet = 
            connection.p0("PRAGMA foreign_key_list(`$tableName`)").use { statement ->
                val idColumnIndex = v6.e_2.g(statement, "id")
                val seqColumnIndex = v6.e_2.g(statement, "seq")
                val tableColumnIndex = v6.e_2.g(statement, "table")
                val onDeleteColumnIndex = v6.e_2.g(statement, "on_delete")
                val onUpdateColumnIndex = v6.e_2.g(statement, "on_update")
                
                // All reference rows are gathered before the reset. Each key then keeps only the
                // rows whose c equals its id, so a composite key spread over several seq rows
                // becomes one entry with matching from/to lists.
                val columnReferences = p9.g_2.a(statement)
                statement.reset()
                
                val rawForeignKeysSet = mutableSetOf<p9.i_2>()
                while (statement.i0()) {
                    // Only the row with seq 0 starts a foreign key entry
                    if (statement.getLong(seqColumnIndex) != 0L) continue
                    
                    val id = statement.getLong(idColumnIndex).toInt()
                    val references = columnReferences.filter { it.c == id }
                    val fromColumns = references.map { it.p }
                    val toColumns = references.map { it.q }
                    
                    rawForeignKeysSet.add(
                        p9.i_2(
                            com.bratetra.alrovio.R(tableColumnIndex),
                            com.bratetra.alrovio.R(onDeleteColumnIndex),
                            com.bratetra.alrovio.R(onUpdateColumnIndex),
                            fromColumns,
                            toColumns
                        )
                    )
                }
                rawForeignKeysSet
            }
        // Read index info
        val indicesSet: Set<p9.j_2>? =
            connection.p0("PRAGMA index_list(`$tableName`)").use { statement ->
                val nameIndex = v6.e_2.g(statement, "name")
                val originIndex = v6.e_2.g(statement, "origin")
                val uniqueIndex = v6.e_2.g(statement, "unique")
                
                // A null index set is passed on to p9.k_2 unchanged and stands for "indices
                // unknown", which is different from an empty set.
                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    // Without these columns the indices can't be read
                    return@use null
                }
                
                val indicesSet = mutableSetOf<p9.j_2>()
                while (statement.i0()) {
                    // Only indices with origin "c" are read
                    if ("c" != com.bratetra.alrovio.R(originIndex)) {
                        continue
                    }
                    
                    val info =
                        p9.g_2.b(
                            connection,
                            com.bratetra.alrovio.R(nameIndex),
                            statement.getLong(uniqueIndex) == 1L
                        )
                    
                    // One unreadable index leaves the whole index set unknown
                    if (info == null) return@use null

                    indicesSet.add(info)
                }
                indicesSet
            }
        return p9.k_2(tableName, columnsMap, foreignKeysSet, indicesSet)
    }

    @JvmStatic
    fun setStylusHandwritingEnabled(editorInfo: EditorInfo, enabled: Boolean) {
      // On API 35 and above the platform setter is called as well. The extras flag is written at
      // every API level, so readers that only check extras still see it.
      if (Build.VERSION.SDK_INT >= 35) {
        c5.a_2.b(editorInfo, enabled)
      }
      if (editorInfo.extras == null) {
        editorInfo.extras = Bundle()
      }
      editorInfo.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
    }

    @JvmStatic
    fun setInitialSurroundingText(editorInfo: EditorInfo, text: CharSequence) {
      val sdkInt = Build.VERSION.SDK_INT
      if (sdkInt >= 30) {
        a5.m.k(editorInfo, text)
        return
      }
      if (sdkInt >= 30) {
        a5.m.k(editorInfo, text)
        return
      }
      // The selection is normalized so that selStart is never greater than selEnd, even when the
      // editor reports a reversed range.
      val initialSelStart = editorInfo.initialSelStart
      val initialSelEnd = editorInfo.initialSelEnd
      val selStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
      val selEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
      val textLength = text.length
      // A selection outside the text clears the surrounding text and sets both selection positions
      // to 0.
      if (selStart < 0 || selEnd > textLength) {
        setSurroundingText(editorInfo, null, 0, 0)
        return
      }
      // Password input types never expose their text
      val inputVariation = editorInfo.inputType and 0xfff
      if (inputVariation == 129 || inputVariation == 225 || inputVariation == 18) {
        setSurroundingText(editorInfo, null, 0, 0)
        return
      }
      // Text of up to 2048 chars is passed whole, with its selection unchanged.
      if (textLength <= 2048) {
        setSurroundingText(editorInfo, text, selStart, selEnd)
        return
      }
      // Keep at most 2048 chars around the selection; a selection over 1024 chars is left out
      val selLength = selEnd - selStart
      val keptSelLength = if (selLength > 1024) 0 else selLength
      val textAfterSelection = text.length - selEnd
      val budget = 2048 - keptSelLength
      // About 80% of the budget may go before the selection and the rest after it. For example,
      // with length 5000 and selection 3000..3100 the budget is 1948 and the text after the
      // selection is 390. That leaves 1558 before it, so trimStart becomes 1442 and exactly 2048
      // chars are kept.
      var afterLength = Math.min(textAfterSelection, budget - Math.min(selStart, (budget * 0.8).toInt()))
      var beforeLength = Math.min(selStart, budget - afterLength)
      var trimStart = selStart - beforeLength
      // Don't cut surrogate pairs in half
      if (Character.isLowSurrogate(text[trimStart])) {
        trimStart++
        beforeLength--
      }
      if (Character.isHighSurrogate(text[selEnd + afterLength - 1])) {
        afterLength--
      }
      val newSelEnd = beforeLength + keptSelLength
      val trimmedLength = newSelEnd + afterLength
      // When the selection was dropped, the before and after parts are joined directly. The new
      // selection head and end then both equal beforeLength.
      val trimmedText =
        if (keptSelLength != selLength)
          TextUtils.concat(
            text.subSequence(trimStart, trimStart + beforeLength),
            text.subSequence(selEnd, afterLength + selEnd)
          )
        else text.subSequence(trimStart, trimmedLength + trimStart)
      setSurroundingText(editorInfo, trimmedText, beforeLength, newSelEnd)
    }

    @JvmStatic
    fun setSurroundingText(editorInfo: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
      if (editorInfo.extras == null) {
        editorInfo.extras = Bundle()
      }
      // The text is copied into a SpannableStringBuilder, so later changes to the caller's text
      // don't reach the stored extras. Null stays null and clears the entry.
      val surroundingText = if (text != null) SpannableStringBuilder(text) else null
      editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingText)
      editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
      editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
    }

    @JvmStatic
    fun hashLong(value: Long): Int {
        // Same formula as Long.hashCode: the high and low halves are XORed. For example,
        // 0x100000001 hashes to 0.
        return (value xor (value ushr 32)).toInt()
    }

    @JvmStatic
    fun View.findSavedStateRegistryOwner(): SavedStateRegistryOwner? {
      // The nearest ancestor whose tag holds an owner wins, checking this view first. The next
      // candidate comes from sa.x_2.C, and a result that is not a View ends the walk with null.
      var currentView: View? = this
      while (currentView != null) {
        val owner = currentView.getTag(
          R.id.view_tree_saved_state_registry_owner
        ) as? SavedStateRegistryOwner
        if (owner != null) {
          return owner
        }
        val parent = sa.x_2.C(currentView)
        currentView = parent as? View
      }
      return null
    }

    @JvmStatic
    fun View.setViewSavedStateRegistryOwner(registryOwner: SavedStateRegistryOwner?) {
      // Passing null removes the owner tag, so descendants then find the owner of a higher
      // ancestor, if any.
      this.setTag(R.id.view_tree_saved_state_registry_owner, registryOwner)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun <T> mapJsonArray(
      jsonArray: JSONArray?,
      transform: (JSONObject) -> T?
    ): List<T> {
        // Null gives an empty list. Elements for which transform returns null are left out. An
        // element that is not a JSON object makes getJSONObject throw JSONException.
        if (jsonArray == null) return emptyList()
        val result = ArrayList<T>()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val element = transform(jsonArray.getJSONObject(i))
            if (element != null) {
                result.add(element)
            }
        }
        return result
    }

    @JvmStatic
    fun concatLongArrays(vararg arrays: LongArray): LongArray {
      // The total is summed as a Long, so a total above Int.MAX_VALUE shows up as a mismatch with
      // its Int cast. That check result goes to qu.e_2.k before the array is allocated. No arrays
      // at all give an empty result.
      var length = 0L
      for (array in arrays) {
        length += array.size
      }
      val total = length.toInt()
      qu.e_2.k(length, "the total number of elements (%s) in the arrays must fit in an int", length == total.toLong())
      val result = LongArray(total)
      var offset = 0
      for (array in arrays) {
        System.arraycopy(array, 0, result, offset, array.size)
        offset += array.size
      }
      return result
    }

    @JvmStatic
    fun toRgbaString(color: Int): String {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Alpha becomes a fraction from 0 to 1. Locale.US keeps the decimal point as a dot, so
        // 0x80FF0000 becomes "rgba(255,0,0,0.502)".
        val alpha = Color.alpha(color) / 255.0
        return "rgba(%d,%d,%d,%.3f)".format(Locale.US, r, g, b, alpha)
    }

    @JvmStatic
    fun hasBroadcastReceiver(
      context: Context,
      intent: Intent
    ): Boolean {
      val pm = context.getPackageManager()
      // Flags 0 queries with default matching. A null or empty result both mean that no receiver
      // would get the intent.
      val infos = pm.queryBroadcastReceivers(intent, 0)
      return infos != null && infos.size > 0
    }

    /** Turns two packed ints (high and low 32 bits) into the bits of two packed floats. */
    @JvmStatic
    fun packedIntsToFloatBits(value: Long): Long {
        // Each half is converted as an int value, not reinterpreted. For example, high 1 and low 2
        // give the bits of 1.0f (0x3F800000) in the upper word and 2.0f (0x40000000) in the lower.
        val high = (value shr 32).toInt().toFloat().toRawBits().toLong()
        // The low float bits are masked to 32 bits so that a set sign bit can't sign-extend over
        // the high half when the two are ORed.
        return ((value and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
    }

    @JvmStatic
    fun doubleToMantissaBits(value: Double): Long {
      qu.e_2.m("not a normal value", isNormalValue(value))
      val exponent = Math.getExponent(value)
      // 4503599627370495 is 2^52 − 1, so only the stored fraction bits remain. Adding
      // 4503599627370496 (2^52) brings back the implicit leading 1 of a normal value; 1.0
      // therefore gives 2^52.
      var bits = (value).toRawBits() and 4503599627370495L
      // Subnormals and zero report exponent -1023 and have no implicit bit, so their fraction is
      // shifted left by one instead. Zero stays 0.
      if (exponent == -1023) {
        bits = bits shl 1
      } else {
        bits = bits or 4503599627370496L
      }
      return bits
    }

    @JvmStatic
    fun versionNameToCode(versionName: String): Int {
      if (versionName.length == 0) {
        return 0
      }
      // Each of the first three dot-separated parts is padded to two digits and the results are
      // joined, so "1.2.3" becomes 10203. Parts after the third are ignored. Fewer than three
      // parts or a non-numeric part makes the parse throw.
      val parts = versionName.split(".")
      val major = String.format("%02d", Integer.parseInt(parts[0]))
      val minor = String.format("%02d", Integer.parseInt(parts[1]))
      return Integer.parseInt(major + minor + String.format("%02d", Integer.parseInt(parts[2])))
    }

    @JvmStatic
    fun startIntent(
      context: Context,
      intent: Intent
    ) {
      context.startActivity(intent)
    }

    @JvmStatic
    fun describeValue(value: Any, message: String): String {
        // For example, value 5 and message "count" give "count value: 5".
        return "$message value: $value"
    }

    @JvmStatic
    fun createProfileIntent(userId: Long): Intent {
        // Uses the application context from AppContextHolder, so the caller may need to add a
        // new-task flag before starting the intent from outside an activity.
        val context = AppContextHolder.instance()
        val intent = Intent(context, ProfileActivity::class.java)
        intent.setAction("showProfile")
        intent.putExtra("userId", userId)
        return intent
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun mapJsonObject(
      jsonObject: JSONObject?,
      transform: MultiFunction
    ): List<Any?> {
        if (jsonObject == null) return emptyList()
        val result = ArrayList<Any?>()
        // Keys are visited in the JSONObject's own iteration order. Every value must be a JSON
        // object, and the transform receives both the value and its key. Unlike mapJsonArray, null
        // results are kept in the list.
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject.getJSONObject(key)
            result.add(transform.invoke(value, key))
        }
        return result
    }

    @JvmStatic
    fun createHandler(
      looper: Looper
    ): Handler {
        // API 28 and above go through a5.l_2.c. Older versions try, by reflection, the hidden
        // Handler(Looper, Callback, boolean) constructor with true, which asks for asynchronous
        // messages.
        if (Build.VERSION.SDK_INT >= 28) {
          return a5.l_2.c(looper)
        }
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            return constructor.newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
          Log.w(
            "HandlerCompat",
            "Unable to invoke Handler(Looper, Callback, boolean) constructor",
            e
          )
        } catch (e: InstantiationException) {
          Log.w(
            "HandlerCompat",
            "Unable to invoke Handler(Looper, Callback, boolean) constructor",
            e
          )
        } catch (e: NoSuchMethodException) {
          Log.w(
            "HandlerCompat",
            "Unable to invoke Handler(Looper, Callback, boolean) constructor",
            e
          )
        } catch (e: InvocationTargetException) {
          // An exception thrown inside the constructor is rethrown without its reflection wrapper:
          // RuntimeException and Error as they are, anything else wrapped in a RuntimeException.
          if (e.cause is RuntimeException) {
            throw e.cause as RuntimeException
          }
          if (e.cause is Error) {
            throw e.cause as Error
          }
          throw RuntimeException(e.cause)
        }
        // Reached only when the reflective lookup or call failed and was logged. The plain Handler
        // built here doesn't get the asynchronous flag.
        return Handler(looper)
    }

    @JvmStatic
    fun subscribeFlatMap(
      mapper: ds.n_2<Any?, *>?,
      source: ObservableSource<*>?,
      s: Observer<Any?>
    ): Boolean {
      // Returns false when the source is not a ds.p_2, so the caller must subscribe in the usual
      // way. Otherwise it handles the whole subscription itself and returns true.
      if (source is ds.p_2<*>) {
        val t: Any? = try {
          source.get()
        } catch (ex: Throwable) {
          // Each failure goes through ra.d0_2.g0 and then es.c_2.c with the observer. A null value
          // goes to es.c_2.b instead. No further step runs after either.
          ra.d0_2.g0(ex)
          es.c_2.c(ex, s)
          return true
        }

        if (t == null) {
          es.c_2.b(s)
          return true
        }

        val p: ObservableSource<*> = try {
          // A null mapper or a null mapped source also ends up in the catch below. requireNonNull
          // supplies the message for the second case.
          Objects.requireNonNull(mapper!!.apply(t), "The mapper returned a null ObservableSource") as ObservableSource<*>
        } catch (ex: Throwable) {
          ra.d0_2.g0(ex)
          es.c_2.c(ex, s)
          return true
        }

        if (p is ds.p_2<*>) {
          val u: Any? = try {
            p.get()
          } catch (ex: Throwable) {
            ra.d0_2.g0(ex)
            es.c_2.c(ex, s)
            return true
          }

          if (u == null) {
            es.c_2.b(s)
            return true
          }

          // When the mapped source is also a ds.p_2, its value is delivered through ns.l5_2. The
          // observer gets onSubscribe before run is called.
          val sd = ns.l5_2(s, u)
          s.onSubscribe(sd)
          sd.run()
        } else {
          p.subscribe(s)
        }

        return true
      }
      return false
    }

    @JvmStatic
    fun isOffsetInBounds(state: x0.u0_2?, isStart: Boolean): Boolean {
        // Returns false when the state's d gives no coordinates through c().
        val coordinates = state!!.d?.c() ?: return false
        val bounds = x0.j0_2.a(coordinates)
        val offset = state.n(isStart)
        val offsetX = Float.fromBits((offset shr 32).toInt()) // Upper 32 bits
        val offsetY = Float.fromBits((offset and 0xFFFFFFFFL).toInt()) // Lower 32 bits
        // Bounds are inclusive on all four sides: x is checked against a and c, and y against b
        // and d.
        return (bounds.a <= offsetX && offsetX <= bounds.c) &&
            (bounds.b <= offsetY && offsetY <= bounds.d)
    }

    @JvmStatic
    fun hasInputType(editText: EditText): Boolean {
      // An inputType of 0 (InputType.TYPE_NULL) means the field takes no text input.
      return editText.inputType != 0
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): T? {
      // The writer must have put a nonzero int before a present value and 0 for null. Otherwise
      // the parcel's read position goes out of step.
      val hasValue = parcel.readInt()
      return if (hasValue != 0) {
          creator.createFromParcel(parcel) as T
      } else {
          null
      }
    }
  }
}
