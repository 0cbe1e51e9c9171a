/*
 * Binds users to feedback rows in a RecyclerView. setUsers reorders the list by PRO status and by
 * how each user's native languages match the question, then redraws. Each row shows an avatar
 * through Picasso, the name, and the first native language with its level. A click reads the
 * position stored in the row's tag during binding and opens that user's profile through the
 * attached fragment.
 */
package daltevex

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionId
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.entity.UserHolderEntity
import app.binding.UserInfoBindingBase
import app.country.LanguageRegistry
import com.bratetra.alrovio.presentation.enumerate.LearningLevelType
import cq.QuestionIdType
import com.squareup.picasso.Picasso
import android.content.Context
import com.bratetra.alrovio.ui.profile.ProfileActivity

class UserAdapter(private val inflater: LayoutInflater) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced only through setUsers. The fragment checks whether it is empty to decide whether to
     * load.
     */
    var users: List<UserHolderEntity> = emptyList()
        private set
    var fragment: BaseUsersFragment? = null

    /**
     * For example, a non-PRO user who matches the question sorts after a PRO user who does not,
     * because the PRO sort runs last.
     */
    fun setUsers(users: List<UserHolderEntity>, questionId: QuestionId) {
        // Stable sorts run in sequence, so the last sort is the primary key. PRO users come first,
        // and the per-origin order breaks ties. An origin other than the two
        // listed yields an empty list.
        this.users = when (questionId.questionOrigin) {
            // The key is false for users with a native language whose id is nativeId and whose
            // learningLevelId is questionId, and false sorts before true, so those users come
            // first.
            QuestionIdType.LANGUAGE -> users
                .sortedBy { hasNativeLanguage(it.user, questionId.nativeId, questionId.questionId) }
                .sortedBy { !hasNativeLanguage(it.user, questionId.nativeId, questionId.questionId) }
            // Users who have nativeId among their native languages come first. A null language
            // list gives true and sorts last.
            QuestionIdType.COUNTRY -> users.sortedBy { holder ->
                holder.user.nativeLanguages?.none { it.id == questionId.nativeId } ?: true
            }
            else -> emptyList()
        }.sortedBy { !it.user.premium }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as UserViewHolder
        val user = users[position].user

        val binding = holder.binding
        val languageText = binding.language
        binding.userIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val context = languageText.context
        val imageUrl = user.imageUrl
        val userIcon = binding.userIcon

        // A null URL and the exact value "missing_thumb.png" both load the default face drawable.
        // Any other URL loads without the fade.
        if (imageUrl == null) {
            Picasso.get().load(R.drawable.default_face).into(userIcon, null)
        } else if (imageUrl == "missing_thumb.png") {
            Picasso.get().load(R.drawable.default_face).into(userIcon, null)
        } else {
            Picasso.get().load(imageUrl).noFade().into(userIcon, null)
        }

        binding.userName.text = user.name
        val nativeLanguages = user.nativelanguages()
        // Cleared first because views are recycled. Without it, a row with no native language
        // would keep the previous user's text.
        languageText.text = null

        if (nativeLanguages != null) {
            // Only the first native language is shown. An empty list leaves languageText
            // empty.
            val currentLanguage = nativeLanguages.getOrNull(0)
            currentLanguage?.let {
                val language = LanguageRegistry.getLanguageOrder(currentLanguage.languageId)
                val languageLevel = LearningLevelType.by(currentLanguage.learningLevelId)
                        .shortTextResId()

                val strLanguage = SpannableString(context.getString(language))
                // The language name is sized by textLargeSize and the level by textSize, joined by
                // two spaces.
                strLanguage.setSpan(AbsoluteSizeSpan(holder.textLargeSize), 0, strLanguage.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                val strLevel = SpannableString(context.getString(languageLevel))
                strLevel.setSpan(AbsoluteSizeSpan(holder.textSize), 0, strLevel.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                languageText.text = TextUtils.concat(strLanguage, "  ", strLevel)
            }
        }
        // The click listener in onCreateViewHolder reads this tag to find the row's user, so it
        // must be set on every bind.
        viewHolder.itemView.setTag(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val childBinding = DataBindingUtil.inflate<UserInfoBindingBase>(inflater, R.layout.item_user_feedback, parent, false)
        // set a click listener
        val viewHolder = UserViewHolder(childBinding)
        // Attached once per holder and resolved at click time, so it follows whichever row the
        // holder was last bound to.
        childBinding.root.setOnClickListener { view ->
            fragment?.let {
                // The bound position is stored in the item view's tag
                val userEntity = users[view.tag as Int].user
                // Passes the fragment's current question id, although the extension below uses
                // only userId.
                fragment?.goToUserDetail(context = parent.context,
                        userId = userEntity.id,
                        photoUrl = userEntity.imageUrl,
                        userName = userEntity.name, questionId = it.getCurrentQuestionId())
            }
        }
        return viewHolder
    }

    /**
     * Returns true only when one native language has an id equal to languageId and a
     * learningLevelId equal to levelId. A null or empty list gives false. setUsers passes nativeId
     * and questionId here.
     */
    private fun hasNativeLanguage(user: UserEntity, languageId: Long?, levelId: Long): Boolean {
        val nativeLanguages = user.nativeLanguages
        if (nativeLanguages.isNullOrEmpty()) {
            return false
        }
        nativeLanguages.forEach {
            if (levelId == it.learningLevelId && it.id == languageId) {
                return true
            }
        }
        return false
    }
}

/**
 * Opens the profile of a listed user (a row's click). The photo, name and question are not read:
 * the profile screen loads the user by id.
 */
private fun BaseUsersFragment.goToUserDetail(context: Context, userId: Long, photoUrl: String?, userName: String?, questionId: QuestionId?) {
    context.startActivity(ProfileActivity.createIntent(userId))
}
