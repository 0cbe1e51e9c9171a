package com.bratetra.alrovio.di

/**
 * Runtime retention keeps the scope annotation visible to reflection at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScopes
