/*
 * Drives the question-editing screen for one QuestionType: it fills the language selector, adds
 * comparison fields, toggles the supplement input and sets up the help button on a
 * QuestionCreateFragment. Every method casts view to QuestionCreateFragment, so context, useCase,
 * view and user (plus userLanguages once the tutorial is done) must be assigned before any of them
 * runs.
 */
package app.purchase

import android.content.Context
import android.view.View
import app.audio.AppPreferences
import app.util.AbstractAppHelper
import usecase.EditQuestionUseCase
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import app.coroutines.AppCoroutineDispatchers
import executors.ViewUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import locale.LocaleConstants
import question.QuestionType
import app.country.LanguageRegistry
import com.bratetra.alrovio.ui.CountryInfo
import app.template.TemplateExplainType

class EditQuestionPresenter(val type: QuestionType, dispatchers: AppCoroutineDispatchers) :
    CoroutineScope {

    lateinit var context: Context

    lateinit var useCase: EditQuestionUseCase

    lateinit var view: QuestionCreateView

    lateinit var user: UserPrefEntity
    lateinit var userLanguages: List<LanguageInfo>
    /** The user's interested and well-known countries, for a country question's selector. */
    lateinit var userCountries: List<CountryInfo>
    lateinit var allLanguages: List<LanguageInfo>

    internal var profileEntity = ProfileEntity()

    /**
     * Counts updateHintOnStep calls and is never reset, so the third call is the only one that
     * hides the add button.
     */
    var attemptCount = 0

    // 比較項目を追加し、3回目で追加ボタンを隠す
    fun updateHintOnStep() {
        // Calls 1 and 2 only add fields; call 3 adds fields and hides the add button; from call 4
        // on the check fails again, so fields keep being added and the button stays hidden.
        if (++attemptCount == 3) {
            (view as QuestionCreateFragment).addFieldsFromFormat(useCase.parseFormat(context.getString(differenceHintRes)))
            (view as QuestionCreateFragment).binding.addButton.visibility = View.GONE
        } else {
            (view as QuestionCreateFragment).addFieldsFromFormat(useCase.parseFormat(context.getString(differenceHintRes)))
        }
    }

    val myPronounceHintRes = R.string.editingQuestion_template_mypronounce
    val youPronounceHintRes = R.string.editingQuestion_template_youpronounce
    val whatSayHintRes = R.string.editingQuestion_template_whatsay
    val naturalHintRes = R.string.editingQuestion_template_natural
    val exampleHintRes = R.string.editingQuestion_template_example
    val meaningHintRes = R.string.editingQuestion_template_meaning
    val differenceHintRes = R.string.editingQuestion_template_difference
    val differenceConjunctionHintRes = R.string.editingQuestion_template_difference_conjunction
    val freeHintRes = R.string.editingQuestion_template_free
    val alternateFreeHintRes = R.string.editingQuestion_template_free
    val diaryHintRes = R.string.editingQuestion_template_diary

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; children run on
     * the main thread.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob().plus(Dispatchers.Main)

    fun setupLanguageSpinner() {
        // チュートリアル未完了時は母語を除いた全言語を候補にする
        val languages: List<LanguageInfo> = if (!AppPreferences.isTutorialFinished()) {
            // The remove calls below change this list, so useCase.languages() must return a
            // mutable list; it is fetched again for each native language to find the entries to
            // drop.
            val all = useCase.languages()
            // An entry is dropped when its id parsed as Int equals a native languageId; entries
            // with a null id never match and stay.
            user.nativeLanguages.forEach { n ->
                useCase.languages()
                    .filter { filter -> filter.id?.toInt() == n.languageId }
                    .forEach { f ->
                        all.remove(f)
                    }
            }
            all
        } else {
            userLanguages
        }
        (view as QuestionCreateFragment).run {
            getViewModel().defaultLanguages = languages
            // defaultLanguages keeps the unsorted list; only the selector receives the sorted
            // copy.
            val sortedLanguages = languages.sortedWith(LanguageNameComparator(this@run.context, 1))
            languageSelectButton.setOnClickListener(SelectorClickListener(sortedLanguages, this, 1))
            val language = getViewModel().findLanguage(null)
            if (language != null) {
                languageSelectButton.setText(language.resourceId)
            }
            binding.questionContainer.addView(languageSelectButton.rootView)
        }
    }

    fun toggleSupplementInput() {
        val view = view as QuestionCreateFragment
        // The edit text's visibility decides the toggle; the label follows it, and the keyboard
        // opens only while the fragment has a context.
        if (view.binding.supplementEditText.isShown) {
            ViewUtils.hide(view.binding.supplementEditText)
            ViewUtils.hide(view.binding.supplementLabel)
        } else {
            ViewUtils.show(view.binding.supplementEditText)
            ViewUtils.show(view.binding.supplementLabel)
            view.binding.supplementEditText.requestFocus()
            view.context?.let { c ->
                AbstractAppHelper.showSoftKeyboard(
                    c,
                    view.binding.supplementEditText
                )
            }
        }
    }

    fun updateHelpButton() {
        val view_ = view as QuestionCreateFragment
        val type = view_.questionType
        val templateExplainType = TemplateExplainType.fromCode(type.value)
        // Any code that maps to a non-COUNTRY template uses the locale of the selected id, falling
        // back to English; unknown codes and COUNTRY get the COUNTRY help with no locale.
        if (templateExplainType != null && templateExplainType !== TemplateExplainType.COUNTRY) {
            val locale = LanguageRegistry.getLocale(view_.getViewModel().selectedId) ?: LocaleConstants.english
            templateExplainType.setupHelpButton(view_.binding.attachmentBar.helpBtn, locale)
        } else {
            TemplateExplainType.COUNTRY.setupHelpButton(view_.binding.attachmentBar.helpBtn, null)
        }
    }

    var onCompleted: () -> Unit = {}
}
