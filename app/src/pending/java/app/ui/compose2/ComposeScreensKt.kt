/*
 * Gathers unrelated top-level helpers: Compose UI functions for a labeled input, pager dot
 * indicators, a discounts screen and a message form, plus non-UI utilities for thread pools,
 * comma-separated "?" lists, byte concatenation and XOR, reading class annotation metadata,
 * Handler creation and name rewriting. PagerContent wraps a PagerState in an indicator state and
 * hands it to ItemRow, which draws a row of inactive dots and slides one active dot over them.
 * ScaffoldScreen gets its view model from Koin, starts loading once, and routes every content
 * event through onDiscountsEvent. The byte helpers check sizes before touching memory and throw
 * rather than truncate.
 */
package app.ui.compose2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.components2.LabelColors
import cz.mitalor.core.ui.domain.model.copy
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import phonenumber.LoadedState
import phonenumber.ViewState
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Forwards to Text4 by position rather than by name, so the argument order must match Text4's
 * parameters. The icon slot gets a LabelIcon built from the selection callback, type, disabled
 * flag and selected flag, and the sixth argument is always false.
 */
@Composable
fun LabeledInput(
    type: LabelType,
    labelText: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onSelectedChange: ((Boolean) -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    textColors: LabelColors = labelColors(),
    contentPadding: PaddingValues = PaddingValues(horizontal = LabelDimens.horizontalPadding),
    isError: Boolean = false,
    isDisabled: Boolean = false
) {
    Text4(
        labelText,
        modifier,
        null,
        trailingContent,
        { LabelIcon(onSelectedChange, type, isDisabled, isSelected) },
        false,
        textColors,
        contentPadding,
        isError,
        isDisabled
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerContent(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape
) {
    // Keyed on pagerState, so a new indicator state is built only when a different PagerState is
    // passed in; plain recompositions reuse the same one.
    val indicatorState = remember(pagerState) { PagerIndicatorState(pagerState) }
    ItemRow(
        indicatorState = indicatorState,
        pageCount = pagerState.pageCount,
        modifier = modifier,
        pageIndexMapping = pageIndexMapping,
        activeColor = activeColor,
        inactiveColor = inactiveColor,
        indicatorWidth = indicatorWidth,
        indicatorHeight = indicatorHeight,
        spacing = spacing,
        indicatorShape = indicatorShape
    )
}

@Composable
fun ScaffoldScreen(
    scaffoldState: ScaffoldState,
    navigateToDiscounts: (Int?) -> Unit,
    navigateToNews: () -> Unit,
    navigateToNewsDetail: (Int) -> Unit,
    navigateToExpirationScreen: () -> Unit
) {
    val parameter = viewModelParameter()
    // Remembering the lambda per parameter value keeps the same parameters definition across
    // recompositions until the parameter changes.
    val viewModelParameters = remember(parameter) { { parametersOf(parameter) } }
    val viewModel = koinViewModel<DiscountsViewModel>(parameters = viewModelParameters)
    val coroutineScope = rememberCoroutineScope()
    // Resolved during composition and passed to the event handler as a plain string.
    val titleString = stringResource(R.string.discounts_screen_title)
    val selectedCategories = viewModel.selectedCategories.collectAsState()
    val actionHandler = rememberActionHandler()
    // Keyed on Unit, so load runs once when the screen enters composition and not on
    // recomposition; returning to the screen goes through OnReturnEffect instead.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    OnReturnEffect(viewModel::onReturn)
    Box {
        DiscountsContent(viewModel.discounts, viewModel.categories, selectedCategories.value) { event ->
            onDiscountsEvent(
                event,
                actionHandler,
                navigateToExpirationScreen,
                viewModel,
                coroutineScope,
                navigateToNews,
                navigateToNewsDetail,
                navigateToDiscounts,
                scaffoldState,
                titleString
            )
        }
        BottomOverlay(Modifier.padding(bottom = Dimens.spacing), true)
        // Declared last in the Box so snackbars draw above both the content and the overlay,
        // anchored at the bottom centre.
        SnackbarHost(
            scaffoldState.snackbarHostState,
            Modifier.align(Alignment.BottomCenter),
            snackbar = { data -> DiscountsSnackbar(data) }
        )
    }
}

@Composable
fun ItemRow(
    indicatorState: IndicatorState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape
) {
    // Pixel sizes are computed during composition so the offset lambda below can work in whole
    // pixels during placement.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val indicatorModifier = Modifier
                .size(width = indicatorWidth, height = indicatorHeight)
                .background(color = inactiveColor, shape = indicatorShape)
            for (i in 0 until pageCount) {
                Box(indicatorModifier)
            }
        }
        // The active indicator is moved over the inactive ones.
        Box(
            Modifier
                .offset {
                    // Read inside the offset lambda, so a page change moves the dot at placement
                    // time. At density 2 with 8dp width and 8dp spacing, each step is 16 + 16 = 32
                    // px, and page 3 gives x = 96, the left edge of the fourth dot.
                    val position = pageIndexMapping(indicatorState.currentPage)
                    IntOffset(x = (spacingPx + indicatorWidthPx) * position, y = 0)
                }
                .size(width = indicatorWidth, height = indicatorHeight)
                .then(
                    if (pageCount > 0) {
                        // The active dot is painted only when there is at least one page; with
                        // pageCount 0 the box keeps its size but stays transparent.
                        Modifier.background(color = activeColor, shape = indicatorShape)
                    } else {
                        Modifier
                    }
                )
        )
    }
}

@Composable
fun MessageCard(
    isError: Boolean,
    message: String?,
    errorTextRes: Int?,
    onMessageChange: (String) -> Unit,
    onSubmit: () -> Unit,
    isLoading: Boolean
) {
    val scrollState = rememberFormScrollState()
    Column(modifier = Modifier.formScroll(scrollState).padding(Dimens.spacing)) {
        val fieldModifier = Modifier.errorHighlight(isError)
        val placeholder = stringResource(2131952526)
        // A null message is shown as an empty field.
        val nonNullMessage = message ?: ""
        val label = stringResource(2131952284)
        // With a null errorTextRes, no error string is resolved and the field gets a null error
        // message.
        val detailMessage = errorTextRes?.let {
            stringResource(it)
        }
        InputField(
            value = nonNullMessage,
            onValueChange = onMessageChange,
            modifier = fieldModifier,
            isError = isError,
            label = label,
            placeholder = placeholder,
            errorMessage = detailMessage
        )
        Spacer(Modifier.height(Dimens.spacing))
        PrimaryButton(
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131952311),
            isLoading = isLoading
        )
        BottomSpacer(Dimens.bottomSpacing)
    }
}

