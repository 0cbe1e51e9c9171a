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
import level.LearningLevel
import question.QuestionOrigin
import tr.x_2

class UserAdapter(private val inflater: LayoutInflater) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var users: List<UserHolderEntity> = emptyList()
        private set
    var fragment: BaseUsersFragment? = null

    fun setUsers(users: List<UserHolderEntity>, questionId: QuestionId) {
        // Stable sorts run in sequence, so the last sort is the primary key. Answerers come first,
        // then PRO users, and the per-origin order breaks ties. An origin other than the two
        // listed yields an empty list.
        this.users = when (questionId.questionOrigin) {
            // The second sort puts users for whom hasNativeLanguage is true first, which makes the
            // first sort redundant.
            QuestionOrigin.LearningQuestion -> users
                .sortedBy { hasNativeLanguage(it.user, questionId.nativeId, questionId.questionId) }
                .sortedBy { !hasNativeLanguage(it.user, questionId.nativeId, questionId.questionId) }
            // Users whose native languages include nativeId come first; a null list counts as not
            // matching.
            QuestionOrigin.SharedTranslation -> users.sortedBy { holder ->
                holder.user.nativeLanguages?.none { it.id == questionId.nativeId } ?: true
            }
            else -> emptyList()
        }.sortedBy { !it.user.isAnswerer }.sortedBy { !it.isPRO && !it.user.isAnswerer }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as UserViewHolder
        val user = users[position].user

        val binding = holder.binding
        val languageText = binding.languageText
        // Software layering is set before the image load into the icon.
        binding.userIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val context = languageText.context
        val imageUrl = user.imageUrl
        val userIcon = binding.userIcon

        // A null URL and the literal "missing_thumb.png" both get the default face.
        if (imageUrl == null) {
            x_2.d().e(R.drawable.default_face).c(userIcon, null)
        } else if (imageUrl == "missing_thumb.png") {
            x_2.d().e(R.drawable.default_face).c(userIcon, null)
        } else {
            val request = x_2.d().g(imageUrl)
            request.c = true
            request.c(userIcon, null)
        }

        binding.userName.text = user.name
        val nativeLanguages = user.nativelanguages()

        if (nativeLanguages != null) {
            // Only the first native language is shown. An empty list leaves languageText with
            // whatever an earlier bind put there.
            val currentLanguage = nativeLanguages.getOrNull(0)
            currentLanguage?.let {
                val language = LanguageRegistry.getStringRes(currentLanguage.languageId)
                val languageLevel = LearningLevel.getById(currentLanguage.learningLevelId)
                        .getStringResId()

                val strLanguage = SpannableString(context.getString(language))
                strLanguage.setSpan(AbsoluteSizeSpan(holder.textLargeSize), 0, strLanguage.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                val strLevel = SpannableString(context.getString(languageLevel))
                strLevel.setSpan(AbsoluteSizeSpan(holder.textSize), 0, strLevel.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                languageText.text = TextUtils.concat(strLanguage, "  ", strLevel)
            }
        }
        // The position stored here is read by the click listener to find the user; it is refreshed
        // on every bind.
        viewHolder.itemView.setTag(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val childBinding = DataBindingUtil.inflate<UserInfoBindingBase>(inflater, R.layout.item_user_feedback, parent, false)
        // set a click listener
        val viewHolder = UserViewHolder(childBinding)
        childBinding.root.setOnClickListener { view ->
            fragment?.let {
                // The bound position is stored in the item view's tag
                val userEntity = users[view.tag as Int].user
                fragment?.goToUserDetail(context = parent.context,
                        userId = userEntity.userId,
                        photoUrl = userEntity.imageUrl,
                        userName = userEntity.name, questionId = it.getCurrentQuestionId())
            }
        }
        return viewHolder
    }

    /**
     * Matches only when one entry has both the given id and the given learningLevelId. A null or
     * empty list gives false.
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
