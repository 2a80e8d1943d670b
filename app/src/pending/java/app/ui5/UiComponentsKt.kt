/*
 * Provides top-level Android Compose helpers: version-gated edge-effect creation, pulling and
 * measuring, a one-time move of the WorkManager database files into the no-backup directory, and
 * composables for forms, buttons, icons, a connectivity banner, news images, a redeem prompt, a
 * discount feed and a voucher detail screen. Most composables take their state as parameters and
 * report input through callbacks. NewsItemImage keeps local state, AnimatedToggleContent observes
 * NetworkStatus, and VoucherDetailScreen gets its view model from Koin. The three edge-effect
 * functions share one API 31 check, so an effect made by createEdgeEffect is pulled and measured
 * by the matching branch.
 */
package app.ui5

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Api31Impl
import androidx.compose.foundation.GlowEdgeEffectCompat
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.work.Logger
import background.ScreenBackground
import buttons.AppButton
import coil.compose.AsyncImage
import common.NoBackupDirectory
import common.PrimaryButton
import common.WORK_DATABASE_EXTRA_FILES
import common.WORK_DATABASE_TAG
import connectivity.NetworkStatus
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.core.ui.domain.model.copy
import cz.mitalor.feature.home.domain.model.Feed
import cz.mitalor.feature.home.domain.model.News
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetail
import dialogs.DialogHost
import dimens.NewsDimens
import form.BottomGap
import form.FormReadyState
import form.FormScreenState
import form.FormValues
import java.io.File
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import placeholder.loadingPlaceholder
import prompts.ConfirmationDialog
import shapes.cardShape
import shared.SharedComponent
import shimmer.shimmer
import shimmerconfig.ShimmerConfig
import theme.ButtonDimens
import theme.Spacing
import theme.appColors
import feature.vouchers.VoucherDetailViewModel

/**
 * On API 31 and above, the stretch effect comes from Api31Impl; below that, a glow effect is
 * built. Pass the result only to getEdgeEffectDistance and pullEdgeEffect, so that creation,
 * pulling and measuring all take the same version branch.
 */
fun createEdgeEffect(context: Context): EdgeEffect {
    return if (Build.VERSION.SDK_INT >= 31) Api31Impl.create(context, null) else GlowEdgeEffectCompat(context)
}

/**
 * Below API 31 this returns 0f however far the glow was pulled, so callers cannot tell a pulled
 * effect from an idle one by this value.
 */
fun getEdgeEffectDistance(effect: EdgeEffect): Float {
    return if (Build.VERSION.SDK_INT >= 31) Api31Impl.getDistance(effect) else 0f
}

/**
 * Both branches pass 0f as the displacement across the edge and forward only the pull amount.
 */
fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float) {
    if (Build.VERSION.SDK_INT >= 31) Api31Impl.onPullDistance(effect, deltaDistance, 0f) else effect.onPull(deltaDistance, 0f)
}

@JvmField
var sharedInstance: SharedComponent? = null

/**
 * Does nothing unless the database exists at its default path. Each file is renamed on its own: a
 * missing source is skipped, an existing target is overwritten after a warning, and a failed
 * rename is only logged. A partly moved set of files is therefore possible, and the caller gets no
 * result to check.
 */
@Suppress("FunctionName")
fun migrateWorkDatabase(context: Context) {
    val oldDb = context.getDatabasePath("androidx.work.workdb")

    if (oldDb.exists()) {
        Logger.get().debug(
            WORK_DATABASE_TAG,
            "Migrating WorkDatabase to the no-backup directory"
        )

        // Resolves the same path as oldDb; it is used as the base that each side-file suffix is
        // appended to.
        val databasePath = context.getDatabasePath("androidx.work.workdb")
        // The target keeps the same file name and only changes directory.
        val newDb = File(NoBackupDirectory.getNoBackupFilesDir(context), "androidx.work.workdb")
        val extensions = WORK_DATABASE_EXTRA_FILES

        // The database file itself plus its side files (journal etc.)
        val files: Map<File, File> =
            extensions.associate { ext ->
                File(databasePath.path + ext) to File(newDb.path + ext)
            } + (databasePath to newDb)

        for ((key, value) in files) {
            if (key.exists()) {
                if (value.exists()) {
                    Logger.get().warning(
                        WORK_DATABASE_TAG,
                        "Over-writing contents of $value"
                    );
                }
                // renameTo reports failure by returning false rather than throwing, so the outcome
                // of each move shows up only in this debug log.
                Logger.get().debug(
                    WORK_DATABASE_TAG,
                    if (
                        key.renameTo(value)
                    ) "Migrated $key" + "to $value"
                    else "Renaming $key to $value failed"
                )
            }
        }
    }
}

/**
 * Dialogs are read only from a FormReadyState; for any other state only the scaffold is shown.
 * When both dialogs are set, both hosts are composed, the primary first and then the secondary,
 * which is shown unchanged.
 */
