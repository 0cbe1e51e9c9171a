/*
 * Dispatches a click by kind: 0 reports the question's user to the listener, and any other kind
 * reports an item click. The listener is read from owner when the click arrives, and a null
 * listener ignores the click.
 */
package app.unfolded.feed;

import android.view.View;

import com.bratetra.alrovio.data.entity.UserEntity;

/**
 * Forwards clicks on a question item to its listener.
 */
public final class ClickHandler implements View.OnClickListener {

	public final int kind;

	public final QuestionItem owner;

	public ClickHandler(QuestionItem owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0: {
				QuestionItem owner = this.owner;
				QuestionItemListener listener = owner.listener;
				if (listener != null) {
					UserEntity user = owner.question.getUser();
					// When the question has no user, onUserClick receives null instead of an id.
					listener.onUserClick(user != null ? Long.valueOf(user.getId()) : null);
				}
				return;
			}

			default: {
				QuestionItemListener listener = this.owner.listener;
				if (listener != null) {
					listener.onItemClick();
				}
				return;
			}
		}
	}
}
