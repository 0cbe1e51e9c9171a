package app.signup

import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.databinding.ItemProfileEditIxbeVoCardBinding

/** A study-language card of the sign-up language step; keeps its binding for the adapter. */
class SignUpViewHolder(val binding: ItemProfileEditIxbeVoCardBinding) : RecyclerView.ViewHolder(binding.root)
