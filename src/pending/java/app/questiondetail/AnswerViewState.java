package app.questiondetail;

import binding.ObservableModel;

import com.bratetra.alrovio.data.entity.AnswerEntity;
import com.bratetra.alrovio.data.entity.AnsweredUserEntity;

/**
 * Observable state of one answer row; setters notify bindings with fixed property ids.
 */
public final class AnswerViewState extends ObservableModel {

    /**
     * Placeholder answer used before real data arrives, so the field is never null after
     * construction.
     */
    public static final AnswerEntity EMPTY_ANSWER = new AnswerEntity(0L, 0L, null, 0L, null, null, null, null, null, null, false, null, null, null, null, false, null, false, 0L, 0L, 0L, 0.0f, null, null, null, null, false, false, null, null, 0L, null, -1, null);

    /**
     * Placeholder user with the same purpose as the empty answer; 4095 is passed as given.
     */
    public static final AnsweredUserEntity EMPTY_ANSWERED_USER = new AnsweredUserEntity(null, null, null, 0L, null, null, null, null, null, null, 0L, null, 4095, null);

    public Long answerId;

    public Long userId;

    public Long questionId;

    public String text;

    public String translation;

    public String transliteration;

    public String displayName;

    public String audioUrl;

    public boolean isAnonymous;

    public int rating;

    public int level;

    public int status;

    public int likeCount;

    public int disagreeCount;

    public int answerCount;

    public boolean isLiked;

    public boolean isDisagreed;

    public boolean isBlocked;

    public boolean isReported;

    public long createdTime;

    public String createdAt;

    public long updatedTime;

    public boolean isFavorite;

    public boolean isHighlighted;

    public boolean canEdit;

    public boolean isHintShown;

    public boolean isOwnAnswer;

    public boolean isLoading;

    public String errorMessage;

    public Long timestamp;

    public boolean isLocked;

    public boolean isRead;

    public AnsweredUserEntity answeredUser;

    public AnswerEntity answer;

    public final void setAnswerCount(int i) {
        this.answerCount = i;
        // Bindings bound to id 57 re-read the answer count.
        notifyChange(57);
    }

    public final void setRating(int i) {
        this.rating = i;
        notifyChange(62);
    }

    /**
     * Notifying id 16 asks bindings to re-read the state without changing any field.
     */
    public final void refresh() {
        notifyChange(16);
    }

    public AnswerViewState() {
        this.text = "";
        this.answeredUser = EMPTY_ANSWERED_USER;
        this.answer = EMPTY_ANSWER;
        // Editing is allowed by default; text starts empty instead of null.
        this.canEdit = true;
    }
}
