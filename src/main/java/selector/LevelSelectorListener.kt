package selector

/**
 * The screen that the language level rows belong to (LevelSelectorActivity); the rows' adapter
 * reaches the activity itself.
 */
interface LevelSelectorListener
