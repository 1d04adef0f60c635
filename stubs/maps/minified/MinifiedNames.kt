// Stand-in for the map types that the code names by minified names: each name points at the stand-in type the callers use it as.
@file:Suppress("ClassName")

package yb

typealias c_2 = com.google.android.gms.maps.GoogleMap
typealias b_2 = com.google.android.gms.maps.CameraUpdateFactory
