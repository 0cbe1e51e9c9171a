/*
 * Fragment-scoped Dagger subcomponent that injects QuestionEditFragment from presentation, domain
 * and repository modules.
 */
package com.bratetra.alrovio.di.component.domain.questionEdit

import com.bratetra.alrovio.di.module.domain.questionEdit.QuestionEditDomainModule
import com.bratetra.alrovio.di.module.presentation.questionEdit.QuestionEditModule
import com.bratetra.alrovio.di.module.repository.questionEdit.QuestionEditRepositoryModule
import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.presentation.view.fragment.QuestionEditFragment
import dagger.Subcomponent

/**
 * QuestionEditModule takes a Question in its constructor, so whoever creates this subcomponent
 * must pass that module instance in; its FragmentScope bindings match the scope declared here.
 */
@FragmentScope
@Subcomponent(modules = arrayOf(QuestionEditModule::class, QuestionEditDomainModule::class, QuestionEditRepositoryModule::class ))
interface QuestionEditComponent {
    fun inject(fragment: QuestionEditFragment)
}
