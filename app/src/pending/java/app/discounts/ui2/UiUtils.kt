/*
 * Gathers unrelated helpers in one singleton object. They cover directional focus geometry on
 * android.graphics.Rect, Compose modifiers, screens and dialogs, DataStore and Json factories,
 * byte-buffer and file-system routines, logging, and thin kotlin-reflect bridges. The focus
 * helpers build on each other: isBestCandidate calls isInDirectionOverlap and distanceInDirection
 * and repeats the edge tests of isBeyondInDirection. The only shared state is three mutable fields
 * on the object. isInstantApp and closeIcon use them as caches, and the fields can be reassigned
 * from outside the object.
 */
package app.discounts.ui2

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import cardnumber.CardNumberViewModel
import cardnumberui.CardNumberContent
import checkbox.CheckboxListItem
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.OfferType
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSorting
import header.SectionHeader
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.event.NavigationCommand
import navigation.NavigationManager
import org.koin.androidx.compose.koinViewModel
import radio.RadioListItem
import selection.SelectionControl
import theme.AppTheme
import app.theme.Dimens
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaType

object UiUtils {
    /**
     * Application context that the cached isInstantApp result belongs to. The cache is used only
     * while callers pass the identical application context.
     */
    var appContext: Context? = null
    /**
     * Cached result of the last PackageManager.isInstantApp query. It is null until the first
     * query.
     */
    var isInstantApp: Boolean? = null
    /**
     * Close icon built on the first closeIcon call and returned on later calls.
     */
    var cachedCloseIcon: ImageVector? = null

    /**
     * Converts a Kotlin type to its Java reflection Type through kotlin-reflect.
     */
    fun javaType(type: KType): Type = type.javaType

