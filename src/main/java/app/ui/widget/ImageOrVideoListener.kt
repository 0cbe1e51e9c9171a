package app.ui.widget

/**
 * Whoever handles the clicks on an ImageOrVideoView's media: the media click listeners read it
 * back from the view and reach the screen through it.
 */
interface ImageOrVideoListener
