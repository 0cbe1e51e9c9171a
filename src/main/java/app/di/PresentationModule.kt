package app.di

/**
 * The presentation layer's module of the application graph. No application-wide binding comes
 * from it.
 */
class PresentationModule
