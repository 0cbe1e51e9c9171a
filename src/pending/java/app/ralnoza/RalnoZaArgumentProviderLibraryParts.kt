package app.ralnoza

// The kinds of app.ralnoza.RalnoZaArgumentProvider that no own file passes: 0 and 1, the coin and
// dialog view model factories of another version of CoinBillingFragment (fields viewModelFactory
// and dialogViewModelFactory, which the built fragment names otherwise). Moved here as they stand;
// this file stays out of the build.
class RalnoZaArgumentProviderLibraryParts(
    val fragment: CoinBillingFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.viewModelFactory
        1 -> fragment.dialogViewModelFactory
        else -> throw IllegalArgumentException("kind not built: $kind")
    }
}
