/*
 * Provides shared Compose building blocks and a few screens, all held in the companion of an
 * abstract class. A text field wrapper caps the length of edits, reports a change only when the
 * text really differs, and validates when focus leaves or a keyboard action fires. Image, news,
 * feed and voucher composables sit alongside it. Screens get their view models from Koin, start
 * loading in LaunchedEffect blocks and pass state and callbacks down to content composables.
 * Non-UI helpers turn a Google Play services Task into a suspending call, build a source-atop tint
 * filter for the running API level and wrap reflected annotations.
 */
package app.ui5

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.gms.tasks.Task
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.feature.home.domain.model.Feed
import cz.mitalor.feature.home.domain.model.News
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetailScreenState
import app.analytics.rememberAnalytics
import app.article.ArticleContent
import app.article.ArticleViewModel
import app.home.feed.SeeMoreNewsClick
import app.links.rememberLinkHandler
import app.network.ConnectionState
import app.news.NewsListViewModel
import app.news.preview.PreviewNews
import app.ui.components.TopBar
import app.ui.compose.AppShapes
import app.theme.CardSizes
import app.theme.StrokeSizes
import app.ui.compose.appColors
import app.ui.scaffold.ScreenScaffold
import app.ui.sections.HorizontalSection
import app.ui.system.StatusBarStyle
import feature.vouchers.VoucherDetailBody
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.structure.classId
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Has no instance members; everything is reached through the companion, as in ComposeUi.TextField,
 * with no instance needed.
 */
