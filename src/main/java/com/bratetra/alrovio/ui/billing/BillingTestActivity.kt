/*
 * Provides a manual screen for starting a purchase of any catalog SKU. A spinner picks the SKU,
 * the purchase button hands the matching BillingItem to BillingViewModel.buy, and the view model's
 * billingState drives a status text. The selected SKU lives in currentSku, which both the spinner
 * listener and the button handler use.
 */
package com.bratetra.alrovio.ui.billing

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bratetra.alrovio.data.entity.params.ReceiptParams
import com.bratetra.alrovio.databinding.ActivityBillingTestBinding
import injection.ComponentHolder

class BillingTestActivity : AppCompatActivity() {

  // The view model takes the app's ReceiptRepository, so the default factory cannot make it.
  private val viewModel: BillingViewModel by viewModels {
    object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BillingViewModel(ComponentHolder.getApplicationComponent().provideBillingRepository()) as T
    }
  }

  // Inflated and set as the content view on first use.
  private val binding: ActivityBillingTestBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityBillingTestBinding.inflate(layoutInflater).also { setContentView(it.root) }
  }

  /**
   * Starts at the first enum entry's sku, matching the spinner's first position, so a purchase can
   * start before any selection.
   */
  var currentSku = BillingItem.TEST_PURCHASED.sku

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Lists every entry, active or not, in declaration order, so inactive and test SKUs can be
    // chosen here too.
    val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, BillingItem.values().map { it.sku })
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    val spinner = binding.spinner

    spinner.adapter = adapter
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {}
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        currentSku = spinner.selectedItem as String
      }
    }

    binding.purchaseButton.setOnClickListener {
      // If findBySku finds no entry for the selected sku, the click does nothing; the
      // ReceiptParams values are fixed for every purchase.
      BillingItem.findBySku(currentSku)?.let {
        viewModel.buy(this, it, ReceiptParams.MemberShip("test", "test"))
      }
    }

    binding.getPurchaseHistoryButton.setOnClickListener {
    }
    binding.getPurchasesButton.setOnClickListener {
    }
    // Observed with the activity as lifecycle owner, so updates are delivered only while it is
    // active, and an Error state leaves the previous text in place.
    viewModel.billingState.observe(this, {
      when (it) {
        is BillingState.Ready -> {
          binding.contentTextView.text = "READY"
        }
        is BillingState.InBillingFlow -> {
          binding.contentTextView.text = "PURCHASE STARTED..."
        }
        is BillingState.Canceled -> {
          binding.contentTextView.text = "PURCHASE CANCELED"
        }
        is BillingState.Error -> {
        }
      }
    })
  }
}
