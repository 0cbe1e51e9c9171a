package cq

/**
 * Which kind of question a [com.bratetra.alrovio.data.entity.QuestionId] points at; parcelled by
 * ordinal.
 */
enum class QuestionIdType {
    LANGUAGE,
    COUNTRY
}
