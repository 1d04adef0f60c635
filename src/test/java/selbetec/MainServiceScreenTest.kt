package selbetec

import android.view.View
import android.widget.TextView
import app.usecase.LoginUseCase
import app.usecase.SelectUserServiceUseCase
import fragments.FragmentTags
import launcher.awaitMain
import backend.TestBackend.backend
import launcher.startBackend
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import rootinjection.rootDi
import rootresources.R
import seat.code.emobility.selbetec.view.MainServiceActivity
import servicehome.ServiceHomeFragment
import serviceselector.ServiceSelectorSheet
import vehicle.map.MotorcycleMapSheetFragment

@RunWith(RobolectricTestRunner::class)
class MainServiceScreenTest {
    private val login: LoginUseCase by rootDi.instance()
    private val selectService: SelectUserServiceUseCase by rootDi.instance()

    @Before
    fun signedInWithTheFirstServiceSelected() {
        RuntimeEnvironment.getApplication()
        startBackend()
        userHas("service-1", "service-2")
        assertTrue(login("rider@example.com", "secret123").isRight())
        assertTrue(selectService("service-1").isRight())
    }

    @After
    fun restoreTheServices() = userHas("service-1", "service-2")

    private fun userHas(vararg serviceIds: String) {
        backend.state.userServices["user-1"] = serviceIds.toMutableList()
    }

    private fun ActivityController<MainServiceActivity>.awaitSelector(name: String, visibility: Int) = awaitMain {
        get().requireViewById<TextView>(R.id.service_selector)
            .takeIf { it.text == name && it.visibility == visibility }
    }

    @Test
    fun `the selected service's name and the selector show with two services, and hide after a resume with one`() {
        val screen = Robolectric.buildActivity(MainServiceActivity::class.java).setup()
        screen.awaitSelector("Motorcycle sharing", View.VISIBLE)
        val main = screen.get().supportFragmentManager.fragments.single()
        val home = main.childFragmentManager.findFragmentById(R.id.service_fragment) as ServiceHomeFragment
        awaitMain { home.childFragmentManager.findFragmentById(R.id.service_home_container) as? MotorcycleMapSheetFragment }

        userHas("service-2")
        screen.pause()
        Thread.sleep(200)
        screen.resume()
        screen.awaitSelector("Scheduled cars", View.GONE)
    }

    @Test
    fun `picking another service in the selector sheet shows its name`() {
        val screen = Robolectric.buildActivity(MainServiceActivity::class.java).setup()
        val selector = screen.awaitSelector("Motorcycle sharing", View.VISIBLE)

        selector.performClick()
        val main = screen.get().supportFragmentManager.fragments.single()
        val sheet = awaitMain {
            main.childFragmentManager.findFragmentByTag(FragmentTags.tagFor(ServiceSelectorSheet::class)) as? ServiceSelectorSheet
        }
        val rows = sheet.binding.serviceSelectorList
        awaitMain { (0 until rows.childCount).map(rows::getChildAt).find { (it as TextView).text == "Scheduled cars" } }
            .performClick()

        screen.awaitSelector("Scheduled cars", View.VISIBLE)
        awaitMain { sheet.takeUnless { it.isAdded } }
    }

    @Test
    fun `the name and the selector come back when the screen is recreated`() {
        val screen = Robolectric.buildActivity(MainServiceActivity::class.java).setup()
        screen.awaitSelector("Motorcycle sharing", View.VISIBLE)

        screen.recreate()
        screen.awaitSelector("Motorcycle sharing", View.VISIBLE)
    }
}
