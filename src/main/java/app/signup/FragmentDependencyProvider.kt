/*
 * Lazily supplies a fragment dependency: kind 0 returns its activity, otherwise its
 * viewModelFactory.
 */
package app.signup

class FragmentDependencyProvider(val me: SignUpTermsFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return me.requireActivity()
            }
        }
        return me.viewModelFactory
    }
}
