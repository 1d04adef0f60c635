/*
 * Holds the views of one notification row: type icon, title, description, date, time and a
 * divider, each found once from the inflated notification_item view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import binding.Binding
import notificationlist.R

/**
 * JvmName renames the property getter to root(); otherwise it and the getRoot() override below
 * would clash on the JVM with the same signature.
 */
class NotificationItemBinding private constructor(@get:JvmName("root") val root: View) : Binding {
    val notificationTypeIc: ImageView = root.requireViewById(R.id.notification_type_ic)
    val notificationTitleTv: TextView = root.requireViewById(R.id.notification_title_tv)
    val notificationDescriptionTv: TextView = root.requireViewById(R.id.notification_description_tv)
    val notificationDateTv: TextView = root.requireViewById(R.id.notification_date_tv)
    val notificationTimeTv: TextView = root.requireViewById(R.id.notification_time_tv)
    val divider: View = root.requireViewById(R.id.divider)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            NotificationItemBinding(inflater.inflate(R.layout.notification_item, parent, attachToParent))
    }
}
