/*
 * Holds one record's id, name and value as read-only strings.
 */
package records

class Record(val id: String, val name: String, val value: String)
