package events

/**
 * Posted when the user confirms deleting the attached image of the question being composed; the
 * composer hides the image thumbnail and forgets the file.
 */
class ImageDeletedEvent
