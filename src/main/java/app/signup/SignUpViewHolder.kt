package app.signup

import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.databinding.ItemProfileEditIxbeVoCardBinding as IxbeVoCardBinding

/** A study-language card of the sign-up language step; keeps its binding for the adapter. */
class SignUpViewHolder(val binding: IxbeVoCardBinding) : RecyclerView.ViewHolder(binding.root)
