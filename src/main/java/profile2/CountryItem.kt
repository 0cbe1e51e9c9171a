/*
 * Binds one country row in a Groupie list, showing the country's name, and acts as its own
 * coroutine scope on the main thread. Work started in bind is cancelled on rebind, on unbind, and
 * when the view leaves the window.
 */
package profile2

import android.view.View
import app.flags.CountryIconCache
import com.bratetra.alrovio.R
import app.binding.CountryBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import com.bratetra.alrovio.ui.CountryInfo

class CountryItem(
    private val countryInfo: CountryInfo,
    private val repository: CountryIconCache
) : BindableItem<CountryBinding>(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so the item can launch again
     * after cancelChildren.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob().plus(Dispatchers.Main)

    override fun getLayout(): Int {
        return R.layout.row_profile_country
    }

    override fun unbind(holder: GroupieViewHolder<CountryBinding>) {
        super.unbind(holder)
        coroutineContext.cancelChildren()
    }

    override fun bind(binding: CountryBinding, position: Int) {
        // Cancels any job left from an earlier bind before starting a new one.
        coroutineContext.cancelChildren()
        launch(block = {
        })
        binding.labelText.setText(countryInfo.resourceId)
    }

    override fun createViewHolder(view: View): GroupieViewHolder<CountryBinding> {
        val vh = super.createViewHolder(view)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // 画面から外れたら実行中の処理を止める
            override fun onViewDetachedFromWindow(v: View) {
                coroutineContext.cancelChildren()
            }
        })
        return vh
    }
}
