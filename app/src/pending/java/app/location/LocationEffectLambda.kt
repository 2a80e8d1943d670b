/*
 * Acts as a one-argument function whose behaviour is picked by kind. Kind 0 takes a platform
 * Location result, converts it to the domain Location and hands it to the effect. Any other kind,
 * when either location permission check returns 0, asks the effect's client for a last location
 * and also registers the effect's callback for repeated updates using LOCATION_REQUEST. The
 * last-location success is routed through CallbackAdapter into a new kind-0 instance, so both
 * paths end in effect.onLocation.
 */
package app.location

import A0.c0_2

import C4.i_2
import C4.j

import M5.m_2

import a4.A_2
import a4.h_2
import a4.w_2

import android.location.Location
import android.os.Looper

import b4.B_2

import com.google.android.gms.internal.measurement.x_2

import j1.g_2

import p3.p_2

class LocationEffectLambda(
    @JvmField val effect: LocationEffect,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null result is skipped, and the lambda still returns Unit.
                val location = p0 as Location?
                if (location != null) {
                    // Only latitude and longitude are copied; any other data on the platform
                    // Location is dropped.
                    val domainLocation = cz.mitalor.feature.discounts.domain.model.Location(
                        location.latitude,
                        location.longitude
                    )
                    effect.onLocation(domainLocation)
                }
                Unit
            }
            else -> {
                // Either the fine or the coarse permission is enough; if neither check returns 0,
                // no request or registration is made.
                if (g_2.a(effect.context, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                    g_2.a(effect.context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                ) {
                    val client = effect.locationClient

                    // Last known location, delivered through this lambda with kind 0
                    val callBuilder = S5.a_2(15, false)
                    callBuilder.d = ic.c_2.c
                    @Suppress("UNCHECKED_CAST")
                    val lastLocationTask = client.c(
                        0,
                        A_2(callBuilder, callBuilder.e as Array<Y3.d_2>, true, 2414)
                    )
                    // Kind 0 here sends the task's success result back into the first branch of
                    // this same invoke.
                    val lastLocationListener = CallbackAdapter(0, LocationEffectLambda(effect, 0))
                    lastLocationTask.d(j.a, lastLocationListener)

                    // Continuous updates, delivered to the effect's callback on the main looper
                    val request = LocationEffect.LOCATION_REQUEST
                    val callback = effect.locationCallback
                    // The main looper is preferred; the current thread's looper is used only when
                    // Looper.getMainLooper() returns null.
                    var mainLooper: Looper? = Looper.getMainLooper()
                    if (mainLooper == null) {
                        mainLooper = Looper.myLooper()
                        B_2.k("invalid null looper", mainLooper)
                    }
                    val simpleName = LocationUpdatesCallback::class.java.simpleName
                    B_2.k("Listener must not be null", callback)
                    val listenerHolder = I5.b_2(mainLooper, callback, simpleName)
                    val listenerCall = p_2(client, listenerHolder)
                    val requestCall = x_2(listenerCall, request, false, 18)
                    val registrationBuilder = X3.l_2()
                    registrationBuilder.d = requestCall
                    registrationBuilder.e = listenerCall
                    registrationBuilder.f = listenerHolder
                    registrationBuilder.c_4 = 2436
                    B_2.k("Key must not be null", listenerHolder.c as h_2)
                    val holder = registrationBuilder.f as I5.b_2
                    val methodKey = registrationBuilder.c_4
                    val registration = S5.a_2(registrationBuilder, holder, methodKey)
                    val registrationHolder = m_2()
                    registrationHolder.c_4 = registrationBuilder
                    B_2.k("Listener has already been released.", holder.c as h_2)
                    val apiManager = client.h
                    val completionSource = i_2()
                    apiManager.e(completionSource, methodKey, client)
                    val registerOperation = a4.B_2(
                        a4.x_2(registration, registrationHolder),
                        completionSource
                    )
                    // The message carries the operation together with the value read from
                    // requestId at this moment.
                    val requestId = apiManager.i
                    val message = w_2(registerOperation, requestId.get(), client)
                    val handler = apiManager.m
                    handler.sendMessage(handler.obtainMessage(8, message))
                }
                // This line is reached on both the permitted and the refused paths, so it gives
                // the result of every non-zero kind.
                c0_2(6, effect)
            }
        }
    }
}
