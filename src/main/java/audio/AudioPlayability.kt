package audio

/**
 * Whether the user may play an audio answer: freely, within the free plays' limit, or not at all
 * (the subscription flow opens instead).
 */
enum class AudioPlayability {
    Playable,
    HasLimit,
    Unplayable,
}
