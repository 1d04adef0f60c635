/*
 * Shows country codes in a RecyclerView list. Each row is inflated through CountryCodeItemBinding
 * and filled with the ISO code, name and dial code. When submitList replaces the list, rows are
 * diffed by ISO code.
 */
package app.countrycode.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.countrycode.CountryCode
import app.countrycode.databinding.CountryCodeItemBinding

/**
 * The country rows of the country-code sheet; a tapped row passes its code on, as the sheet's
 * default row does.
 */
class CountryCodeAdapter(
    private val onClick: (String) -> Unit
) : ListAdapter<CountryCode, CountryCodeAdapter.ViewHolder>(CountryCodeDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CountryCodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val countryCode = getItem(position)
        holder.binding.code.text = countryCode.iso
        holder.binding.name.text = countryCode.name
        holder.binding.dialCode.text = countryCode.phoneCode
        // The callback gets the ISO code, e.g. "ES", not the dial code.
        holder.binding.root.setOnClickListener { onClick(countryCode.iso) }
    }

    class ViewHolder(val binding: CountryCodeItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object CountryCodeDiff : DiffUtil.ItemCallback<CountryCode>() {
        /**
         * ISO code identifies a row, so a changed name under the same ISO code rebinds that row
         * instead of replacing it.
         */
        override fun areItemsTheSame(oldItem: CountryCode, newItem: CountryCode) = oldItem.iso == newItem.iso
        override fun areContentsTheSame(oldItem: CountryCode, newItem: CountryCode) = oldItem == newItem
    }
}
