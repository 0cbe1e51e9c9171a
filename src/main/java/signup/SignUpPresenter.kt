package signup

/**
 * The logged-out sign-up screen's presenter, SignUpPresenterImpl; callers reach its members
 * through that class.
 */
interface SignUpPresenter
