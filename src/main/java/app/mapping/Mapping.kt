package app.mapping

import formatting.Formatter
import records.Record
import summaries.Summary

/**
 * Extension function to Transform Record object to Summary object
 * @receiver Record object which has to be transformed into summery object
 * @return Summery object of the same Record object
 */
fun Record.toSummary(): Summary = Summary(
    id = this.id,
    title = this.name,
    cardStub = Formatter.format(this.name),
    value = this.value
)
