/*
 * Handles the voting and bookmark buttons of a question detail item. Actions 0 to 3 hand
 * owner.onClickChoice the choice index, a ChoiceSelectionHandler bound to owner.listener that
 * carries the same action code, and that choice's progress view; any other action reports a
 * bookmark click and then sets the bookmark icon's selected state.
 */
package app.questiondetail2

import android.view.View
import app.binding.QuestionDetailItemBinding

class VotingClickListener(
    val owner: QuestionDetailItem,
    val binding: QuestionDetailItemBinding,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (action == 0) {
            // Arity 4 matches the four arguments invoke casts; the last argument 0 makes the
            // handler call onClickNatural, and each branch below keeps its name, signature and
            // action code in step.
            owner.onClickChoice(0, ChoiceSelectionHandler(4, owner.listener, QuestionDetailItemListener::class.java, "onClickNatural", "onClickNatural(Lcom/bratetra/alrovio/data/entity/QuestionEntity;Lcom/bratetra/alrovio/data/entity/param/ChoiceParams;ZLjava/lang/Long;)V", 0, 0),
                binding.progressVotingNatural)
        }else if (action == 1) {
            owner.onClickChoice(1, ChoiceSelectionHandler(4, owner.listener, QuestionDetailItemListener::class.java, "onClickALittleUnnatural", "onClickALittleUnnatural(Lcom/bratetra/alrovio/data/entity/QuestionEntity;Lcom/bratetra/alrovio/data/entity/param/ChoiceParams;ZLjava/lang/Long;)V", 0, 1),
                binding.progressVotingALittleUnnatural)
        }else if (action == 2) {
            owner.onClickChoice(2, ChoiceSelectionHandler(4, owner.listener, QuestionDetailItemListener::class.java, "onClickUnnatural", "onClickUnnatural(Lcom/bratetra/alrovio/data/entity/QuestionEntity;Lcom/bratetra/alrovio/data/entity/param/ChoiceParams;ZLjava/lang/Long;)V", 0, 2),
                binding.progressVotingUnnatural)
        }else if (action == 3) {
            owner.onClickChoice(3, ChoiceSelectionHandler(4, owner.listener, QuestionDetailItemListener::class.java, "onClickNotUnderstand", "onClickNotUnderstand(Lcom/bratetra/alrovio/data/entity/QuestionEntity;Lcom/bratetra/alrovio/data/entity/param/ChoiceParams;ZLjava/lang/Long;)V", 0, 3),
                binding.progressVotingNotUnderstand)
        }else {
            with(owner) {
                listener.onClickBookmark(question.type, question.id, question.bookmarkId)
            }
            // Read after the listener call: a non-null bookmarkId leaves the icon unselected, a
            // null one selects it.
            if(owner.question.bookmarkId != null) {
                binding.bookmarkImage.setSelected(false)
            }else {
                binding.bookmarkImage.setSelected(true)
            }
        }
    }
}
