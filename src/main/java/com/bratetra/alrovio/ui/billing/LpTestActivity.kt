package com.bratetra.alrovio.ui.billing

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.billing2.BillingViewModel
import com.bratetra.alrovio.R
import databinding.ActivityLpTestBinding

class LpTestActivity : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLpTestBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private val viewModel: BillingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lp_test)

        // The empty observer keeps productsLiveData active for this activity's lifecycle, since
        // LiveData only delivers to observed sources.
        viewModel.productsLiveData.observe(this) { }
        // Each purchase state is shown as its toString in a toast.
        viewModel.purchaseStateLiveData.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
