/*
 * Gathers static helpers for unrelated parts of the app: a protobuf wire-format reader, Compose
 * screens and text-selection pointer gestures, conversion of Kotlin reflection types to Java
 * types, HTTP header validation, Firebase messaging analytics logging and resource painter
 * loading. The varint and length-prefixed readers share one mutable registers object. Each returns
 * the next read position and writes what it decoded into a field of that object, so a caller must
 * take the value before the next decode call overwrites it. Readers for repeated fields decode one
 * element, then peek at the following tag and continue only while it equals the field's own tag.
 * Java type conversion runs from computeJavaType through createPossiblyInnerType to
 * getProjectionJavaType and back, recursing over type arguments.
 */
package app.util

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.ExtractedText

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.isNode
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.res.loadVectorResourceInner
import androidx.compose.ui.res.resources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import auth.ChangeAuthMethodDialogText
import auth.ChangeAuthMethodDialogTitle

import calls.AnnotationInvocationHandler
import calls.annotationHashCode
import calls.annotationToString

import capabilities.ResolutionAnchorCapability

import checks.CapabilityChecks

import codec.ZigZagCodec

import com.google.android.gms.internal.measurement.a2_2
import com.google.crypto.tink.shaded.protobuf.BooleanArrayList
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.DoubleArrayList
import com.google.crypto.tink.shaded.protobuf.FloatArrayList
import com.google.crypto.tink.shaded.protobuf.IntArrayList
import com.google.crypto.tink.shaded.protobuf.Internal
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.LongArrayList
import com.google.crypto.tink.shaded.protobuf.MessageSchema
import com.google.crypto.tink.shaded.protobuf.Schema
import com.google.crypto.tink.shaded.protobuf.UnknownFieldSetLite
import com.google.crypto.tink.shaded.protobuf.Utf8
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.NotificationParams

import components.AppAlertDialog
import components.DialogTextButton
import components.rememberLocationPermissionRequester

import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.OnboardingPage

import designsystem.SystemBarIconStyle

import dialogs.DialogHost

import futures.Listener
import futures.ResolvableFuture
import futures.Waiter

import holder.IntervalClickState

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lazylayout.DefaultLazyKey
import lazylayout.LazyIntervalContent

import login.LoginContent
import login.LoginScreenState

import more.moreDestinations
import more.openDeepLink

import navigation.DeepLink

import okhttp3.Headers
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader

import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import providers.ProvidersFilterOverlay
import providers.ProvidersListOverlay
import providers.ProvidersLoadingOverlay
import providers.ProvidersMapOverlay
import providers.ProvidersTopBar
import providers.ProvidersViewModel

import screens.ProvidersContent
import screens.SplashContent
import screens.VersionCheckContent

import selection.SelectionController

import signin.CredentialsContent
import app.signin.SignInScreenState

import splash.openStoreListing

import startup.SplashInitializer

import streams.copyToBothChannels

import systembars.SystemBarsSurface

import theme.AppTheme
import app.theme.Dimens
import theme.LocalScreenColors

import ui.rememberScreenId

import version.VersionCheckViewModel

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.KTypeBase
import kotlin.math.pow
import kotlin.reflect.GenericArrayTypeImpl
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.ParameterizedTypeImpl
import kotlin.reflect.TypeVariableImpl
import kotlin.reflect.WildcardTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Abstract base whose instance members are hooks left to subclasses, except getKey, which has a
 * default body built on getIntervals. Every other helper lives in the companion and needs no
 * instance.
 */
abstract class AppHelpers {

    abstract fun putThread(waiter: Waiter, thread: Thread)

    abstract fun getIntervals(): IntervalClickState

    abstract fun casListeners(future: ResolvableFuture, expect: Listener?, update: Listener?): Boolean

    abstract fun casValue(future: ResolvableFuture, expect: Any?, update: Any?): Boolean

    /**
     * Looks up the interval covering the global index and turns it into an index local to that
     * interval before calling the interval's key lambda. For example, with an interval starting at
     * 10, index 12 is passed as 2. The interval's value must be a LazyIntervalContent, or the cast
     * throws ClassCastException.
     */
    open fun getKey(index: Int): Any {
        val interval = getIntervals().intervalAt(index)
        val localIndex = index - interval.startIndex
        val key = (interval.value as LazyIntervalContent).getKey()
        if (key != null) {
            val result = key(localIndex)
            if (result != null) {
                return result
            }
        }
        // Reached when the interval has no key lambda or the lambda returns null. The fallback
        // wraps the global index, so this key changes whenever items before it are inserted or
        // removed.
        return DefaultLazyKey(index)
    }

    abstract fun casWaiters(future: ResolvableFuture, expect: Waiter?, update: Waiter?): Boolean

