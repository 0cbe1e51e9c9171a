package app.fragment.args

/**
 * The module object that screens build in onCreate and hand to their providers (the inlined Dagger
 * wiring): the providers take it as their module argument; it holds no state.
 */
class FragmentArgsFactory
