/*
 * Binds a country's name and icon into a row through Groupie's data binding. The item is its own
 * coroutine scope on the main dispatcher with a SupervisorJob. Each bind cancels earlier icon
 * loads before starting a new one, and unbinding cancels them too. A stale load therefore cannot
 * write into a binding that now shows another country.
 */
package app.profile

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import androidx.core.view.isInvisible
import app.binding.IconLabelBinding2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.CountryInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import repository.CountryIconRepository
import kotlin.coroutines.CoroutineContext

class CountryProfileItem constructor(
    val countryInfo: CountryInfo,
    val repository: CountryIconRepository
) : BindableItem<IconLabelBinding2>(), CoroutineScope {

    /**
     * SupervisorJob keeps the scope usable after its children are cancelled, so later binds can
     * launch again.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun getLayout(): Int = R.layout.row_profile_country

    override fun unbind(holder: GroupieViewHolder<IconLabelBinding2>) {
        super.unbind(holder)
        coroutineContext.cancelChildren()
    }

    override fun bind(binding: IconLabelBinding2, position: Int) {
        // A reused row may be rebound before its previous load finishes; cancelling first stops
        // that load from setting the old icon.
        coroutineContext.cancelChildren()
        launch {
            //Set icon
            countryInfo.iconName?.run {
                repository.loadCountrySVG(this).let { drawable ->
                    binding.iconImage.setImageDrawable(drawable)
                    binding.iconImage.isInvisible = false
                }
            }
            // With no icon name the block above is skipped and the icon is hidden with INVISIBLE,
            // so the row keeps its layout space.
            binding.iconImage.isInvisible = (countryInfo.iconName == null)
        }

        binding.labelText.text = countryInfo.name
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<IconLabelBinding2> {
        return super.createViewHolder(itemView).also {
            // Attaches a DetachCancelListener built with this item to the row's view.
            itemView.addOnAttachStateChangeListener(DetachCancelListener(this))
        }
    }
}