    /**
     * True when dest lies further in the given direction than source. For FOCUS_LEFT, a source
     * spanning 100..200 and a dest spanning 0..50 give 200 > 50 and 100 > 0, so the result is
     * true. Any direction other than the four FOCUS constants throws IllegalArgumentException.
     */
    fun isBeyondInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
        return when (direction) {
            FOCUS_LEFT -> (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
            FOCUS_UP -> (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
            FOCUS_RIGHT -> (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
            FOCUS_DOWN -> (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
            else -> throw IllegalArgumentException("direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    /**
     * Synchronized so that concurrent callers cannot read the two cache fields while another
     * thread is halfway through replacing them.
     */
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext = context.applicationContext
        val cachedContext = appContext
        if (cachedContext != null) {
            val cached = isInstantApp
            // The check uses reference identity (===), so a different application context instance
            // forces a fresh query even if the old one is equal.
            if (cached != null && cachedContext === applicationContext) {
                return cached
            }
        }
        // The stale result is cleared before the query, so if isInstantApp throws, the cache is
        // left empty rather than holding an answer for the old context.
        isInstantApp = null
        val result = applicationContext.packageManager.isInstantApp
        isInstantApp = result
        appContext = applicationContext
        return result
    }

    /**
     * The pointerInput block is keyed on enabled, so toggling it restarts the loop with the new
     * value captured.
     */
    fun Modifier.consumePointerEvents(enabled: Boolean): Modifier =
        pointerInput(enabled) {
            awaitPointerEventScope {
                while (true) {
                    // Events are read in the Initial pass, which runs from parent to child.
                    // Consuming them here lets descendants see them already consumed.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    if (enabled) {
                        event.changes.forEach { it.consume() }
                    }
                }
            }
        }

    /**
     * Builds the lazy-layout semantics once per combination of itemProvider, state, orientation
     * and userScrollEnabled, and adds them to this modifier.
     */
    @Composable
    fun Modifier.lazyLayoutSemantics(
        itemProvider: Zc.q_2,
        state: C.c_2,
        orientation: Orientation,
        userScrollEnabled: Boolean,
        reverseScrolling: Boolean,
    ): Modifier {
        val coroutineScope = rememberCoroutineScope()
        val semantics = remember(itemProvider, state, orientation, userScrollEnabled) {
            val isVertical = orientation == Orientation.Vertical
            val indexForKey = B9.d_2(itemProvider, 1)
            val scrollAxisRange = ScrollAxisRange(D.N(state, 0), D.N(state, 1), reverseScrolling)
            // Scroll-by and scroll-to-index actions are created only when user scrolling is
            // enabled. Otherwise both are null and no scroll actions are offered.
            val scrollByAction = if (userScrollEnabled) D.P(isVertical, coroutineScope, state) else null
            val scrollToIndexAction = if (userScrollEnabled) B.a0_2(itemProvider, coroutineScope, state, 5) else null
            val collectionInfo = state.b()
            Modifier.semantics(
                mergeDescendants = false,
                properties = D.M(indexForKey, isVertical, scrollAxisRange, scrollByAction, scrollToIndexAction, collectionInfo),
            )
        }
        return then(semantics)
    }

    /**
     * Gap between source's leading edge and dest's facing edge, clamped at zero. For FOCUS_RIGHT
     * with source.right 200: a dest.left of 250 gives 50, and a dest.left of 150 gives -50, which
     * becomes 0.
     */
    fun distanceInDirection(direction: Int, source: Rect, dest: Rect): Int {
        return max(
            0,
            when (direction) {
                FOCUS_LEFT -> source.left - dest.right
                FOCUS_RIGHT -> dest.left - source.right
                FOCUS_UP -> source.top - dest.bottom
                FOCUS_DOWN -> dest.top - source.bottom
                else -> throw IllegalArgumentException("direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            },
        )
    }

    /**
     * Reading LocalConfiguration makes callers recompose on configuration changes. A screenWidthDp
     * of 411 yields 822.
     */
    @Composable
    fun doubledScreenWidthDp(): Int = LocalConfiguration.current.screenWidthDp * 2

    /**
     * Distance between the centres of source and dest along the axis perpendicular to the
     * direction, using integer halving. For FOCUS_DOWN, a source spanning 0..100 and a dest
     * spanning 40..60 give abs(50 - 50) = 0.
     */
    fun centerDistanceInDirection(direction: Int, source: Rect, dest: Rect): Int {
        return when (direction) {
            FOCUS_LEFT, FOCUS_RIGHT -> abs(
                (source.top + source.height() / 2) -
                    (dest.top + dest.height() / 2),
            )
            FOCUS_UP, FOCUS_DOWN -> abs(
                (source.left + source.width() / 2) -
                    (dest.left + dest.width() / 2),
            )
            else -> throw IllegalArgumentException("direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    /**
     * Returns a property delegate on Context rather than a store. The DataStore library expects
     * one such delegate per file name, usually held at top level, and the optional handler is
     * passed straight through.
     */
    fun createPreferencesDataStore(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    ): ReadOnlyProperty<Context, DataStore<Preferences>> =
        androidx.datastore.preferences.preferencesDataStore(name, corruptionHandler)

    /**
     * Copies exactly length bytes from source into destination's current position, reading from
     * source.b onward in source.a.
     */
    fun readFully(source: fc.a_2, destination: ByteBuffer, length: Int) {
        val memory = source.a
        val readPosition = source.b
        // Throws EOFException before anything is copied when source.c_4 minus source.b is smaller
        // than length, so a short source leaves both buffers untouched.
        if (source.c_4 - readPosition < length) {
            throw EOFException("Not enough bytes to read a buffer content of size $length.")
        }
        val limit = destination.limit()
        try {
            (destination as Buffer).limit(destination.position() + length)
            Vc.a_2.z(memory, destination, readPosition)
        } finally {
            (destination as Buffer).limit(limit)
        }
        // Called only after a successful copy, with the number of bytes that were copied.
        source.c(length)
    }

    fun focusOwnerState(node: i0.n_2): p3.p_2 =
        ((z0.f_2.A(node) as A0.B_2).focusOwner as i0.e_2).c

    fun gc.b_2.updateBounds(child: ByteBuffer) {
        f(child.limit())
        b(child.position())
    }

    /**
     * Adds a shadow with elevation equal to width and passes visible as the clip flag. For
     * example, width 0.dp with visible true still clips to shape. Only when width is not positive
     * and visible is false is the modifier returned unchanged.
     */
    fun Modifier.withBorderIfVisible(
        width: Dp,
        shape: Shape,
        visible: Boolean,
    ): Modifier =
        if (width > 0.dp || visible) {
            this.shadow(width, shape, visible)
        } else {
            this
        }

    /**
     * Builds "internalName.jvmDescriptor". The name comes from the class-id lookup when that
     * yields non-null, and otherwise from c7.l_2.r.
     */
    fun signature(classDescriptor: id.e_2, jvmDescriptor: String): String {
        val classId = hd.d_2.f(Od.f_2.g(classDescriptor).i())
        val internalName = if (classId != null) {
            Pd.b_2.b(classId).e()
        } else {
            c7.l_2.r(classDescriptor, Ad.f_2.d)
        }
        return "$internalName.$jvmDescriptor"
    }

    /**
     * Reads one attribute from the platform Animation_Activity style. It returns -1 when the style
     * does not define that attribute.
     */
    fun getAnimationResourceId(context: Context, attribute: Int): Int {
        val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attribute))
        val resourceId = array.getResourceId(0, -1)
        // TypedArray instances are pooled, so the array is recycled once its single value has been
        // read.
        array.recycle()
        return resourceId
    }

    // Splits the packed value into its high and low 32-bit halves.
    fun repackInts(value: Long): Long =
        com.bumptech.glide.c_2.h((value shr 32).toInt(), (value and 0xffffffffL).toInt())

    /**
     * For a Yd.u_2 substitution, builds a new one in which each argument is paired by position
     * with its parameter and passed through createCapturedIfNeeded. Zip stops at the shorter list.
     * Any other substitution is wrapped with Ld.d_2.
     */
    fun wrapWithCapturingSubstitution(substitution: Yd.U_2): Yd.U_2 =
        if (substitution is Yd.u_2) {
            val arguments = substitution.c
            val parameters = substitution.b
            Yd.u_2(
                parameters,
                arguments.zip(parameters)
                    .map { (argument, parameter) -> createCapturedIfNeeded(argument, parameter) }
                    .toTypedArray(),
                true,
            )
        } else {
            Ld.d_2(substitution, true)
        }

    @Composable
    fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
        androidx.activity.compose.BackHandler(enabled, onBack)
    }

    @Composable
    fun CardNumberScreen(openSupport: () -> Unit, navigateBack: () -> Unit) {
        val viewModel: CardNumberViewModel = koinViewModel()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = com.bumptech.glide.d_2.a()
        BackHandler { navigateBack() }
        // Keyed on Unit, so onScreenOpened runs once each time the screen enters composition and
        // is not repeated on recomposition.
        LaunchedEffect(Unit) { viewModel.onScreenOpened() }
        CardNumberContent(
            viewModel.state,
            navigateBack,
            {
                focusManager.clearFocus()
                viewModel.onSaveClick()
            },
            openSupport,
            viewModel::hideDialogs,
            {
                focusManager.clearFocus()
                keyboardController?.hide()
            },
            {
                focusManager.clearFocus()
                keyboardController?.hide()
                viewModel.onSubmit()
            },
            viewModel::onCardNumberChange,
        )
    }

    @Composable
    fun Dialog(
        onDismissRequest: () -> Unit,
        properties: DialogProperties = DialogProperties(),
        content: @Composable () -> Unit,
    ) {
        androidx.compose.ui.window.Dialog(onDismissRequest, properties, content)
    }

    // Packs two ints into one long, the first in the high 32 bits.
    fun packInts(high: Int, low: Int): Long = (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)

    /**
     * Creates a Json instance configured by builderAction on top of the library defaults.
     */
    fun json(builderAction: JsonBuilder.() -> Unit): Json = Json(builderAction = builderAction)

    @Composable
    fun DialogLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Layout(content = content, modifier = modifier, measurePolicy = X0.e_2.b)
    }

    /**
     * Always throws. It throws the copy from io.ktor.utils.io.B_2.b when that call succeeds and
     * returns non-null. If that call throws or returns null, the original cause is rethrown.
     */
    fun rethrowWithCopy(cause: Throwable): Nothing {
        val copy = try {
            io.ktor.utils.io.B_2.b(cause, cause)
        } catch (_: Throwable) {
            null
        }
        throw copy ?: cause
    }

    /**
     * Compares exact runtime classes, so an instance and an instance of its subclass give false.
     */
    fun isSameClass(first: Any, second: Any): Boolean = first.javaClass == second.javaClass

    @Composable
    fun NavController.HandleNavigationCommands(
        navigationManager: NavigationManager,
        onCommand: ((NavigationCommand) -> Unit)? = null,
    ) {
        val event = navigationManager.commands.collectAsState().value
        if (event.isNew()) {
            val command = event.command
            when (command) {
                is NavigationCommand.Navigate -> {
                    // A Navigate command with an empty route does not navigate, but onCommand
                    // still receives it.
                    if (command.destination.route.isNotEmpty()) {
                        navigate(command.destination.route) { command.applyOptions(this) }
                    }
                }
                is NavigationCommand.NavigateBack -> popBackStack()
                is NavigationCommand.Idle -> Unit
                is NavigationCommand.NavigateWithClearingStack -> {
                    val currentDestination = currentBackStackEntry?.destination
                    if (currentDestination != null) {
                        // Pops up to and including the current destination, so the screen that was
                        // showing is removed from the back stack beneath the new route.
                        navigate(command.destination.route) {
                            popUpTo(currentDestination.id) { inclusive = true }
                        }
                    } else {
                        // With no current back-stack entry, nothing navigates and an
                        // IllegalStateException is passed to Af.b_2.a.c instead of being thrown.
                        Af.b_2.a.c(IllegalStateException("NavigateWithClearingStack can't be performed."))
                    }
                }
            }
            onCommand?.invoke(command)
        }
    }

    /**
     * True when dest1 is a better focus target than dest2 from source in the given direction,
     * judged first by overlap on the perpendicular axis and then by distance.
     */
    fun isBestCandidate(
        direction: Int,
        source: Rect,
        dest1: Rect,
        dest2: Rect,
    ): Boolean {
        val overlaps1 = isInDirectionOverlap(direction, source, dest1)
        val overlaps2 = isInDirectionOverlap(direction, source, dest2)
        // dest1 can win only if it overlaps source on the perpendicular axis and dest2 does not.
        if (overlaps2 || !overlaps1) {
            return false
        }

        val dest2InDirection = when (direction) {
            FOCUS_LEFT -> source.left >= dest2.right
            FOCUS_UP -> source.top >= dest2.bottom
            FOCUS_RIGHT -> source.right <= dest2.left
            FOCUS_DOWN -> source.bottom <= dest2.top
            else -> throw IllegalArgumentException("direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        // When dest2 is not fully past source's leading edge, the overlapping dest1 wins outright.
        if (!dest2InDirection) {
            return true
        }

        // For left and right moves, overlap alone decides the result.
        if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) return true

        val farEdgeDistance = when (direction) {
            FOCUS_LEFT -> source.left - dest2.left
            FOCUS_UP -> source.top - dest2.top
            FOCUS_RIGHT -> dest2.right - source.right
            FOCUS_DOWN -> dest2.bottom - source.bottom
            else -> throw IllegalArgumentException("direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        // Vertical case: dest1's gap must be smaller than dest2's far-edge distance, which is
        // floored at 1. For FOCUS_DOWN with source.bottom 100, a dest1.top of 120 gives a gap of
        // 20. A dest2.bottom of 200 gives 100, and 20 < 100 is true.
        return distanceInDirection(direction, source, dest1) < max(1, farEdgeDistance)
    }

    /**
     * True when dest overlaps source on the axis perpendicular to the direction. Edges that merely
     * touch count as overlap, because the comparisons are inclusive.
     */
    fun isInDirectionOverlap(direction: Int, source: Rect, dest: Rect): Boolean {
        return when (direction) {
            FOCUS_LEFT, FOCUS_RIGHT -> dest.bottom >= source.top && dest.top <= source.bottom
            FOCUS_UP, FOCUS_DOWN -> dest.right >= source.left && dest.left <= source.right
            else -> throw IllegalArgumentException("direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    fun throwIfNull(message: String, value: Any?) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Returns null when the Content-Type header lookup on message.c yields null. Otherwise the
     * header value is passed to c7.l_2.X.
     */
    fun contentType(message: Nb.d_2): Sb.g_2? =
        message.c.f("Content-Type")?.let { c7.l_2.X(it) }

    /**
     * An IntArray is widened element by element into a new LongArray. A LongArray is returned as
     * the same instance. Null or any other type gives null.
     */
    fun toLongArray(value: Serializable?): LongArray? {
        val data: Any? = value
        if (data is IntArray) {
            val result = LongArray(data.size)
            for (index in data.indices) {
                result[index] = data[index].toLong()
            }
            return result
        }
        if (data is LongArray) {
            return data
        }
        return null
    }

    /**
     * Returns projection unchanged when there is no parameter or when projection.a() is INVARIANT.
     * Otherwise it wraps the projection in Yd.F_2 in one of three forms.
     */
    fun createCapturedIfNeeded(projection: Yd.Q, parameter: id.Q?): Yd.Q {
        if (parameter == null || projection.a() == Yd.c0_2.INVARIANT) {
            return projection
        }
        if (parameter.g0() == projection.a()) {
            return if (projection.c()) {
                Yd.F_2(Yd.y_2(Xd.l_2.e) { projection.b() })
            } else {
                Yd.F_2(projection.b())
            }
        }
        return Yd.F_2(Ld.a_2(projection, Ld.c_2(projection), false, Yd.H_2.e))
    }

    /**
     * Formatting happens only when the prefixed tag is loggable at DEBUG. On Android 7.0 and
     * earlier, isLoggable throws for tags over 23 characters, and the 9-character prefix leaves 14
     * for tag.
     */
    fun logDebug(tag: String, format: String, argument: Any?) {
        val fullTag = "TRuntime.$tag"
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, argument))
        }
    }

    /**
     * Recursively processes every entry under directory. A missing directory returns silently.
     */
    fun deleteContents(fileSystem: O2.d_2, directory: Se.x_2) {
        val files = try {
            fileSystem.h(directory)
        } catch (_: FileNotFoundException) {
            return
        }
        var exception: IOException? = null
        for (file in files) {
            try {
                // Entries for which fileSystem.i(file).c is true are recursed into before
                // fileSystem.e(file) is called on them.
                if (fileSystem.i(file).c) {
                    deleteContents(fileSystem, file)
                }
                fileSystem.e(file)
            } catch (e: IOException) {
                // Failures do not stop the loop. Only the first IOException is kept and thrown
                // after every entry has been tried.
                if (exception == null) {
                    exception = e
                }
            }
        }
        if (exception != null) {
            throw exception
        }
    }

    /**
     * Like logDebug, but at ERROR level, with the exception passed to Log.e for its stack trace.
     */
    fun logError(tag: String, message: String, exception: Exception?) {
        val fullTag = "TRuntime.$tag"
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, exception)
        }
    }

    fun joinToString(list: List<*>, separator: String = ", ", transform: M0.F_2? = null): String {
        val builder = StringBuilder()
        builder.append("")
        var count = 0
        for (index in 0 until list.size) {
            val element = list[index]
            // The count starts at zero, so a separator precedes every element except the first.
            // For example, ["a", 1, null] gives "a, 1, null" and an empty list gives "".
            if (++count > 1) {
                builder.append(separator)
            }
            if (transform != null) {
                c.b_2.u(element)
                throw NullPointerException()
            }
            when (element) {
                // A null element goes through append(CharSequence?), which writes the text "null".
                null, is CharSequence -> builder.append(element as CharSequence?)
                is Char -> builder.append(element)
                else -> builder.append(element.toString())
            }
        }
        builder.append("")
        return builder.toString()
    }

    /**
     * Builds the measuring constraints for text. Width is bounded only when wrapping or ellipsis
     * is requested and the incoming width is bounded. The returned constraints keep maxHeight,
     * while both minimums fall back to zero.
     */
    fun finalConstraints(
        constraints: Constraints,
        softWrap: Boolean,
        overflow: TextOverflow,
        maxIntrinsicWidth: Float,
    ): Constraints {
        val maxWidth = if ((softWrap || overflow == TextOverflow.Ellipsis) && constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            Int.MAX_VALUE
        }
        // Unless min and max width already agree, I.d0_2.n(maxIntrinsicWidth) is clamped into
        // [minWidth, maxWidth]. With a width range of 0..300 and softWrap true, a value of 500
        // becomes 300.
        val width = if (constraints.minWidth != maxWidth) {
            I.d0_2.n(maxIntrinsicWidth).coerceIn(constraints.minWidth, maxWidth)
        } else {
            maxWidth
        }
        return Constraints(maxWidth = width, maxHeight = constraints.maxHeight)
    }

    /**
     * Caps width at 262142, then caps height by a limit that shrinks as width grows, and passes
     * both to X4.e_2.l. For example, width 10000 falls in the second tier, so height is capped at
     * 65534.
     */
    fun fitPrioritizingWidth(width: Int, height: Int): Long {
        val boundedWidth = min(width, 262142)
        return X4.e_2.l(
            boundedWidth,
            if (boundedWidth < 8191) {
                min(height, 262142)
            } else if (boundedWidth < 32767) {
                min(height, 65534)
            } else if (boundedWidth < 65535) {
                min(height, 32766)
            } else {
                min(height, 8190)
            },
        )
    }

    fun closeIcon(): ImageVector {
        // A cached icon is returned immediately, so the path below is built only until the first
        // result is stored.
        cachedCloseIcon?.let { return it }
        // The path traces an X shape from twelve points in the standard 24-unit Material icon
        // viewport.
        return materialIcon(name = "Filled.Close") {
            materialPath {
                moveTo(19.0f, 6.41f)
                lineTo(17.59f, 5.0f)
                lineTo(12.0f, 10.59f)
                lineTo(6.41f, 5.0f)
                lineTo(5.0f, 6.41f)
                lineTo(10.59f, 12.0f)
                lineTo(5.0f, 17.59f)
                lineTo(6.41f, 19.0f)
                lineTo(12.0f, 13.41f)
                lineTo(17.59f, 19.0f)
                lineTo(19.0f, 17.59f)
                lineTo(13.41f, 12.0f)
                close()
            }
        }.also { cachedCloseIcon = it }
    }

    /**
     * Gives the Java constructor behind function, or null when function is not a constructor.
     */
    fun javaConstructor(function: KFunction<*>): Constructor<*>? = function.javaConstructor

    /**
     * Gives the JVM backing field of property, or null when the property has none.
     */
    fun javaField(property: KProperty<*>): Field? = property.javaField

    /**
     * Gives the JVM method behind function, or null when no method corresponds to it, as with a
     * constructor.
     */
    fun javaMethod(function: KFunction<*>): Method? = function.javaMethod
}
