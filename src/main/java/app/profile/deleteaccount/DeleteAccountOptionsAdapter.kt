/*
 * Shows each delete-account option as a bound row with a radio button; checking a row stores its
 * position here and pushes the option into the view model's selectedOption, which is how the
 * choice leaves the adapter.
 */
package app.profile.deleteaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RemoveAccountBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemoveAccountOptions
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel

class DeleteAccountOptionsAdapter(
    val options: List<RemoveAccountOptions>?,
    val viewModel: DeleteAccountViewModel
) : RecyclerView.Adapter<DeleteAccountOptionsAdapter.OptionViewHolder>() {

    /**
     * Stays NO_POSITION (-1) until some radio button is checked.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    inner class OptionViewHolder(val binding: RemoveAccountBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Needs a non-null options list, because the !! throws on null.
     */
    override fun getItemCount(): Int = options?.size!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = DataBindingUtil.inflate<RemoveAccountBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_delete_account_option,
            parent,
            false
        )
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options?.get(position)

        with(holder.binding) {
            if (option != null) {
                setOptions(option)
            }
            // Only a check updates the selection; unchecking does nothing.
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedPosition = position
                    viewModel.selectedOption.value = option
                }
            }

            // Applies the bound option at once, so a recycled row doesn't show the previous option
            // when drawn.
            executePendingBindings()
        }

    }

}
