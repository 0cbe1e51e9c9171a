package app.signup

import cs.e_2

/**
 * Pairs a LanguageConverter with a view that stays null until assigned.
 */
class UseCaseHolder(val useCase: LanguageConverter) {
    lateinit var compositeSubscription: e_2
    var view: ProfileViewModel? = null
}
