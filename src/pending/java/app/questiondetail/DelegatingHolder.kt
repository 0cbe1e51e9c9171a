/*
 * Packs many unrelated callbacks into one class that keeps a kind code and two untyped slots,
 * primary and secondary. Each constructor fills the slots for one use, and each callback casts
 * them back to the types that use expects, so a constructor must be paired with its matching
 * callback or the cast fails at run time. Among the callbacks only get branches on kind, choosing
 * among three factories; the rest read the slots directly. The slots are also mutable state:
 * getInstallationFile caches a file in primary, lock keeps its open channel there, and
 * updateProvider overwrites secondary.
 */
package app.questiondetail

import actionmode.CallbackWrapper
import android.content.Context
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import answerstate.AnswerIds
import answerstate.AnswerMark
import api.ApiService
import appcontext.ContextModule
import appcore.AppHandle
import appdelegate.DelegateImpl
import appdelegate.FadeEndListener
import appdelegate.LocalStore
import billing.BillingInteractor
import bounds.Bound
import bytes.ByteChunk
import bytes.ByteQueue
import bytes.DriverOptions
import clients.ClientFactory
import com.facebook.CallbackManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.measurement.internal.a_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.QuestionDetailPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import com.bratetra.alrovio.util.customView.LikeButton
import com.bratetra.alrovio.util.customView.StickerImageView
import crashfiles.FileStore
import databinding.AnswerItemBinding
import disposal.DisposalHelper
import enums.EnumOrdinals
import filelock.ExclusiveLock
import geometry.ShapeSpec
import holders.SequentialSlot
import imageloader.ImageLoader
import imageloader.LoadCallback
import installations.InstallationEntry
import installationsapi.InstallationsApi
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import items.LikeHandler
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ScheduledExecutorService
import jsonwriter.JsonEscapes
import likebutton.LikeListener
import login.LoginPresenter
import logindomain.LoginUseCase
import loginmodule.LoginModule
import mapping.ValueMapper
import menus.CompatMenu
import menus.MenuWrapper
import merge.MergeFunction
import merge.MergeScope
import modes.SupportMode
import observables.LazyProvider
import observables.MappedObservable
import options.OptionSet
import org.json.JSONException
import org.json.JSONObject
import provider.InstanceSource
import realtime.CacheClient
import realtime.FetchHandler
import realtime.MetadataClient
import realtime.RealtimeHandler
import records.ParsedRecord
import records.Record
import records.RecordFormatException
import registry.ContextHolder
import registry.TokenRegistry
import restore.Restorable
import runtime.LockErrorAction
import runtime.LockedOpenAction
import runtime.ValueHolder
import rxfunctions.Combiner
import rxfunctions.Mapper
import rxfunctions.Receiver
import savedscroll.SavedPosition
import scrollowner.ScrollStateOwner
import shapes.ShapeResult
import smallmap.SmallMap
import sqlitedriver.DatabaseDriver
import sqlitedriver.DriverConnection
import text.Strings
import token.StartToken
import tracking.ReferrerParser
import userdata.UserRepository
import viewcompat.ViewCompatUtil
import work.WorkId

/**
 * Holds two values whose meaning depends on [kind]; each implemented callback
 * reads the pair in its own way.
 */
