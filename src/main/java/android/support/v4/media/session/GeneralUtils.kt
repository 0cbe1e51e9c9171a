/*
 * Static helpers for Java callers: RxJava wrapping, an icon-font TextView, bolding format
 * placeholders, building intents for the user Q&A list and language selector screens, a shortened
 * activity summary, and positional item access across Groupie groups. No state is shared between
 * the methods. getItem and getItemCount both walk the groups in the collection's iteration order,
 * so a position below getItemCount always resolves to an item in getItem.
 */
package android.support.v4.media.session

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.userrelatedquestionlist.UserQABListActivity
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable
import app.country.LanguageRegistry
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import textevents.TextChangeEventsObservable

abstract class GeneralUtils
{
    companion object
    {
        @JvmStatic
        fun toObservable(value: Any?): Observable<Any> {
            // A null value becomes an empty Observable that completes without emitting. Any other
            // value is emitted once, followed by completion.
            return if (value == null) Observable.empty() else Observable.just(value)
        }

        @JvmStatic
        fun blockingSingleOrDefault(observable: Observable<Any>, defaultValue: Number): Any {
            // An empty source yields defaultValue. blockingSingle blocks the calling thread until
            // the source completes, and throws if the source emits more than one item.
            return observable.defaultIfEmpty(defaultValue).blockingSingle()
        }

        @JvmStatic
        fun setIconText(textView: TextView, iconResId: Int) {
            // The font is loaded from assets on every call. The string from iconResId is drawn in
            // that font, so its characters pick the glyphs that appear.
            textView.typeface = Typeface.createFromAsset(textView.context.assets, "icomoon.ttf")
            textView.text = textView.context.getString(iconResId)
        }

        @JvmStatic
        fun textChangeObservable(editText: EditText): TextChangeEventsObservable {
            return TextChangeEventsObservable(editText)
        }

        @JvmStatic
        fun boldPlaceholders(resourceId: Int, context: Context): String {
            // Only the positional placeholders %1$s to %3$s are wrapped. For example, "Is %1$s
            // like %2$s?" becomes "Is <b>%1$s</b> like <b>%2$s</b>?". A bare %s or %4$s is left as
            // is, and the result is still a format string waiting for its arguments.
            var string = context.getString(resourceId)
            val firstArgPlaceholder = "%1\$s"
            val replacementFirstArgForStylableQuestion = "<b>%1\$s</b>"
            string = string.replace(firstArgPlaceholder, replacementFirstArgForStylableQuestion)
            val secondArgPlaceholder = "%2\$s"
            val replacementSecondArgForStylableQuestion = "<b>%2\$s</b>"
            if (string.contains(secondArgPlaceholder)) {
                string = string.replace(secondArgPlaceholder, replacementSecondArgForStylableQuestion)
            }
            val thirdArgPlaceholder = "%3\$s"
            val replacementThirdArgForStylableQuestion = "<b>%3\$s</b>"
            if (string.contains(thirdArgPlaceholder)) {
                string = string.replace(thirdArgPlaceholder, replacementThirdArgForStylableQuestion)
            }

            return string
        }

        @JvmStatic
        fun createUserQaIntent(context: Context, type: String, userId: Long): Intent {
            val intent = Intent(context, UserQABListActivity::class.java)
            // userId is stored as a Long extra, so the reader must fetch it as a long, not an int.
            intent.putExtra("userId", userId)
            intent.putExtra("type", type)
            return intent
        }

        @JvmStatic
        fun createLanguageSelectorIntent(
            context: Context,
            checkedLanguageIds: Array<Int>,
            selectedLanguageId: Int?,
            title: String,
            requestCode: Int
        ): Intent? {
            val action: String?
            when (requestCode) {
                1001 -> {
                    action = "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE"
                }
                2002 -> {
                    action = "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE"
                }
                3003 -> {
                    action = "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE"
                }
                4004 -> {
                    action = "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE"
                }
                5005 -> {
                    action = "REQUEST_ADD_NATIVE_LANGUAGE"
                }
                6006 -> {
                    action = "REQUEST_ADD_STUDY_LANGUAGE"
                }
                5 -> {
                    action = "REQUEST_ADD_STUDY_LANGUAGE_SIGN_UP"
                }
                6 -> {
                    action = "REQUEST_CHANGE_STUDY_LANGUAGE_SIGN_UP"
                }
                else -> action = null
            }

            if (action == null)
                return null

            val intent = Intent(context, LanguageSelectorActivity::class.java)
            // The flag is added before the extras and action are set, and is the only flag this
            // method adds.
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)

            // Code 6 always writes the languageId key, even when selectedLanguageId is null, in
            // which case the key is present with a null value. Code 5 never writes it. Every other
            // code writes it as an Int only when it is non-null.
            if (requestCode == 6)
                intent.putExtra("languageId", selectedLanguageId as Serializable?)
            else if (requestCode != 5 && selectedLanguageId != null)
                intent.putExtra("languageId", selectedLanguageId.toInt())

            // The boxed Array<Int> is converted to a primitive int[] for the extra.
            intent.putExtra("languageIds", checkedLanguageIds.toIntArray())
            intent.putExtra("title", title)
            intent.action = action
            return intent
        }

