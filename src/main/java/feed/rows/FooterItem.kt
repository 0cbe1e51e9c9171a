/*
 * A footer row that shows either an error with a retry button or a loading spinner, depending on
 * whether an error was passed in.
 */
package feed.rows

import com.bratetra.alrovio.R
import app.binding.ErrorRetryBaseBinding
import com.xwray.groupie.databinding.BindableItem
import executors.hide
import executors.show

class FooterItem(
    val error: Throwable? = null
) : BindableItem<ErrorRetryBaseBinding>() {

    override fun getLayout(): Int = R.layout.row_footer

    var onLoad: () -> Unit = { }
    var onRetry: () -> Unit = { }

    override fun bind(binding: ErrorRetryBaseBinding, position: Int) {
        when {
            error != null -> {
                binding.errorLayout.show()
                binding.progressBar.hide()
                binding.button.setOnClickListener {
                    // Swaps to the spinner before onRetry runs, so progress shows while the retry
                    // happens.
                    binding.errorLayout.hide()
                    binding.progressBar.show()
                    onRetry()
                }
            }
            else -> {
                binding.errorLayout.hide()
                binding.progressBar.show()
                // Runs on every bind without an error, so onLoad fires each time the footer is
                // bound again.
                onLoad()
            }
        }
    }
}
