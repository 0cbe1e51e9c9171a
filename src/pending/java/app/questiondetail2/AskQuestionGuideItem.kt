/*
 * Binds an AfState to a guide row. The state supplies the layout id, the icon and the text, and
 * tapping the premium button hands this item to the onItemClicked task. Each bind also calls
 * fk.h_2.b with a name built from the state's name.
 */
package app.questiondetail2

import android.view.View
import app.async.DispatchTask

class AskQuestionGuideItem(
    private val type: AfState,
    private val onItemClicked: DispatchTask
) : vr.g_2() {
    override fun i(itemView: View): vr.f_2 {
        return AskQuestionGuideViewHolder(itemView)
    }

    override fun k(): Int {
        return type.layoutId
    }

    override fun d(viewHolder: vr.f_2) {
        val viewHolder = viewHolder as AskQuestionGuideViewHolder
        fk.h_2.b(6, "questionDetailAskQuestionGuideView_${type.name}", null)
        viewHolder.imageView.setImageResource(type.iconRes)
        viewHolder.textView.text = type.text(viewHolder.c.resources)
        viewHolder.premiumButton.setOnClickListener {
            onItemClicked(this)
        }
    }
}
