package likelist

/**
 * The like/disagree list screen (LikeDisagreesActivity), as its fragments see it; it declares no
 * members of its own.
 */
interface LikeDisagreesContract
