package app.answer2;

import com.bratetra.alrovio.data.entity.AnswerEntity;
import com.bratetra.alrovio.data.entity.AnsweredUserEntity;

import app.observable.BaseState;

public final class AnswerDetailState extends BaseState {
    /**
     * Every instance starts with this same placeholder, so answer is non-null from construction.
     */
    public static final AnswerEntity EMPTY_ANSWER = new AnswerEntity(0L, 0L, null, 0L, null, null, null, null, null, null, false, null, null, null, null, false, null, false, 0L, 0L, 0L, 0.0F, null, null, null, null, false, false, null, null, 0L, null, -1, null);
    public static final AnsweredUserEntity EMPTY_ANSWERED_USER = new AnsweredUserEntity(null, null, null, 0L, null, null, null, null, null, null, 0L, null, 4095, null);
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
     * text starts as an empty string, while the other strings start null.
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
     * isEnabled starts true; every other boolean starts false.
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

    // The numbers passed to notifyChange are binding property ids.
    public final void setStatus(int status) {
        this.status = status;
        // Only status and likeCount notify on write; the plain fields change without any event
        // until something like refreshAll sends one.
        notifyChange(62);
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        notifyChange(57);
    }

    /**
     * Sends id 16 only; it does not notify the ids used by the setters above.
     */
    public final void refreshAll() {
        notifyChange(16);
    }
}
