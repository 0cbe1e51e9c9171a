/*
 * Implements the memberless ProfileEditSelfIntroductionUseCase and only stores the injected
 * ProfileEditRepository, adding no methods.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit

import com.bratetra.alrovio.domain.repository.ProfileEditRepository

class ProfileEditSelfIntroductionUseCaseImpl(
        val repository: ProfileEditRepository
) : ProfileEditSelfIntroductionUseCase
