package app.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.listeners.NativeLanguageItem
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity

/**
 * The level selector's intent for a row of the profile editor's language lists. The request code
 * picks the selector's action: 1003 a level for a native language being added, 7007 and 9009 a new
 * level for an existing or an added native language, and 1004, 8008 and 1002 the same for study
 * languages; any other code gives null. The extras are the ones the selector reads and sends back.
 */
object ServiceLocator {
    @JvmStatic
    fun createLevelSelectorIntent(
        context: Context,
        levelId: Long?,
        language: NativeLanguageItem,
        requestCode: Int,
        extras: Bundle?,
    ): Intent? {
        val action = when (requestCode) {
            1003 -> "REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL"
            7007 -> "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE_LEVEL"
            9009 -> "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE_LEVEL"
            1004 -> "REQUEST_SELECT_STUDY_LANGUAGE_LEVEL"
            8008 -> "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE_LEVEL"
            1002 -> "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE_LEVEL"
            else -> return null
        }
        val intent = Intent(context, LevelSelectorActivity::class.java)
        intent.action = action
        language.id?.let { intent.putExtra("ID", it) }
        if (levelId != null) intent.putExtra("LEVEL_ID", levelId)
        intent.putExtra("LANGUAGE_ID", language.languageId)
        extras?.let { intent.putExtras(it) }
        return intent
    }
}
