package contactmodel

/**
 * A way to reach support: a phone number, a chat link or a form link.
 */
sealed class ContactItem {
    abstract val id: String
    abstract val value: String

    data class Phone(override val value: String) : ContactItem() {
        override val id get() = "phone"
    }

    data class Chat(override val value: String) : ContactItem() {
        override val id get() = "chat"
    }

    data class Form(override val value: String) : ContactItem() {
        override val id get() = "form"
    }
}
