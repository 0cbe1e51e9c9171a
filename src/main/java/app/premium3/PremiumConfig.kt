package app.premium3

/**
 * The premium trial dialog's model, which PremiumTrialAdDialog makes lazily (DependencyFactory
 * variant 1) when it creates its view; the dialog reads none of its members.
 */
class PremiumConfig
