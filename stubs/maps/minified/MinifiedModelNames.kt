// Stand-in for the map model types that the code names by minified names: each name points at the stand-in type the callers use it as.
@file:Suppress("ClassName")

package ac

typealias e_2 = com.google.android.gms.maps.model.MarkerOptions
typealias b_2 = com.google.android.gms.maps.model.BitmapDescriptorFactory
typealias d_2 = com.google.android.gms.maps.model.Marker
