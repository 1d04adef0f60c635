package app.ui

import fragments.FragmentTags
import kotlin.reflect.KClass

/**
 * The tag a fragment of this class is added under.
 */
fun tag(type: KClass<*>): String = FragmentTags.tagFor(type)