        /** Builds the short (at most 30 characters plus "...") title shown for an activity. */
        @JvmStatic
        fun getActivitySummary(context: Context, activity: ActivityEntity): String {
            val type = activity.payload.type ?: ""
            var text = ""
            val keywords = activity.payload.keywords ?: emptyList()
            val content = activity.payload.content ?: ""
            val conjunction = " " + context.getString(R.string.editingQuestion_template_difference_conjunction) + " "
            // When the type is null or empty, only a "Like" activity shows its content. Any other
            // activity gives an empty summary.
            if (TextUtils.isEmpty(type)) {
                if (activity.payload.activityType == "Like") {
                    text = content
                }
            } else if (type == "WhatsayQuestion") {
                if (keywords.size > 0) {
                    // The registry is keyed by the language id as a string. An id with no entry
                    // throws IllegalArgumentException instead of producing a summary.
                    val info = LanguageRegistry.languages[activity.payload.languageId.toString()]
                        ?: throw IllegalArgumentException("Unknown language_id:" + activity.payload.languageId)
                    val nameResId = info.resourceId
                    text = String.format(
                        context.getString(R.string.questions_show_whatsay),
                        keywords[0].name,
                        context.getString(nameResId)
                    )
                }
            } else if (type == "ChoiceQuestion") {
                text = String.format(context.getString(R.string.questions_show_choice), content)
            } else if (type == "ExampleQuestion") {
                // This branch reads keywords[0] without a size check, so it needs at least one
                // keyword. An empty list throws IndexOutOfBoundsException.
                text = String.format(context.getString(R.string.questions_show_example), keywords[0].name)
            } else {
                // handled is set only when a DifferenceQuestion has two to five keywords. Every
                // other type, and any other keyword count, goes through the checks below.
                var handled = false
                if (type == "DifferenceQuestion") {
                    // The keyword names are joined with the conjunction, which has a space on each
                    // side. For example, names A and B with a conjunction c give "A c B" as the
                    // single format argument.
                    when (keywords.size) {
                        2 -> {
                            text = String.format(
                                context.getString(R.string.questions_show_difference),
                                keywords[0].name + conjunction + keywords[1].name
                            )
                            handled = true
                        }
                        3 -> {
                            text = String.format(
                                context.getString(R.string.questions_show_difference),
                                keywords[0].name + conjunction + keywords[1].name + conjunction + keywords[2].name
                            )
                            handled = true
                        }
                        4 -> {
                            text = String.format(
                                context.getString(R.string.questions_show_difference),
                                keywords[0].name + conjunction + keywords[1].name + conjunction +
                                    keywords[2].name + conjunction + keywords[3].name
                            )
                            handled = true
                        }
                        5 -> {
                            text = String.format(
                                context.getString(R.string.questions_show_difference),
                                keywords[0].name + conjunction + keywords[1].name + conjunction +
                                    keywords[2].name + conjunction + keywords[3].name + conjunction + keywords[4].name
                            )
                            handled = true
                        }
                    }
                }
                // Other keyword counts fall through to the remaining type checks.
                if (!handled) {
                    // A DifferenceQuestion with, say, one or six keywords matches none of these
                    // type names, so it reaches the throw below.
                    if (type == "MeaningQuestion") {
                        text = String.format(context.getString(R.string.questions_show_meaning), keywords[0].name)
                    } else if (type != "CountryQuestion" && type != "FreeQuestion") {
                        if (type == "MyPronounceQuestion") {
                            text = context.getString(R.string.questions_show_mypronounce)
                        } else {
                            if (type != "YouPronounceQuestion") {
                                throw IllegalStateException("Unknown question type: $type")
                            }
                            text = String.format(context.getString(R.string.questions_show_youpronounce), keywords[0].name)
                        }
                    } else {
                        text = content
                    }
                }
            }
            // Text of exactly 30 characters is returned unchanged. A 45-character text becomes its
            // first 30 characters plus "...", 33 characters in all.
            if (text.length > 30) {
                return text.substring(0, 30) + "..."
            }
            return text
        }

        @JvmStatic
        fun getItem(position: Int, groups: Collection<Group>): Item<*> {
            // count is the number of items in the groups already passed. For example, with group
            // sizes 3, 0 and 2, position 4 skips the first group (count 3) and the empty one, then
            // returns getItem(1) from the third group.
            var count = 0
            for (group in groups) {
                val next = group.itemCount + count
                if (next > position) {
                    return group.getItem(position - count)
                }
                count = next
            }
            // The message reports the total item count, since by now count holds the sum over all
            // groups.
            throw IndexOutOfBoundsException("Wanted item at $position but there are only $count items")
        }

        @JvmStatic
        fun getItemCount(groups: Collection<Group>): Int {
            var count = 0
            for (group in groups) {
                // This sums the same itemCount values that getItem walks, so the total is the
                // exclusive upper bound for its position.
                count += group.itemCount
            }
            return count
        }
    }
}
