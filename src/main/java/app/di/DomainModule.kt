package app.di

/**
 * The domain layer's module of the application graph (use cases). The providers that take it
 * build their values themselves.
 */
class DomainModule