    abstract fun clean(chain: List<*>, hostname: String): List<*>

    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean)

    abstract fun putNext(waiter: Waiter, next: Waiter?)

    companion object {

        // Reads a varint length and then that many payload bytes, stores the resulting ByteString
        // in registers.c and returns the position just past the payload. A negative length, which
        // is what a prefix above Int.MAX_VALUE decodes to, throws negativeSize. A length larger
        // than the bytes left in the array throws truncatedMessage. Both checks run before any
        // slice is taken.
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeBytes(data: ByteArray, position: Int, registers: a2_2): Int {
            val offset = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw InvalidProtocolBufferException.negativeSize()
            }
            if (length > data.size - offset) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            // An empty payload stores the shared ByteString.EMPTY and returns right after the
            // prefix, since there are no bytes to skip.
            if (length == 0) {
                registers.c = ByteString.EMPTY
                return offset
            }
            registers.c = ByteString.j(offset, length, data)
            return offset + length
        }

        // Reads a non-packed repeated bytes field whose first tag the caller has already consumed.
        // Each later element is preceded by a copy of the same tag, and every element gets the
        // same negative-length and truncation checks as decodeBytes.
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeBytesList(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<Any?>,
            registers: a2_2,
        ): Int {
            var pos = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw InvalidProtocolBufferException.negativeSize()
            }
            if (length > data.size - pos) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            if (length == 0) {
                list.add(ByteString.EMPTY)
            } else {
                list.add(ByteString.j(pos, length, data))
                pos += length
            }
            // The next tag is decoded into nextPosition without moving pos. On a different tag the
            // loop breaks with pos still at that tag, so the caller reads it as the next field.
            // Example with tag 10, starting at the length byte: 01 41 0A 00 12 adds a one-byte
            // ByteString, then EMPTY, then stops with pos at 12.
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, nextPosition, registers)
                val nextLength = registers.a
                if (nextLength < 0) {
                    throw InvalidProtocolBufferException.negativeSize()
                }
                if (nextLength > data.size - pos) {
                    throw InvalidProtocolBufferException.truncatedMessage()
                }
                if (nextLength == 0) {
                    list.add(ByteString.EMPTY)
                    // A zero-length element has no payload, so pos already sits after its prefix
                    // and the loop can go straight on.
                    continue
                }
                list.add(ByteString.j(pos, nextLength, data))
                pos += nextLength
            }
            return pos
        }

        @JvmStatic
        fun decodeDouble(data: ByteArray, position: Int): Double {
            return Double.fromBits(decodeFixed64(data, position))
        }

        // Returns true only when the intent is non-null, its action is not the direct-boot receive
        // action, and its extras hold exactly the string "1" under the checked key. A null intent,
        // missing extras, an absent key or any other value yields false.
        @JvmStatic
        fun shouldUploadScionMetrics(intent: Intent?): Boolean {
            var result = false
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
                val extras = intent.extras
                if (extras != null) {
                    result = "1" == extras.getString("google.c.a.e")
                }
            }
            return result
        }

        // Reads a non-packed repeated double. The first value sits at position with no prefix, and
        // each later one follows its own copy of tag. Every value is exactly 8 bytes, so the next
        // read starts at nextPosition + 8. The list must be a DoubleArrayList or the cast throws.
        @JvmStatic
        fun decodeDoubleList(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<*>,
            registers: a2_2,
        ): Int {
            val output = list as DoubleArrayList
            output.addDouble(decodeDouble(data, position))
            var pos = position + 8
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                output.addDouble(Double.fromBits(decodeFixed64(data, nextPosition)))
                pos = nextPosition + 8
            }
            return pos
        }

        // Suspends until the channel is closed and drained, then returns every remaining byte as
        // one array. On a channel that is never closed it does not return.
        @JvmStatic
        suspend fun readAllBytes(channel: ByteReadChannel): ByteArray {
            return channel.readRemaining().readBytes()
        }

        // Little-endian 32-bit value.
        @JvmStatic
        fun decodeFixed32(data: ByteArray, position: Int): Int {
            // Masking each byte with 0xff stops a negative byte from sign-extending over the
            // higher bits: bytes FF 00 00 00 give 255, not -1.
            val low = (data[position].toInt() and 0xff) or
                ((data[position + 1].toInt() and 0xff) shl 8) or
                ((data[position + 2].toInt() and 0xff) shl 16)
            // Shifting the top byte by 24 can set the sign bit, so bytes FF FF FF FF return -1 as
            // an Int.
            return ((data[position + 3].toInt() and 0xff) shl 24) or low
        }

        // Reports the whole text as one snapshot. startOffset 0 with partialStartOffset -1 marks
        // it as the complete text rather than a partial change. Taking min and max keeps
        // selectionStart at or below selectionEnd even for a backwards selection, so a selection
        // from 7 to 3 reports 3 and 7. Any text without a newline, the empty text included, is
        // flagged as single line.
        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            val selection = value.selection
            extractedText.selectionStart = selection.min
            extractedText.selectionEnd = selection.max
            extractedText.flags = if ('\n' !in value.text) ExtractedText.FLAG_SINGLE_LINE else 0
            return extractedText
        }

        @JvmStatic
        fun decodeFixed32List(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<*>,
            registers: a2_2,
        ): Int {
            // Same shape as decodeDoubleList, with 4-byte values read by decodeFixed32. The list
            // must be an IntArrayList.
            val output = list as IntArrayList
            output.addInt(decodeFixed32(data, position))
            var pos = position + 4
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                output.addInt(decodeFixed32(data, nextPosition))
                pos = nextPosition + 4
            }
            return pos
        }

        // Rounds half up to one decimal place.
        @JvmStatic
        fun formatOneDecimal(value: Float): String {
            // decimals is always 1, so factor is 10. Worked example: 1.26f scales to about 12.6
            // and truncates to 12. The remainder of about 0.6 rounds up, giving 13 / 10 and "1.3".
            // Because decimals is above zero, the Float's own toString is used, so 3f gives "3.0".
            val decimals = 1.coerceAtLeast(0)
            val factor = 10f.pow(decimals)
            val scaled = value * factor
            val truncated = scaled.toInt()
            // toInt truncates toward zero, so for negative input the remainder is zero or negative
            // and never reaches 0.5. For example, -1.26f gives -12 / 10, printed as "-1.2".
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
        }

        // Little-endian 64-bit value.
        @JvmStatic
        fun decodeFixed64(data: ByteArray, position: Int): Long {
            // Every byte is widened to Long before shifting. An Int shift by 32 or more would use
            // the count modulo 32 and fold the upper bytes onto the lower ones.
            val low = (data[position].toLong() and 0xffL) or
                ((data[position + 1].toLong() and 0xffL) shl 8) or
                ((data[position + 2].toLong() and 0xffL) shl 16) or
                ((data[position + 3].toLong() and 0xffL) shl 24) or
                ((data[position + 4].toLong() and 0xffL) shl 32) or
                ((data[position + 5].toLong() and 0xffL) shl 40) or
                ((data[position + 6].toLong() and 0xffL) shl 48)
            // Byte 7 shifted by 56 supplies the sign bit, so eight FF bytes give -1L.
            return ((data[position + 7].toLong() and 0xffL) shl 56) or low
        }

        @JvmStatic
        fun fromIndex(index: Int): Int {
            // Maps a zero-based index to a one-based value in 1..6 by scanning for value - 1 ==
            // index: index 0 gives 1 and index 5 gives 6. Any index outside 0..5, negative ones
            // included, falls through to 1, the same result as index 0.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun decodeFixed64List(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<*>,
            registers: a2_2,
        ): Int {
            // Same shape as decodeDoubleList, but keeps the raw 64-bit value. The list must be a
            // LongArrayList.
            val output = list as LongArrayList
            output.addLong(decodeFixed64(data, position))
            var pos = position + 8
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                output.addLong(decodeFixed64(data, nextPosition))
                pos = nextPosition + 8
            }
            return pos
        }

        @JvmStatic
        fun decodeFloat(data: ByteArray, position: Int): Float {
            // Reinterprets the four little-endian bytes at position as a Float's raw bits. Callers
            // advance the position by 4 themselves.
            return Float.fromBits(decodeFixed32(data, position))
        }

        @JvmStatic
        fun decodeFloatList(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<*>,
            registers: a2_2,
        ): Int {
            // Non-packed repeated float: 4 bytes are read at position, then 4 more after each
            // repeated tag. The list must be a FloatArrayList.
            val output = list as FloatArrayList
            output.addFloat(decodeFloat(data, position))
            var pos = position + 4
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                output.addFloat(Float.fromBits(decodeFixed32(data, nextPosition)))
                pos = nextPosition + 4
            }
            return pos
        }

        // Reads a repeated group field. For each element, a fresh schema instance is merged by
        // mergeGroupField up to the matching end tag, frozen by makeImmutable and appended. For
        // field 3 the start tag is 27 (3 shl 3 or 3). Clearing its low three bits gives 24, and OR
        // 4 gives the end tag 28.
        @JvmStatic
        fun decodeGroupList(
            schema: Schema<Any>,
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<Any?>,
            registers: a2_2,
        ): Int {
            // A group ends with the same field number and the END_GROUP wire type.
            val endGroup = (tag and 7.inv()) or 4
            val value = schema.newInstance()
            var pos = mergeGroupField(value, schema, data, position, limit, endGroup, registers)
            // makeImmutable runs only after merging, because merging writes into the instance.
            // registers.c is left holding the last element decoded.
            schema.makeImmutable(value)
            registers.c = value
            list.add(value)
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                val nextValue = schema.newInstance()
                pos = mergeGroupField(nextValue, schema, data, nextPosition, limit, endGroup, registers)
                schema.makeImmutable(nextValue)
                registers.c = nextValue
                list.add(nextValue)
            }
            return pos
        }

        // Repeated embedded message. position must point at the element's length prefix, because
        // mergeMessageField reads that prefix itself. Each element is a new instance, merged
        // within its own length, made immutable and added in wire order. A length running past
        // limit throws truncatedMessage from mergeMessageField.
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeMessageList(
            schema: Schema<Any>,
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<Any?>,
            registers: a2_2,
        ): Int {
            val value = schema.newInstance()
            var pos = mergeMessageField(value, schema, data, position, limit, registers)
            schema.makeImmutable(value)
            registers.c = value
            list.add(value)
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                val nextValue = schema.newInstance()
                pos = mergeMessageField(nextValue, schema, data, nextPosition, limit, registers)
                schema.makeImmutable(nextValue)
                registers.c = nextValue
                list.add(nextValue)
            }
            return pos
        }

        // Packed form: one length prefix covers all elements, and fieldLimit is that length added
        // to the position just after the prefix. Each element is read as a 64-bit varint, so any
        // nonzero value counts as true, even one whose low 32 bits are zero.
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodePackedBoolList(data: ByteArray, position: Int, list: Internal.ProtobufList<*>, registers: a2_2): Int {
            val output = list as BooleanArrayList
            var pos = decodeVarint32(data, position, registers)
            val fieldLimit = registers.a + pos
            while (pos < fieldLimit) {
                pos = decodeVarint64(data, pos, registers)
                output.addBoolean(registers.b != 0L)
            }
            // The loop stops once pos reaches or passes fieldLimit. Passing it means the last
            // element ran over the declared length, and that throws instead of returning a
            // position inside the next field.
            if (pos != fieldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            return pos
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodePackedDoubleList(data: ByteArray, position: Int, list: Internal.ProtobufList<*>, registers: a2_2): Int {
            val output = list as DoubleArrayList
            var pos = decodeVarint32(data, position, registers)
            val fieldLimit = registers.a + pos
            // Advances in fixed 8-byte steps. A declared length of 12 reads at offsets 0 and 8 and
            // ends 4 bytes past fieldLimit, which the check below rejects. A length of 0 adds
            // nothing and returns the position right after the prefix.
            while (pos < fieldLimit) {
                output.addDouble(Double.fromBits(decodeFixed64(data, pos)))
                pos += 8
            }
            if (pos != fieldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            return pos
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodePackedFixed32List(data: ByteArray, position: Int, list: Internal.ProtobufList<*>, registers: a2_2): Int {
            val output = list as IntArrayList
            var pos = decodeVarint32(data, position, registers)
            val fieldLimit = registers.a + pos
            // Fixed 4-byte steps. A declared length of 8 gives exactly two values and ends on
            // fieldLimit, while a length of 6 overruns by 2 and throws.
            while (pos < fieldLimit) {
                output.addInt(decodeFixed32(data, pos))
                pos += 4
            }
            if (pos != fieldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            return pos
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodePackedFixed64List(data: ByteArray, position: Int, list: Internal.ProtobufList<*>, registers: a2_2): Int {
            val output = list as LongArrayList
            var pos = decodeVarint32(data, position, registers)
            val fieldLimit = registers.a + pos
            // Same 8-byte stepping as the packed double reader, keeping each value's raw bits as a
            // Long.
            while (pos < fieldLimit) {
                output.addLong(decodeFixed64(data, pos))
                pos += 8
            }
            if (pos != fieldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            return pos
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodePackedFloatList(data: ByteArray, position: Int, list: Internal.ProtobufList<*>, registers: a2_2): Int {
            val output = list as FloatArrayList
            var pos = decodeVarint32(data, position, registers)
            val fieldLimit = registers.a + pos
            // Same 4-byte stepping as the packed fixed32 reader, with each value's bits
            // reinterpreted as a Float.
            while (pos < fieldLimit) {
                output.addFloat(Float.fromBits(decodeFixed32(data, pos)))
                pos += 4
            }
            if (pos != fieldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            return pos
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodePackedSInt32List(data: ByteArray, position: Int, list: Internal.ProtobufList<*>, registers: a2_2): Int {
            val output = list as IntArrayList
            var pos = decodeVarint32(data, position, registers)
            val fieldLimit = registers.a + pos
            // Each element is a 32-bit varint passed through ZigZagCodec.decodeZigZag32 before it
            // is stored. The length prefix and every element both land in registers.a, so each
            // element is read out right after its decode.
            while (pos < fieldLimit) {
                pos = decodeVarint32(data, pos, registers)
                output.addInt(ZigZagCodec.decodeZigZag32(registers.a))
            }
            if (pos != fieldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            return pos
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodePackedSInt64List(data: ByteArray, position: Int, list: Internal.ProtobufList<*>, registers: a2_2): Int {
            val output = list as LongArrayList
            var pos = decodeVarint32(data, position, registers)
            val fieldLimit = registers.a + pos
            // Elements go through the 64-bit reader into registers.b and then
            // ZigZagCodec.decodeZigZag64. The length prefix alone uses the 32-bit reader.
            while (pos < fieldLimit) {
                pos = decodeVarint64(data, pos, registers)
                output.addLong(ZigZagCodec.decodeZigZag64(registers.b))
            }
            if (pos != fieldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            return pos
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodePackedVarint32List(data: ByteArray, position: Int, list: Internal.ProtobufList<*>, registers: a2_2): Int {
            val output = list as IntArrayList
            var pos = decodeVarint32(data, position, registers)
            val fieldLimit = registers.a + pos
            // Elements use the 32-bit reader, so an element written as a ten-byte varint keeps
            // only its low 32 bits and its remaining bytes are skipped.
            while (pos < fieldLimit) {
                pos = decodeVarint32(data, pos, registers)
                output.addInt(registers.a)
            }
            if (pos != fieldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            return pos
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodePackedVarint64List(data: ByteArray, position: Int, list: Internal.ProtobufList<*>, registers: a2_2): Int {
            val output = list as LongArrayList
            var pos = decodeVarint32(data, position, registers)
            val fieldLimit = registers.a + pos
            while (pos < fieldLimit) {
                pos = decodeVarint64(data, pos, registers)
                output.addLong(registers.b)
            }
            if (pos != fieldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            return pos
        }

        @JvmStatic
        fun decodeSInt32List(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<*>,
            registers: a2_2,
        ): Int {
            // Non-packed repeated sint32. The first value is read at position with no tag, and
            // each later one only after its own copy of tag. Both the tag peek and the values pass
            // through registers.a, so each value is taken right after its decode.
            val output = list as IntArrayList
            var pos = decodeVarint32(data, position, registers)
            output.addInt(ZigZagCodec.decodeZigZag32(registers.a))
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, nextPosition, registers)
                output.addInt(ZigZagCodec.decodeZigZag32(registers.a))
            }
            return pos
        }

        @JvmStatic
        fun decodeSInt64List(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<*>,
            registers: a2_2,
        ): Int {
            // Tag peeks use the 32-bit reader and registers.a, while values use the 64-bit reader
            // and registers.b, so peeking the next tag leaves the last value intact.
            val output = list as LongArrayList
            var pos = decodeVarint64(data, position, registers)
            output.addLong(ZigZagCodec.decodeZigZag64(registers.b))
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint64(data, nextPosition, registers)
                output.addLong(ZigZagCodec.decodeZigZag64(registers.b))
            }
            return pos
        }

        // Reads a varint length and decodes that many bytes as UTF-8 into registers.c, returning
        // the position after them. No UTF-8 validation happens here: the String constructor
        // replaces malformed sequences with the replacement character. A zero length stores "" and
        // returns right after the prefix.
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeString(data: ByteArray, position: Int, registers: a2_2): Int {
            val offset = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw InvalidProtocolBufferException.negativeSize()
            }
            if (length == 0) {
                registers.c = ""
                return offset
            }
            registers.c = String(data, offset, length, Internal.UTF_8)
            return offset + length
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeStringList(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<Any?>,
            registers: a2_2,
        ): Int {
            // Repeated counterpart of decodeString. The first length-prefixed element is read at
            // position, and further ones are added while the next tag equals tag. Negative lengths
            // throw, and empty elements add "".
            var pos = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw InvalidProtocolBufferException.negativeSize()
            }
            if (length == 0) {
                list.add("")
            } else {
                list.add(String(data, pos, length, Internal.UTF_8))
                pos += length
            }
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, nextPosition, registers)
                val nextLength = registers.a
                if (nextLength < 0) {
                    throw InvalidProtocolBufferException.negativeSize()
                }
                if (nextLength == 0) {
                    list.add("")
                    continue
                }
                list.add(String(data, pos, nextLength, Internal.UTF_8))
                pos += nextLength
            }
            return pos
        }

        // Same as decodeStringList, except each non-empty element's byte range [pos, end) is first
        // passed to Utf8.processor.D. A nonzero result throws invalidUtf8 before the String is
        // built. Empty elements skip the check.
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeStringListRequireUtf8(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<Any?>,
            registers: a2_2,
        ): Int {
            var pos = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw InvalidProtocolBufferException.negativeSize()
            }
            if (length == 0) {
                list.add("")
            } else {
                val end = pos + length
                if (Utf8.processor.D(pos, end, data) != 0) {
                    throw InvalidProtocolBufferException.invalidUtf8()
                }
                list.add(String(data, pos, length, Internal.UTF_8))
                pos = end
            }
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, nextPosition, registers)
                val nextLength = registers.a
                if (nextLength < 0) {
                    throw InvalidProtocolBufferException.negativeSize()
                }
                if (nextLength == 0) {
                    list.add("")
                    continue
                }
                val end = pos + nextLength
                if (Utf8.processor.D(pos, end, data) != 0) {
                    throw InvalidProtocolBufferException.invalidUtf8()
                }
                list.add(String(data, pos, nextLength, Internal.UTF_8))
                pos = end
            }
            return pos
        }

        // Builds the dialog from slot lambdas passed positionally to AppAlertDialog. One
        // DialogTextButton runs onDismiss, another runs onChangeAuthMethod, and the third slot is
        // null, so the order must match AppAlertDialog's parameter list.
        @JvmStatic
        @Composable
        fun ChangeAuthMethodDialog(onDismiss: () -> Unit, onChangeAuthMethod: () -> Unit) {
            AppAlertDialog(
                { ChangeAuthMethodDialogTitle() },
                { DialogTextButton(onClick = onDismiss) },
                null,
                { ChangeAuthMethodDialogText() },
                { DialogTextButton(onClick = onChangeAuthMethod) },
            )
        }

        // Variant of decodeString whose non-empty result comes from Utf8.processor.p over offset
        // and length, not the String constructor. An empty field stores "" without that call, and
        // a negative length throws negativeSize.
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeStringRequireUtf8(data: ByteArray, position: Int, registers: a2_2): Int {
            val offset = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw InvalidProtocolBufferException.negativeSize()
            }
            if (length == 0) {
                registers.c = ""
                return offset
            }
            registers.c = Utf8.processor.p(offset, length, data)
            return offset + length
        }

        // MoreNavHost moved to MoreNavHost.kt.

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUnknownField(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            unknownFields: UnknownFieldSetLite,
            registers: a2_2,
        ): Int {
            // Stores one field with an unrecognized tag into unknownFields and returns the
            // position after it. Field number 0 (tag ushr 3 == 0) is rejected at once.
            if (tag ushr 3 == 0) {
                throw InvalidProtocolBufferException.invalidTag()
            }
            // The low three bits select the wire type: 0 varint, 1 fixed 8 bytes, 2
            // length-delimited, 3 start group, 5 fixed 4 bytes. Type 4, an end tag with no open
            // group, and types 6 and 7 reach else and throw invalidTag.
            when (tag and 7) {
                0 -> {
                    val end = decodeVarint64(data, position, registers)
                    unknownFields.storeField(tag, registers.b)
                    return end
                }
                1 -> {
                    unknownFields.storeField(tag, decodeFixed64(data, position))
                    return position + 8
                }
                2 -> {
                    // Length-delimited data gets the same negative-length and truncation checks as
                    // decodeBytes, and a zero length stores ByteString.EMPTY.
                    val offset = decodeVarint32(data, position, registers)
                    val length = registers.a
                    if (length < 0) {
                        throw InvalidProtocolBufferException.negativeSize()
                    }
                    if (length > data.size - offset) {
                        throw InvalidProtocolBufferException.truncatedMessage()
                    }
                    if (length == 0) {
                        unknownFields.storeField(tag, ByteString.EMPTY)
                    } else {
                        unknownFields.storeField(tag, ByteString.j(offset, length, data))
                    }
                    return offset + length
                }
                3 -> {
                    // A group recurses field by field into a child set until its end tag. For
                    // field 2, the start tag 19 ends at 20. Nested groups recurse again with their
                    // own end tag.
                    val child = UnknownFieldSetLite.newInstance()
                    val endGroup = (tag and 7.inv()) or 4
                    var lastTag = 0
                    var pos = position
                    while (pos < limit) {
                        pos = decodeVarint32(data, pos, registers)
                        lastTag = registers.a
                        if (lastTag == endGroup) {
                            break
                        }
                        pos = decodeUnknownField(lastTag, data, pos, limit, child, registers)
                    }
                    // Running out of data before the end tag, or a nested field moving past limit,
                    // throws parseFailure, so a partly read group is never stored.
                    if (pos > limit || lastTag != endGroup) {
                        throw InvalidProtocolBufferException.parseFailure()
                    }
                    unknownFields.storeField(tag, child)
                    return pos
                }
                5 -> {
                    unknownFields.storeField(tag, decodeFixed32(data, position))
                    return position + 4
                }
                else -> throw InvalidProtocolBufferException.invalidTag()
            }
        }

        // Continues a varint whose first byte was already read; bytes past the fifth are skipped.
        @JvmStatic
        fun decodeVarint32(firstByte: Int, data: ByteArray, position: Int, registers: a2_2): Int {
            // firstByte had its continuation bit set, so only its low seven bits are kept. Each
            // next byte adds seven bits at shift 7, 14, 21 and then 28, and the first byte that is
            // non-negative as a signed Byte ends the value. Example: firstByte 0xAC (-84) followed
            // by 0x02 gives 0x2C or (2 shl 7), which is 300, in registers.a.
            var value = firstByte and 0x7f
            var pos = position
            var current = data[pos++]
            if (current >= 0) {
                registers.a = value or (current.toInt() shl 7)
                return pos
            }
            value = value or ((current.toInt() and 0x7f) shl 7)
            current = data[pos++]
            if (current >= 0) {
                registers.a = value or (current.toInt() shl 14)
                return pos
            }
            value = value or ((current.toInt() and 0x7f) shl 14)
            current = data[pos++]
            if (current >= 0) {
                registers.a = value or (current.toInt() shl 21)
                return pos
            }
            value = value or ((current.toInt() and 0x7f) shl 21)
            current = data[pos++]
            if (current >= 0) {
                registers.a = value or (current.toInt() shl 28)
                return pos
            }
            // Shifting the fifth byte by 28 keeps only its low four bits inside the Int; its upper
            // bits are dropped.
            value = value or ((current.toInt() and 0x7f) shl 28)
            while (data[pos++] < 0) {
            }
            registers.a = value
            return pos
        }

        @JvmStatic
        fun decodeVarint32(data: ByteArray, position: Int, registers: a2_2): Int {
            // Fast path: a first byte below 0x80 is the whole value, so 0x08 gives 8 with the
            // position advanced by one. Otherwise the negative signed byte goes to the
            // continuation reader, which masks it to seven bits.
            var pos = position
            val value = data[pos++].toInt()
            if (value >= 0) {
                registers.a = value
                return pos
            }
            return decodeVarint32(value, data, pos, registers)
        }

        @JvmStatic
        @Composable
        fun LoginScreen(
            screenState: LoginScreenState,
            onBackClick: () -> Unit = {},
            onLoginClick: () -> Unit = {},
            onForgotPasswordClick: () -> Unit = {},
            onEmailChange: (String) -> Unit = {},
            onPasswordChange: (String) -> Unit = {},
            onRegisterClick: () -> Unit = {},
            onGuestClick: () -> Unit = {},
            onHelpClick: () -> Unit = {},
        ) {
            // The FocusRequester is remembered, so LoginContent gets the same instance on each
            // recomposition. Submit is enabled only when both email and password are non-blank,
            // and onSubmit clears focus before calling onLoginClick. LoginContent receives every
            // callback positionally, so their order must match its parameter list.
            val focusRequester = remember { FocusRequester() }
            val focusManager = LocalFocusManager.current
            val isSubmitEnabled = !screenState.email.isBlank() && !screenState.password.isBlank()
            val onSubmit = {
                focusManager.clearFocus()
                onLoginClick()
            }
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = LocalScreenColors.current.background,
            ) {
                LoginContent(
                    screenState,
                    onRegisterClick,
                    onGuestClick,
                    onHelpClick,
                    onBackClick,
                    onEmailChange,
                    focusRequester,
                    onPasswordChange,
                    onSubmit,
                    isSubmitEnabled,
                    onForgotPasswordClick,
                )
            }
        }

        @JvmStatic
        fun decodeVarint32List(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<*>,
            registers: a2_2,
        ): Int {
            // Non-packed repeated varint32. The first value is read at position, then one more per
            // repeated tag. The tag peek and each value both use registers.a, so the value is
            // stored before the next peek.
            val output = list as IntArrayList
            var pos = decodeVarint32(data, position, registers)
            output.addInt(registers.a)
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, nextPosition, registers)
                output.addInt(registers.a)
            }
            return pos
        }

        // Start goes into the upper 32 bits, end into the lower 32 bits.
        @JvmStatic
        fun packTextRange(start: Int, end: Int): Long {
            // Both bounds must be non-negative, or IllegalArgumentException is thrown with both
            // values in the message. Example: start 2 and end 5 pack to 0x0000000200000005.
            // Masking end with 0xffffffff keeps it inside the low 32 bits.
            require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
            require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        @JvmStatic
        fun decodeVarint64(data: ByteArray, position: Int, registers: a2_2): Int {
            // A first byte below 0x80 is the whole value. Otherwise bytes are folded in seven bits
            // at a time, with the shift growing by 7 per byte, until a byte has its high bit
            // clear. For example, AC 02 gives 300 in registers.b. The position returned is just
            // past that last byte.
            var pos = position
            val first = data[pos++].toLong()
            if (first >= 0L) {
                registers.b = first
                return pos
            }
            var next = data[pos++]
            var value = (first and 0x7fL) or ((next.toInt() and 0x7f).toLong() shl 7)
            var shift = 7
            while (next < 0) {
                next = data[pos]
                shift += 7
                value = value or ((next.toInt() and 0x7f).toLong() shl shift)
                pos++
            }
            registers.b = value
            return pos
        }

        @JvmStatic
        @Composable
        fun SplashScreen(hideSplashScreen: () -> Unit) {
            // SplashInitializer is resolved from Koin on composition. LaunchedEffect(Unit) calls
            // hideSplashScreen once when the screen enters composition, not on recompositions. A
            // click on the content opens the store listing with the current context.
            val context = LocalContext.current
            koinInject<SplashInitializer>()
            LaunchedEffect(Unit) { hideSplashScreen() }
            SplashContent(onClick = { openStoreListing(context) })
        }

        @JvmStatic
        fun decodeVarint64List(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<*>,
            registers: a2_2,
        ): Int {
            // Non-packed repeated int64. Values use the 64-bit reader into registers.b, while tag
            // peeks use the 32-bit reader into registers.a, so a peek never overwrites a value.
            val output = list as LongArrayList
            var pos = decodeVarint64(data, position, registers)
            output.addLong(registers.b)
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint64(data, nextPosition, registers)
                output.addLong(registers.b)
            }
            return pos
        }

        @JvmStatic
        @Composable
        fun SignInScreen(
            screenState: SignInScreenState,
            onBackClick: () -> Unit = {},
            onLoginClick: (String, String) -> Unit = { _, _ -> },
            onEmailChange: (String) -> Unit = {},
            onPasswordChange: (String) -> Unit = {},
            prefill: Pair<String?, String?> = Pair(null, null),
        ) {
            // Focus and submit enabling follow LoginScreen. Here, though, onSubmit passes the
            // email and password of the latest composed state and does not clear focus. The
            // LaunchedEffect runs once on entering composition and pushes each non-null prefill
            // part through its change callback, so the fields start filled only if the caller's
            // state reacts to those callbacks.
            val focusRequester = remember { FocusRequester() }
            val isSubmitEnabled = !screenState.password.isBlank() && !screenState.email.isBlank()
            val onSubmit = { onLoginClick(screenState.email, screenState.password) }
            LaunchedEffect(Unit) {
                prefill.first?.let(onEmailChange)
                prefill.second?.let(onPasswordChange)
            }
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = LocalScreenColors.current.background,
            ) {
                CredentialsContent(
                    onBackClick,
                    screenState,
                    onEmailChange,
                    focusRequester,
                    onPasswordChange,
                    onSubmit,
                    isSubmitEnabled,
                )
            }
        }

        @JvmStatic
        @Composable
        fun VersionCheckScreen(onVersionOk: () -> Unit, onUpdateRequired: () -> Unit) {
            // Throws IllegalStateException with this message when no ViewModelStoreOwner is
            // provided. Otherwise the view model is resolved against the owner's store, its
            // default creation extras and the current Koin scope, with the other options null. It
            // is then handed to VersionCheckContent with both outcome callbacks.
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val viewModel = resolveViewModel(
                VersionCheckViewModel::class,
                viewModelStoreOwner.viewModelStore,
                null,
                defaultExtras(viewModelStoreOwner),
                null,
                currentKoinScope(),
                null,
            )
            VersionCheckContent(viewModel, onVersionOk, onUpdateRequired)
        }

        @JvmStatic
        fun findClassAcrossModuleDependencies(module: ModuleDescriptor, classId: ClassId): ClassDescriptor? {
            // Returns null both when nothing is found and when the found classifier is not a
            // class.
            return findClassifierAcrossModuleDependencies(module, classId) as? ClassDescriptor
        }

        // Waits until every pointer of the event has just gone down.
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitDown(): PointerEvent {
            // Waits on the Main pass for an event in which every change is a fresh down, consumed
            // or not; events that mix downs with moves or ups are dropped. An event with no
            // changes also passes, since all over an empty list is true.
            var event: PointerEvent
            do {
                event = awaitPointerEvent(PointerEventPass.Main)
            } while (!event.changes.all { it.changedToDownIgnoreConsumed() })
            return event
        }

        @JvmStatic
        fun findClassifierAcrossModuleDependencies(module: ModuleDescriptor, classId: ClassId): ClassifierDescriptor? {
            CapabilityChecks.verify(module.getCapability(ResolutionAnchorCapability.KEY))
            // Resolves the package first, then the outermost class by the first path segment, then
            // each later segment inside the previous class's inner-classes scope; for Outer.Inner
            // the segments are Outer and Inner. A missing step returns null, and so does any
            // classifier that is not a class before the last segment or at a nested level.
            val packageFqName = classId.packageFqName
            val packageView = module.getPackage(packageFqName)
            val segments = classId.relativeClassName.pathSegments()
            val topLevelClass = packageView.memberScope.getContributedClassifier(
                segments.first(),
                NoLookupLocation.FROM_DESERIALIZATION,
            ) ?: return null
            var result: ClassifierDescriptor = topLevelClass
            for (name in segments.subList(1, segments.size)) {
                if (result !is ClassDescriptor) {
                    return null
                }
                result = result.unsubstitutedInnerClassesScope
                    .getContributedClassifier(name, NoLookupLocation.FROM_DESERIALIZATION) as? ClassDescriptor
                    ?: return null
            }
            return result
        }

        @JvmStatic
        suspend fun AwaitPointerEventScope.mouseSelection(
            observer: SelectionController,
            clickState: IntervalClickState,
            down: PointerEvent,
        ) {
            val downChange = down.changes[0]
            // previousChange is null before the first click, which therefore always starts a new
            // series at 1. The new down is stored before selection starts, so it counts toward the
            // series even if the observer refuses to start.
            val previous = clickState.previousChange
            // A click close in time and position to the previous one continues the click series.
            if (previous != null &&
                downChange.uptimeMillis - previous.uptimeMillis < clickState.viewConfiguration.doubleTapTimeoutMillis &&
                (downChange.position - previous.position).getDistance() < 100f
            ) {
                clickState.clickCount++
            } else {
                clickState.clickCount = 1
            }
            clickState.previousChange = downChange
            val change = down.changes[0]
            // One click uses no adjustment, two use Word, and three or more use Paragraph. The
            // count keeps growing on rapid clicks, so a fourth quick click still selects by
            // paragraph.
            val adjustment = when (clickState.clickCount) {
                1 -> SelectionAdjustment.None
                2 -> SelectionAdjustment.Word
                else -> SelectionAdjustment.Paragraph
            }
            // When the observer refuses to start, no drag is tracked and onDragDone is not called.
            if (!observer.onStart(change.position, adjustment)) {
                return
            }
            // drag returns true when the pointer is lifted normally and false when the drag is
            // cancelled. Each move is consumed only when the observer reports that it handled it.
            val shouldConsumeUp = drag(change.id) { dragChange ->
                if (observer.onDrag(dragChange.position, adjustment)) {
                    dragChange.consume()
                }
            }
            // After a completed drag, the up change is consumed, so later handlers see the release
            // as already handled.
            if (shouldConsumeUp) {
                currentEvent.changes.forEach {
                    if (it.changedToUp()) {
                        it.consume()
                    }
                }
            }
            // onDragDone runs after both completed and cancelled drags, as long as onStart
            // accepted.
            observer.onDragDone()
        }

        @JvmStatic
        fun findNonGenericClassAcrossDependencies(
            module: ModuleDescriptor,
            classId: ClassId,
            notFoundClasses: NotFoundClasses,
        ): ClassDescriptor {
            // When the class is missing, falls back to a placeholder from NotFoundClasses, passing
            // a 0 for the class and for each enclosing class: A.B.C yields three zeros.
            val existingClass = findClassAcrossModuleDependencies(module, classId)
            if (existingClass != null) {
                return existingClass
            }
            return notFoundClasses.getClass(
                classId,
                generateSequence(classId) { it.outerClassId }.map { 0 }.toList(),
            )
        }

        @JvmStatic
        suspend fun AwaitPointerEventScope.touchSelection(observer: TextDragObserver, down: PointerEvent) {
            try {
                val firstDown = down.changes.first()
                // A null result means no long press happened for that pointer, and the function
                // returns without any observer call.
                val secondDown = awaitLongPressOrCancellation(firstDown.id) ?: return
                val position = secondDown.position
                // The long-press position must lie within touchSlop of the first down. A pointer
                // that moved further returns without calling the observer.
                if (!((firstDown.position - position).getDistance() < viewConfiguration.touchSlop)) {
                    return
                }
                observer.onStart(position)
                // Each move sends its delta, not its absolute position, and is consumed
                // unconditionally, unlike the mouse path, which consumes only handled moves.
                val dragCompleted = drag(secondDown.id) {
                    observer.onDrag(it.positionChange())
                    it.consume()
                }
                // A normal lift consumes the up change and ends with onStop; a cancelled drag ends
                // with onCancel.
                if (dragCompleted) {
                    currentEvent.changes.forEach {
                        if (it.changedToUp()) {
                            it.consume()
                        }
                    }
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        @JvmStatic
        fun typeToString(type: Type): String {
            // Plain classes use Class.name. Array classes use the innermost component's name
            // followed by bracket pairs counted over the component-type sequence. Any other Type
            // uses its own toString.
            return if (type is Class<*>) {
                if (type.isArray) {
                    val unwrap = generateSequence(type, Class<*>::getComponentType)
                    unwrap.last().name + "[]".repeat(unwrap.count())
                } else {
                    type.name
                }
            } else {
                type.toString()
            }
        }

        @JvmStatic
        fun getJavaType(type: KType): Type {
            // A KTypeBase may already carry its Java type. Only when that is null is one built by
            // computeJavaType, without forcing wrapper classes.
            if (type is KTypeBase) {
                val result = type.javaType
                if (result != null) {
                    return result
                }
            }
            return computeJavaType(type, false)
        }

        @JvmStatic
        fun getProjectionJavaType(projection: KTypeProjection): Type {
            // A null variance marks the star projection and maps to the shared STAR wildcard. Any
            // other projection carries a type, which is converted with forceWrapper true because
            // Java type arguments cannot be primitive: the Int in List<Int> becomes
            // java.lang.Integer. IN maps to a super-bounded wildcard and OUT to an extends-bounded
            // one.
            val variance = projection.variance ?: return WildcardTypeImpl.STAR
            val type = projection.type!!
            return when (variance) {
                KVariance.INVARIANT -> computeJavaType(type, true)
                KVariance.IN -> WildcardTypeImpl(null, computeJavaType(type, true))
                KVariance.OUT -> WildcardTypeImpl(computeJavaType(type, true), null)
            }
        }

        @JvmStatic
        fun getFirebaseMessaging(): FirebaseMessaging {
            // Returns the FirebaseMessaging instance of the default FirebaseApp.
            return FirebaseMessaging.getInstance()
        }

        @JvmStatic
        fun checkName(name: String) {
            // Empty names are rejected, and each char must lie in '!'..'~' (0x21–0x7e), so spaces,
            // tabs, control characters and non-ASCII characters fail. The message gives the code
            // in hex and its index, so a space at index 3 reports 0x20 at 3.
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c = name[i]
                require(c in '\u0021'..'\u007e') {
                    format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                }
            }
        }

        // True when every pointer in the event is a mouse.
        @JvmStatic
        fun isPrecisionPointer(event: PointerEvent): Boolean {
            // An event with no changes counts as precision, since all over an empty list is true.
            return event.changes.all { it.type == PointerType.Mouse }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkNavType(
            value: TypedValue,
            navType: NavType<*>?,
            expectedNavType: NavType<*>,
            argType: String?,
            foundType: String,
        ): NavType<*> {
            // A type chosen earlier must be the very instance expected; a different NavType throws
            // XmlPullParserException naming argType, foundType and the raw data. Otherwise the
            // chosen type is returned if set, else expectedNavType, so a null navType adopts the
            // expected type.
            if (navType != null && navType !== expectedNavType) {
                throw XmlPullParserException("Type is $argType but found $foundType: ${value.data}")
            }
            return navType ?: expectedNavType
        }

        @JvmStatic
        fun logToScion(event: String, extras: Bundle?) {
            // Without an initialized default FirebaseApp, getInstance throws
            // IllegalStateException. The event is then skipped with an error log instead of
            // propagating the exception.
            try {
                FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }
            // A null extras bundle is treated as empty, so no extras are copied and only the
            // message-type entry can still be added.
            val bundle = extras ?: Bundle()
            val scionPayload = Bundle()
            // Each extra is copied under its payload key only when present, and the label and
            // channel must also be non-empty.
            val composerId = bundle.getString("google.c.a.c_id")
            if (composerId != null) {
                scionPayload.putString("_nmid", composerId)
            }
            val composerLabel = bundle.getString("google.c.a.c_l")
            if (composerLabel != null) {
                scionPayload.putString("_nmn", composerLabel)
            }
            val messageLabel = bundle.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(messageLabel)) {
                scionPayload.putString("label", messageLabel)
            }
            val messageChannel = bundle.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(messageChannel)) {
                scionPayload.putString("message_channel", messageChannel)
            }
            var topic = bundle.getString("from")
            // The "from" value is copied only when it starts with "/topics/"; any other sender is
            // left out.
            if (topic == null || !topic.startsWith("/topics/")) {
                topic = null
            }
            if (topic != null) {
                scionPayload.putString("_nt", topic)
            }
            val messageTime = bundle.getString("google.c.a.ts")
            if (messageTime != null) {
                // The timestamp and the device-time value are stored as ints. A value that doesn't
                // parse is logged as a warning and left out, and the rest of the payload still
                // goes through.
                try {
                    scionPayload.putInt("_nmt", Integer.parseInt(messageTime))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }
            var useDeviceTime: String? = null
            // containsKey is checked first. getString then returns null when the stored value is
            // not a String, which also leaves the entry out.
            if (bundle.containsKey("google.c.a.udt")) {
                useDeviceTime = bundle.getString("google.c.a.udt")
            }
            if (useDeviceTime != null) {
                try {
                    scionPayload.putInt("_ndt", Integer.parseInt(useDeviceTime))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }
            // The message is classed as display or data by NotificationParams.isNotification, but
            // the class is recorded only for the "_nr" and "_nf" events.
            val messageType = if (NotificationParams.isNotification(bundle)) "display" else "data"
            if ("_nr" == event || "_nf" == event) {
                scionPayload.putString("_nmc", messageType)
            }
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$scionPayload")
            }
            // Events go to the analytics connector under origin "fcm". When no connector is
            // registered, a warning is logged and the event is dropped.
            val analytics = FirebaseApp.getInstance().get(AnalyticsConnector::class.java)
            if (analytics != null) {
                analytics.logEvent("fcm", event, scionPayload)
            } else {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
        }

        @JvmStatic
        fun checkValue(value: String, name: String) {
            // Tab and printable ASCII 0x20–0x7e are accepted, so an empty value passes. Any other
            // char throws with its hex code and index. The value itself is added to the message
            // only when isSensitiveHeader does not flag the name.
            for (i in value.indices) {
                val c = value[i]
                require(c == '\t' || c in '\u0020'..'\u007e') {
                    format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                        (if (isSensitiveHeader(name)) "" else ": $value")
                }
            }
        }

        @JvmStatic
        fun mergeGroupField(
            message: Any,
            schema: Schema<Any>,
            data: ByteArray,
            position: Int,
            limit: Int,
            endGroup: Int,
            registers: a2_2,
        ): Int {
            // The schema is cast to MessageSchema, so any other Schema implementation throws
            // ClassCastException here. registers.c is set to the merged message, and the position
            // returned by the schema call is passed back.
            val result = (schema as MessageSchema<Any>).J(message, data, position, limit, endGroup, registers)
            registers.c = message
            return result
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun mergeMessageField(
            message: Any,
            schema: Schema<Any>,
            data: ByteArray,
            position: Int,
            limit: Int,
            registers: a2_2,
        ): Int {
            // Fast path for a one-byte length prefix. A negative byte means the prefix continues,
            // and the continuation reader finishes it from that byte. For example, prefix 03 gives
            // length 3 with pos one past the prefix.
            var pos = position + 1
            var length = data[position].toInt()
            if (length < 0) {
                pos = decodeVarint32(length, data, pos, registers)
                length = registers.a
            }
            // The length is checked against limit, not the array end, so the nested message stays
            // inside its enclosing field. With prefix 03, end is pos + 3 and mergeFrom is handed
            // exactly those three bytes.
            if (length < 0 || length > limit - pos) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            val end = length + pos
            schema.mergeFrom(message, data, pos, end, registers)
            registers.c = message
            return end
        }

        @JvmStatic
        @JvmOverloads
        fun computeJavaType(type: KType, forceWrapper: Boolean = false): Type {
            val classifier = type.classifier
            // A type parameter becomes a type variable. A classifier that is neither a parameter
            // nor a class throws UnsupportedOperationException.
            if (classifier is KTypeParameter) {
                return TypeVariableImpl(classifier)
            }
            if (classifier !is KClass<*>) {
                throw UnsupportedOperationException("Unsupported type classifier: $type")
            }
            // forceWrapper picks the boxed class for primitives, so Int gives java.lang.Integer
            // instead of int. Conversions of type arguments always pass true.
            val jClass = if (forceWrapper) classifier.javaObjectType else classifier.java
            val arguments = type.arguments
            // With no arguments, the class itself is the result.
            if (arguments.isEmpty()) {
                return jClass
            }
            // An array whose component class is primitive is returned as is. For other arrays,
            // star and in-projections fall back to the array class. Invariant and out-projections
            // convert the element: a plain class keeps the array class, while a parameterized
            // element such as List<String> gives a generic array type.
            if (jClass.isArray) {
                if (jClass.componentType.isPrimitive) {
                    return jClass
                }
                // singleOrNull makes any array type without exactly one argument throw
                // IllegalArgumentException.
                val (variance, elementType) = arguments.singleOrNull()
                    ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
                return when (variance) {
                    null, KVariance.IN -> jClass
                    KVariance.INVARIANT, KVariance.OUT -> {
                        val javaElementType = computeJavaType(elementType!!)
                        if (javaElementType is Class<*>) jClass else GenericArrayTypeImpl(javaElementType)
                    }
                }
            }
            // Non-array generic classes get their arguments attached, including any that belong to
            // enclosing classes.
            return createPossiblyInnerType(jClass, arguments)
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String): Headers {
            // An odd count throws at once. The array is cloned so the caller's array is not
            // trimmed in place. Each entry is null-checked, which matters only for callers that
            // can pass nulls, and then trimmed.
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
            @Suppress("UNCHECKED_CAST")
            val namesAndValuesCopy = namesAndValues.clone() as Array<String>
            for (i in namesAndValuesCopy.indices) {
                require(namesAndValuesCopy[i] != null) { "Headers cannot be null" }
                namesAndValuesCopy[i] = namesAndValuesCopy[i].trim()
            }
            // Validation runs after trimming, pair by pair, so " Accept " reaches checkName as
            // "Accept" and a value's surrounding spaces never cause a rejection.
            for (i in namesAndValuesCopy.indices step 2) {
                val name = namesAndValuesCopy[i]
                val value = namesAndValuesCopy[i + 1]
                checkName(name)
                checkValue(value, name)
            }
            return Headers(namesAndValuesCopy)
        }

        @JvmStatic
        fun copyToBoth(channel: ByteReadChannel, first: ByteWriteChannel, second: ByteWriteChannel) {
            // The copy runs in GlobalScope, so it is not tied to the caller, and this function
            // returns at once. On success, failure or cancellation, both destinations are closed
            // with the same cause, which is null after a normal finish.
            GlobalScope.launch(Dispatchers.b) {
                channel.copyToBothChannels(first, second)
            }.invokeOnCompletion { cause ->
                first.close(cause)
                second.close(cause)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> createAnnotationInstance(
            annotationClass: Class<T>,
            values: Map<String, Any>,
            methods: List<Method>,
        ): T {
            // hashCode and toString are lazy, so each is computed at most once per instance and
            // only when requested. Both are handed to the invocation handler together with the
            // member values and methods.
            val hashCode = lazy { annotationHashCode(values) }
            val toString = lazy { annotationToString(annotationClass, values) }
            // The proxy lives in the annotation class's class loader and implements only that
            // interface, which is why the cast to T holds.
            val result = Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass),
                AnnotationInvocationHandler(annotationClass, values, toString, hashCode, methods),
            )
            return result as T
        }

        @JvmStatic
        @Composable
        fun painterResource(id: Int): Painter {
            val context = LocalContext.current
            val res = resources()
            // The TypedValue is remembered and refilled by getValue on every composition, with
            // reference resolution on, so aliases lead to the final resource. A path ending in
            // .xml is treated as a vector drawable; anything else, including a null path, takes
            // the bitmap route.
            val value = remember { TypedValue() }
            res.getValue(id, value, true)
            val path = value.string
            return if (path != null && path.endsWith(".xml")) {
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val imageVectorCache = LocalImageVectorCache.current
                val key = ImageVectorCache.Key(theme, id)
                // Parsed vectors are cached per theme and resource id, so the XML is parsed only
                // on a cache miss and the entry is shared with later calls for the same pair.
                var imageVectorEntry = imageVectorCache[key]
                if (imageVectorEntry == null) {
                    val parser = res.getXml(id)
                    var next = parser.next()
                    // Skips to the first start tag. A document with none throws
                    // XmlPullParserException, and a root element other than vector throws
                    // IllegalArgumentException.
                    while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                        next = parser.next()
                    }
                    if (next != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    if (parser.name != "vector") {
                        throw IllegalArgumentException(
                            "Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP"
                        )
                    }
                    imageVectorEntry = loadVectorResourceInner(theme, res, parser, changingConfigurations)
                    imageVectorCache[key] = imageVectorEntry
                }
                rememberVectorPainter(imageVectorEntry.imageVector)
            } else {
                val theme = context.theme
                // The bitmap is decoded once per path, id and theme combination. A drawable that
                // is not a BitmapDrawable fails the cast, and that or any other load error is
                // rethrown as ResourceResolutionException naming the path.
                val imageBitmap = remember(path, id, theme) {
                    try {
                        val drawable = res.getDrawable(id, null)
                        (drawable as BitmapDrawable).bitmap.asImageBitmap()
                    } catch (e: Exception) {
                        throw ResourceResolutionException("Error attempting to load resource: $path", e)
                    }
                }
                BitmapPainter(imageBitmap)
            }
        }

        @JvmStatic
        fun createPossiblyInnerType(jClass: Class<*>, arguments: List<KTypeProjection>): ParameterizedTypeImpl {
            // A top-level class, which has no declaring class, and a static nested class both take
            // every argument as their own. For an inner class, the first n arguments belong to it
            // and the rest build its owner. Example: Outer<A>.Inner<B> comes with arguments [B,
            // A]. Inner has one type parameter, so it takes [B], and Outer is built from [A].
            val ownerClass = jClass.declaringClass
                ?: return ParameterizedTypeImpl(jClass, null, arguments.map { getProjectionJavaType(it) })
            if (java.lang.reflect.Modifier.isStatic(jClass.modifiers)) {
                return ParameterizedTypeImpl(jClass, ownerClass, arguments.map { getProjectionJavaType(it) })
            }
            val n = jClass.typeParameters.size
            return ParameterizedTypeImpl(
                jClass,
                createPossiblyInnerType(ownerClass, arguments.subList(n, arguments.size)),
                arguments.subList(0, n).map { getProjectionJavaType(it) },
            )
        }

        // Closes groups of the writer until the given group index lies inside the current parent.
        @JvmStatic
        fun closeGroupsUpTo(writer: SlotWriter, applier: Applier<*>, index: Int) {
            while (true) {
                val parent = writer.parent
                // Stops when index lies strictly between the current parent and that group's end,
                // or when both are the root at 0. Otherwise the current parent is closed and the
                // check repeats one level up.
                if (index > parent && index < writer.currentGroupEnd || parent == 0 && index == 0) {
                    return
                }
                // skipToGroupEnd moves the writer to the parent's end before endGroup closes it.
                // When the parent group is a node, applier.up runs first, so the applier's current
                // node stays in step with the writer's parent.
                writer.skipToGroupEnd()
                if (isNode(writer.groups, writer.groupIndexToAddress(writer.parent))) {
                    applier.up()
                }
                writer.endGroup()
            }
        }

        @JvmStatic
        fun decodeBoolList(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<*>,
            registers: a2_2,
        ): Int {
            // Non-packed repeated bool. Each value is read as a 64-bit varint and stored as true
            // when nonzero. Tag peeks go through registers.a and so leave the value in registers.b
            // alone.
            val output = list as BooleanArrayList
            var pos = decodeVarint64(data, position, registers)
            output.addBoolean(registers.b != 0L)
            while (pos < limit) {
                val nextPosition = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint64(data, nextPosition, registers)
                output.addBoolean(registers.b != 0L)
            }
            return pos
        }
    }
}
