package app.ui.widget

/**
 * What FloatingAnswerHintView takes as its click listener (listener, setOnFloatingClickListener);
 * the view hides itself on a click and calls nothing on it.
 */
interface FloatingClickListener
