package app.languages

import android.content.Context
import android.content.Intent
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity

/**
 * Builds the level selector's intent for a language picked to be added: request code 1003 asks for
 * a native level, 1004 for a study level (the codes of ProfileEditNativeLanguagePresenter and
 * ProfileEditIxbeVoPresenter). Any other code has no level request and gives null. The extras are
 * the ones the selector reads and sends back.
 */
object LevelIntents {
    @JvmStatic
    fun create(context: Context, id: Long?, levelId: Long?, requestCode: Int, languageId: Long): Intent? {
        val action = when (requestCode) {
            1003 -> "REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL"
            1004 -> "REQUEST_SELECT_STUDY_LANGUAGE_LEVEL"
            else -> return null
        }
        val intent = Intent(context, LevelSelectorActivity::class.java)
        intent.action = action
        if (id != null) intent.putExtra("ID", id)
        if (levelId != null) intent.putExtra("LEVEL_ID", levelId)
        intent.putExtra("LANGUAGE_ID", languageId)
        return intent
    }
}
