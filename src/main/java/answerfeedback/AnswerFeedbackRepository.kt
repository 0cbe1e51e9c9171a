package answerfeedback

/**
 * The source of an answer's feedback (its likers and disagreers) for [AnswerFeedbackUseCase]; the
 * application graph makes one for the whole app.
 */
class AnswerFeedbackRepository
