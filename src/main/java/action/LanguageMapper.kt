package action

/**
 * The listener of the country selector's rows (CountrySelectorItem): it holds the selector screen
 * as [instance], whose row click typeoption.ClickDispatcher kind 16 handles (the language rows'
 * twin is SwitchingListener).
 */
class LanguageMapper(val instance: Any, val kind: Int)