abstract class ComposeUi {
    companion object {
        /**
         * Wraps OutlinedTextField with a caption label above and an animated error or helper line
         * below. The shown text always comes from value, while a stored TextFieldValue keeps
         * cursor and composition across recompositions. With maxLength 4 and value "abcd", typing
         * "e" yields "abcde", which is cut back to "abcd". That equals lastTextValue, so
         * onValueChange is not called.
         */
        @Composable
        fun TextField(
            value: String,
            onValueChange: (String) -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            readOnly: Boolean = false,
            placeholder: String = "",
            label: String = "",
            leadingIcon: (@Composable () -> Unit)? = null,
            trailingIcon: (@Composable () -> Unit)? = null,
            visualTransformation: VisualTransformation = VisualTransformation.None,
            keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
            singleLine: Boolean = true,
            maxLines: Int = Int.MAX_VALUE,
            helperText: String? = null,
            errorText: String? = null,
            maxLength: Int? = null,
            supportingTextMaxLines: Int = 2,
            shape: Shape = AppShapes.textField,
            textStyle: TextStyle = MaterialTheme.typography.body1,
            colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = MaterialTheme.colors.surface,
                focusedBorderColor = MaterialTheme.colors.primary,
                unfocusedBorderColor = appColors().border,
                leadingIconColor = appColors().icon,
                trailingIconColor = appColors().icon,
                focusedLabelColor = MaterialTheme.colors.primary,
                unfocusedLabelColor = MaterialTheme.colors.primary,
                placeholderColor = appColors().hint
            ),
            onValidate: (String) -> Unit = {},
            onImeAction: () -> Unit = {}
        ) {
            // Remembered so the focus callback can tell a real loss of focus from the first
            // unfocused report.
            var isFocused by remember { mutableStateOf(false) }
            val interactionSource = MutableInteractionSource()
            // Only validation sees this cut copy; the field itself still displays value as given.
            val displayValue = if (maxLength != null) value.take(maxLength) else value
            val textColor by colors.textColor(enabled)
            // Error is passed as true, so this always resolves to the error indicator colour; it
            // is used only for the error line.
            val errorColor by colors.indicatorColor(enabled, true, interactionSource)
            // The label turns to the error colour whenever errorText is non-null.
            val labelColor by colors.labelColor(enabled, errorText != null, interactionSource)

            // Starts with the cursor at the end, e.g. "abc" gives TextRange(3, 3), so editing
            // continues after existing text.
            var textFieldValueState by remember {
                mutableStateOf(
                    TextFieldValue(
                        text = value,
                        selection = if (value.isEmpty()) TextRange.Zero else TextRange(value.length, value.length)
                    )
                )
            }
            // Text is rebuilt from value on every composition, making the caller the owner of the
            // content while selection and composition come from local state.
            val textFieldValue = textFieldValueState.copy(text = value)
            // Keeps the stored selection and composition in step with the value shown
            SideEffect {
                // Only a selection or composition difference causes a write; a difference in text
                // alone is left alone because text is re-applied from value above.
                if (textFieldValue.selection != textFieldValueState.selection ||
                    textFieldValue.composition != textFieldValueState.composition
                ) {
                    textFieldValueState = textFieldValue
                }
            }
            // Reset to value whenever the caller passes a new value, so the change check below
            // compares against what the caller last supplied.
            var lastTextValue by remember(value) { mutableStateOf(value) }

            Column {
                if (label.isNotEmpty()) {
                    Text(
                        text = label,
                        modifier = Modifier.padding(start = 8.dp, end = 16.dp, bottom = 3.dp).fillMaxWidth(),
                        color = labelColor,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.caption
                    )
                }
                // One handler serves every IME action: it validates the length-capped text, then
                // runs onImeAction. Keying on displayValue makes the lambda see the current text.
                val keyboardAction: KeyboardActionScope.() -> Unit = remember(displayValue, onValidate, onImeAction) {
                    {
                        onValidate(displayValue)
                        onImeAction()
                    }
                }
                // Positional order is onDone, onGo, onNext, onPrevious, onSearch and onSend, so
                // every action runs the same handler.
                val keyboardActions = KeyboardActions(
                    keyboardAction,
                    keyboardAction,
                    keyboardAction,
                    keyboardAction,
                    keyboardAction,
                    keyboardAction
                )
                val isError = errorText != null
                // Validates only on a focused-to-unfocused transition; the first event with focus
                // false does nothing, since isFocused starts false.
                val onFocusChangedCallback: (FocusState) -> Unit = remember(displayValue, onValidate) {
                    { focusState ->
                        if (isFocused && !focusState.isFocused) {
                            onValidate(displayValue)
                        }
                        isFocused = focusState.isFocused
                    }
                }
                val fieldModifier = modifier.fillMaxWidth().onFocusChanged(onFocusChangedCallback)
                // Stores the full TextFieldValue so cursor moves persist, but calls onValueChange
                // only when the text changed. A pure selection change leaves changed false and the
                // caller is not called.
                val onTextFieldValueChange: (TextFieldValue) -> Unit = remember(value, maxLength, onValueChange) {
                    { newValue ->
                        val limited = if (maxLength != null) {
                            newValue.copy(text = newValue.text.take(maxLength))
                        } else {
                            newValue
                        }
                        textFieldValueState = limited
                        val changed = lastTextValue != limited.text
                        lastTextValue = limited.text
                        if (changed) {
                            onValueChange(limited.text)
                        }
                    }
                }
                OutlinedTextField(
                    value = textFieldValue,
                    onValueChange = onTextFieldValueChange,
                    modifier = fieldModifier,
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = textStyle,
                    placeholder = { Text(text = placeholder, style = textStyle) },
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    isError = isError,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    shape = shape,
                    colors = colors
                )
                // Error text takes precedence over helper text; animateContentSize eases the
                // height change when either appears or disappears.
                Box(modifier = Modifier.align(Alignment.End).animateContentSize()) {
                    if (errorText != null) {
                        StyledText(errorText, errorColor, supportingTextMaxLines)
                    } else if (helperText != null) {
                        StyledText(helperText, textColor, supportingTextMaxLines)
                    }
                }
            }
        }

        /**
         * Shows short supporting text in the overline style, clipped to maxLines.
         */
        @Composable
        fun StyledText(text: String, color: Color, maxLines: Int) {
            ProvideTextStyle(MaterialTheme.typography.overline) {
                Text(text = text, color = color, maxLines = maxLines)
            }
        }

