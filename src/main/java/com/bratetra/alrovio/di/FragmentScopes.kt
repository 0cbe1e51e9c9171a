/*
 * Runtime-retained scope annotation; bindings marked with it are cached per scoped component.
 */
package com.bratetra.alrovio.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScopes
