package events

/**
 * Posted when the user confirms deleting the recorded audio of the question being composed; the
 * composer hides the audio thumbnail.
 */
class AudioDeletedEvent
