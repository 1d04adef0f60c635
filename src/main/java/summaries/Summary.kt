/*
 * Holds a summary's id, title, card stub and value as read-only strings.
 */
package summaries

class Summary(val id: String, val title: String, val cardStub: String, val value: String)