@Composable
fun FormScreen(
    screenState: FormScreenState,
    onNavigateBack: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onFirstValueChange: (String) -> Unit = {},
    onSecondValueChange: (String) -> Unit = {},
    onThirdValueChange: (String) -> Unit = {},
) {
    val scaffoldState = rememberScaffoldState()

    // The first dialog navigates back when confirmed
    val dialog: Dialog? = (screenState as? FormReadyState)?.dialog?.copy(onNavigateBack)
    if (dialog != null) {
        DialogHost(dialog)
    }

    val secondaryDialog: Dialog? = (screenState as? FormReadyState)?.secondaryDialog
    if (secondaryDialog != null) {
        DialogHost(secondaryDialog)
    }

    // The scaffold's inner padding is forwarded to the body so the form lays out below the top
    // bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = { FormTopBar(onNavigateBack = onNavigateBack) },
    ) { padding ->
        FormScreenBody(
            padding,
            screenState,
            onSubmit,
            onFirstValueChange,
            onSecondValueChange,
            onThirdValueChange
        )
    }
}

/**
 * The default colors pick buttonLight or buttonDark from the theme's isLight. They are evaluated
 * during composition, so they follow theme changes. Width is applied after the caller's modifier.
 * The icon and the text are both optional: with neither set, an empty circular button is drawn.
 */
@Composable
fun ClickableBox(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    textRes: Int? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = if (MaterialTheme.colors.isLight) appColors().buttonLight else appColors().buttonDark,
        contentColor = MaterialTheme.colors.onPrimary
    ),
    width: Dp = ButtonDimens.width,
    iconSize: Dp = ButtonDimens.iconSize,
    enabled: Boolean = true,
) {
    AppButton(
        onClick = onClick,
        modifier = modifier.width(width),
        enabled = enabled,
        shape = CircleShape,
        colors = colors,
        contentPadding = PaddingValues(0.dp)
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(iconSize)
            )
        }
        if (textRes != null) {
            Text(text = stringResource(textRes))
        }
    }
}

/**
 * With no painter, the ic_burger drawable is used and no border is drawn. With no onClick, no
 * click handling is attached at all; otherwise clicks are ignored while loading. The loading
 * placeholder is applied last, over the size, clip, border and click modifiers.
 */
@Composable
fun ClickableIcon(
    size: Dp,
    isLoading: Boolean = false,
    icon: Painter? = null,
    onClick: (() -> Unit)? = null,
) {
    var iconModifier = Modifier.size(size).clip(CircleShape)

    // A custom icon gets a thin circular outline
    if (icon != null) {
        iconModifier = iconModifier.then(Modifier.border(1.dp, appColors().border, CircleShape))
    }

    if (onClick != null) {
        iconModifier = iconModifier.then(Modifier.clickable(enabled = !isLoading) { onClick() })
    }

    Image(
        painter = icon ?: painterResource(R.drawable.ic_burger),
        contentDescription = null,
        modifier = iconModifier.loadingPlaceholder(isLoading),
        contentScale = ContentScale.Crop
    )
}

/**
 * Shows NoConnectionBanner while NetworkStatus reports no connection. The slide offset is the
 * banner height times direction. For example, with atBottom, direction is 1, so the banner starts
 * one full height below its place and slides up. Entering takes 500 ms and leaving takes 250 ms.
 */
@Composable
fun AnimatedToggleContent(
    modifier: Modifier = Modifier,
    atBottom: Boolean = false,
) {
    val isConnected by NetworkStatus.isConnected.collectAsState()

    // Slides in from below when anchored at the bottom, from above otherwise
    val direction = if (atBottom) 1 else -1

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = if (atBottom) Alignment.BottomStart else Alignment.TopCenter
    ) {
        AnimatedVisibility(
            visible = !isConnected,
            enter = fadeIn(tween(500)) + slideInVertically(tween(500)) { it * direction },
            exit = fadeOut(tween(250)) + slideOutVertically(tween(250)) { it * direction }
        ) {
            NoConnectionBanner()
        }
    }
}

/**
 * The branches go in priority order: shimmer while loading, then the network image, then the
 * themed placeholder. Loading wins even when the URL is blank. size is used only by the
 * placeholder branch. Each branch clips to cardShape when rounded.
 */
@Composable
fun NewsItemImage(
    item: News,
    themeFlavour: ThemeFlavour,
    modifier: Modifier = Modifier,
    size: Dp = NewsDimens.imageSize / 2,
    rounded: Boolean = false,
    isLoading: Boolean = false
) {
    // Set when there is no cover image or it failed to load
    var isImageMissing by remember(item.coverImageUrl) {
        // The initial value comes from the URL and is recomputed when the URL changes. onError sets
        // it to true, after which the placeholder stays until the URL changes.
        mutableStateOf(item.coverImageUrl.isNullOrBlank())
    }

    Box(modifier = modifier) {
        if (isLoading) {
            val loadingModifier = Modifier.fillMaxSize().let {
                if (rounded) it.clip(cardShape()) else it
            }
            Surface(
                modifier = loadingModifier.shimmer(ShimmerConfig(true, RectangleShape))
            ) {}
        } else if (!isImageMissing) {
            val url = item.coverImageUrl
            val imageModifier = Modifier.fillMaxSize().let {
                if (rounded) it.clip(cardShape()) else it
            }
            // A drawable placeholder is shown while fetching. onError flips isImageMissing, which
            // recomposes this Box into the placeholder branch.
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = imageModifier,
                placeholder = painterResource(2131165537),
                onError = { isImageMissing = true },
                contentScale = ContentScale.Crop
            )
        } else {
            val placeholderModifier = Modifier.fillMaxSize().let {
                if (rounded) it.clip(cardShape()) else it
            }
            Surface(
                modifier = placeholderModifier,
                color = appColors().placeholderBackground
            ) {
                NewsImagePlaceholder(themeFlavour, size)
            }
        }
    }
}

