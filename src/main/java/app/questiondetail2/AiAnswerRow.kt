/*
 * Binds one AI answer entity into a chat-balloon row of the question detail list: avatar, name,
 * the answer text or a status message, and a remaining-count label. A tap on the balloon content
 * goes through AiAnswerClickListener kind 0 to the fragment's option dialog, while the footer uses
 * kind 1 to open billing. When a user without Premium Pro has hit the limit, the footer and an
 * action button appear. Each bind also rewrites relative-layout rules, placing the balloon at the
 * end beside the profile image and the options at the start.
 */
package app.questiondetail2

import android.view.View
import android.widget.RelativeLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AiAnswerEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import app.binding.BalloonMessageBinding
import app.util3.CommonUtils
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.EventBus

/**
 * aiAnswer may be null; then every text binds to null and the header is hidden. A null
 * remainingCount hides the count label.
 */
class AiAnswerRow(var aiAnswer: AiAnswerEntity?, val remainingCount: Int?, val listener: QuestionDetailFragment) : BindableItem<BalloonMessageBinding>() {

    override fun getLayout() = R.layout.row_question_detail_ai_answer

    override fun unbind(holder: GroupieViewHolder<BalloonMessageBinding>) {
        super.unbind(holder)
        EventBus.getDefault().unregister(this)
    }

    override fun bind(binding: BalloonMessageBinding, position: Int) {
        with(binding) {
            val eventBus = EventBus.getDefault()
            if (eventBus.isRegistered(this@AiAnswerRow)) eventBus.register(this@AiAnswerRow)

            val res = headerLayout.resources
            headerLayout.visibility = if (aiAnswer?.status?.message == null && aiAnswer?.answer?.content == null) View.GONE else View.VISIBLE
            Picasso.get().load(aiAnswer?.user?.imageUrl).fit().placeholder(R.drawable.user_image_placeholder).into(avatarView, null)
            timeView.text = aiAnswer?.user?.name
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when there is no count.
            titleView.visibility = if (remainingCount != null) View.VISIBLE else View.INVISIBLE
            titleView.text = res.getString(R.string.ai_chat_remaining_count_text, remainingCount)
            // Answer content takes priority over the status message; the header check above hides
            // the header when both are null.
            messageView.text = aiAnswer?.answer?.content ?: aiAnswer?.status?.message
            contentFrame.setOnClickListener(AiAnswerClickListener(this@AiAnswerRow, 0))

            // Example: isPremiumPro false with status LIMIT_REACHED shows the footer and button,
            // and if isPremium is true the button shows the details text instead of the Pro OK
            // title.
            val isLimited = !UserPref.isPremiumPro() && aiAnswer?.status?.type == AiAnswerEntity.AiAnswerStatusType.LIMIT_REACHED
            actionButton.visibility = if (isLimited) View.VISIBLE else View.GONE
            actionButton.text = if (UserPref.isPremium()) res.getString(R.string.common_click_for_details) else res.getString(R.string.premium_pro_modal_ok_button_title)
            footerFrame.visibility = if (isLimited) View.VISIBLE else View.GONE
            footerFrame.setOnClickListener(AiAnswerClickListener(this@AiAnswerRow, 1))
            balloonLayout.setDirection(-1)
            val context = root.context
            with(balloonLayout.layoutParams as RelativeLayout.LayoutParams) {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                // Passing 0 as the anchor clears a rule, which removes any start alignment left on
                // these params.
                addRule(RelativeLayout.ALIGN_PARENT_START, 0)
                addRule(RelativeLayout.END_OF, R.id.answerer_profile_image_layout)
            }
            with(optionsContainer.layoutParams as RelativeLayout.LayoutParams) {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.ALIGN_PARENT_END, 0)
                optionsContainer.layoutParams = this
            }
            with(timeView.layoutParams as RelativeLayout.LayoutParams) {
                addRule(RelativeLayout.END_OF, R.id.answerer_profile_image_layout)
                addRule(RelativeLayout.START_OF, 0)
                marginStart = CommonUtils.dpToPx(16, context)
                marginEnd = 0
            }

        }
    }

}
