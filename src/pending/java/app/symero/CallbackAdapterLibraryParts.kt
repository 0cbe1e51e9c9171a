/*
 * One class serves many callback interfaces. kind, fixed at construction, picks what the shared
 * members do, and target holds the object they act on. Each member casts target to the type its
 * kind expects, so a callback run on an adapter of another kind throws ClassCastException. Several
 * listeners ignore kind (the billing, barcode, insets, continuation and query callbacks) and work
 * only when the caller paired them with the matching constructor. The Context constructor also
 * does start-up work: kind 27 may clear stored preferences, and other kinds size their target from
 * the device heap class.
 */
package app.symero

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import api.ApiService
import app.answer.AnswerComposerFragment
import app.answer.AnswerViewModel
import app.questiondetail.AnswerRepository
import app.purchase.SymeRoRepository
import app.signup.LanguageConverter
import app.signup.LanguageUseCase
import app.profile3.ProfileRepository
import app.coin.ApiClientHolder
import residence.ResidenceSettingsViewModel
import app.search.SearchFragment
import app.settings.SettingsRepository
import app.settings.SettingsViewModel
import app.mapping.TranslationItem
import com.google.android.gms.internal.play_billing.zzca
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.dockedtoolbar.DockedToolbarLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView
import java.io.File
import java.io.IOException
import java.util.EnumMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Shared callback implementation; [kind] selects which behaviour each callback performs on [target].
 */
