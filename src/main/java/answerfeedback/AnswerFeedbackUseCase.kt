package answerfeedback

/**
 * The use case behind the answer-feedback screens (likers and disagreers of an answer), over the
 * graph's [AnswerFeedbackRepository].
 */
class AnswerFeedbackUseCase(val repository: AnswerFeedbackRepository)
