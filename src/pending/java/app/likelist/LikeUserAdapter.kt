/*
 * Binds users into rows that show an avatar, a name and the first native language with its level,
 * and reorders them for a question. sortUsers replaces the whole list and redraws it. Each row
 * stores its position in its view tag while binding. The click handler, set up once per holder,
 * reads that tag to report the user id to listener.
 */
package app.likelist

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionId
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.entity.UserHolderEntity
import databinding.ItemUserFeedbackBinding
import imageloading.ImageLoader
import languages.LanguageInfoRegistry
import app.audio.ApiCaller
import question.QuestionOrigin
import recycler.BaseAdapter
import recycler.BaseViewHolder

class LikeUserAdapter(val inflater: LayoutInflater) : BaseAdapter() {
    var users = emptyList<UserHolderEntity>()
    var listener: BaseFragment? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val userItemBinding = DataBindingUtil.inflate<ItemUserFeedbackBinding>(inflater, R.layout.item_user_feedback, parent, false)
        val viewHolder = UserViewHolder(userItemBinding)
        // The handler is created once per holder, so it cannot capture a position; it relies on
        // the tag set at the end of onBindViewHolder.
        userItemBinding.root.setOnClickListener { view ->
            val position = view.tag as Int
            listener?.onUserClicked(view, users[position].user.id, position)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewHolder = holder as UserViewHolder
        val user = users[position].user

        with(holder.binding) {
            userIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            val imageUrl = user.imageUrl
            if (imageUrl != null) {
                // This file name and a null URL both fall back to the placeholder drawable; any
                // other URL is loaded and circle-cropped.
                if (imageUrl == "missing_thumb.png") {
                    ImageLoader.getInstance()
                            .placeholder(R.drawable.no_profile_thumb)
                            .into(userIcon, null)
                } else {
                    val request = ImageLoader.getInstance().load(imageUrl)
                    request.circleCrop = true
                    request.into(userIcon, null)
                }
            } else {
                ImageLoader.getInstance()
                        .placeholder(R.drawable.no_profile_thumb)
                        .into(userIcon, null)
            }


            nameTextView.text = user.name

            // Cleared first because holders are reused: a user without native languages would
            // otherwise show the previous row's text.
            nativeLanguage.text = null
            user.nativelanguages()?.get(0)?.let {
                val languageName = nativeLanguage.context.getString(LanguageInfoRegistry.getLanguageResId(it.languageId))
                val status = nativeLanguage.context.getString(ApiCaller.fromId(it.learningLevelId).labelRes)
                val userLanguageName = SpannableString(languageName)
                // The language name is drawn at the large size and the level label at the normal
                // size, joined by two spaces into one styled text.
                userLanguageName.setSpan(AbsoluteSizeSpan(viewHolder.largeTextSize), 0, languageName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                val userLanguageStatus = SpannableString(status)
                userLanguageStatus.setSpan(AbsoluteSizeSpan(viewHolder.textSize), 0, status.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                nativeLanguage.text = TextUtils.concat(userLanguageName, "  ", userLanguageStatus)
            }
        }


        holder.itemView.tag = position
    }

    fun sortUsers(userList: List<UserHolderEntity>, questionId: QuestionId) {
        val sortedList: List<UserHolderEntity> = when (questionId.questionOrigin) {
            // sortedByDescending is stable and true sorts before false, so the second pass is the
            // main key: proficient matches come first, and expert matches lead among equal ones.
            QuestionOrigin.ALROVIO -> userList
                    .sortedByDescending { matchesNativeLanguage(it.user, questionId.nativeId, NativeLanguage.EXPERT_LEVEL.toLong()) }
                    .sortedByDescending { matchesNativeLanguage(it.user, questionId.nativeId, NativeLanguage.PROFICIENT_LEVEL.toLong()) }
            // Users whose followers include the asker come first; any other origin yields an empty
            // list, which clears the adapter.
            QuestionOrigin.LANGUAGE -> userList.sortedByDescending {
                (it.user.followers?: emptyList()).any { it.user.id == questionId.askerId } }
            else -> emptyList()
        }

        // Both passes are stable, so the last is the main key: ascending score, then ascending
        // level value with null levels first, and only then the origin order above. For example,
        // scores 3 and 5 put the score-3 user first whatever their languages.
        users = sortedList.sortedBy {
            it.user.level?.value
        }.sortedBy {
            it.user.score
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return users.size
    }

    private fun matchesNativeLanguage(user: UserEntity, nativeLanguageId: Long?, level: Long): Boolean {
        // A user with no native language list never matches.
        return user.nativeLanguages?.any { it.learningLevelId == level && it.languageId == nativeLanguageId } ?: false
    }
}
