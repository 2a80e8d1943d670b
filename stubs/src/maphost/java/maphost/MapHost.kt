// Stand-in for the maps renderer of Google Play services, which this host lacks: it answers the Maps SDK's own delegate interfaces (camera, projection, markers, listeners) with plain state.
package maphost

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.pow

/**
 * The renderer the Maps SDK loads from Google Play services on a device: installed where the SDK
 * keeps it, it makes map views and fragments, moves their camera (an idle camera is reported
 * after the move, as a device does), reports the visible region and keeps the markers added.
 * Tests tap a marker or the map through the listeners that the program set.
 */
object MapHost {
    class Pin(val position: LatLng, val title: String?) {
        var tag: Any? = null
        val delegate: Any = proxy(Class.forName("com.google.android.gms.internal.maps.zzah")) { method, args ->
            when (method.name) {
                "zzj" -> position
                "zzi" -> wrap(tag)
                "zzz" -> { tag = ObjectWrapper.unwrap<Any>(args[0] as IObjectWrapper); null }
                "zzE" -> args[0] === self
                "zzg" -> System.identityHashCode(this)
                "zzk" -> "m" + System.identityHashCode(this)
                else -> null
            }
        }
        private val self get() = delegate
    }

    class Map {
        var target = LatLng(0.0, 0.0)
        var zoom = 2f
        var bounds: LatLngBounds? = null
        val pins = mutableListOf<Pin>()
        val listeners = mutableMapOf<String, Any>()

        val delegate: IGoogleMapDelegate = proxy(IGoogleMapDelegate::class.java) { method, args ->
            when {
                method.name.startsWith("moveCamera") || method.name.startsWith("animateCamera") -> {
                    when (val update = ObjectWrapper.unwrap<Any>(args[0] as IObjectWrapper)) {
                        is LatLngBounds -> { bounds = update; target = update.center }
                        is Pair<*, *> -> { bounds = null; target = update.first as LatLng; (update.second as Float?)?.let { zoom = it } }
                    }
                    Handler(Looper.getMainLooper()).post { fire("setOnCameraIdleListener") }
                    null
                }
                method.name == "getCameraPosition" -> CameraPosition(target, zoom, 0f, 0f)
                method.name == "getProjection" -> projection
                method.name == "getUiSettings" -> proxy(IUiSettingsDelegate::class.java) { _, _ -> null }
                method.name == "addMarker" -> (args[0] as MarkerOptions).let { Pin(it.position, it.title) }.also { pins.add(it) }.delegate
                method.name == "clear" -> { pins.clear(); null }
                method.name.startsWith("setOn") && args.size == 1 -> { args[0]?.let { listeners[method.name] = it } ?: listeners.remove(method.name); null }
                else -> null
            }
        }

        private val projection: IProjectionDelegate = proxy(IProjectionDelegate::class.java) { method, _ ->
            if (method.name == "getVisibleRegion") region() else null
        }

        /** What the camera shows: the bounds it was moved to, or about a city's width around its target. */
        private fun region(): VisibleRegion {
            val box = bounds ?: (360.0 / 2.0.pow(zoom.toDouble())).let { span ->
                LatLngBounds(LatLng(target.latitude - span * 0.75, target.longitude - span / 2), LatLng(target.latitude + span * 0.75, target.longitude + span / 2))
            }
            val sw = box.southwest
            val ne = box.northeast
            return VisibleRegion(sw, LatLng(sw.latitude, ne.longitude), LatLng(ne.latitude, sw.longitude), ne, box)
        }

        /** Calls the listener that the program set with [setter], as the map does on an event. */
        fun fire(setter: String, vararg args: Any?): Any? {
            val listener = listeners[setter] ?: return null
            val type = IGoogleMapDelegate::class.java.methods.first { it.name == setter }.parameterTypes[0]
            return type.methods.first { it.name != "asBinder" && it.parameterCount == args.size }.invoke(listener, *args)
        }

        /** Taps the pin at this position, as a finger on the map. */
        fun tap(pin: Pin) = fire("setOnMarkerClickListener", pin.delegate)
    }

    /** Every map made since the install, in order. */
    val maps = mutableListOf<Map>()

    private fun newMap(): Map = Map().also { maps.add(it) }

    fun install() {
        maps.clear()
        val creator = proxy(Class.forName("com.google.android.gms.maps.internal.zzf")) { method, args ->
            when (method.name) {
                "zzd" -> 1
                "zze" -> cameraUpdates
                "zzj" -> proxy(Class.forName("com.google.android.gms.internal.maps.zzi")) { _, a -> wrap(a.toList()) }
                "zzf" -> mapDelegate(IMapFragmentDelegate::class.java)
                "zzg" -> mapDelegate(IMapViewDelegate::class.java, ObjectWrapper.unwrap<Any>(args[0] as IObjectWrapper) as android.content.Context)
                else -> null
            }
        }
        Class.forName("com.google.android.gms.maps.internal.zzcc").getDeclaredField("zzc").apply { isAccessible = true }.set(null, creator)
    }

    private val cameraUpdates: ICameraUpdateFactoryDelegate = proxy(ICameraUpdateFactoryDelegate::class.java) { method, args ->
        wrap(when (method.name) {
            "newLatLngZoom" -> Pair(args[0], args[1])
            "newLatLng" -> Pair(args[0], null)
            "newLatLngBounds", "newLatLngBoundsWithSize" -> args[0]
            else -> Unit
        })
    }

    /** A map fragment's or map view's part: its view, and its map once asked for. */
    private fun <T> mapDelegate(type: Class<T>, context: android.content.Context? = null): T {
        val map = newMap()
        return proxy(type) { method, args ->
            when (method.name) {
                "onCreateView" -> wrap(FrameLayout((ObjectWrapper.unwrap<Any>(args[0] as IObjectWrapper) as LayoutInflater).context))
                "getView" -> wrap(FrameLayout(context))
                "getMap" -> map.delegate
                "isReady" -> true
                "getMapAsync" -> { Class.forName("com.google.android.gms.maps.internal.zzat").getMethod("zzb", IGoogleMapDelegate::class.java).invoke(args[0], map.delegate); null }
                else -> null
            }
        }
    }

    /** Wraps as the SDK does; a marker without a tag hands on null. */
    private fun wrap(value: Any?): IObjectWrapper = ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, value) as IObjectWrapper

    private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T {
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            val a = args ?: emptyArray()
            when (method.name) {
                "equals" -> self === a[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> type.simpleName + "@" + System.identityHashCode(self)
                "asBinder" -> null
                else -> answer(method, a) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    java.lang.Long.TYPE -> 0L
                    java.lang.Double.TYPE -> 0.0
                    else -> null
                }
            }
        } as T
    }
}
