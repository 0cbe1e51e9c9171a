package app.purchase

/**
 * The question composer as its presenter sees it; the presenter reaches the screen's views
 * through QuestionCreateFragment.
 */
interface QuestionCreateView
