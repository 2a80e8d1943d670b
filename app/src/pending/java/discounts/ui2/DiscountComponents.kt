/*
 * Provides Compose building blocks for discount screens: a section header, a centred title bar, a
 * caption-plus-field column, a benefit card, an animated expandable panel, and icon buttons
 * composed into address and info rows. AddressRow and WeightedInfoRow are built from
 * IconTextButton, and AddressRow also uses ActionButton. The same file holds standalone helpers: a
 * coroutine channel factory, SQLite argument binding, a Poly1305 tag computation and a stroke
 * Paint factory. It also has resolver helpers whose two public variants differ only in the flag
 * they pass to resolveOverrides. computeMacTag reads and writes its little-endian words through
 * readUnsignedIntLe and writeUnsignedIntLe, and TAG_SIZE_IN_BYTES is the only top-level state.
 */
package discounts.ui2

import android.graphics.Paint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.SupportSQLiteProgram
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.backgroundImageUrl
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import java.util.AbstractCollection
import java.util.Arrays
import java.util.LinkedHashSet
import sd.a_2
import td.c_2

/**
 * Used by computeMacTag both as the message block length and as the length of the returned tag.
 */
private const val TAG_SIZE_IN_BYTES = 16

/** Creates a channel of the given capacity and overflow behaviour. */
public fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Channel<E> {
    // Maps the special capacity constants and the overflow policy onto a concrete Channel, so
    // callers can pass any combination without building it by hand.
    when (capacity) {
        // With a non-suspending policy, BUFFERED becomes a one-slot buffer, so the drop policy has
        // a single element to act on.
        Channel.BUFFERED ->
            return if (onBufferOverflow == BufferOverflow.SUSPEND) {
                Channel(Channel.BUFFERED)
            } else {
                Channel(1, onBufferOverflow)
            }
        Channel.CONFLATED -> {
            // CONFLATED already means "keep only the latest", so any explicit overflow policy
            // other than SUSPEND is rejected with IllegalArgumentException.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            // Conflation is expressed as a one-element buffer that drops the oldest value, so a
            // new send replaces the unread one.
            return Channel(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }
        // A rendezvous channel has no buffer for a drop policy to work on, so a non-suspending
        // policy switches to a one-slot buffer instead.
        Channel.RENDEZVOUS ->
            return if (onBufferOverflow == BufferOverflow.SUSPEND) {
                Channel(Channel.RENDEZVOUS)
            } else {
                Channel(1, onBufferOverflow)
            }
        // onBufferOverflow is ignored here, since an unlimited buffer never overflows.
        Channel.UNLIMITED -> return Channel(Channel.UNLIMITED)
        else -> {
            // Any other capacity is passed through, with the overflow policy only forwarded when
            // it differs from the default.
            return if (onBufferOverflow == BufferOverflow.SUSPEND)
                Channel(capacity)
            else
                Channel(capacity, onBufferOverflow)
        }
    }
}

@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    headerText: String
) {
    // Reuses SectionCard as a static header by giving it a no-op toggle.
    SectionCard(
        modifier = modifier,
        title = headerText,
        onToggle = {}
    )
}

@Composable
fun ActionButton(onClick: () -> Unit) {
    // The two equal-weight spacers split the free width evenly, which keeps the title centred
    // between the start and end icon buttons.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClick) {}
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.discount_close),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle2
        )
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = {}) {}
    }
}

@Composable
fun LabeledCaptionField(
    labelText: String,
    captionText: String,
    modifier: Modifier = Modifier,
    placeholderText: String? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = false,
    colors: FieldColors = LabelColors.defaultColors(),
    contentPadding: PaddingValues = PaddingValues(horizontal = Spacings.horizontal),
    visible: Boolean = false,
    readOnly: Boolean = false,
    captionContent: (@Composable RowScope.() -> Unit)? = null
) {
    // The caption strip and the field below share colors and contentPadding, so their text lines
    // up and their backgrounds match.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = colors.background
        ) {
            Row(
                modifier = Modifier.padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = captionText, modifier = Modifier.weight(1f))
                // Optional caption content is invoked in the Row's scope after the caption text,
                // which takes the remaining width through weight(1f).
                captionContent?.invoke(this)
            }
        }
        LabelField(
            text = labelText,
            placeholder = placeholderText,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            enabled = enabled,
            colors = colors,
            contentPadding = contentPadding,
            visible = visible,
            readOnly = readOnly
        )
    }
}

