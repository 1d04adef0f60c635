/*
 * Shows a searchable list of country codes in a bottom sheet, with a separate default-code row
 * above the list, and reports a tap in either place to the host. setupContent wires the adapter,
 * list and search field before it attaches the presenter, because the presenter reads and replaces
 * the list through getCountryCodes and setCountryCodes. The presenter then switches the default
 * row and the empty state on and off through the View callbacks. Each query edit goes to
 * presenter.onQueryChanged, and each insertion or removal in the adapter goes back to
 * presenter.onAdapterChanged.
 */
package app.countrycode2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.countrycode.adapter.CountryCodeAdapter
import app.countrycode.databinding.CountryCodeSheetBinding
import app.countrycode.di.countryCodeDi
import app.countrycode.CountryCode
import app.countrycode.presentation.CountryCodesPresenter
import app.ui.base.BindingBottomSheetFragment
import views.hide
import views.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kodein.di.instance

/**
 * Bottom sheet for picking a country code. The chosen code string is the fragment result
 * [REQUEST_KEY] (under [CODE]), which also reaches a host listening after the sheet is re-created,
 * and the sheet dismisses itself after every successful pick.
 */
class CountryCodeSheet : BindingBottomSheetFragment<CountryCodeSheetBinding>(), CountryCodesPresenter.View {

    /**
     * Resolved from the countryCodeDi container through the Kodein delegate on first access.
     */
    private val presenter: CountryCodesPresenter by countryCodeDi.instance()

    /**
     * Null until setupAdapter runs; before that getCountryCodes yields an empty list and
     * setCountryCodes does nothing.
     */
    private var countryCodeAdapter: CountryCodeAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CountryCodeSheetBinding =
        CountryCodeSheetBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.defaultCountryCode.root.setOnClickListener {
            confirmDefaultCode()
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        expandSheet()
        setupAdapter()
        setupRecyclerView()
        setupSearch()
        // The flag is true only on a fresh start with no saved state, and false after re-creation,
        // such as a rotation.
        presenter.attachView(this, savedInstanceState == null)
    }

    override fun hideDefaultCountryCode() {
        binding.defaultCountryCode.root.hide()
        binding.defaultCountryCodeSeparator.hide()
    }

    override fun hideEmptyState() {
        binding.sheetEmpty.hide()
    }

    override fun showDefaultCountryCode() {
        binding.defaultCountryCode.root.show()
        binding.defaultCountryCodeSeparator.show()
    }

    override fun showEmptyState() {
        binding.sheetEmpty.show()
    }

    override fun bindCountryCode(countryCode: CountryCode) {
        binding.defaultCountryCode.code.text = countryCode.iso
        binding.defaultCountryCode.name.text = countryCode.name
        binding.defaultCountryCode.dialCode.text = countryCode.phoneCode
    }

    override fun getCountryCodes(): List<CountryCode> = countryCodeAdapter?.currentList.orEmpty()

    override fun setCountryCodes(countryCodes: List<CountryCode>) {
        // Insertions and removals from this submission reach the observer registered in
        // setupAdapter, which calls back into the presenter.
        countryCodeAdapter?.submitList(countryCodes)
    }

    private fun confirmDefaultCode() {
        // Reads back the ISO text set by bindCountryCode; if it is blank, for example before any
        // code was bound, no result is sent and the sheet stays open.
        binding.defaultCountryCode.code.text.toString().takeIf { it.isNotBlank() }?.let {
            onCountryCodeSelected(it)
            dismiss()
        }
    }

    private fun onCountryCodeSelected(code: String) = setFragmentResult(REQUEST_KEY, bundleOf(CODE to code))

    private fun clearSearch() {
        // Setting empty text fires the TextWatcher, so the presenter also receives the cleared
        // query.
        binding.sheetEditSearch.setText("")
    }

    private fun expandSheet() {
        // Only a BottomSheetDialog has a behavior to configure; for any other dialog, neither the
        // behavior nor the height is changed.
        val sheet = dialog as? BottomSheetDialog ?: return

        sheet.configureBottomSheet()
        binding.getRoot().layoutParams?.apply {
            // Fixes the root height at 0.8 of the screen height, for example 1600 px on a 2000 px
            // screen, the same ratio used for halfExpandedRatio. If layoutParams is null, the
            // height stays as it was.
            height = (resources.displayMetrics.heightPixels * 0.8f).toInt()
        }
    }

    private fun BottomSheetDialog.configureBottomSheet() {
        behavior.apply {
            // The sheet cannot be swiped into the hidden state, and it opens half-expanded rather
            // than collapsed.
            isHideable = false
            isFitToContents = true
            skipCollapsed = false
            halfExpandedRatio = 0.8f
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    private fun setupAdapter() {
        countryCodeAdapter = CountryCodeAdapter { code ->
            onCountryCodeSelected(code)
            dismiss()
        }.apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Only insertions and removals notify the presenter; item changes and moves do
                // not.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    presenter.onAdapterChanged()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    presenter.onAdapterChanged()
                }
            })
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Nested scrolling is turned off for the list inside the sheet.
            isNestedScrollingEnabled = false
            adapter = countryCodeAdapter
        }
    }

    private fun setupSearch() {
        binding.sheetEditSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, including the clear from the end icon; s may be null.
                presenter.onQueryChanged(s)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.searchLayout.setEndIconOnClickListener { clearSearch() }
    }

    companion object {
        /**
         * Hosts read the result with these exact keys, so renaming either one breaks every
         * listener.
         */
        const val REQUEST_KEY = "country_code_sheet:selected"
        const val CODE = "code"
    }
}
