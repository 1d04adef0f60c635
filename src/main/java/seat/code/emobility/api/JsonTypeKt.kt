@file:JvmName("JsonTypeKt")

package seat.code.emobility.api

import cm.e_2
import cm.f_2
import cm.p_2
import cm.s_2

/**
 * Pairs the receiver type with each id, keeping list order; an empty list gives no entries.
 */
infix fun String.hasMany(ids: List<String>): e_2<p_2> {
    return e_2<p_2>(*ids.map { s_2(this, it) }.toTypedArray())
}

infix fun String.hasOne(id: String): f_2<p_2> {
    return f_2<p_2>(this, id)
}