// The parts of app.symero.CallbackAdapter (an R8 merge of the app's callbacks with library
// internals) that only library code reaches: Play Billing's listener, Firebase Messaging's and
// Crashlytics' start-up, Picasso's memory cache, Compose's value store, ZXing's UPC-A writer,
// Material's insets listeners, and the members and kinds that no own file reaches. Moved here as
// they stand; this file stays out of the build.
class CallbackAdapterLibraryParts : mo.a_2, vr.b_2, qc.b_2, z4.w_2, rh.b_2, androidx.appcompat.widget.m2_2, ji.d_2,
    bs.f_2, bs.n_2, m1.c_2, ae.n0_2, SuccessContinuation<Any?, Any?>, ReadOnlyProperty<Any?, Any?>, rb.k_2 {

    /**
     * Set once per constructor: 15 and 3 come from the fixed constructors, and the others from
     * arguments.
     */
    val kind: Int
    /**
     * Its runtime type depends on kind and on which constructor ran.
     */
    val target: Any?

    constructor(source: p3.i_2) {
        // kind 15 keeps the source's e field, cast to zzca.
        kind = 15
        target = source.e as zzca
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> {
                // Mode 0 opens the preferences privately, and they become the target for kind 27.
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                target = sharedPreferences
                val noBackupFilesDir = context.noBackupFilesDir
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                // The marker lives in noBackupFilesDir, which Android leaves out of backups. If
                // the marker is missing while the preferences hold data, the data came back
                // through a restore and is cleared.
                if (!file.exists()) {
                    try {
                        // Only the call that actually creates the file goes on. If the file
                        // appeared in the meantime, createNewFile returns false and nothing is
                        // cleared.
                        if (file.createNewFile()) {
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    // commit writes synchronously, so the cleared state is on disk
                                    // before the constructor finishes.
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // A failure to create the file is only logged at DEBUG level and leaves
                        // the preferences as they were.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
            else -> {
                rr.g0_2.a
                val activityManager = context.getSystemService("activity") as ActivityManager
                val memoryClass =
                    if ((context.applicationInfo.flags and 0x100000) != 0) {
                        activityManager.largeMemoryClass
                    } else {
                        activityManager.memoryClass
                    }
                // A seventh of the available heap
                val maxSize = (memoryClass * 1048576L / 7L).toInt()
                target = rr.n_2(maxSize)
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                // kind 17 prepares a fresh store. When its e flag is clear, a set p flag first
                // produces the reported message, then b() runs and p is set.
                val store = ae.l0_2(2)
                target = store
                if (!store.e) {
                    if (store.p) {
                        n1.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.b()
                    store.p = true
                }
            }
            // kind 25 keeps insertion order through a LinkedHashMap. Every other kind from this
            // constructor gets qi.f_2(0).
            25 -> target = LinkedHashMap<Any?, Any?>()
            else -> target = qi.f_2(0)
        }
    }

    constructor(owner: b1.l1_2, value: p3.k_2) {
        // The owner argument is not kept; only the value becomes the target.
        kind = 3
        target = value
    }

    override fun a(billingResult: rb.e_2, purchaseList: List<Any?>) {
        val handler = target as qk.f_2
        // A code of 0 hands the purchase list to t. Any other code passes the wrapped billing
        // result to u instead.
        if (billingResult.a == 0) {
            handler.t(purchaseList)
            return
        }
        handler.u(tk.d_2(billingResult))
    }

    override fun g(s: String?, i: Int, map: EnumMap<*, *>?): mi.b_2 {
        // Only format 15 is accepted. A leading "0" turns the UPC-A digits into EAN-13 form before
        // they go to the wrapped writer.
        if (i != 15) {
            throw IllegalArgumentException(
                "Can only encode UPC-A, but got " + com.google.android.gms.internal.measurement.a_2.w(i)
            )
        }
        return (target as qi.f_2).g("0" + s, 8, map)
    }

    override fun i(view: View, insets: z4.d2_2): z4.d2_2 {
        val layout = target as pe.g_2
        // The three inset values are copied into the layout before h() runs, so h() sees the new
        // values.
        layout.l = insets.a()
        layout.m = insets.b()
        layout.n = insets.c()
        layout.h()
        return insets
    }

    override fun m(view: View, insets: z4.d2_2, padding: ae.o0_2): z4.d2_2 {
        val toolbar = target as DockedToolbarLayout
        val bottomEnabled: Boolean? = toolbar.e
        val topEnabled: Boolean? = toolbar.c
        // When both top and bottom are explicitly disabled, the padding is left unchanged.
        if (topEnabled != null && bottomEnabled != null && !topEnabled && !bottomEnabled) {
            return insets
        }
        val systemInsets = insets.a.h(655)
        val bottomInset = systemInsets.d
        val topInset = systemInsets.b
        val layoutParams = view.layoutParams
        // An explicit setting wins: true uses the inset and false uses 0. With null, the inset
        // applies only if the layout check passes and the toolbar fits system windows.
        val defaultTop =
            if (DockedToolbarLayout.a(toolbar, layoutParams, 48) && topEnabled == null && toolbar.fitsSystemWindows) {
                topInset
            } else {
                0
            }
        val defaultBottom =
            if (DockedToolbarLayout.a(toolbar, layoutParams, 80) && bottomEnabled == null && toolbar.fitsSystemWindows) {
                bottomInset
            } else {
                0
            }
        val bottomPadding = if (bottomEnabled != null) (if (!bottomEnabled) 0 else bottomInset) else defaultBottom
        val topPadding = if (topEnabled != null) (if (!topEnabled) 0 else topInset) else defaultTop
        // The insets are added to the existing padding rather than replacing it. A top inset of 63
        // over a padding of 8 gives 71.
        padding.b += topPadding
        padding.d += bottomPadding
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)
        return insets
    }

    override fun then(o: Any?): Task<Any?> {
        val settings = o as ag.e_2?
        val crashlytics = target as qk.f_2
        // Null settings resolve the task with null and skip sending cached reports.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = crashlytics.p as sf.n_2
        sf.n_2.a(controller)
        // The controller's m.i call runs before the result is set, so anything waiting on r
        // continues only after it.
        controller.m.i(null, controller.e.a)
        // trySetResult does not throw when r is already complete, so repeated calls are harmless.
        controller.r.trySetResult(null)
        return Tasks.forResult(null)
    }

    // CallbackAdapter members and kinds that no own file reaches (the app's own callbacks under kinds
    // or roles nobody constructs), moved as they stand.
    override fun accept(o: Any) {
        // Only the cast uses the argument; any non-Boolean throws ClassCastException.
        o as Boolean
        MainActivity.reload(target as MainActivity)
    }

    /**
     * Kinds other than 12, 20 and 22 return null.
     */
    fun apply(o: Any?): Any? =
        when (kind) {
            12 -> {
                val answer = o as AnswerEntity
                Pair(target as QuestionEntity, answer)
            }
            20 -> {
                val event = o as xi.a_2
                // Non-empty event text always gives true. With empty text, the result is false
                // only when the content, translation and transliteration are all empty and no
                // audio, image or video is attached.
                if (event.b.length <= 0) {
                    val presenter = (target as AnswerComposerFragment).getPresenter()
                    val answer = presenter.answer
                    !(TextUtils.isEmpty(presenter.content) && TextUtils.isEmpty(presenter.translation) &&
                        TextUtils.isEmpty(presenter.transliteration) && answer.audioId == null &&
                        answer.imageId == null && answer.videoId == null)
                } else {
                    true
                }
            }
            22 -> LanguageConverter.convert(o as List<*>)
            else -> null
        }

    fun updateTranslationItem(item: TranslationItem) {
        val view = target as QuestionDetailTranslationOrTransliterationView
        val list = view.items
        val size = list.size
        // Only the first TranslationItem is replaced. With none, the list is unchanged but the
        // listener is still notified.
        for (i in 0 until size) {
            if (list[i] is TranslationItem) {
                list[i] = item
                break
            }
        }
        view.listener?.onItemsChanged(list)
    }

    fun c(i: Int) {
        val activity = target as SymeRoLanguageSelectorActivity
        val dialogType =
            if (activity.selectedLanguages.isNotEmpty() && i == 0) {
                EditingLanguagesDialog.DIALOG_TYPE_TARGET
            } else {
                EditingLanguagesDialog.DIALOG_TYPE_NORMAL
            }
        val dialog = EditingLanguagesDialog()
        val bundle = Bundle()
        bundle.putInt("dialog_type", dialogType)
        dialog.arguments = bundle
        dialog.show(activity.supportFragmentManager, EditingLanguagesDialog.TAG)
    }

    /**
     * Each call builds a new object from the provider in target. Any unlisted kind expects a
     * provider yielding a ProfileRepository.
     */
    override fun get(): Any? =
        when (kind) {
            // Each branch casts target to a provider and calls get() on every invocation, so no
            // instance is reused.
            4 -> {
                val context = (target as ds.b_2).e as Context
                k.d0_2(context, qn.d_2(10), ql.a_2(), 16)
            }
            1 -> {
                val repository = (target as Provider<*>).get() as SymeRoRepository
                LanguageViewModel(repository)
            }
            7 -> {
                val repository = (target as Provider<*>).get() as SettingsRepository
                SettingsViewModel(repository)
            }
            11 -> {
                val apiClient = (target as Provider<*>).get() as ApiService
                val holder = ApiClientHolder()
                holder.apiClient = apiClient
                holder
            }
            21 -> {
                val repository = (target as Provider<*>).get() as AnswerRepository
                AnswerViewModel(repository)
            }
            else -> {
                val repository = (target as Provider<*>).get() as ProfileRepository
                ResidenceSettingsViewModel(repository)
            }
        }

    /**
     * The binding is kept as a tag on the fragment's view, so only the first call binds and later
     * calls reuse it. requireView throws if the target fragment has no view. The lifecycle owner
     * comes from thisRef, which may differ from target.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val owner = thisRef as Fragment
        val fragment = target as Fragment
        val tag = fragment.requireView().getTag(R.id.data_binding_tag)
        val existing = tag as? androidx.databinding.ViewDataBinding
        if (existing != null) {
            return existing
        }
        val view = fragment.requireView()
        val binding = androidx.databinding.DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(view)!!
        binding.lifecycleOwner = owner.viewLifecycleOwner
        binding.root.setTag(R.id.data_binding_tag, binding)
        return binding
    }


    // SearchView.OnQueryTextListener of app.symero.CallbackAdapter (kind 8), moved here as it stood.
    override fun onQueryTextChange(s: String): Boolean {
        (target as SearchFragment).getSearchViewModel().search(s, true)
        // Change and submit behave the same way: they search with true and return false.
        return false
    }

    /**
     * A submitted query triggers the same search as typing and still returns false.
     */
    override fun onQueryTextSubmit(s: String): Boolean {
        (target as SearchFragment).getSearchViewModel().search(s, true)
        return false
    }

}