        /**
         * Outlined button with card height and shape, background colour and zero padding; its
         * content comes from ClickableTextContent with the same enabled flag.
         */
        @Composable
        fun ClickableText(
            onClick: () -> Unit,
            enabled: Boolean,
            modifier: Modifier = Modifier
        ) {
            Button(
                onClick = onClick,
                modifier = modifier.height(CardSizes.height),
                enabled = enabled,
                shape = CardSizes.shape,
                border = BorderStroke(StrokeSizes.thin, appColors().border),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.background),
                contentPadding = PaddingValues(0.dp)
            ) {
                ClickableTextContent(enabled)
            }
        }

        /**
         * Behaves like an image: it draws the painter through a paint modifier clipped to bounds.
         * It adds image semantics only when a description is given, so a null description leaves
         * it out of accessibility.
         */
        @Composable
        fun ContentImage(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier = Modifier,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1.0f,
            colorFilter: ColorFilter? = null
        ) {
            val semantics = if (contentDescription != null) {
                Modifier.semantics {
                    this.contentDescription = contentDescription
                    this.role = Role.Image
                }
            } else {
                Modifier
            }
            // Draws only the painter; the layout takes the smallest size its constraints allow
            Layout(
                modifier = modifier
                    .then(semantics)
                    .clipToBounds()
                    .paint(
                        painter,
                        alignment = alignment,
                        contentScale = contentScale,
                        alpha = alpha,
                        colorFilter = colorFilter
                    ),
                measurePolicy = { _, constraints ->
                    layout(constraints.minWidth, constraints.minHeight) {}
                }
            )
        }

        /**
         * Gets a Koin view model built with articleId as its parameter. It loads once on entry and
         * tracks a view whenever the loaded article changes. Back presses go to onNavigateBack.
         */
        @Composable
        fun ArticleScreen(articleId: Int, onNavigateBack: () -> Unit) {
            val viewModel: ArticleViewModel = koinViewModel { parametersOf(articleId) }
            val analytics = rememberAnalytics()
            BackHandler { onNavigateBack() }
            // Keyed on Unit, so loading runs once each time this screen enters composition, not on
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.loadArticle()
            }
            val article = viewModel.state.news
            // Keyed on the article read here, so tracking runs once at start and again for each
            // different article value.
            LaunchedEffect(article) {
                viewModel.trackArticleView(analytics)
            }
            ScreenScaffold(statusBarStyle = StatusBarStyle.ALWAYS_LIGHT) {
                ArticleContent(viewModel, onNavigateBack)
            }
        }

        /**
         * Full-width small-shaped surface with a thin border; the inner layout is delegated to
         * NewsItemContent.
         */
        @Composable
        fun NewsItem(
            item: News,
            modifier: Modifier = Modifier,
            flavour: ThemeFlavour = ThemeFlavour.ISIC,
            enabled: Boolean = false
        ) {
            Surface(
                modifier = modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.small,
                border = BorderStroke(StrokeSizes.thin, appColors().border)
            ) {
                NewsItemContent(item, flavour, enabled)
            }
        }

        /**
         * Connects the news list view model to its content. It starts loading, reports scroll and
         * connectivity changes, and routes link opens through the link handler.
         */
        @Composable
        fun FeedScreen(navigateBack: () -> Unit, navigateToNewsDetail: (News) -> Unit) {
            val isOnline = ConnectionState.isOnline.collectAsState()
            val viewModel: NewsListViewModel = koinViewModel()
            val listState = rememberLazyListState()
            BackHandler { navigateBack() }
            val linkHandler = rememberLinkHandler()
            // Keyed on the view model instance, so news loads once per instance rather than on
            // each recomposition.
            LaunchedEffect(viewModel) {
                viewModel.loadNews()
            }
            // Re-runs when scrolling starts and when it stops, each time reporting the first
            // visible index.
            LaunchedEffect(listState.isScrollInProgress) {
                viewModel.onListScrolled(listState.firstVisibleItemIndex)
            }
            // Also runs for the initial value, so the view model always hears the starting
            // connectivity.
            LaunchedEffect(isOnline.value) {
                viewModel.onConnectivityChanged(isOnline.value)
            }
            // Arguments are positional, so their order must match NewsListContent's parameters.
            NewsListContent(
                viewModel.state,
                listState,
                viewModel::loadMoreNews,
                navigateBack::invoke,
                navigateToNewsDetail,
                viewModel.themeFlavour,
                { link -> linkHandler.open(link) }
            )
        }

        /**
         * Renders a horizontal news section at half item width. Tapping an item sends the News
         * itself to onEvent; "see more" sends SeeMoreNewsClick.
         */
        @Composable
        fun FeedContent(feed: FutureData<Feed>, themeFlavour: ThemeFlavour, onEvent: (Any) -> Unit) {
            val sectionTitle = stringResource(2131952464)
            // Without data, two preview items fill the row, so a loading or failed feed still
            // shows placeholder cards.
            val items = feed.dataOrNull?.news ?: listOf(PreviewNews.first, PreviewNews.second)

            HorizontalSection(
                title = sectionTitle,
                items = items,
                onSeeMore = { onEvent(SeeMoreNewsClick) },
                itemWidthFraction = 0.5,
                isLoading = feed.isLoading
            ) { news ->
                NewsItem(
                    item = news,
                    modifier = Modifier.clickable { onEvent(news) },
                    flavour = themeFlavour,
                    enabled = feed.isLoading
                )
            }
        }

        /**
         * Shows voucherText inside an InfoSection titled headerText; tapping the text passes that
         * same string to onClick.
         */
        @Composable
        fun VoucherHeader(
            modifier: Modifier = Modifier,
            headerText: String,
            voucherText: String,
            onClick: (String) -> Unit = {}
        ) {
            InfoSection(modifier = modifier, title = headerText) {
                Text(text = voucherText, modifier = Modifier.clickable { onClick(voucherText) })
            }
        }

        /**
         * Lays out a top bar over a themed surface holding the voucher body, and shows a redeem
         * confirmation dialog on top when asked.
         */
        @Composable
        fun VoucherDetailContent(
            screenState: VoucherDetailScreenState,
            onNavigateBack: () -> Unit = {},
            onClose: (Any) -> Unit = {},
            onIssueRetry: () -> Unit = {},
            onBenefitRetry: () -> Unit = {},
            onRedeem: () -> Unit = {},
            onItemClick: () -> Unit = {}
        ) {
            // Keyed on screenState, so the barcode view closes each time a new screen state
            // arrives.
            val showBarcode = remember(screenState) { mutableStateOf(false) }
            // Not keyed, so the dialog stays open across state updates until its dismiss callback
            // sets this to false.
            val showRedeemConfirmation = remember { mutableStateOf(false) }
            if (showRedeemConfirmation.value) {
                RedeemConfirmationDialog(onRedeem, { showRedeemConfirmation.value = false })
            }
            Column {
                TopBar(title = stringResource(2131952695), onNavigateBack = onNavigateBack)
                // Light themes use the app's own background colour; dark themes fall back to the
                // Material background.
                val backgroundColor = if (MaterialTheme.colors.isLight) {
                    appColors().background
                } else {
                    MaterialTheme.colors.background
                }
                Surface(modifier = Modifier.fillMaxSize(), color = backgroundColor) {
                    // Passes both toggles as mutable state so the body can open the barcode or the
                    // confirmation dialog itself; argument order is positional.
                    VoucherDetailBody(
                        screenState,
                        onNavigateBack,
                        onBenefitRetry,
                        onIssueRetry,
                        onRedeem,
                        onClose,
                        showBarcode,
                        onItemClick,
                        showRedeemConfirmation
                    )
                }
            }
        }

        /**
         * Returns at once for a finished task: its result, its exception rethrown, or a
         * CancellationException if it was cancelled. Otherwise it suspends until completion.
         */
        suspend fun <T> Task<T>.await(): T? {
            if (isComplete) {
                val e = exception
                return if (e == null) {
                    @Suppress("UNCHECKED_CAST")
                    if (isCanceled) throw CancellationException("Task $this was cancelled normally.") else result
                } else {
                    throw e
                }
            }

            // The executor runs the listener straight on the thread that completes the task, so
            // resuming needs no extra thread hop.
            return suspendCancellableCoroutine { cont ->
                addOnCompleteListener(Executor { it.run() }) { task ->
                    val e = task.exception
                    if (e == null) {
                        // A cancelled task cancels the waiting coroutine instead of resuming it
                        // with a value.
                        if (task.isCanceled) cont.cancel() else cont.resume(task.result)
                    } else {
                        cont.resumeWithException(e)
                    }
                }
            }
        }

        /**
         * Builds a filter that tints drawn content with color in source-atop mode, so only opaque
         * pixels take the colour. Android Q and later use the blend-mode API; older versions use
         * PorterDuffColorFilter.
         */
        fun createTintFilter(color: Int): android.graphics.ColorFilter? {
            val blendMode = BlendModeCompat.SRC_ATOP
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendMode)
            } else {
                val mode = PorterDuff.Mode.SRC_ATOP
                @Suppress("DEPRECATION")
                PorterDuffColorFilter(color, mode)
            }
        }

        /**
         * Returns a wrapper for the first annotation whose class has the given fully qualified
         * name, or null when none matches.
         */
        fun Array<Annotation>.findAnnotation(fqName: FqName): ReflectJavaAnnotation? {
            return firstOrNull { it.annotationClass.java.classId.asSingleFqName() == fqName }
                ?.let { ReflectJavaAnnotation(it) }
        }

        /**
         * Wraps every annotation in array order, one wrapper each; an empty array gives an empty
         * list.
         */
        fun Array<Annotation>.toAnnotationList(): List<ReflectJavaAnnotation> {
            return this.map { ReflectJavaAnnotation(it) }
        }
    }
}
