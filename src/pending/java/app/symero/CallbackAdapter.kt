package app.symero

import android.os.Bundle
import android.text.TextUtils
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
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView
import androidx.appcompat.widget.SearchView
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import javax.inject.Provider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Shared callback implementation; [kind] selects which behaviour each callback performs on [target].
 */
class CallbackAdapter : Consumer<Any>, Function<Any, Any>, Provider<Any?>, ReadOnlyProperty<Any?, Any?>,
    SearchView.OnQueryTextListener {

    /**
     * kind picks the branch in the constructors, apply and get. The other overrides ignore kind
     * and cast target to one fixed type, so an instance only suits callbacks matching its target.
     * The parts that only library code reaches stand in CallbackAdapterLibraryParts.kt.
     */
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The Boolean value is ignored. Every emission reloads the activity.
     */
    override fun accept(o: Any) {
        o as Boolean
        MainActivity.reload(target as MainActivity)
    }

    override fun apply(o: Any): Any =
        when (kind) {
            12 -> {
                val answer = o as AnswerEntity
                Pair(target as QuestionEntity, answer)
            }
            // A non-empty b always gives true. An empty b gives true only if content, translation
            // or transliteration text, or an audio, image or video id, is present.
            20 -> {
                val event = o as xi.a_2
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
            else -> LanguageUseCase.convert(o as List<*>)
        }

    fun updateTranslationItem(item: TranslationItem) {
        val view = target as QuestionDetailTranslationOrTransliterationView
        val list = view.items
        val size = list.size
        for (i in 0 until size) {
            // Only the first TranslationItem is replaced. The listener is notified even when none
            // is found.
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

    override fun onQueryTextChange(s: String): Boolean {
        (target as SearchFragment).getSearchViewModel().search(s, true)
        // Change and submit behave the same way: they search with true and return false.
        return false
    }

    /**
     * Each call builds a new object from the provider in target. Any unlisted kind expects a
     * provider yielding a ProfileRepository.
     */
    override fun get(): Any? =
        when (kind) {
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

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val owner = thisRef as Fragment
        val fragment = target as Fragment
        // The binding is cached in the view's tag, so repeated reads return the same binding for
        // that view. requireView throws when there is no view.
        val tag = fragment.requireView().getTag(R.id.data_binding_tag)
        val existing = tag as? androidx.databinding.ViewDataBinding
        if (existing != null) {
            return existing
        }
        val view = fragment.requireView()
        val binding = androidx.databinding.DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(view)!!
        // The lifecycle owner comes from thisRef's view, not from target.
        binding.lifecycleOwner = owner.viewLifecycleOwner
        binding.root.setTag(R.id.data_binding_tag, binding)
        return binding
    }

    override fun onQueryTextSubmit(s: String): Boolean {
        (target as SearchFragment).getSearchViewModel().search(s, true)
        return false
    }


}
