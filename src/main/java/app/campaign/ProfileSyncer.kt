package app.campaign

import app.action.UserRepository

/**
 * Holds the user repository through which ProfileAnswerTask.syncProfile reloads the signed-in
 * user's profile and stores it.
 */
class ProfileSyncer(val repository: UserRepository)
