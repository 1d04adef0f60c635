/*
 * Shows contact options as rows with an icon and label, and sends each row's value to the callback
 * for that contact type. ListAdapter diffs each submitted list with ContactItemDiffCallback and
 * rebinds only rows whose content changed. Each bind installs a fresh click listener that ignores
 * clicks arriving within a second of the last accepted one.
 */
package app.contacts.ui

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import contactmodel.ContactItem
import contacts.R
import databinding.ContactItemBinding

internal class ContactItemAdapter(
    private val phoneItemClicked: (String) -> Unit,
    private val formItemClicked: (String) -> Unit,
    private val chatItemClicked: (String) -> Unit
) : ListAdapter<ContactItem, ContactItemAdapter.ContactViewHolder>(ContactItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The diff runs on a background thread, so rows update a little after this returns.
     */
    fun submitItems(data: List<ContactItem>) {
        submitList(data)
    }

    inner class ContactViewHolder(
        private val binding: ContactItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The item's subtype picks the label, the icon and which of the three constructor
            // callbacks receives item.value.
            when (val item = getItem(position)) {
                is ContactItem.Phone -> {
                    bindRow(binding, R.string.contact_phone, R.drawable.ic_phone) {
                        phoneItemClicked.invoke(item.value)
                    }
                }

                is ContactItem.Chat -> {
                    bindRow(binding, R.string.contact_chat, R.drawable.ic_chat) {
                        chatItemClicked.invoke(item.value)
                    }
                }

                is ContactItem.Form -> {
                    bindRow(binding, R.string.contact_form, R.drawable.ic_form) {
                        formItemClicked.invoke(item.value)
                    }
                }
            }
        }

        /**
         * Icon, label and listener are all reset on every bind because recycled holders keep
         * whatever a previous item set.
         */
        private fun bindRow(
            binding: ContactItemBinding,
            labelRes: Int,
            iconRes: Int,
            onClick: () -> Unit
        ) {
            binding.icon.setImageResource(iconRes)
            binding.label.text = itemView.context.getString(labelRes)
            // Ignores clicks that follow the previous one within a second
            binding.root.setOnClickListener(
                object : View.OnClickListener {
                    // Starts at 0, so the first click is accepted. It lives in this listener, so
                    // rebinding the row resets it.
                    var lastClickTime: Long = 0
                    override fun onClick(view: View?) {
                        val now = SystemClock.elapsedRealtime()
                        // Strict comparison: a click exactly 1000 ms after the last accepted one
                        // is ignored. Example: accepted at 5000, 5600 is ignored (600), and 6100
                        // is accepted (1100, measured from 5000 because ignored clicks don't
                        // update the time).
                        if (now - lastClickTime > 1000) {
                            lastClickTime = SystemClock.elapsedRealtime()
                            onClick.invoke()
                        }
                    }
                })
        }
    }

    class ContactItemDiffCallback : DiffUtil.ItemCallback<ContactItem>() {
        /**
         * Rows are matched by id, so an item whose fields change but whose id stays the same is
         * rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: ContactItem, newItem: ContactItem): Boolean =
            oldItem.id == newItem.id

        /**
         * Relies on ContactItem equality; any difference triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: ContactItem, newItem: ContactItem): Boolean =
            oldItem == newItem
    }
}
