package com.bratetra.alrovio.domain.usecase.profileEdit

/**
 * Declares no members; ProfileEditSelfIntroductionUseCaseImpl implements it.
 */
interface ProfileEditSelfIntroductionUseCase