@Composable
fun BenefitCard(
    provider: ProviderModel,
    benefit: BenefitModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = false
) {
    // The benefit summary is passed both as the card title and as its body content.
    ProviderListCard(
        title = benefit.summary,
        subtitle = provider.name,
        imageUrl = provider.backgroundImageUrl(),
        logoUrl = provider.logoURL,
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = !enabled) { onClick() },
        highlighted = false,
        titleMaxLines = 2,
        subtitleMaxLines = 1,
        contentPadding = Paddings.small,
        cornerRadius = Corners.card,
        enabled = enabled,
        content = { Text(text = benefit.summary) }
    )
}

@Composable
fun AnimatedPanel(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onLeading: () -> Unit = {},
    onTrailing: () -> Unit = {},
    onExtra: () -> Unit = {},
    onAction: () -> Unit = {},
    title: String? = null,
    subtitle: String? = null,
    caption: String? = null,
    enabled: Boolean = false,
    durationMillis: Int = 200,
    onSecondaryClick: (() -> Unit)? = null,
    onTertiaryClick: (() -> Unit)? = null
) {
    // In a light theme the panel uses the material surface color, otherwise the app's panel
    // background color.
    val containerColor = if (MaterialTheme.colors.isLight) {
        MaterialTheme.colors.surface
    } else {
        AppTheme.colors.panelBackground
    }
    val accentColor = AppTheme.colors.accent
    val contentPadding = PaddingValues(
        start = Paddings.medium,
        top = Paddings.small,
        end = Paddings.medium,
        bottom = Paddings.medium
    )
    // The fade of the secondary row runs for a quarter of the resize animation.
    val fadeDelayMillis = durationMillis / 4
    // The colour is applied both as a background modifier and as the Surface color.
    // animateContentSize uses the same duration, so the resize follows the secondary row as it
    // appears or disappears.
    Surface(
        modifier = modifier
            .background(containerColor, RectangleShape)
            .animateContentSize(animationSpec = tween(durationMillis)),
        color = containerColor
    ) {
        Column(modifier = Modifier.padding(contentPadding)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onLeading) {}
                Column(modifier = Modifier.weight(1f)) {
                    title?.let { Text(text = it) }
                    subtitle?.let { Text(text = it, color = accentColor) }
                }
                IconButton(onClick = onTrailing, enabled = enabled) {}
            }
            // With the default 200 ms, fadeDelayMillis is 50. The row then fades in over 200 ms
            // after a 50 ms delay, and fades out over 50 ms.
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(tween(durationMillis, delayMillis = fadeDelayMillis)),
                exit = fadeOut(tween(fadeDelayMillis))
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    caption?.let { Text(text = it, modifier = Modifier.weight(1f)) }
                    IconButton(onClick = onExtra) {}
                    IconButton(onClick = onAction) {}
                    // The optional handlers add extra buttons only when supplied, so a null
                    // handler removes its button rather than showing a dead one.
                    onSecondaryClick?.let { IconButton(onClick = it) {} }
                    onTertiaryClick?.let { IconButton(onClick = it) {} }
                }
            }
        }
    }
}

@Composable
fun IconTextButton(
    onClick: () -> Unit,
    leadingIcon: ImageVector,
    text: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    onTrailingClick: (() -> Unit)? = null
) {
    // The height is fixed to Dimens.avatarSmall. The text takes weight(1f), so an optional
    // trailing button is pushed to the end edge.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(Dimens.avatarSmall),
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = AppTheme.colors.buttonContent
        ),
        contentPadding = ButtonDefaults.ContentPadding
    ) {
        Icon(imageVector = leadingIcon, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, modifier = Modifier.weight(1f))
        if (onTrailingClick != null) {
            IconButton(onClick = onTrailingClick) {}
        }
    }
}

@Composable
fun AddressRow(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    buttonColor: Color,
    onAddressClick: () -> Unit,
    street: String?,
    city: String?,
    contentPadding: PaddingValues,
    onStreetTrailingClick: (() -> Unit)? = null,
    onCityTrailingClick: (() -> Unit)? = null
) {
    // Lays out a title bar, then the street and city buttons stacked with a divider between them.
    Column(
        modifier = Modifier.padding(contentPadding)
    ) {
        ActionButton(onClick = onClick)
        // This button squares its bottom corners and the city button squares its top corners, so
        // the pair reads as one rounded block split by the divider. A null or empty street shows
        // the fallback string resource.
        IconTextButton(
            onClick = onLongClick,
            leadingIcon = Icons.Outlined.Info,
            text = if (!street.isNullOrEmpty()) street else stringResource(R.string.provider_name_fallback),
            backgroundColor = buttonColor,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small.copy(
                bottomEnd = CornerSize(0.dp),
                bottomStart = CornerSize(0.dp)
            ),
            onTrailingClick = onStreetTrailingClick
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.divider,
            thickness = 1.dp
        )
        // A null city becomes an empty label instead of the fallback used for the street.
        IconTextButton(
            onClick = onAddressClick,
            leadingIcon = Icons.Outlined.Place,
            text = city ?: "",
            backgroundColor = buttonColor,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small.copy(
                topStart = CornerSize(0.dp),
                topEnd = CornerSize(0.dp)
            ),
            onTrailingClick = onCityTrailingClick
        )
    }
}