/**
 * The pool size clamps cores - 1 into the range 2 to 4: 1 core gives max(2, 0) = 2, 4 cores give
 * 3, and 16 cores give 4.
 */
fun createThreadPool(len: Boolean): ExecutorService {
    val threadFactory = PoolThreadFactory(len)
    val cores = Runtime.getRuntime().availableProcessors()
    val maxCap = 4
    return Executors.newFixedThreadPool(maxOf(2, minOf(cores - 1, maxCap)), threadFactory)
}

/**
 * Appends count question marks separated by commas, with no trailing comma: count 3 gives "?,?,?".
 * A count of 0 or less appends nothing.
 */
fun appendPlaceholders(count: Int, sb: StringBuilder) {
    for (i in 0 until count) {
        sb.append("?")
        if (i < count - 1) {
            sb.append(",")
        }
    }
}

@Throws(GeneralSecurityException::class)
fun concatBytes(vararg chunks: ByteArray): ByteArray {
    var totalLength = 0
    for (chunk in chunks) {
        // Compares against Int.MAX_VALUE minus the chunk size rather than adding first, so the
        // running total can never wrap to a negative value. With no chunks, the result is an empty
        // array.
        if (totalLength > Int.MAX_VALUE - chunk.size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        totalLength += chunk.size
    }
    val result = ByteArray(totalLength)
    var pos = 0
    for (chunk in chunks) {
        // A second pass copies the chunks in argument order, each at the running offset left by
        // the chunks before it.
        chunk.copyInto(result, pos)
        pos += chunk.size
    }
    return result
}

// Reads the Kotlin metadata annotations of the class into a header.
fun readClassMetadata(klass: Class<*>): KotlinClassMetadata? {
    val headerVisitor = HeaderAnnotationVisitor()
    // Every field is cleared before the scan so the header is built only from this class's
    // annotations.
    headerVisitor.metadataVersion = null
    headerVisitor.extraString = null
    headerVisitor.extraInt = 0
    headerVisitor.data = null
    headerVisitor.strings = null
    headerVisitor.incompatibleData = null
    headerVisitor.headerKind = null
    headerVisitor.extraData = null

    for (annotation in klass.declaredAnnotations) {
        val annotationClass = annotation.annotationClass.java
        val classId = ClassIds.of(annotationClass)
        val parent = classId.asSingleFqName()

        // The two metadata names get handler modes 0 and 1. Any other annotation is looked up in
        // kindsByClassId only while old metadata is not ignored and no kind has been found yet; a
        // match sets the kind and gets mode 2. Annotations that match none of these are skipped.
        val target = when {
            parent == KotlinMetadata.metadataFqName -> MetadataHandler(headerVisitor, 0)
            parent == KotlinMetadata.metadataFqNameAlt -> MetadataHandler(headerVisitor, 1)
            !HeaderAnnotationVisitor.ignoreOldMetadata && headerVisitor.headerKind == null -> {
                val kind = HeaderAnnotationVisitor.kindsByClassId[classId]
                if (kind != null) {
                    headerVisitor.headerKind = kind
                    MetadataHandler(headerVisitor, 2)
                } else {
                    null
                }
            }
            else -> null
        }

        target?.also { argumentVisitor ->
            AnnotationReader.read(argumentVisitor, annotation, annotationClass)
        }
    }

    val currentVersion = MetadataVersion.CURRENT
    val header: KotlinClassHeaderBuilder? = run {
        val kind = headerVisitor.headerKind
        val versionArray = headerVisitor.metadataVersion
        // Without both a kind and a version array, no header is built and the function returns
        // null.
        if (kind == null || versionArray == null) {
            return@run null
        }
        val version = MetadataVersion(versionArray, (headerVisitor.extraInt and 8) != 0)
        // For an incompatible version, the data moves to incompatibleData and data is cleared, and
        // the header is still built. For a compatible CLASS, FILE_FACADE or MULTIFILE_CLASS_PART
        // kind, missing data means no header.
        if (!version.isCompatible(currentVersion)) {
            headerVisitor.incompatibleData = headerVisitor.data
            headerVisitor.data = null
        } else if ((kind == HeaderKind.CLASS || kind == HeaderKind.FILE_FACADE ||
                kind == HeaderKind.MULTIFILE_CLASS_PART) && headerVisitor.data == null
        ) {
            return@run null
        }
        headerVisitor.extraData?.let { StringEncoding.decode(it) }
        KotlinClassHeaderBuilder(
            kind,
            version,
            headerVisitor.data,
            headerVisitor.incompatibleData,
            headerVisitor.strings,
            headerVisitor.extraString,
            headerVisitor.extraInt
        )
    }

    return header?.let { KotlinClassMetadata(klass, it) }
}

fun createHandler(looper: Looper): Handler {
    // From API 28 the compat helper is used. Below that, the Handler(Looper, Callback, boolean)
    // constructor is reached by reflection with a null callback and true.
    return if (Build.VERSION.SDK_INT >= 28) {
        HandlerCompatApi28.create(looper)
    } else {
        try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
                .newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            // Each reflection failure logs a warning and falls back to a plain Handler on the same
            // looper.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e2: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e2)
            Handler(looper)
        } catch (e3: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e3)
            Handler(looper)
        } catch (e4: InvocationTargetException) {
            // An exception thrown by the constructor itself is rethrown unwrapped if it is a
            // RuntimeException or an Error, and wrapped in a RuntimeException otherwise.
            val cause = e4.cause
            when (cause) {
                is RuntimeException -> throw cause
                is Error -> throw cause
                else -> throw RuntimeException(cause)
            }
        }
    }
}

