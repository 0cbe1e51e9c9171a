package app.answer

/** The request AnswerWorker makes, stored by ordinal under "type": POST a new answer, PATCH an edited one. */
enum class AnswerType {
    POST,
    PATCH;

    companion object {
        /** The type stored under [ordinal]; throws for an ordinal outside the values. */
        @JvmStatic
        fun of(ordinal: Int): AnswerType = values()[ordinal]
    }
}
