/*
 * Shows a list of notification entries in a RecyclerView, one row per entry with a date, a time, a
 * divider and a type-specific icon, tint, title and description. Rows come from the adapter's own
 * items list: addNotifications appends to it and redraws every row, and getItem and getItemCount
 * read from it. Each NotificationViewHolder formats the timestamp with a DateFormatter taken from
 * the NotificationsDi container and picks a bind method by notification type. For unknown types,
 * onUnknownNotification on the outer adapter clears the row.
 */
package ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.NotificationItemBinding
import text.format.DateFormatter
import imageutils.setTint
import injection.NotificationsDi
import notificationmodel.Notification as NotificationItem
import notificationmodel.NotificationType
import notificationlist.R
import org.kodein.di.instance
import views.hide
import views.show

internal class NotificationAdapter : ListAdapter<NotificationItem, NotificationAdapter.NotificationViewHolder>(
    NotificationDiffCallback(),
) {

    /**
     * Backing list for getItem and getItemCount. It only grows, because nothing here removes or
     * replaces entries.
     */
    private val items = arrayListOf<NotificationItem>()

    /**
     * Appends to what is already shown and keeps duplicates, so adding three entries and then two
     * gives five rows.
     */
    internal fun addNotifications(notifications: List<NotificationItem>) {
        items.addAll(notifications)
        // Rebinds every visible row with no diffing; without this call the appended entries would
        // not appear.
        notifyDataSetChanged()
    }
    /**
     * Overridden so that binding reads the local list. A position outside 0 until items.size
     * throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): NotificationItem = items[position]

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = NotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    internal inner class NotificationViewHolder(
        private val binding: NotificationItemBinding,
    ) : RecyclerView.ViewHolder(
        binding.root,
    ) {

        /**
         * Resolved from the Kodein container on first access through the delegate, not when the
         * holder is created.
         */
        private val dateFormatter: DateFormatter by NotificationsDi.di.instance()

        /**
         * Each field the row shows is set on every bind, because RecyclerView reuses holders for
         * different positions.
         */
        fun bind(position: Int) {
            val notification = getItem(position)
            // Time and date are formatted separately from the same notifiedOn value into their own
            // text views.
            val time = dateFormatter.formatTime(notification.notifiedOn)
            val date = dateFormatter.formatDate(notification.notifiedOn)

            binding.notificationDateTv.text = date
            binding.notificationTimeTv.text = time
            // The first row has no divider above it: position 0 hides it, and positions 1 and
            // later show it. Both branches are needed because a recycled holder may come from
            // either kind of row.
            if (position == 0) {
                binding.divider.hide()
            } else {
                binding.divider.show()
            }

            // UNKNOWN clears the icon, title and description a recycled holder may still show.
            when (notification.type) {
                // Impact, maintenance and unexpected movement share the warning icon and red tint
                // and differ only in their strings; battery low and battery out share the orange
                // tint.
                NotificationType.MAINTENANCE -> bindMaintenance(binding)
                NotificationType.UNEXPECTED_MOVEMENT -> bindUnexpectedMovement(binding)
                NotificationType.IMPACT -> bindImpact(binding)
                NotificationType.BATTERY_LOW -> bindBatteryLow(binding)
                NotificationType.BATTERY_FULL -> bindBatteryFull(binding)
                NotificationType.BATTERY_OUT -> bindBatteryOut(binding)
                NotificationType.BATTERY_CHARGING -> bindBatteryCharging(binding)
                NotificationType.BATTERY_WARNING -> bindBatteryWarning(binding)
                NotificationType.UNKNOWN -> onUnknownNotification(binding)
                else -> {}
            }
        }

        /**
         * Each bind method sets the icon, its tint and both texts, so it overwrites whatever an
         * earlier type left in the reused views.
         */
        private fun bindBatteryCharging(binding: NotificationItemBinding) {
            binding.notificationTypeIc.setImageResource(R.drawable.ic_battery_charging_32)
            binding.notificationTypeIc.setTint(
                R.color.yellow_1,
            )
            binding.notificationTitleTv.text = itemView.context.getString(R.string.battery_charging_title)
            binding.notificationDescriptionTv.text = itemView.context.getString(R.string.battery_charging_description)
        }

        private fun bindBatteryFull(binding: NotificationItemBinding) {
            binding.notificationTypeIc.setImageResource(R.drawable.ic_battery_good_32)
            binding.notificationTypeIc.setTint(
                R.color.jungle_green,
            )
            binding.notificationTitleTv.text = itemView.context.getString(R.string.battery_full_title)
            binding.notificationDescriptionTv.text = itemView.context.getString(R.string.battery_full_description)
        }

        private fun bindBatteryLow(binding: NotificationItemBinding) {
            binding.notificationTypeIc.setImageResource(R.drawable.ic_battery_low_32)
            binding.notificationTypeIc.setTint(
                R.color.orange_1,
            )
            binding.notificationTitleTv.text = itemView.context.getString(R.string.battery_low_title)
            binding.notificationDescriptionTv.text = itemView.context.getString(R.string.battery_low_description)
        }

        private fun bindBatteryOut(binding: NotificationItemBinding) {
            binding.notificationTypeIc.setImageResource(R.drawable.ic_battery_out_32)
            binding.notificationTypeIc.setTint(
                R.color.orange_1,
            )
            binding.notificationTitleTv.text = itemView.context.getString(R.string.battery_out_title)
            binding.notificationDescriptionTv.text = itemView.context.getString(R.string.battery_out_description)
        }

        private fun bindBatteryWarning(binding: NotificationItemBinding) {
            binding.notificationTypeIc.setImageResource(R.drawable.ic_battery_warning_32)
            binding.notificationTypeIc.setTint(
                R.color.red_1,
            )
            binding.notificationTitleTv.text = itemView.context.getString(R.string.battery_warning_title)
            binding.notificationDescriptionTv.text = itemView.context.getString(R.string.battery_warning_description)
        }

        private fun bindImpact(binding: NotificationItemBinding) {
            binding.notificationTypeIc.setImageResource(R.drawable.ic_warning_32)
            binding.notificationTypeIc.setTint(
                R.color.red_1,
            )
            binding.notificationTitleTv.text = itemView.context.getString(R.string.impact_title)
            binding.notificationDescriptionTv.text = itemView.context.getString(R.string.impact_description)
        }

        private fun bindMaintenance(binding: NotificationItemBinding) {
            binding.notificationTypeIc.setImageResource(R.drawable.ic_warning_32)
            binding.notificationTypeIc.setTint(
                R.color.red_1,
            )
            binding.notificationTitleTv.text = itemView.context.getString(R.string.maintenance_title)
            binding.notificationDescriptionTv.text = itemView.context.getString(R.string.maintenance_description)
        }

        private fun bindUnexpectedMovement(binding: NotificationItemBinding) {
            binding.notificationTypeIc.setImageResource(R.drawable.ic_warning_32)
            binding.notificationTypeIc.setTint(
                R.color.red_1,
            )
            binding.notificationTitleTv.text = itemView.context.getString(R.string.unexpected_movement_title)
            binding.notificationDescriptionTv.text = itemView.context.getString(R.string.unexpected_movement_description)
        }
    }

    /**
     * Declared on the adapter rather than the holder, and the inner holder reaches it through its
     * outer instance. It clears the image by passing null; bind has already set the date and time.
     */
    fun onUnknownNotification(binding: NotificationItemBinding) {
        binding.notificationTypeIc.setImageDrawable(null)
        binding.notificationTitleTv.text = ""
        binding.notificationDescriptionTv.text = ""
    }

    /**
     * Diffing identifies an entry by its id and treats two entries as unchanged only when they are
     * equal as whole objects.
     */
    internal class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationItem>() {
        override fun areItemsTheSame(
            oldItem: NotificationItem,
            newItem: NotificationItem,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: NotificationItem,
            newItem: NotificationItem,
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object
}
