package events

/**
 * Posted when the user confirmed deleting the question [questionId] (app.dialog.ThreadStatusClickListener), right
 * after its delete is handed to QuestionDetailWorker.
 */
class ThreadDeletedEvent(val questionId: Long)
