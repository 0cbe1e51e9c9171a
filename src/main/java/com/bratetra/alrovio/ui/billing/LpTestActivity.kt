/*
 * Test screen that builds a BillingViewModel through the application component's ViewModelFactory
 * and shows each purchase state it emits as a short toast.
 */
package com.bratetra.alrovio.ui.billing

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.answer2.TaggedHolder
import app.billing2.BillingViewModel
import app.camera.AppProviderFactory
import app.core.ServiceProviderFactory
import com.bratetra.alrovio.R
import databinding.ActivityLpTestBinding
import injection.ComponentHolder
import viewmodel.ViewModelFactory

class LpTestActivity : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLpTestBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    // Made as MainActivity makes its BillingViewModel (TaggedHolder kind 13): the view model has no
    // no-argument constructor for the default factory.
    private val viewModel: BillingViewModel by viewModels {
        // Runs on the first access to viewModel, which happens in onCreate.
        val component = ComponentHolder.getApplicationComponent()
        ViewModelFactory(TaggedHolder(AppProviderFactory(component, 15), ServiceProviderFactory(component, 16), 13))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lp_test)

        // Observed with an empty handler, which keeps the products LiveData active while the
        // activity is started without acting on its values.
        viewModel.productsLiveData.observe(this) { }
        viewModel.purchaseStateLiveData.observe(this) {
            // Shows the state's toString, so the toast text is whatever that type prints.
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
