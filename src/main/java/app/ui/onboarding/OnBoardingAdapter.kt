/*
 * Shows one onboarding page per list entry, inflating item_on_boarding for each. setPages replaces
 * the list's contents in place and redraws every page. onBindViewHolder pushes the page state and
 * index into the binding, tags the root with the index, paints the background from the state and
 * binds at once.
 */
package app.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OnboardingPageBinding
import com.a101.plus.R
import state.OnboardingState

/** The onboarding pages; each page's view carries its index as tag for the page transformer. */
class OnBoardingAdapter(private val pages: ArrayList<OnboardingState>) :
    RecyclerView.Adapter<OnBoardingAdapter.PageHolder>() {

    class PageHolder(val binding: OnboardingPageBinding) : RecyclerView.ViewHolder(binding.getRoot())

    fun setPages(items: List<OnboardingState>) {
        pages.clear()
        pages.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_on_boarding, parent, false)
    )

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.binding.setState(pages[position])
        holder.binding.setPosition(position)
        holder.binding.getRoot().tag = position
        holder.binding.getRoot().setBackgroundColor(pages[position].backgroundColor)
        // Binding now, not on the next frame, keeps a recycled page from briefly showing its
        // previous state.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = pages.size
}
