package app.changepassword

/**
 * States of the change-email flow posted to ChangeMailAddressViewModel.stateLiveData:
 * ValidateEmailState, UpdateEmailState or ErrorState.
 */
sealed class ChangeEmailState
