package dialog

/**
 * Marks the profile editor's activity as the host that the editor's fragments and dialogs answer;
 * they reach its members through the activity itself (the older editor did the same), so the type
 * declares none.
 */
interface ProfileEditListener
