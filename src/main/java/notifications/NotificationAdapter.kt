/*
 * RecyclerView adapter over a fixed message list. Each row is inflated from item_notification
 * through data binding and then bound to its message, its checked state and a click action. The
 * adapter only reads the list and never changes it.
 */
package notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBindingBase
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.notification.OnNotificationClickListener
import com.zenvoto.mobileengage.api.inbox.Message
import app.dialog.setOnClick as setOnSingleClickListener

/**
 * Lists the inbox messages; a message not yet tagged "opened" is shown checked (highlighted), and a
 * tap hands the message to the listener.
 */
class NotificationAdapter(
    private val items: List<Message>,
    private val listener: OnNotificationClickListener
) : RecyclerView.Adapter<NotificationAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_notification,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setClickHandler(item)
        // A null tags list makes contains return null, which is not true, so the row is still
        // shown checked, as unread.
        holder.binding.setChecked(item.tags?.contains("opened") != true)
        holder.binding.root.setOnSingleClickListener { listener.onNotificationClick(item) }
        // Applying bindings now rather than on the next frame keeps a recycled row from briefly
        // showing its previous message.
        holder.binding.executePendingBindings()
    }

    inner class ItemViewHolder(val binding: ItemBindingBase) : RecyclerView.ViewHolder(binding.root)
}
