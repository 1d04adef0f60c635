/*
 * A list adapter for the remote menu. Lists from submit are diffed against the current list, and
 * only changed rows are rebound. Each row's click goes to one of two callbacks, depending on
 * whether the entry is an external link.
 */
package menu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.setThrottledClickListener
import menu.databinding.ItemMenuEntryBinding
import menuconfig.MenuEntry

/**
 * The rows of the remote menu. An in-app link reports its url; an external link reports its
 * label and url, so the user can be asked first.
 */
internal class MenuAdapter(
    private val onMenuItemClicked: (url: String) -> Unit,
    private val onMenuItemExternalLinkClicked: (label: String, url: String) -> Unit,
) : ListAdapter<MenuEntry, MenuAdapter.MenuEntryViewHolder>(MenuEntryDiffCallback()) {

    /**
     * This forwards to ListAdapter, which computes the diff and then updates the rows.
     */
    fun submit(menuItems: List<MenuEntry>) {
        submitList(menuItems)
    }

    /**
     * The row is inflated unattached, because RecyclerView attaches the holder's root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuEntryViewHolder(
        ItemMenuEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: MenuEntryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The holder is an inner class so its clicks can reach the adapter's callbacks.
     */
    inner class MenuEntryViewHolder(
        private val binding: ItemMenuEntryBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(menuEntry: MenuEntry) {
            binding.menuEntryLabel.text = menuEntry.label
            // The listener is set again on every bind. Holders are reused, so this replaces the
            // old listener and a click reports the entry now shown.
            binding.menuEntryLabel.setThrottledClickListener {
                if (menuEntry.isExternalLink) {
                    onMenuItemExternalLinkClicked(menuEntry.label, menuEntry.url)
                } else {
                    onMenuItemClicked(menuEntry.url)
                }
            }
        }
    }

    class MenuEntryDiffCallback : DiffUtil.ItemCallback<MenuEntry>() {
        /**
         * Entries are matched by url alone, so two entries with the same url count as one item in
         * the diff.
         */
        override fun areItemsTheSame(oldItem: MenuEntry, newItem: MenuEntry) = oldItem.url == newItem.url

        /**
         * This compares all fields of the data class. For example, a new label on the same url
         * keeps the row but rebinds it.
         */
        override fun areContentsTheSame(oldItem: MenuEntry, newItem: MenuEntry) = oldItem == newItem
    }
}
