package modules

/**
 * The profile editor's repository module; [kind] is the number its callers give (12 for the
 * language fragments).
 */
class RepositoryModule(@JvmField val kind: Int)
