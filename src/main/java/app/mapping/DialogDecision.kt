package app.mapping

/**
 * The event type that AnswerItem.onAnswerUpdated subscribes to on the EventBus; the build posts
 * none, so that handler never runs.
 */
class DialogDecision
