/*
 * Inflates the level description layout through data binding and passes clicks on its icon image
 * to ComposeTypeClickListener with action code 4.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.IconBaseBinding
import com.bratetra.alrovio.R
import gift.ComposeTypeClickListener
import androidx.databinding.DataBindingUtil

class LevelDescriptionDialog : ProportionalDialogFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // With a null parent and no attaching, the root's layout attributes are not resolved against
    // any container.
    val binding: IconBaseBinding = DataBindingUtil.inflate(inflater, R.layout.level_discription_dialog, null, false)

    binding.iconImage.setOnClickListener(ComposeTypeClickListener(this, 4))

    return binding.root
  }
}
