package question.composer

/**
 * Told when a composer selector header is tapped, with the header's adapter position at bind time.
 */
fun interface AcknowledgeScopeLambda {
    fun onClick(position: Int)
}
