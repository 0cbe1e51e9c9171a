package app.core2

/**
 * Marks the activity that hosts the editor's header fragment (ProfileEditActivity); the fragment
 * keeps the host as that activity and calls it directly, so the type declares no members.
 */
interface ProfileEditHost
