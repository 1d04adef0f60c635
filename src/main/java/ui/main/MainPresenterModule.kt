package ui.main

import android.os.Build
import app.permissions2.PermissionChecker
import org.kodein.di.DI
import org.kodein.di.bindProvider

/**
 * The main screen's notification permission presenter, for the main screen's container to import.
 * A provider: the presenter's scopes end with its view.
 */
val mainPresenterModule = DI.Module("mainPresenter") {
    bindProvider { MainPresenter(PermissionChecker(), Build.VERSION.SDK_INT) }
}
