/*
 * Handles a click on a bookmark row. Kind 0 resolves a user id and passes it to the owner's
 * secondary click callback, and any other kind passes the whole bookmark to the primary callback.
 * The id comes from the question's user when there is one, otherwise from the answer's answered
 * user, otherwise it is 0L.
 */
package app.bookmark;

import android.view.View;

import com.bratetra.alrovio.data.entity.AnswerEntity;
import com.bratetra.alrovio.data.entity.AnsweredUserEntity;
import com.bratetra.alrovio.data.entity.QuestionEntity;
import com.bratetra.alrovio.data.entity.UserEntity;

public final class QuestionUserClickListener implements View.OnClickListener {
   // Selects which click callback of the owner is invoked
   public final int kind;
   public final BookmarkRowItem owner;

   public QuestionUserClickListener(BookmarkRowItem owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      switch (this.kind) {
         case 0:
            AnsweredUserEntity answeredUser = null;
            // The bookmark may have no question, and then the answer side is tried.
            QuestionEntity question = this.owner.getBookmark().getQuestion();
            UserEntity user;
            if (question != null) {
               user = question.getUser();
            } else {
               user = null;
            }

            long answeredUserId;
            long userId;
            resolve: {
               if (user != null) {
                  userId = user.getId();
               } else {
                  AnswerEntity answer = this.owner.getBookmark().getAnswer();
                  Long id;
                  if (answer != null) {
                     AnsweredUserEntity candidate = answer.getAnsweredUser();
                     if (candidate != null) {
                        id = candidate.getId();
                     } else {
                        id = null;
                     }

                     answeredUser = candidate;
                  } else {
                     id = null;
                  }

                  // id is non-null only when candidate was non-null, so answeredUser is set and
                  // the labeled break keeps this id. For example, no question and an answered user
                  // with id 42 gives 42.
                  if (id != null) {
                     answeredUserId = (long)id;
                     userId = answeredUserId;
                     if (answeredUser != null) {
                        break resolve;
                     }
                  }

                  // Reached when neither a question user nor an answered user id exists, so 0L is
                  // sent.
                  userId = 0L;
               }
            }

            this.owner.getOnSecondaryClick().invoke(userId);
            break;
         default:
            this.owner.getOnPrimaryClick().invoke(this.owner.getBookmark());
      }

   }
}
