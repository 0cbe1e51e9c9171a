package app.navigation

import android.content.Context
import android.content.Intent
import app.callbacks2.DispatchMode
import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.entity.AttachableEntity
import com.bratetra.alrovio.ui.questionoption.QuestionOptionActivity
import com.bratetra.alrovio.ui.setting.contact.TormeMexActivity
import question.QuestionType

/** Builds and starts the intents of the screens that several places open. */
object ActivityNavigator {

    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    /**
     * The question option screen, with the extras QuestionOptionActivity reads: the question type,
     * the mode, the params as JSON (read back into the mode's params class) and whether the
     * question's language is not one of the user's.
     */
    @JvmStatic
    fun createQuestionOptionIntent(
        context: Context,
        questionType: QuestionType?,
        params: AttachableEntity,
        mode: DispatchMode,
        isUnregisteredLanguage: Boolean,
    ): Intent = Intent(context, QuestionOptionActivity::class.java).apply {
        putExtra("questionType", questionType)
        putExtra("question_mode", mode)
        putExtra("question_param", AbstractAppHelper.getGson().toJson(params))
        putExtra("is_unregistered_language", isUnregisteredLanguage)
    }

    /** The contact screen. */
    @JvmStatic
    fun createTormeMexIntent(context: Context): Intent = Intent(context, TormeMexActivity::class.java)
}