fun fixKotlinName(name: FqName, prefix: String, replacement: String?, mask: Int): FqName? {
    // Bit 4 of the mask enables decapitalizing, bit 8 drops the replacement.
    val decapitalize = ((mask and 4) != 0)
    val dropReplacement = ((mask and 8) != 0)
    val safeName = if (dropReplacement) null else replacement
    if (name.isSpecial) return null

    val nameStr = name.asString()
    // Only names that start with the prefix, are longer than it, and continue with a character
    // outside a–z are rewritten. With prefix "get", "getaway" and "get" both return null.
    if (nameStr.startsWith(prefix, false) &&
        nameStr.length != prefix.length &&
        nameStr[prefix.length].let { it !in 'a'..'z' }
    ) {
        if (safeName != null) {
            // A replacement takes priority over decapitalizing: with prefix "get" and replacement
            // "is", "getFoo" becomes "isFoo".
            return FqName.identifier(safeName + nameStr.substring(prefix.length))
        }
        // Without the decapitalize flag, a matching name is returned unchanged.
        if (!decapitalize) return name

        var shortName = nameStr.substring(prefix.length)
        if (shortName.isNotEmpty() && isUpperCaseCharAt(shortName, 0)) {
            // For a run of leading capitals, all but the last capital before the first non-capital
            // are lowered. If isUpperCaseCharAt reports A–Z as capitals, "URLValue" finds index 4,
            // splits at 3, and gives "url" + "Value" = "urlValue". An all-capital "URL" becomes
            // "url".
            if (shortName.length != 1 && isUpperCaseCharAt(shortName, 1)) {
                val firstLowerIndex = (0..shortName.length - 1).firstOrNull { !isUpperCaseCharAt(shortName, it) }
                shortName = if (firstLowerIndex != null) {
                    val splitIndex = firstLowerIndex - 1
                    toLowerCaseAsciiOnly(shortName.substring(0, splitIndex)) + shortName.substring(splitIndex)
                } else {
                    toLowerCaseAsciiOnly(shortName)
                }
            } else if (shortName.isNotEmpty()) {
                val first = shortName[0]
                if (first in 'A'..'Z') {
                    shortName = Character.toLowerCase(first) + shortName.substring(1)
                }
            }
        }
        // A decapitalized result that is not a valid identifier yields null.
        if (FqName.isValidIdentifier(shortName)) {
            return FqName.identifier(shortName)
        }
    }
    return null
}

fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
    // All three buffers must have at least length bytes remaining. The relative get and put calls
    // then move each buffer's position forward by exactly length.
    if (length < 0 ||
        x.remaining() < length ||
        y.remaining() < length ||
        output.remaining() < length
    ) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
        )
    }
    for (i in 0 until length) {
        val xorByte = x.get().toInt() xor y.get().toInt()
        output.put(xorByte.toByte())
    }
}

fun xorBytesWithOffsets(offsetX: Int, offsetY: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray {
    // Written as size minus length compared with the offset, so the check does not compute offset
    // plus length. With x of size 10, length 4 and offsetX 7, 6 < 7 throws.
    if (length < 0 || x.size - length < offsetX || y.size - length < offsetY) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
        )
    }
    val res = ByteArray(length)
    for (i in res.indices) {
        res[i] = (x[i + offsetX].toInt() xor y[i + offsetY].toInt()).toByte()
    }
    return res
}

fun xorByteArrays(x: ByteArray, y: ByteArray): ByteArray {
    // Mismatched sizes throw IllegalArgumentException. Equal sizes XOR the whole arrays from
    // offset 0, and two empty arrays give an empty result.
    require(x.size == y.size) { "The lengths of x and y should match." }
    return xorBytesWithOffsets(0, 0, x.size, x, y)
}
