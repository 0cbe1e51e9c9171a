package app.di

/**
 * The data layer's module of the application graph (network clients, caches, repositories). The
 * providers that take it build their values themselves.
 */
class DataModule
