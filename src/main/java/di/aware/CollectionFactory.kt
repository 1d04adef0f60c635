package di.aware

import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

/**
 * ConcurrentHashMap rejects null keys and null values.
 */
internal fun <K, V> newConcurrentMap(): MutableMap<K, V> = ConcurrentHashMap()

internal fun <T> newLinkedList(): MutableList<T> = LinkedList()

/**
 * Copies c, so later changes to either list don't reach the other.
 */
internal fun <T> copyToLinkedList(c: Collection<T>): MutableList<T> = LinkedList(c)
