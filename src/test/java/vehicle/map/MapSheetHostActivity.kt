/*
 * An activity whose content is a single FrameLayout, to which it adds a MotorcycleMapSheetFragment
 * on first creation, so tests can open the map sheet on its own.
 */
package vehicle.map

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** Hosts the map sheet on its own, as the service home does. */
class MapSheetHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        // On recreation the fragment manager restores the sheet from saved state, so adding it
        // again would put a second sheet in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(CONTAINER_ID, MotorcycleMapSheetFragment.create {}).commitNow()
        }
    }

    private companion object {
        const val CONTAINER_ID = 0x0100
    }
}