/**
 * Wraps ConfirmationDialog, mapping its confirm action to onRedeem and its dismiss action to
 * onDismiss; all four texts come from string resources.
 */
@Composable
fun RedeemConfirmationDialog(onRedeem: () -> Unit, onDismiss: () -> Unit) {
    ConfirmationDialog(
        title = stringResource(2131952333),
        text = stringResource(2131952332),
        confirmButtonText = stringResource(2131952696),
        onConfirm = onRedeem,
        dismissButtonText = stringResource(2131952047),
        onDismiss = onDismiss,
    )
}

/**
 * vouchers is null while the feed holds no data. Loading state comes from the feed itself. The
 * show-all action is turned into NewsAction.ShowAllDiscounts, and other section actions pass
 * through to onEvent unchanged.
 */
@Composable
fun FeedContent(
    feed: FutureData<Feed>,
    favoriteIds: Set<Long>,
    onEvent: (NewsAction) -> Unit,
    userType: LoggedUserType,
) {
    VoucherListSection(
        title = stringResource(2131952338),
        vouchers = feed.getDataOrNull()?.newDiscounts,
        favoriteIds = favoriteIds,
        onAction = onEvent,
        onShowAll = { onEvent(NewsAction.ShowAllDiscounts) },
        loggedUserType = userType,
        isLoading = feed.isLoading(),
    )
}

/**
 * Koin builds the view model with voucherDetail as its parameter. BackHandler routes system back
 * to navigateBack. onStart runs once per view model instance because its effect is keyed on it.
 * The events handler restarts only if viewModel.events yields a different object. showRedeemDialog
 * is the single state that the event handler and the content both read and write.
 */
@Composable
fun VoucherDetailScreen(
    modifier: Modifier = Modifier,
    voucherDetail: VoucherDetail,
    scaffoldState: ScaffoldState,
    navigateBack: () -> Unit,
) {
    BackHandler { navigateBack() }

    val viewModel: VoucherDetailViewModel = koinViewModel { parametersOf(voucherDetail) }
    val coroutineScope = rememberCoroutineScope()
    // Resolved here because stringResource needs composition; it is handed down as a plain string
    // for use outside it.
    val message = stringResource(2131952216)
    val showRedeemDialog = remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current

    LaunchedEffect(viewModel) {
        viewModel.onStart()
    }

    LaunchedEffect(viewModel.events) {
        handleVoucherDetailEvents(viewModel, showRedeemDialog, uriHandler)
    }

    ScreenBackground {
        VoucherDetailContent(
            modifier,
            viewModel,
            navigateBack,
            scaffoldState,
            coroutineScope,
            message,
            showRedeemDialog
        )
    }
}

/**
 * Shows three text fields and a submit button in a scrolling column. While isLoading, each field
 * shows the loading placeholder and rejects input. The submit button is driven only by
 * isSubmitting, so loading does not block submission here.
 */
@Composable
fun FormFieldsContent(
    isLoading: Boolean,
    values: FormValues,
    onFirstValueChange: (String) -> Unit = {},
    onSecondValueChange: (String) -> Unit = {},
    onThirdValueChange: (String) -> Unit = {},
    onSubmit: () -> Unit,
    isSubmitting: Boolean,
) {
    // verticalScroll keeps the lower fields and the button reachable when the screen is short or
    // the keyboard covers it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(Spacing.medium)
    ) {
        // Fields are locked while the data is loading
        val fieldsEnabled = !isLoading

        FormTextField(
            modifier = Modifier.loadingPlaceholder(isLoading),
            label = stringResource(2131952295),
            value = values.firstValue,
            placeholder = stringResource(2131952405),
            onValueChange = onFirstValueChange,
            enabled = fieldsEnabled,
        )

        Spacer(Modifier.height(Spacing.medium))

        FormTextField(
            modifier = Modifier.loadingPlaceholder(isLoading),
            label = stringResource(2131952294),
            placeholder = stringResource(2131952406),
            value = values.secondValue,
            onValueChange = onSecondValueChange,
            enabled = fieldsEnabled,
        )

        Spacer(Modifier.height(Spacing.medium))

        FormTextField(
            modifier = Modifier.loadingPlaceholder(isLoading),
            label = stringResource(2131952271),
            placeholder = stringResource(2131952404),
            value = values.thirdValue,
            onValueChange = onThirdValueChange,
            enabled = fieldsEnabled,
        )

        Spacer(Modifier.height(Spacing.medium))

        PrimaryButton(
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131952311),
            isLoading = isSubmitting,
        )

        BottomGap(Spacing.large)
    }
}
