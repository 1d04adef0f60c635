// Stand-in for the Google Maps map fragment (no Play services here): an empty view that hands its one stand-in map to the callers.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val waiting = mutableListOf<(GoogleMap) -> Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waiting.toList().forEach { it(map) }
        waiting.clear()
    }

    /** The callback gets the map once this fragment has its view. */
    fun getMapAsync(callback: (GoogleMap) -> Unit) {
        if (view != null) callback(map) else waiting += callback
    }
}
