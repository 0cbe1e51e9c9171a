/*
 * Holds a bindable view state as public fields that callers write directly. Only answer count and
 * rating have setters, which also notify bound views, while refresh lets a caller signal a change
 * after writing fields itself. New instances start from shared placeholder entities instead of
 * null.
 */
package app.questiondetail;

import androidx.databinding.BaseObservable;

import com.bratetra.alrovio.data.entity.AnswerEntity;
import com.bratetra.alrovio.data.entity.AnsweredUserEntity;

public final class AnswerViewState extends BaseObservable {

    /**
     * Shared default answer entity that every new state's answer field points to until a caller
     * replaces it, so a fresh state never starts with a null answer.
     */
    public static final AnswerEntity EMPTY_ANSWER = new AnswerEntity();

    /**
     * Placeholder user with the same purpose as the empty answer; every field takes its default.
     */
    public static final AnsweredUserEntity EMPTY_ANSWERED_USER = new AnsweredUserEntity();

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

    public Long questionNumber;

    public String userImageUrl;

    public boolean isDeletedUser;

    public Long bookmarkId;

    public String content;

    public String imageUrl;

    public String stampId;

    public Long questionUserId;

    public String choicedKeywordName;

    public int choicedKeywordTextRes;

    public boolean isQuestionerAnswer;

    public boolean isCountryQuestion;

    public boolean isFeaturedDataHolder;

    public boolean isCylaVan;

    public int featureButtonVisibility;

    public boolean hasImage;

    public boolean hasAudio;

    /**
     * Notifies observers that the property with binding id 57 changed, so views bound to it
     * update; writing the field directly skips this notification.
     */
    public final void setAnswerCount(int i) {
        this.answerCount = i;
        notifyPropertyChanged(57);
    }

    /**
     * Same pattern as setAnswerCount, but it notifies binding id 62; a direct write to rating
     * leaves bound views showing the old value.
     */
    public final void setRating(int i) {
        this.rating = i;
        notifyPropertyChanged(62);
    }

    /**
     * Changes no field and only fires binding id 16, so views bound to that id re-read their
     * values after callers have written fields directly.
     */
    public final void refresh() {
        notifyPropertyChanged(16);
    }

    /**
     * Gives text a non-null start and sets canEdit to true; the other Long and String fields stay
     * null, and the other numbers and flags stay 0 or false.
     */
    public AnswerViewState() {
        this.text = "";
        this.answeredUser = EMPTY_ANSWERED_USER;
        this.answer = EMPTY_ANSWER;
        this.canEdit = true;
    }
}