@Composable
fun WeightedInfoRow(
    onClick: () -> Unit,
    label: String?,
    value: String?,
    color: Color,
    onToggleClick: () -> Unit,
    enabled: Boolean,
    contentPadding: PaddingValues
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
    ) {
        // A null or empty label falls back to the string resource, just as the street does in
        // AddressRow.
        val name = if (!label.isNullOrEmpty()) label else stringResource(R.string.provider_name_fallback)
        // The value is appended after a bullet only when it is not blank. For example, label
        // "Shop" with value "10%" gives "Shop • 10%", and value "  " gives just "Shop".
        IconTextButton(
            onClick = onClick,
            leadingIcon = Icons.Outlined.Info,
            text = name + if (!value.isNullOrBlank()) " \u2022 $value" else "",
            backgroundColor = color,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(12.dp))
        ToggleActionButton(
            onClick = onToggleClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = color,
                contentColor = MaterialTheme.colors.primary
            )
        )
    }
}

/**
 * Binds each argument by its runtime type; a null array binds nothing.
 */
fun bindArguments(statement: SupportSQLiteProgram, args: Array<out Any?>?) {
    if (args == null) return
    // SQLite parameters are 1-based, so element 0 binds at position 1.
    args.forEachIndexed { index, arg ->
        val position = index + 1
        // Floats are widened to double and whole numbers to long. Booleans become 1 or 0, and any
        // other type throws IllegalArgumentException.
        when (arg) {
            null -> statement.bindNull(position)
            is ByteArray -> statement.bindBlob(position, arg)
            is Float -> statement.bindDouble(position, arg.toDouble())
            is Double -> statement.bindDouble(position, arg)
            is Long -> statement.bindLong(position, arg)
            is Int -> statement.bindLong(position, arg.toLong())
            is Short -> statement.bindLong(position, arg.toLong())
            is Byte -> statement.bindLong(position, arg.toLong())
            is String -> statement.bindString(position, arg)
            is Boolean -> statement.bindLong(position, if (arg) 1 else 0)
            else -> throw IllegalArgumentException(
                "Cannot bind $arg at index $position Supported types: Null, ByteArray, Float," +
                    " Double, Long, Int, Short, Byte, String"
            )
        }
    }
}

