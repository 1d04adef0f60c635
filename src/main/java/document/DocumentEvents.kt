/*
 * Declares six analytics event classes for documents, each carrying only the params map that
 * AnalyticsEvent asks for, with no other fields or behaviour.
 */
package document

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class AddedDocumentEvent(override val params: Map<String, String>) : AnalyticsEvent
class DocumentAbandonedEvent(override val params: Map<String, String>) : AnalyticsEvent
class DocumentNavigatedBackEvent(override val params: Map<String, String>) : AnalyticsEvent
class DocumentUploadedEvent(override val params: Map<String, String>) : AnalyticsEvent
class EditDocumentationEvent(override val params: Map<String, String>) : AnalyticsEvent
class UploadedEvent(override val params: Map<String, String>) : AnalyticsEvent
