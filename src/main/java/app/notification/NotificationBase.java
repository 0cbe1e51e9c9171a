package app.notification;

/**
 * The load state of the question list that QuestionsViewModel publishes: one shared instance per
 * state (LikeNotice, AnswerNotice, QuestionNotice, ...) or a fresh BaseNotice after a failure.
 */
public abstract class NotificationBase {
}