open class DelegatingHolder : Receiver, DatabaseDriver, InstanceSource, Mapper, LoadCallback, LikeListener,
    SingleObserver<Any>, MergeFunction, ValueMapper, Restorable {
   /**
    * Fixed at construction; get and the single-int constructor are the only members that read it.
    */
   @JvmField
   val kind: Int
   /**
    * Reassigned after construction by getInstallationFile and lock, and reset to null when lock
    * fails.
    */
   @JvmField
   var primary: Any? = null
   /**
    * Reassigned by updateProvider; hasEntry, getEntryById and getEntryByKey synchronize on it, so
    * it must be non-null for those holders.
    */
   @JvmField
   var secondary: Any? = null

   /**
    * marker is not read; this overload takes secondary before primary, the reverse of the
    * (primary, secondary, kind) overload.
    */
   constructor(kind: Int, secondary: Any?, primary: Any?, marker: Boolean) {
      this.kind = kind
      this.secondary = secondary
      this.primary = primary
   }

   /**
    * Leaves both slots null; marker is not read.
    */
   constructor(kind: Int, marker: Boolean) {
      this.kind = kind
   }

   constructor(primary: Any?, secondary: Any?, kind: Int) {
      this.kind = kind
      this.primary = primary
      this.secondary = secondary
   }

   constructor(context: Context, question: QuestionEntity) {
      this.kind = 25
      this.primary = context
      this.secondary = question
   }

   /**
    * Stores the lock path, filename plus the .lck suffix, for lock(); primary stays null until a
    * channel is opened.
    */
   constructor(filename: String) {
      this.kind = 4
      this.secondary = Strings.concat(filename, ".lck")
   }

   constructor(context: Context) {
      this.kind = 13
      this.primary = context
      this.secondary = null
   }

   /**
    * Keeps a reusable ShapeSpec that populateAndBuild overwrites in place, next to the fixed
    * result that buildValue returns.
    */
   constructor(result: ShapeResult) {
      this.kind = 20
      this.primary = ShapeSpec()
      this.secondary = result
   }

   /**
    * Snapshots the first visible index and offset now, so restoreScrollPosition returns to this
    * point and not to a later one.
    */
   constructor(owner: ScrollStateOwner) {
      this.kind = 21
      this.primary = owner
      this.secondary = SavedPosition(owner.getScrollState().firstVisibleIndex(), (owner.getScrollState().scrollOffset as ValueHolder).value)
   }

   constructor(app: AppHandle, installationsApi: InstallationsApi, fetchHandler: FetchHandler, cacheClient: CacheClient,
         context: Context, namespace: String, metadataClient: MetadataClient, executor: ScheduledExecutorService) {
      this.kind = 2
      // The same set instance is kept in primary and passed to the RealtimeHandler.
      val listeners = LinkedHashSet<Any?>()
      this.primary = listeners
      this.secondary = RealtimeHandler(app, installationsApi, fetchHandler, cacheClient, context, namespace, listeners,
            metadataClient, executor)
   }

   /**
    * Wraps another driver: acquireConnection reads the options, and hasConnectionPool forwards to
    * the driver in primary.
    */
   constructor(options: DriverOptions, actual: DatabaseDriver) {
      this.kind = 1
      this.secondary = options
      this.primary = actual
   }

   /**
    * Kind 20 gets an empty ShapeSpec and no result; any other kind gets a 500-byte direct buffer
    * in primary.
    */
   constructor(kind: Int) {
      this.kind = kind
      when (kind) {
         20 -> {
            this.primary = ShapeSpec()
            this.secondary = null
         }
         else -> this.primary = ByteBuffer.allocateDirect(500)
      }
   }

   /**
    * primary stays null, so getInstallationFile builds and caches the file on first use.
    */
   constructor(app: AppHandle) {
      this.kind = 9
      this.secondary = app
   }

   /**
    * The new Object in secondary is the monitor for hasEntry, getEntryById and getEntryByKey, so
    * those registry calls on this holder do not overlap.
    */
   constructor(delegate: TokenRegistry) {
      this.kind = 28
      this.primary = delegate
      this.secondary = Any()
   }

   /**
    * Equal bounds are accepted: 3 and 3 pass, while 5 and 3 throw.
    */
   constructor(lower: Bound, upper: Bound) {
      this.kind = 6
      if (!(lower.value <= upper.value)) {
         throw IllegalArgumentException()
      }
      this.primary = lower
      this.secondary = upper
   }

   /**
    * primary must be a LikeHandler and secondary the row's binding; the button itself is not used.
    */
   override fun onLikeClick(button: LikeButton) {
      (this.primary as LikeHandler).like(this.secondary as AnswerItemBinding)
   }

   /**
    * Receives a (question, answer) pair. The header is rebound every time with the referrer parsed
    * from secondary, but the answer list changes only when the answer is non-null.
    */
   override fun accept(o: Any?) {
      val pair = o as Pair<*, *>
      val question = pair.first as QuestionEntity
      val answer = pair.second as AnswerEntity?
      val presenter = this.primary as QuestionDetailPresenter
      presenter.headerController.bind(question, ReferrerParser.parse(this.secondary as String))
      if (answer != null) {
         val state = presenter.answerListState
         // Updates featuredVisibility on every row already listed and notifies the binding; this
         // happens before the new row is built, so only existing rows change.
         for (row in state.items as List<AnswerRow>) {
            row.featuredVisibility = 8
            row.notifyPropertyChanged(18)
         }
         val row = AnswerRowFactory.create(UserPref.user, question, answer, true)
         // The balloon shows only once: the flag is read before it is set to true, so the first
         // call gets true and later calls get false.
         row.showBookmarkBalloon = !QuestionDetailPref.isShowedBookmarkBalloon
         QuestionDetailPref.isShowedBookmarkBalloon = true
         // The chosen answer goes to the top of the list
         state.items = listOf(row) + state.items
         // The updated state is shown first, then the message, list position and header refresh,
         // with the balloon last.
         presenter.view.showAnswers(state)
         presenter.view.showFlashMessage(R.string.flash_messages_featured_answer_choiced)
         presenter.view.binding.answerList.m0(0)
         presenter.view.refreshQuestionHeader()
         presenter.view.showBookmarkBalloon()
      }
   }

   /**
    * Maps o with the mapper in secondary and rejects a null result. It then wraps the source so
    * the combiner from primary is kept together with the original o.
    */
   override fun apply(o: Any?): Any? {
      val mapped = (this.secondary as Mapper).apply(o)
      Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource")
      val source = mapped as ObservableSource<*>
      return MappedObservable(source, BoundHolder(this.primary as Combiner, o, 12), 3)
   }

   /**
    * secondary must be a one-argument function; o is passed straight to it.
    */
   override fun invokeFunction(o: Any?): Any? {
      return (this.secondary as Function1<Any?, Any?>).invoke(o)
   }

   override fun onImageLoaded() {
      (this.primary as ShimmerFrameLayout).stopShimmer()
   }

   /**
    * primary must be a two-argument function taking the scope and the value.
    */
   override fun combine(scope: MergeScope, o: Any?): Any? {
      return (this.primary as Function2<Any?, Any?, Any?>).invoke(scope, o)
   }

   /**
    * Resolves the name to an absolute database path, except for ":memory:", and opens the
    * connection while holding a thread lock and, when requested, a file lock.
    */
   override fun acquireConnection(fileName: String): DriverConnection {
      val options = this.secondary as DriverOptions
      var path = fileName
      if (path != ":memory:") {
         path = (options.contextSource as ContextHolder).context.getDatabasePath(path).absolutePath
      }
      // File locking is requested only for an on-disk, writable database with locking enabled;
      // ":memory:", read-only or lock-disabled options pass false.
      val lock = ExclusiveLock(path, !options.lockingDisabled && !options.readOnly && path != ":memory:")
      val onLocked = LockedOpenAction(options, this, path, 4)
      val onLockError = LockErrorAction(path, 3)
      val threadLock = lock.threadLock
      // The thread lock is taken before the file lock and released last, in the outer finally,
      // even when locking or opening fails.
      threadLock.lock()
      try {
         val fileLock = lock.fileLock
         try {
            fileLock?.lock()
         } catch (error: Throwable) {
            // A file lock failure is reported to onLockError before the throw; the outer finally
            // still releases the thread lock.
            onLockError.invoke(error)
            throw NullPointerException()
         }
         val result: Any?
         try {
            // Runs the open step with options, this holder and the path while both locks are held.
            result = onLocked.invoke()
         } finally {
            // Release the file lock, whether opening succeeded or not
            if (fileLock != null) {
               val channel = fileLock.primary as FileChannel?
               if (channel != null) {
                  try {
                     channel.close()
                  } finally {
                     // The slot is cleared even if close throws, so no closed channel is left
                     // behind.
                     fileLock.primary = null
                  }
               }
            }
         }
         return result as DriverConnection
      } finally {
         threadLock.unlock()
      }
   }

   override fun onLikeClickUnlike(button: LikeButton) {
      (this.primary as LikeHandler).unlike(this.secondary as AnswerItemBinding)
   }

   /**
    * Returns the bookmarked flag of the first mark whose id matches. With no match or an empty
    * list it returns false; with duplicate ids the earliest one wins.
    */
   fun isBookmarkedAnswer(answerId: Long): Boolean {
      val marks = (this.secondary as BoundHolder).primary as List<*>
      val size = marks.size
      var found: Any? = null
      for (i in 0 until size) {
         val mark = marks[i]
         if (AnswerIds.same((mark as AnswerMark).id, answerId)) {
            found = mark
            break
         }
      }
      val match = found as AnswerMark?
      if (match != null) {
         return match.bookmarked
      }
      return false
   }

   /**
    * Builds a new object on each call: kind 7 gives a BillingInteractor, kind 10 a LoginPresenter,
    * and every other kind goes to the ClientFactory casts.
    */
   override fun get(): Any? {
      when (this.kind) {
         7 -> {
            val repository = (this.primary as InstanceSource).get() as UserRepository
            val api = (this.secondary as InstanceSource).get() as ApiService
            return BillingInteractor(repository, api)
         }
         10 -> {
            val module = this.primary as LoginModule
            val useCase = (this.secondary as LazyProvider).get() as LoginUseCase
            val view = module.loginView
            // A fresh callback manager and the current default locale are taken on each call, so
            // each presenter gets its own.
            val manager = CallbackManager.Factory.create()
            val locale = Locale.getDefault()
            return LoginPresenter(view, useCase, manager, locale)
         }
         else -> {
            val context = (this.primary as ContextModule).context as Context
            val store = (this.secondary as LazyProvider).get() as LocalStore
            return ClientFactory(context, store)
         }
      }
   }

   override fun hasConnectionPool(): Boolean {
      return (this.primary as DatabaseDriver).hasConnectionPool()
   }

   /**
    * Runs under the same secondary monitor as the other registry calls; a null secondary makes !!
    * throw.
    */
   fun hasEntry(id: WorkId): Boolean {
      return synchronized(this.secondary!!) {
         (this.primary as TokenRegistry).tokens.containsKey(id)
      }
   }

   /**
    * Creates an empty file named by secondary in the store's root. If the file already exists,
    * createNewFile just returns false; an IOException is only logged.
    */
   fun createMarkerFile() {
      val marker = this.secondary as String
      try {
         File((this.primary as FileStore).rootDir as File, marker).createNewFile()
      } catch (error: IOException) {
         Log.e("FirebaseCrashlytics", "Error creating marker: " + marker, error)
      }
   }

   /**
    * Double-checked lazy creation: the outer check avoids locking once the file is cached, and the
    * inner check stops two threads from both building it. For persistence key k the file is
    * PersistedInstallation.k.json in the files directory.
    */
   fun getInstallationFile(): File {
      if (this.primary as File? == null) {
         synchronized(this) {
            if (this.primary as File? == null) {
               val app = this.secondary as AppHandle
               app.checkNotDeleted()
               val filesDir = app.applicationContext.filesDir
               val name = "PersistedInstallation." + (this.secondary as AppHandle).getPersistenceKey() + ".json"
               this.primary = File(filesDir, name)
            }
         }
      }
      return this.primary as File
   }

   /**
    * The request is ignored; the same result in secondary comes back every time.
    */
   fun buildValue(request: ShapeSpec): Any? {
      return this.secondary as ShapeResult
   }

   /**
    * Overwrites all seven fields of the one shared spec, so a spec seen after an earlier call now
    * holds the latest values.
    */
   fun populateAndBuild(left: Float, top: Float, right: Any?, bottom: Any?, relativeLeft: Float, relativeTop: Float,
         relativeRight: Float): Any? {
      val spec = this.primary as ShapeSpec
      spec.left = left
      spec.top = top
      spec.right = right
      spec.bottom = bottom
      spec.relativeLeft = relativeLeft
      spec.relativeTop = relativeTop
      spec.relativeRight = relativeRight
      return buildValue(spec)
   }

   /**
    * Stores each field under a fixed key and the status as an ordinal, which readInstallation
    * reads back. The JSON goes to a temp file first, so the installation file is replaced only by
    * a fully written copy. JSON and IO errors, including a failed rename, end the method without
    * rethrowing.
    */
   fun writeInstallation(installationEntry: InstallationEntry) {
      try {
         val config = JSONObject()
         config.put("Fid", installationEntry.fid)
         config.put("Status", EnumOrdinals.ordinal(installationEntry.status))
         config.put("AuthToken", installationEntry.authToken)
         config.put("RefreshToken", installationEntry.refreshToken)
         config.put("TokenCreationEpochInSecs", installationEntry.tokenCreationEpochInSecs)
         config.put("ExpiresInSecs", installationEntry.expiresInSecs)
         config.put("FisError", installationEntry.fisError)
         val app = this.secondary as AppHandle
         app.checkNotDeleted()
         val tmpFile = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
         val output = FileOutputStream(tmpFile)
         try {
            output.write(config.toString().toByteArray(charset("UTF-8")))
         } finally {
            output.close()
         }
         if (!tmpFile.renameTo(getInstallationFile())) {
            throw IOException("unable to rename the tmpfile to PersistedInstallation")
         }
      } catch (error: JSONException) {
      } catch (error: IOException) {
      }
   }

   /**
    * Does nothing while a channel is held, so repeated calls keep one lock. Otherwise it creates
    * parent directories, opens the file for writing and blocks on an exclusive channel lock. On
    * any failure it closes the channel, resets primary so a later call can retry, and rethrows the
    * error wrapped in IllegalStateException.
    */
   @Throws(IOException::class)
   fun lock() {
      val path = this.secondary as String
      if (this.primary as FileChannel? == null) {
         try {
            val file = File(path)
            val parentFile = file.parentFile
            if (parentFile != null) {
               parentFile.mkdirs()
            }
            val channel = FileOutputStream(file).channel
            this.primary = channel
            if (channel != null) {
               channel.lock()
            }
         } catch (throwable: Throwable) {
            val channel = this.primary as FileChannel?
            if (channel != null) {
               channel.close()
            }
            this.primary = null
            throw IllegalStateException(a_2.g("Unable to lock file: '", path, "'."), throwable)
         }
      }
   }

   /**
    * Stops the shimmer and loads a fallback drawable into the sticker view, with a width argument
    * of 0 and the height taken from the attached-image dimension.
    */
   override fun onError(e: Exception) {
      val shimmer = this.primary as ShimmerFrameLayout
      shimmer.stopShimmer()
      val request = ImageLoader.get().load(2131231651)
      val height = shimmer.context.resources.getDimensionPixelSize(R.dimen.question_attached_image_height)
      request.sizing.resize(0, height)
      request.into(this.secondary as StickerImageView, null)
   }

   override fun onSubscribe(disposable: Disposable) {
      // Passes the new disposable, together with the slot in primary, to DisposalHelper.replace.
      DisposalHelper.replace(this.primary as SequentialSlot, disposable)
   }

   /**
    * Forwards to the downstream observer in secondary, which also receives onError.
    */
   override fun onSuccess(item: Any) {
      (this.secondary as SingleObserver<Any>).onSuccess(item)
   }

   /**
    * Scrolls to the index and offset captured when the holder was built.
    */
   override fun restoreScrollPosition() {
      val scrollState = (this.primary as ScrollStateOwner).getScrollState()
      val saved = this.secondary as SavedPosition
      scrollState.scrollTo(saved.index, saved.offset)
   }

   /**
    * Calls the app's callback first, then tears down the bar: it cancels a pending popup show,
    * cancels any running fade, and starts a fade to alpha 0 whose end goes to FadeEndListener.
    * Clearing actionMode, applying insets and updating the back callback come last.
    */
   fun onActionModeDestroyed(mode: SupportMode) {
      val wrapper = this.primary as CallbackWrapper
      (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapper.wrap(mode))
      val delegate = this.secondary as DelegateImpl
      if (delegate.actionModePopup != null) {
         delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
      }
      if (delegate.actionModeView != null) {
         val previous = delegate.fadeAnimation
         if (previous != null) {
            previous.cancel()
         }
         // Fade the action mode bar out
         val animation = ViewCompatUtil.animate(delegate.actionModeView)
         animation.alpha(0.0f)
         delegate.fadeAnimation = animation
         animation.setListener(FadeEndListener(this, 2))
      }
      delegate.actionMode = null
      delegate.subDecor.requestApplyInsets()
      delegate.updateBackCallback()
   }

   /**
    * Insets are requested before the callback runs. Each framework menu is wrapped once and cached
    * in the wrapper's map, so repeated prepare calls reuse the same wrapped menu.
    */
   fun onActionModePrepared(mode: SupportMode, menu: Menu): Boolean {
      (this.secondary as DelegateImpl).subDecor.requestApplyInsets()
      val wrapper = this.primary as CallbackWrapper
      val callback = wrapper.callback as ActionMode.Callback
      val wrappedMode = wrapper.wrap(mode)
      val menus = wrapper.menus as SmallMap
      var wrappedMenu = menus.get(menu) as Menu?
      if (wrappedMenu == null) {
         wrappedMenu = MenuWrapper(wrapper.context as Context, menu as CompatMenu)
         menus.put(menu, wrappedMenu)
      }
      return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
   }

   /**
    * Reads the whole file in 16 KB chunks and parses it. A missing or unreadable file, or invalid
    * JSON, gives an empty object, so fields fall back to null strings, zero times and status index
    * 0.
    */
   fun readInstallation(): InstallationEntry {
      val bos = ByteArrayOutputStream()
      val buffer = ByteArray(16384)
      val config = try {
         FileInputStream(getInstallationFile()).use { stream ->
            while (true) {
               val read = stream.read(buffer, 0, 16384)
               if (read < 0) {
                  break
               }
               bos.write(buffer, 0, read)
            }
            JSONObject(bos.toString())
         }
      } catch (error: IOException) {
         JSONObject()
      } catch (error: JSONException) {
         JSONObject()
      }

      val fid = config.optString("Fid", null)
      val statusIndex = config.optInt("Status", 0)
      val authToken = config.optString("AuthToken", null)
      val refreshToken = config.optString("RefreshToken", null)
      val tokenCreationTime = config.optLong("TokenCreationEpochInSecs", 0L)
      val expiresIn = config.optLong("ExpiresInSecs", 0L)
      val fisError = config.optString("FisError", null)
      // Uses the stored number as an index into EnumOrdinals.values(5); writeInstallation saved it
      // with EnumOrdinals.ordinal.
      val status = EnumOrdinals.values(5)[statusIndex]
      if (status == 0) {
         throw NullPointerException("Null registrationStatus")
      }
      val missing = if (status == 0) " registrationStatus" else ""
      if (missing.isNotEmpty()) {
         throw IllegalStateException("Missing required properties:" + missing)
      }
      return InstallationEntry(fid, status, authToken, refreshToken, expiresIn, tokenCreationTime, fisError)
   }

   /**
    * Calls remove on the registry, not a lookup, under the shared monitor.
    */
   fun getEntryById(id: WorkId): StartToken? {
      return synchronized(this.secondary!!) {
         (this.primary as TokenRegistry).remove(id)
      }
   }

   /**
    * Looks the token up with tokenFor under the same monitor as hasEntry and getEntryById.
    */
   fun getEntryByKey(key: WorkId): StartToken? {
      return synchronized(this.secondary!!) {
         (this.primary as TokenRegistry).tokenFor(key)
      }
   }

   /**
    * Every type-1 record replaces secondary, so after the loop it holds the parse of the last such
    * record. A record that fails to parse sets it to null, and with no type-1 record secondary is
    * unchanged.
    */
   fun updateProvider(bindings: ArrayList<*>) {
      for (i in 0 until bindings.size) {
         if ((bindings[i] as Record).type == 1) {
            val record = bindings[i] as Record
            var parsed: ParsedRecord? = null
            try {
               parsed = ParsedRecord(record)
            } catch (error: RecordFormatException) {
            }
            this.secondary = parsed
         }
      }
   }

   override fun onError(throwable: Throwable) {
      (this.secondary as SingleObserver<Any>).onError(throwable)
   }

   companion object {
      @JvmStatic
      fun of(vararg names: String): DelegatingHolder {
         try {
            val chunks = arrayOfNulls<ByteChunk>(names.size)
            val queue = ByteQueue()
            for (i in names.indices) {
               val name = names[i]
               val replacements = JsonEscapes.REPLACEMENT_CHARS
               // Write the name as a quoted, escaped JSON string
               queue.writeByte(34)
               val length = name.length
               var last = 0
               for (index in 0 until length) {
                  val ch = name[index]
                  val replacement: String
                  // Characters below 0x80 are replaced only when the table has an entry, U+2028
                  // and U+2029 are always escaped, and all other characters are copied unchanged.
                  if (ch < '\u0080') {
                     replacement = replacements[ch.code] ?: continue
                  } else if (ch == '\u2028') {
                     replacement = "\\u2028"
                  } else {
                     if (ch != '\u2029') {
                        continue
                     }
                     replacement = "\\u2029"
                  }
                  if (last < index) {
                     queue.writeRange(last, index, name)
                  }
                  queue.writeText(replacement)
                  last = index + 1
               }
               if (last < length) {
                  queue.writeRange(last, length, name)
               }
               queue.writeByte(34)
               // Drop the leading quote
               queue.readByte()
               chunks[i] = queue.readChunk(queue.size)
            }
            // The clone is stored, so later changes to the caller's array do not reach the holder.
            val namesCopy = names.clone()
            return DelegatingHolder(namesCopy, OptionSet.of(chunks), 12)
         } catch (error: IOException) {
            // An IOException from the queue is rethrown as AssertionError, so callers need not
            // declare it.
            throw AssertionError(error)
         }
      }
   }
}