/** Computes the Poly1305 tag of [message] under the 32-byte [key]. */
fun computeMacTag(key: ByteArray, message: ByteArray): ByteArray {
    // The first 16 key bytes form r, the multiplier, and the last 16 form s, which is added to the
    // tag at the end.
    require(key.size == 32) {
        "The key length in bytes must be 32."
    }
    var c: Long
    var d0: Long
    var d1: Long
    var d2: Long
    var d3: Long
    var d4: Long
    var h0: Long = 0
    var h1: Long = 0
    var h2: Long = 0
    var h3: Long = 0
    var h4: Long = 0
    // Splits r into five 26-bit limbs. The masks both cut the limbs and clear the bits that
    // Poly1305 clamping requires.
    val r0: Long = readUnsignedIntLe(key, 0) and 0x3ffffff
    val r1: Long = (readUnsignedIntLe(key, 3) shr 2) and 0x3ffff03
    val r2: Long = (readUnsignedIntLe(key, 6) shr 4) and 0x3ffc0ff
    val r3: Long = (readUnsignedIntLe(key, 9) shr 6) and 0x3f03fff
    val r4: Long = (readUnsignedIntLe(key, 12) shr 8) and 0x00fffff
    // Since 2^130 ≡ 5 mod (2^130 − 5), a product that overflows the top limb is folded back by
    // multiplying by 5. Precomputing r·5 saves that multiply in the loop.
    val s1 = r1 * 5
    val s2 = r2 * 5
    val s3 = r3 * 5
    val s4 = r4 * 5
    // Holds 16 message bytes plus one byte for the appended 1.
    val buffer = ByteArray(17)
    var offset = 0
    // With an empty message the loop never runs and h stays 0, so the tag equals the last 16 key
    // bytes.
    while (offset < message.size) {
        // Only the final block can be shorter than 16 bytes.
        val blockSize = min(TAG_SIZE_IN_BYTES, message.size - offset)
        System.arraycopy(message, offset, buffer, 0, blockSize)
        // A full block puts the 1 at index 16, which adds 2^128 through h4. In a short block the 1
        // lands inside the first 16 bytes instead.
        buffer[blockSize] = 1
        // Clears bytes left over from the previous block. For a 5-byte final block, byte 5 is 1
        // and bytes 6 to 16 are zero.
        if (blockSize != buffer.size - 1) {
            Arrays.fill(buffer, blockSize + 1, buffer.size, 0.toByte())
        }
        // Adds the padded block into the accumulator limb by limb, reading overlapping 32-bit
        // words and shifting each to its 26-bit boundary.
        h0 += readUnsignedIntLe(buffer, 0) and 0x3ffffff
        h1 += (readUnsignedIntLe(buffer, 3) shr 2) and 0x3ffffff
        h2 += (readUnsignedIntLe(buffer, 6) shr 4) and 0x3ffffff
        h3 += (readUnsignedIntLe(buffer, 9) shr 6) and 0x3ffffff
        h4 += (readUnsignedIntLe(buffer, 12) shr 8) and 0x3ffffff
        // buffer[16] is 1 only for a full block, contributing bit 128 as the 25th bit of h4.
        h4 += buffer[16].toLong() shl 24
        // Multiplies h by r modulo 2^130 − 5, with each limb carrying into the next through shr
        // 26. The s terms handle products that wrap past 2^130.
        d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1
        d1 = (d0 shr 26) + h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2
        d2 = (d1 shr 26) + h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3
        d3 = (d2 shr 26) + h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4
        d4 = (d3 shr 26) + h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0
        h0 = d0 and 0x3ffffff
        h1 = d1 and 0x3ffffff
        h2 = d2 and 0x3ffffff
        h3 = d3 and 0x3ffffff
        h4 = d4 and 0x3ffffff
        // The carry out of the top limb has weight 2^130, so it re-enters at the bottom multiplied
        // by 5.
        h0 += (d4 shr 26) * 5
        h1 += h0 shr 26
        h0 = h0 and 0x3ffffff
        // The offset advances by 16 even after a short block, which ends the loop.
        offset += TAG_SIZE_IN_BYTES
    }
    // After the loop, carries are fully propagated so every limb fits in 26 bits before the final
    // comparison.
    c = h1 shr 26
    h1 = h1 and 0x3ffffff
    h2 += c
    c = h2 shr 26
    h2 = h2 and 0x3ffffff
    h3 += c
    c = h3 shr 26
    h3 = h3 and 0x3ffffff
    h4 += c
    c = h4 shr 26
    h4 = h4 and 0x3ffffff
    h0 += c * 5
    c = h0 shr 26
    h0 = h0 and 0x3ffffff
    h1 += c
    // Computes g = h + 5 − 2^130, that is h − p. g4 comes out negative exactly when h is already
    // below p.
    val g0 = h0 + 5
    c = g0 shr 26
    val g1 = h1 + c
    c = g1 shr 26
    val g2 = h2 + c
    c = g2 shr 26
    val g3 = h3 + c
    c = g3 shr 26
    val g4 = h4 + c - (1 shl 26)
    // All ones when g4 is non-negative, selecting the reduced value g over h.
    val mask = (g4 shr 63).inv()
    // Chooses between h and g with masks instead of a branch, so both paths do the same work.
    h0 = (h0 and mask.inv()) or (g0 and 0x3ffffff and mask)
    h1 = (h1 and mask.inv()) or (g1 and 0x3ffffff and mask)
    h2 = (h2 and mask.inv()) or (g2 and 0x3ffffff and mask)
    h3 = (h3 and mask.inv()) or (g3 and 0x3ffffff and mask)
    h4 = (h4 and mask.inv()) or (g4 and mask)
    // Repacks the five 26-bit limbs into four 32-bit words. Bits above 32 are dropped when each
    // word is masked with 0xffffffffL below.
    d0 = h0 or (h1 shl 26)
    d1 = (h1 shr 6) or (h2 shl 20)
    d2 = (h2 shr 12) or (h3 shl 14)
    d3 = (h3 shr 18) or (h4 shl 8)

    val secretTag = ByteArray(TAG_SIZE_IN_BYTES)
    // Adds s word by word, passing each carry on through tmp shr 32. writeUnsignedIntLe keeps only
    // the low 32 bits, and the final carry is dropped, so the sum is taken mod 2^128.
    var tmp = (d0 and 0xffffffffL) + readUnsignedIntLe(key, 16)
    writeUnsignedIntLe(secretTag, tmp, 0)
    tmp = (d1 and 0xffffffffL) + readUnsignedIntLe(key, 20) + (tmp shr 32)
    writeUnsignedIntLe(secretTag, tmp, 4)
    tmp = (d2 and 0xffffffffL) + readUnsignedIntLe(key, 24) + (tmp shr 32)
    writeUnsignedIntLe(secretTag, tmp, 8)
    tmp = (d3 and 0xffffffffL) + readUnsignedIntLe(key, 28) + (tmp shr 32)
    writeUnsignedIntLe(secretTag, tmp, 12)
    return secretTag
}

