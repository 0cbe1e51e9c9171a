/*
 * Drives the question create fragment's language selector, hint, supplement field and help button.
 * The view, context, user, useCase and userLanguages fields must be assigned before calling any
 * method that reads them. setupLanguageSelector sets the view model's filtered list and
 * lastSelectedId, and updateHelpButton later reads that ID to pick a locale.
 */
package app.callbacks

import android.content.Context
import android.support.v4.media.session.b_2
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import app.template.TemplateExplainType
import question.QuestionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import usecase.FormatParser
import kotlin.coroutines.CoroutineContext
import executors.hide
import executors.show
import app.country.LanguageRegistry
import app.audio.AppPrefs
import locale.LocaleConstants
import app.coroutines.AppCoroutineDispatchers

class QuestionEditPresenter(
    private val type: QuestionType,
    dispatchers: AppCoroutineDispatchers,
) : CoroutineScope {
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if a method reads them
     * before assignment.
     */
    lateinit var view: QuestionCreateFragment
    lateinit var context: Context
    var languageList: List<LanguageInfo>? = null
    lateinit var user: UserPrefEntity
    lateinit var useCase: FormatParser
    lateinit var userLanguages: List<LanguageInfo>

    /**
     * Counts updateHint calls and is never reset.
     */
    private var stepCount = 0
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and Main runs
     * them on the UI thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    private val templateMyPronounce = R.string.editingQuestion_template_mypronounce
    private val templateYouPronounce = R.string.editingQuestion_template_youpronounce
    private val templateWhatSay = R.string.editingQuestion_template_whatsay
    private val templateNatural = R.string.editingQuestion_template_natural

    private val templateExample = R.string.editingQuestion_template_example
    private val templateMeaning = R.string.editingQuestion_template_meaning

    private val templateDifference = R.string.editingQuestion_template_difference
    private val templateDifferenceConjunction = R.string.editingQuestion_template_difference_conjunction

    private val templateFree = R.string.editingQuestion_template_free
    private val templateFreeSecond = R.string.editingQuestion_template_free

    private val templateDiary = R.string.editingQuestion_template_diary

    init {
        ProfileEntity()
    }

    var onDismiss: (() -> Unit) = {}

    /**
     * Each call parses the difference template into items and adds them as one deletable field.
     */
    fun updateHint() {
        stepCount++
        val list = useCase.formatItemList(context.getString(templateDifference))
        view.addDeletableField(list)
        // 3件目を追加したらヒントを隠す
        if (stepCount == 3) {
            view.binding.hintView.visibility = View.GONE
        }
    }

    fun setupLanguageSelector() {
        val list: List<LanguageInfo>
        // Before the tutorial ends, the list is useCase.languages minus every entry whose id
        // matches one of the user's native language IDs.
        if (AppPrefs.isTutorialFinished()) {
            list = userLanguages
        } else {
            val languages = useCase.languages
            for (language in user.nativeLanguages) {
                useCase.languages
                    .filter { it.id?.toInt() == language.languageId }
                    .forEach { languages.remove(it) }
            }
            list = languages
        }
        // This must run before findLanguageById(null) below, because that lookup falls back to the
        // first entry of this unsorted list and records it in lastSelectedId.
        view.viewModel.filteredLanguages = list

        // The sorted copy feeds only the dialog. The view model keeps the unsorted order.
        val sortedLanguageList = list.sortedWith(LanguageComparator(view.context))
        view.languageSelectButton.setOnClickListener {
            val dialog = LanguageSelectionBottomSheet(sortedLanguageList, view)
            // Fails if the fragment's context is not an AppCompatActivity.
            dialog.show((view.context as AppCompatActivity).supportFragmentManager)
        }
        val info = view.viewModel.findLanguageById(null)
        if (info != null) {
            view.languageSelectButton.setText(info.resourceId)
        }
        view.binding.languageContainer.addView(view.languageSelectButton.getRootView())
    }

    fun toggleSupplement() {
        if (view.binding.supplementEditText.isShown) {
            view.binding.supplementEditText.hide()
            view.binding.supplementLabel.hide()
        } else {
            view.binding.supplementEditText.show()
            view.binding.supplementLabel.show()
            view.binding.supplementEditText.requestFocus()
            view.context?.let { b_2.L(it, view.binding.supplementEditText) }
        }
    }

    /**
     * An unknown or COUNTRY explain type binds COUNTRY with no locale. Other types use the locale
     * of lastSelectedId, which is -1 until a lookup records an ID, falling back to the default
     * locale when none is found.
     */
    fun updateHelpButton() {
        val type = TemplateExplainType.resolve(view.questionType.key)
        if (type == null ||
            type == TemplateExplainType.COUNTRY
        ) {
            TemplateExplainType.COUNTRY.bindTo(view.binding.helpLayout.helpBtn, null)
        } else {
            val locale = LanguageRegistry.localeOf(view.viewModel.lastSelectedId)
                ?: LocaleConstants.defaultLocale
            type.bindTo(view.binding.helpLayout.helpBtn, locale)
        }
    }
}
