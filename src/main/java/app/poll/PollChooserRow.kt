/*
 * Renders one poll chooser as a Groupie row: the avatar, the name, and one inflated sub-view per
 * native language, styled by selectedChoiceId. bind runs every time the row is shown and rebuilds
 * the language list from scratch, so a recycled view keeps nothing from before. Clicks go to
 * ChooserRowClickListener, built with this row and kind 0 for the avatar image or kind 1 for the
 * whole container.
 */
package app.poll

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.TwoTextViewBindingBase
import app.binding.UserNameBinding
import app.country.LanguageRegistry
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity
import com.squareup.picasso.Picasso
import androidx.databinding.DataBindingUtil
import com.xwray.groupie.databinding.BindableItem
import androidx.core.content.ContextCompat

class PollChooserRow(
    private val currentUserId: Long,
    private val selectedChoiceId: Long?,
    val chooser: ChooserListResponseEntity.Chooser,
) : BindableItem<UserNameBinding>() {
    /**
     * Both callbacks default to lambdas that return Unit, so calling one before a caller assigns
     * its own does nothing.
     */
    var onChooserClick: (Any?) -> Any? = { }
    var onLanguageClick: (Any?) -> Any? = { }

    override fun getLayout(): Int {
        return R.layout.row_poll_chooser
    }

    override fun bind(viewBinding: UserNameBinding, position: Int) {
        viewBinding.apply {
            val linearLayout = containerLayout
            val constraintLayout = infoLayout
            val imageView = avatarImage
            val profileImage = profileImage
            val userNameView = userNameView

            val context = root.context
            val selectedChoiceId: Long? = selectedChoiceId
            // The avatar border gets a visible color only when chooser.isNative(selectedChoiceId)
            // is true; otherwise it is transparent.
            profileImage.borderColor = run {
                val isNative = chooser.isNative(selectedChoiceId)
                val colorId = if (isNative) {
                    R.color.chooser_icon_border
                } else {
                    android.R.color.transparent
                }
                ContextCompat.getColor(context, colorId)
            }

            val imageUrl = chooser.imageUrl
            // TextUtils.isEmpty is true for null as well as "", so a missing URL or the literal
            // "missing_thumb.png" loads the local placeholder instead of a network image.
            if (TextUtils.isEmpty(imageUrl)
                || imageUrl == "missing_thumb.png") {

                Picasso.get()
                    .load(R.drawable.user_image_placeholder)
                    .into(profileImage, null)
            } else {
                Picasso.get()
                    .load(imageUrl)
                    .into(profileImage, null)
            }

            val name = chooser.name
            // A null choiceId wins over the name: such a chooser shows the unsubscribed-user label
            // even when a name is present.
            if (chooser.choiceId == null) {
                userNameView.setText(R.string.common_unsubscribed_user)
            } else {
                userNameView.setText(name, TextView.BufferType.NORMAL)
            }
            // Groupie reuses bindings, so the language views added by an earlier bind must be
            // removed first, or they would pile up.
            constraintLayout.removeAllViews()

            var index = 0
            chooser.nativeLanguages?.forEach { nativeLanguage ->
                val viewIndex = index + 1

                // Inflated with no parent and attachToParent false, then added to infoLayout by
                // hand at the end of the loop.
                val nativeLanguageBinding = DataBindingUtil.inflate<TwoTextViewBindingBase>(
                    LayoutInflater.from(context),
                    R.layout.poll_results_row_chooser_native,
                    null,
                    false) as TwoTextViewBindingBase
                val nativeLanguageTitleView = nativeLanguageBinding.titleView
                val dividerView = nativeLanguageBinding.dividerView
                val nativeLanguageSubTitleView = nativeLanguageBinding.subtitleView

                // The registry is keyed by the language id as a string, and the !! throws a
                // NullPointerException for an id that is not in it.
                val language = LanguageRegistry.languages[nativeLanguage.languageId.toString()]!!
                nativeLanguageTitleView.text = context.getString(language.resourceId)

                // A language is emphasized when its languageId equals selectedChoiceId; the title
                // and subtitle then share the stronger color and style 1 (bold) instead of 0
                // (normal).
                val isNativeLanguage = selectedChoiceId == nativeLanguage.languageId
                val textColorId = if (isNativeLanguage) {
                    R.color.chooser_language_level
                } else {
                    R.color.chooser_language_level_nonnative
                }
                val textColor = ContextCompat.getColor(context, textColorId)

                nativeLanguageTitleView.setTextColor(textColor)
                nativeLanguageTitleView.setTypeface(
                    nativeLanguageTitleView.typeface,
                    if (isNativeLanguage) 1 else 0)
                nativeLanguageSubTitleView.setTextColor(textColor)
                nativeLanguageSubTitleView.setTypeface(
                    nativeLanguageSubTitleView.typeface,
                    if (isNativeLanguage) 1 else 0)

                // Only levels 5 and 6 set a subtitle; any other level leaves the text the inflated
                // layout already holds.
                when (nativeLanguage.learningLevelId) {
                    5 -> nativeLanguageSubTitleView.text =
                        context.getText(R.string.editProfile_label_learningLevel_id_5)
                    6 -> nativeLanguageSubTitleView.text =
                        context.getText(R.string.editProfile_label_learningLevel_id_6)
                    else -> {}
                }

                // The divider separates consecutive languages: with three languages, index runs 0,
                // 1, 2, so the dividers are GONE, VISIBLE, VISIBLE.
                if (index > 0) {
                    dividerView.visibility = View.VISIBLE
                } else {
                    dividerView.visibility = View.GONE
                }
                constraintLayout.addView(nativeLanguageBinding.root)
                index = viewIndex
            }
            linearLayout.requestLayout()

            val chooserId = chooser.id
            // The avatar image appears only on the current user's own row; INVISIBLE rather than
            // GONE keeps its space in the layout.
            if (chooserId != null && currentUserId == chooserId) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.INVISIBLE
            }

            // Listeners are set on every bind, whether or not the image is visible.
            imageView.setOnClickListener(ChooserRowClickListener(this@PollChooserRow, 0))

            linearLayout.setOnClickListener(ChooserRowClickListener(this@PollChooserRow, 1))
        }
    }
}