/**
 * Plain Int equality, usable as a function reference.
 */
fun intsEqual(first: Int, second: Int) = first == second

fun getAnnotationParameterByName(
  name: Name,
  annotationClass: ClassDescriptor
): ValueParameterDescriptor? {
  // Returns null when the annotation class has zero or several constructors, or when the single
  // constructor has no parameter with this name.
  return annotationClass
    .constructors.singleOrNull()
    ?.valueParameters
    ?.firstOrNull { it.name == name }
}

fun createStrokePaint(color: Int, strokeWidth: Float): Paint? {
    // A width of zero, a negative width or NaN gives no paint at all, so callers must handle null
    // as "draw no stroke".
    return if (strokeWidth > 0) {
        Paint().apply {
            this.color = color
            this.strokeWidth = strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    } else {
        null
    }
}

inline fun readUnsignedIntLe(bytes: ByteArray, offset: Int): Long {
    // Each byte is masked with 0xFF before shifting so sign extension cannot set high bits. The
    // result ranges from 0 to 2^32 − 1, for example bytes 01 00 00 80 give 0x80000001. Bytes
    // offset to offset+3 must exist.
    return (bytes[offset].toLong() and 0xFF) or
        ((bytes[offset + 1].toLong() and 0xFF) shl 8) or
        ((bytes[offset + 2].toLong() and 0xFF) shl 16) or
        ((bytes[offset + 3].toLong() and 0xFF) shl 24)
}

inline fun writeUnsignedIntLe(bytes: ByteArray, value: Long, offset: Int) {
    // Writes the low 32 bits least significant byte first and discards everything above them,
    // which computeMacTag relies on to drop carries.
    var x = value
    for (i in offset until offset + 4) {
        bytes[i] = (x and 0xFF).toByte()
        x = x shr 8
    }
}

internal fun LazyJavaResolverContext.wrapTypeUseAnnotations(annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations {
    // Wraps the owner's annotations in a LazyJavaAnnotations bound to this context, passing false
    // as the third argument.
    return LazyJavaAnnotations(this, annotationsOwner, false)
}

fun resolveOverrides(
    name: Name,
    membersFromSupertypes: Collection<CallableMemberDescriptor>,
    membersFromCurrent: Collection<CallableMemberDescriptor>,
    classDescriptor: ClassDescriptor,
    errorReporter: ErrorReporter,
    overridingUtil: OverridingUtil,
    skipDynamicMembers: Boolean
): LinkedHashSet<CallableMemberDescriptor> {
    // An insertion-ordered set, so the returned members keep the order in which they were added.
    val result = LinkedHashSet<CallableMemberDescriptor>()
    // The set is passed into a_2 together with the error reporter and flag. It is then returned
    // unchanged, so its contents are whatever that object adds during this call.
    overridingUtil.generateOverridesInFunctionGroup(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        a_2(errorReporter, result, skipDynamicMembers)
    )
    return result
}

/**
 * Same as resolveOverrides with skipDynamicMembers set to false.
 */
public fun resolveOverridesForNonStaticMembers(
    name: Name,
    membersFromSupertypes: AbstractCollection<CallableMemberDescriptor>,
    membersFromCurrent: Collection<CallableMemberDescriptor>,
    classDescriptor: ClassDescriptor,
    errorReporter: ErrorReporter,
    overridingUtil: OverridingUtil,
): LinkedHashSet<CallableMemberDescriptor> =
    resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, skipDynamicMembers = false)

/**
 * Same as resolveOverrides with skipDynamicMembers set to true; only the flag differs from the
 * non-static variant.
 */
public fun resolveOverridesForStaticMembers(
    name: Name,
    membersFromSupertypes: Collection<CallableMemberDescriptor>,
    membersFromCurrent: AbstractCollection<CallableMemberDescriptor>,
    classDescriptor: c_2,
    errorReporter: ErrorReporter,
    overridingUtil: OverridingUtil,
): LinkedHashSet<CallableMemberDescriptor> =
    resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, skipDynamicMembers = true)
