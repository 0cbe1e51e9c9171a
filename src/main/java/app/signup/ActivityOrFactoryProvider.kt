/*
 * Supplies the owning fragment's host activity for kind 0, or its view model factory for any other
 * kind.
 */
package app.signup

class ActivityOrFactoryProvider(private val owner: SignUpTermsFragment, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return this.owner.requireActivity()
            }
            else -> {
                return this.owner.viewModelFactory
            }
        }
    }
}
