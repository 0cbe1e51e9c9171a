/*
 * Static helpers for TextViews, dialogs, intents and locales, kept in one companion so Kotlin and
 * Java callers can share them. The TextView extensions set colour, an icon-font glyph, or a string
 * formatted under a locale that is set only while formatting and then put back. The two dialog
 * helpers add a DialogFragment under a tag unless one under that tag is still showing. The rest
 * maps language records to profile languages, builds activity intents, and reduces a locale to
 * Japan or English.
 */
package executor

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import com.bratetra.alrovio.ui.follow.FollowListActivity
import com.bratetra.alrovio.ui.userrelatedquestionlist.UserQABListActivity
import app.factory.FollowJob
import app.factory.FollowParams
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * This class holds the shared helper functions in its companion.
 */
abstract class DialogHelper {
    
    companion object {
        @JvmStatic
        fun TextView.setTextColorRes(id: Int) {
            setTextColor(ContextCompat.getColor(context, id))
        }

        @JvmStatic
        fun TextView.setIconFontText(id: Int) {
            // The typeface is loaded from the asset on every call, not cached, so each use reads
            // the font file again.
            val tf = Typeface.createFromAsset(context.assets, "icomoon.ttf")
            typeface = tf
            text = context.getString(id)
        }

        @JvmStatic
        fun TextView.setTextWithLocale(id: Int, locale: Locale, resId: Int?) {
            val resources: Resources = resources
            val conf: Configuration = resources.configuration
            val savedLocale = conf.locale
            // This argument is read before the locale is switched, so it stays in the device's
            // current language while the format string comes from the target locale.
            val content = context.getString(R.string.walkthrough_ask3)
            conf.locale = locale
            // Changing the shared resources' configuration affects every string lookup until it is
            // restored below, so nothing between these two updates should depend on the old
            // locale.
            resources.updateConfiguration(conf, null)
            if (id == R.string.questions_show_whatsay) {
                // When resId is null for this format id, the text is left unchanged, but the
                // locale is still restored.
                resId?.let {
                    text = context.getString(
                        id,
                        content,
                        context.getString(it)
                    )
                }
            } else {
                text = context.getString(id, content)
            }
            // restore original locale
            conf.locale = savedLocale
            resources.updateConfiguration(conf, null)
        }

        @JvmStatic
        fun showDialog(dialog: DialogFragment, fm: FragmentManager, tag: String) {
            // A fragment found under the tag whose dialog is null or hidden does not block adding
            // a new dialog under the same tag.
            val oldDialog = fm.findFragmentByTag(tag)
            if (oldDialog is DialogFragment) {
                val dialog = oldDialog.dialog
                if (dialog != null && dialog.isShowing) {
                    // still showing
                    return
                }
            }
            val ft = fm.beginTransaction()
            // Container id 0 adds the fragment with no view container, which suits a
            // DialogFragment that shows its own window.
            ft.add(0, dialog, tag)
            // The commit runs later and is allowed after the state is saved, so a loss of state is
            // tolerated rather than thrown.
            ft.commitAllowingStateLoss()
        }

        @JvmStatic
        fun showDialogNow(dialog: DialogFragment, fm: FragmentManager, tag: String) {
            val oldDialog = fm.findFragmentByTag(tag)
            if (oldDialog is DialogFragment) {
                val dialog = oldDialog.dialog
                if (dialog != null && dialog.isShowing) {
                    // still showing
                    return
                }
            }
            val ft = fm.beginTransaction()
            ft.add(0, dialog, tag)
            // commitNow runs the transaction at once, so the dialog is attached when this call
            // returns.
            ft.commitNow()
        }

        @JvmStatic
        fun toProfileLanguageList(languages: List<LanguageEntity>?): MutableList<ProfileLanguageEntity> {
            // A null list yields an empty mutable list instead of null.
            return languages?.map { language ->
                ProfileLanguageEntity().apply {
                    id = language.id?.toInt()
                    languageId = language.languageId.toInt()
                    level = language.learningLevelId.toInt()
                    // isNative is true only when the level id is exactly 5.
                    isNative = language.learningLevelId == 5L
                    destroy = false
                    isAddedByUser = false
                }
            }?.toMutableList() ?: mutableListOf()
        }

        @JvmStatic
        fun createUserQabIntent(userId: Long, type: String, context: Context): Intent {
            val intent = Intent(context, UserQABListActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("type", type)
            return intent
        }

        @JvmStatic
        fun createFollowListIntent(context: Context, followListRequestTypes: FollowJob, userId: Long, isOwnList: Boolean): Intent {
            val intent = Intent(context, FollowListActivity::class.java)
            val params = FollowParams(followListRequestTypes, userId, isOwnList)
            intent.putExtra(
                "params", params
            )
            // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP reuses an
            // instance already in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        @JvmStatic
        fun sameLong(a: Long, b: Long): Boolean {
            return a == b
        }

        @JvmStatic
        fun normalizeLocale(locale: Locale?) = when (locale) {
            null -> Locale.ENGLISH
            // Locale("ja") and Locale("ja","JP") both become JAPAN, while a null locale or
            // Locale.FRANCE falls to ENGLISH.
            Locale.JAPAN, Locale.JAPANESE -> Locale.JAPAN
            else -> Locale.ENGLISH
        }

    }
    
}
