/*
 * Forwards each interface call to the object held in delegate, cast to whatever that role expects.
 * A constructor fixes type and the delegate's kind together. type then picks the branch in the
 * methods several roles share: the range callbacks, and get(). get() builds a package name for 4,
 * a data source for 10 and a checked service component otherwise. A call meant for another role
 * fails at its cast, so an instance must be used only through the interface it was built for.
 */
package contentpaste

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import com.bratetra.alrovio.R
import app.answeraction.AnswerActionListener
import app.answeraction.AnswerItemsListener
import com.bratetra.alrovio.data.api.ApiClient
import app.apimodule.ApiModule
import app.apisource.ApiDataSource
import app.audio.RecordedAudio
import app.contentimpl.PlatformContentData
import app.chooser.ErrorConsumer
import app.holder.InstanceHolder
import app.inject.ContextFactory
import app.factory.DependencyFactory
import app.insetslegacy.LegacyInsetsController
import app.listupdate.ListUpdateListener
import app.lookup.IndexedLookup
import app.lookup.LookupEntry
import app.mapping.AnswerItem
import billing.ToastHelper
import app.preconditions.ProvisionChecks
import app.presenter.ListPresenter
import app.presenter.ListScreen
import app.state.restore.DependencyProvider
import app.answer2.AnswerDetailState
import app.questiondetail.AnswerStateMapper
import app.service.ServiceComponent
import translate.TranslationSource
import app.viewcompat.ContentBuilder
import app.viewcompat.ContentData
import app.viewcompat.InsetsControllerImpl
import kotlinx.coroutines.launch

/**
 * The parts of [MultiDelegate] that no own file reaches (R8 merged them into the app's class): the
 * list-update, answer-action, error, lookup, insets and content-builder roles, and the get() types
 * other than 10. Moved here as they stood; this file stays out of the build.
 */
