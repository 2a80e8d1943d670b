package measurement

import android.net.Uri
import android.view.InputEvent
import g2.a_2
import g2.c_2
import g2.d_2
import g2.e_2
import h5.l_2
import ke.G_2
import ke.O
import W5.b_2
import kotlinx.coroutines.async

class MeasurementClient(
    private val measurementManager: c_2
) {

    /**
     * inputEvent may be null; it is passed to measurementManager.c unchanged.
     */
    fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): l_2 {
        return b_2.t(G_2.c(O.a).async {
            measurementManager.c(attributionSource, inputEvent)
        })
    }

    fun registerTrigger(trigger: Uri): l_2 {
        return b_2.t(G_2.c(O.a).async {
            measurementManager.d(trigger)
        })
    }

    fun registerWebSource(registerWebSourceRequest: d_2): l_2 {
        // Not supported
        throw NullPointerException()
    }

    fun registerWebTrigger(registerWebTriggerRequest: e_2): l_2 {
        // Not supported
        throw NullPointerException()
    }

    fun deleteRegistrations(deletionRequest: a_2): l_2 {
        // Not supported
        throw NullPointerException()
    }

    /**
     * Built the same way as registerSource and registerTrigger, so all three return l_2 from the
     * same b_2.t and async chain.
     */
    fun getApiStatus(): l_2 {
        return b_2.t(G_2.c(O.a).async {
            measurementManager.b()
        })
    }
}
