package app.password

/**
 * A step of the mail address change flow: PassValidateState, UpdateState or ErrorResult, posted by
 * ChangeEmailAction and handled by MailStateObserver.
 */
sealed class ChangeMailState