// The type selects which role this instance plays; the delegate holds the object for that role.
class MultiDelegateLibraryParts(val type: Int) : ListUpdateListener, AnswerActionListener, DependencyFactory,
    AnswerStateMapper, ErrorConsumer, DependencyProvider, AnswerItemsListener, IndexedLookup, ContentBuilder {

    /**
     * Set by the secondary constructors. With only the primary constructor it stays null, and
     * every method fails at its cast.
     */
    var delegate: Any? = null

    constructor(delegate: Any?, type: Int) : this(type) {
        this.delegate = delegate
    }

    override fun onItemRangeChanged(offset: Int, range: Int) {
        when (type) {
            // Type 0 notifies the bookmark adapter's observable; any other type treats the
            // delegate as an ItemSection.
            0 -> (delegate as BookmarkAdapter).observable.notifyItemRangeChanged(offset, range)
            else -> {
                // A section's change goes to its observer with the section as source, while
                // inserts and removals use the section's own notify methods.
                val group: ItemGroup = delegate as ItemSection
                group.observer.onItemRangeChanged(group, offset, range)
            }
        }

    }

    override fun onItemRangeInserted(offset: Int, range: Int) {
        when (type) {
            0 -> (delegate as BookmarkAdapter).observable.notifyItemRangeInserted(offset, range)
            else -> (delegate as ItemSection).notifyItemRangeInserted(offset, range)
        }
    }

    override fun onItemRangeRemoved(offset: Int, range: Int) {
        when (type) {
            0 -> (delegate as BookmarkAdapter).observable.notifyItemRangeRemoved(offset, range)
            else -> (delegate as ItemSection).notifyItemRangeRemoved(offset, range)
        }
    }

    /**
     * The payload reaches only a type 0 adapter; a section's observer gets just the range.
     */
    override fun onItemRangeChanged(offset: Int, range: Int, payload: Any?) {
        when (type) {
            0 -> (delegate as BookmarkAdapter).observable.notifyItemRangeChanged(offset, range, payload)
            else -> {
                val group: ItemGroup = delegate as ItemSection
                group.observer.onItemRangeUpdated(group, offset, range)
            }
        }
    }

    /**
     * Prints the error and hides the list's loading state. It shows the common error toast only
     * while the view still has a context.
     */
    override fun accept(o: Any) {
        val error = o as Throwable
        error.printStackTrace()
        val presenter = delegate as ListPresenter
        (presenter.view as ListScreen).hideLoading()
        val context = (presenter.view as ListScreen).context
        if (context != null) {
            ToastHelper.showToast(R.string.error_common_message, context)
        }
    }

    /**
     * Copies the recorded audio's URL onto the state's answer and returns the same, now changed,
     * state.
     */
    override fun apply(o: Any): Any {
        val state = o as AnswerDetailState
        val audio = delegate as RecordedAudio
        state.answer.audioUrl = audio.audioUrl
        return state
    }

    override fun get(): Any {
        when (type) {
            4 -> {
                // The elvis throw keeps get() from returning null, using the message of a non-null
                // provider method.
                val packageName = ((delegate as ContextFactory).get() as Context).packageName
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return packageName
            }
            10 -> {
                // Each call builds a new ApiDataSource around the provider's current client.
                val apiClient = (delegate as DependencyProvider).get() as ApiClient
                return ApiDataSource(apiClient, 3)
            }
            else -> {
                // Any type other than 4 and 10 returns the holder's ServiceComponent after passing
                // it to ProvisionChecks.checkProvided.
                val component = (delegate as InstanceHolder).instance as ServiceComponent
                ProvisionChecks.checkProvided(component)
                return component
            }
        }
    }

    /**
     * Builds a type 10 instance whose get() reads the client from provider.
     */
    constructor(module: ApiModule, provider: DependencyProvider) : this(10) {
        delegate = provider
    }

    override fun show() {
        val adapter = delegate as AnswerItem
        val answerId = adapter.answer.id
        val viewModel = adapter.fragment.detailViewModel
        // The answer id is read before launching, so the coroutine uses the id held at call time.
        viewModel.launch { viewModel.showAnswer(answerId) }
    }

    override fun hide() {
        val adapter = delegate as AnswerItem
        val answerId = adapter.answer.id
        val viewModel = adapter.fragment.detailViewModel
        viewModel.launch { viewModel.hideAnswer(answerId) }
    }

    /**
     * Only answers with a detected language open the translation dialog; for any other answer the
     * call does nothing.
     */
    override fun refresh() {
        val adapter = delegate as AnswerItem
        val answer = adapter.answer
        answer.content.detectedLanguageId?.let { languageId ->
            adapter.fragment.showTranslationDialog(answer.id, languageId, TranslationSource.ANSWER)
        }
    }

    /**
     * Replaces the list's contents in place, so anything holding that same list sees the new
     * items.
     */
    override fun setItems(items: ArrayList<Any>){
        val adapter = delegate as AnswerItem
        adapter.items.clear()
        adapter.items.addAll(items)
    }

    /**
     * index is ignored, so every lookup returns the delegate.
     */
    override fun get(index: Int): LookupEntry {
        return delegate as LookupEntry
    }

    /**
     * Window insets controller
     */
    constructor(compat: WindowInsetsController) : this(19) {
        // The impl is built with no view and given the controller directly.
        val impl = InsetsControllerImpl(null)
        impl.controller = compat
        delegate = impl
    }

    /**
     * ClipData content builder
     */
    constructor(clip: ClipData, source: Int) : this(18) {
        // ContentInfo.Builder exists only from API level 31, so this constructor needs that level.
        delegate = ContentInfo.Builder(clip, source)
    }
    override fun setLinkUri(linkUri: Uri?) {
        (delegate as ContentInfo.Builder).setLinkUri(linkUri)
    }

    override fun setFlags(flags: Int) {
        (delegate as ContentInfo.Builder).setFlags(flags)
    }
    override fun setExtras(extras: Bundle?) {
        (delegate as ContentInfo.Builder).setExtras(extras)
    }
    /**
     * Each build wraps the platform ContentInfo in PlatformContentData, then in ContentData.
     */
    override fun build(): ContentData {
        return ContentData(PlatformContentData((delegate as ContentInfo.Builder).build()))
    }
    /**
     * Window insets controller for a view
     */
    constructor(view: View) : this(19) {
        // WindowInsetsController exists from API level 30, so older levels get
        // LegacyInsetsController instead.
        if (Build.VERSION.SDK_INT >= 30) {
            val impl = InsetsControllerImpl(view)
            impl.view = view
            delegate = impl
        } else {
            delegate = LegacyInsetsController(view)
        }
    }
}
