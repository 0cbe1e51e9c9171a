/*
 * Holds the observable state for one answer's detail view as plain public fields that bindings
 * read. Assigning a field directly notifies nobody. Only setStatus and setLikeCount report their
 * own change, and refreshAll raises one fixed id. After writing fields directly, a caller must
 * call a setter or refreshAll before bindings react.
 */
package app.answer2;

import com.bratetra.alrovio.data.entity.AnswerEntity;
import com.bratetra.alrovio.data.entity.AnsweredUserEntity;

import androidx.databinding.BaseObservable;

public final class AnswerDetailState extends BaseObservable {
    /**
     * Shared placeholders give answer and answeredUser a non-null start. Every instance points at
     * the same two objects, so changing one through any state changes it for all.
     */
    public static final AnswerEntity EMPTY_ANSWER = new AnswerEntity();
    public static final AnsweredUserEntity EMPTY_ANSWERED_USER = new AnsweredUserEntity();
    public String audioUrl;
    public boolean isPlaying;
    public boolean isAnonymous;
    public boolean isBookmarked;
    public boolean isLiked;
    public boolean isReported;
    public Long answerId;
    public Long questionId;
    public String questionText;
    public Long userId;
    /**
     * text and timeAgo start as empty strings, while the other String fields start null.
     */
    public String text = "";
    public AnsweredUserEntity answeredUser = AnswerDetailState.EMPTY_ANSWERED_USER;
    public AnswerEntity answer = AnswerDetailState.EMPTY_ANSWER;
    public String answerText;
    public boolean isPublic;
    public int likeCount;
    public String correction;
    public String language;
    public boolean isCorrected;
    public boolean isFavorite;
    public boolean isDeleted;
    public int commentCount;
    public boolean isRead;
    public int viewCount;
    public Long createdAt;
    /**
     * isEnabled is the only boolean here that starts true.
     */
    public boolean isEnabled = true;
    public String thumbnailUrl;
    public boolean isVerified;
    public int level;
    public int rating;
    public long durationMillis;
    public long updatedAt;
    public boolean isVisible;
    public int status;
    // What the question detail fills in for an answer it has just posted.
    public Long questionerId;
    public String answeredUserName;
    public String answeredUserImageUrl;
    public String imageUrl;
    public String stampId;
    public boolean hasImage;
    public boolean hasAudio;
    public boolean disagreed;
    public int disagreesCount;
    public Long bookmarkId;
    public String keywordName;
    public int reactionLabelResId;
    public String timeAgo = "";
    public boolean isAnsweredByQuestioner;
    public boolean isExpanded;
    public int deleteButtonVisibility;
    public String content;
    public boolean isCountryQuestion;

    // The numbers passed to notifyPropertyChanged are binding property ids.
    public final void setStatus(int status) {
        // The field is assigned before notifying, so observers reading status inside their
        // callback see the new value.
        this.status = status;
        notifyPropertyChanged(62);
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        notifyPropertyChanged(57);
    }

    /**
     * Changes no field and only raises one id, so bindings tied to that id re-read after fields
     * were written directly.
     */
    public final void refreshAll() {
        notifyPropertyChanged(16);
    }
}
