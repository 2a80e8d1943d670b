/*
 * Draws one of several Compose pieces of the support, provider and gallery screens, or reads a zip
 * extended-timestamp extra field, depending on the case number fixed at construction. The four
 * constructor values are untyped slots that each case casts to what it needs. A caller must
 * therefore pass values that match the chosen case, or the first invoke fails with a
 * ClassCastException. For the UI cases, the two invoke arguments are the Composer and the change
 * flags, which render hands to the composable content. For case 3 they are the extra field's
 * header id and data size instead, and the slots carry the source and three result references.
 */
package app.ui.support

import B.A_2
import actions.NavigateButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import banners.ProvidersPrompt
import buttons.PrimaryButton
import callbacks.CallbackLambda
import callbacks.CloseButtonContent
import components.PagerIndicator
import components.SupportSheet
import contact.EnquiryClickLambda
import contact.EnquiryState
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.map.domain.model.MapLocation
import dialog.ConfirmClickLambda
import dividers.LineDivider
import images.RemoteImage
import images.imagePlaceholder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import links.LinkClickLambda
import location.LocationClickLambda
import navactions.NavControllerLambda
import navgraph.SupportGraphBuilder
import okio.BufferedSource
import outlined.SecondaryButton
import placeholders.ProviderPlaceholders
import provideritem.ProviderItem
import providers.PlaceholderVariant
import providers.ProviderListState
import routes.RouteLambda
import spacing.BottomSpacer
import supportlist.SupportListState
import supportmenu.RouteClickLambda
import supportmenu.SupportMenuLabels
import theme.AppColors
import theme.AppTheme
import theme.ButtonSizes
import app.theme.Dimens
import theme.ImageSizes
import theme.IndicatorSizes
import java.io.IOException

/**
 * The suppression is needed because the casts to function types and to generic Ref, State and List
 * types only check the raw class at runtime, so a wrong type argument surfaces later, where the
 * value is used.
 */
@Suppress("UNCHECKED_CAST")
class SupportScreenLambda(
    val item: Any?,
    val model: Any?,
    val navigationController: Any?,
    val messageService: Any?,
    val case: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Dispatches on case. Every branch finishes by returning Unit, and an unknown case number
     * falls through to the else row layout, not to an error.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Cases 8 and 9 go to private helpers, and case 3 is the only branch that does not render.
        when (case) {
            // Optional slots render in a centred column: header, then title, then subtitle, then
            // mandatory content. Each optional slot adds its trailing spacer only when present, so
            // a missing slot leaves no empty gap.
            0 -> render(first, second) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    (item as (@Composable () -> Unit)?)?.let { header ->
                        header()
                        // A 20 dp gap after the header and after the subtitle, but only 4 dp after
                        // the title, keeps the title and subtitle visually grouped.
                        Spacer(modifier = Modifier.size(20.dp))
                    }
                    (model as (@Composable () -> Unit)?)?.let { title ->
                        title()
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                    (navigationController as (@Composable () -> Unit)?)?.let { subtitle ->
                        subtitle()
                        Spacer(modifier = Modifier.size(20.dp))
                    }
                    (messageService as @Composable () -> Unit)()
                }
            }
            // A vertical menu of three text buttons. Only the first one builds its click handler
            // from a route, and the other two call the supplied callbacks directly.
            1 -> render(first, second) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.spaceS)
                        .padding(bottom = Dimens.spaceL)
                ) {
                    // item must be a non-null (String) -> Unit and model a non-null String; a null
                    // in either fails the cast here.
                    val onRouteClick = item as (String) -> Unit
                    val route = model as String
                    TextButton(
                        onClick = remember(onRouteClick, route) {
                            RouteClickLambda(onRouteClick, route, 0)
                        },
                        content = SupportMenuLabels.first
                    )
                    TextButton(
                        onClick = navigationController as () -> Unit,
                        content = SupportMenuLabels.second
                    )
                    TextButton(
                        onClick = messageService as () -> Unit,
                        content = SupportMenuLabels.third
                    )
                }
            }
            // A full-width primary and secondary button pair with resource-backed labels. The
            // primary handler combines all four callbacks with the enquiry state, while the
            // secondary button uses only the first callback.
            2 -> render(first, second) {
                Column(
                    modifier = Modifier.padding(
                        start = Dimens.spaceXl,
                        end = Dimens.spaceXl,
                        bottom = Dimens.spaceS
                    )
                ) {
                    val enquiry = stringResource(2131952056)
                    val onSecondaryClick = item as () -> Unit
                    val enquiryState = model as EnquiryState
                    val firstCallback = navigationController as () -> Unit
                    val secondCallback = messageService as () -> Unit
                    // The primary click goes through EnquiryClickLambda, so what it does with the
                    // enquiry state and the three other callbacks is decided there, not in this
                    // branch.
                    PrimaryButton(
                        onClick = remember(onSecondaryClick, enquiryState, firstCallback, secondCallback) {
                            EnquiryClickLambda(onSecondaryClick, enquiryState, firstCallback, secondCallback)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        text = enquiry
                    )
                    Spacer(modifier = Modifier.height(Dimens.spaceS))
                    // The secondary button passes onSecondaryClick as is, so both buttons can end
                    // up invoking the same callback.
                    SecondaryButton(
                        onClick = onSecondaryClick,
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2131952430)
                    )
                }
            }
            // Here the invoke arguments are the extra field's id and declared length, and item is
            // the source positioned at the field's data. Any other header id returns without
            // reading, leaving the three result references untouched.
            3 -> {
                val headerId: Int = first as Int
                val dataSize: Long = second as Long
                // 0x5455 is the extended timestamp extra field
                if (headerId == 0x5455) {
                    // At least one byte is needed for the flags; a zero or negative length is
                    // rejected before anything is read.
                    if (dataSize < 1) throw IOException("bad zip: extended timestamp extra too short")
                    val source = item as BufferedSource
                    // Bits 0, 1 and 2 of the flags byte mark whether a modification, access and
                    // creation time follow, in that order.
                    val flags = source.readByte().toInt()
                    fun flagAt(bit: Int): Boolean = (flags and (1 shl bit)) != 0
                    val hasModTime = flagAt(0)
                    val hasAccessTime = flagAt(1)
                    val hasCreateTime = flagAt(2)
                    // The required length is 1 plus 4 per set flag. For example, flags 0b011 need
                    // 1 + 4 + 4 = 9 bytes, so a declared size of 5 throws before any timestamp is
                    // read.
                    var bytesConsumed = 1L
                    if (hasModTime) bytesConsumed += 4L
                    if (hasAccessTime) bytesConsumed += 4L
                    if (hasCreateTime) bytesConsumed += 4L
                    // Checking the full total up front means a short field fails without partially
                    // filling any of the results.
                    if (dataSize < bytesConsumed) throw IOException("bad zip: extended timestamp extra too short")
                    // Each timestamp is a signed 32-bit little-endian seconds value. Multiplying
                    // by 1000L widens to Long before scaling, so a value of 2,000,000,000 becomes
                    // 2,000,000,000,000 ms without Int overflow.
                    if (hasModTime) {
                        (model as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                    // The reads follow flag-bit order, because the values sit back to back in the
                    // stream, so the access time is read only after any modification time.
                    if (hasAccessTime) {
                        (navigationController as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                    if (hasCreateTime) {
                        (messageService as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                }
            }
            // Hosts the support navigation graph, starting at the "support/list" route. The same
            // NavHostController is passed both to NavHost and to the graph builder, so the
            // builder's destinations navigate the controller that hosts them.
            4 -> render(first, second) {
                val navController = item as NavHostController
                NavHost(
                    navController = navController,
                    startDestination = "support/list",
                    builder = SupportGraphBuilder(
                        model as SupportListState,
                        navigationController as () -> Unit,
                        navController,
                        messageService as UriHandler,
                        3
                    )
                )
            }
            // A provider card: a header row with optional logo, name and description, a divider,
            // then a row with the branch name, address and navigate button. A close button is
            // drawn on top at the top-end corner.
            5 -> render(first, second) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Only the header row becomes clickable, and only when a click callback is
                        // supplied. With null, the row gets a plain Modifier and no ripple or
                        // click target.
                        val onClick = model as (() -> Unit)?
                        val clickModifier: Modifier = if (onClick != null) {
                            Modifier.clickable(onClick = remember(onClick) { CallbackLambda(onClick, 0) })
                        } else {
                            Modifier
                        }
                        Row(
                            modifier = clickModifier
                                .padding(top = Dimens.spaceXxl, bottom = Dimens.spaceS)
                                .fillMaxWidth()
                        ) {
                            Spacer(modifier = Modifier.width(Dimens.spaceM))
                            // navigationController must hold a non-null MapLocation here; its logo
                            // and description are optional, but the names and address are read
                            // unconditionally.
                            val finalProvider: MapLocation = navigationController as MapLocation
                            // With no logo URL, the image and its trailing spacer are both
                            // skipped, so the text starts right after the leading spacer.
                            finalProvider.providerLogo?.let { logoUrl: String ->
                                RemoteImage(
                                    logoUrl,
                                    Modifier.size(ImageSizes.logo),
                                    imagePlaceholder(1, AppColors.logoBackground),
                                    0
                                )
                                Spacer(modifier = Modifier.width(Dimens.spaceM))
                            }
                            // weight(1f) makes this text column take the space left after the logo
                            // and spacers, so a long name is ellipsized instead of pushing past
                            // the row.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                            ) {
                                Spacer(modifier = Modifier.height(Dimens.spaceS))
                                Text(
                                    text = finalProvider.providerName,
                                    color = MaterialTheme.colors.onBackground,
                                    fontWeight = FontWeight.SemiBold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.subtitle1
                                )
                                finalProvider.description?.let { descriptionText: String ->
                                    Spacer(modifier = Modifier.height(Dimens.spaceXs))
                                    Text(
                                        text = descriptionText,
                                        color = AppTheme.colors.textSecondary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        style = MaterialTheme.typography.body2
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.width(Dimens.spaceM))
                        }
                        LineDivider(Modifier.fillMaxWidth(), AppTheme.colors.divider)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Dimens.spaceM)
                        ) {
                            // The address column takes the remaining width so the navigate button
                            // keeps its size at the end of the row.
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    text = finalProvider.name,
                                    color = AppTheme.colors.textSecondary,
                                    fontWeight = FontWeight.SemiBold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.body2
                                )
                                Spacer(modifier = Modifier.height(Dimens.spaceXxs))
                                Text(
                                    text = finalProvider.address,
                                    color = AppTheme.colors.textSecondary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.body2
                                )
                            }
                            Spacer(modifier = Modifier.width(Dimens.spaceS))
                            // The navigate action gets the UriHandler and the location, so opening
                            // directions goes through the platform URI handling.
                            NavigateButton(
                                onClick = LocationClickLambda(messageService as UriHandler, 2, finalProvider)
                            )
                        }
                    }
                    // Declared after the Column so the close surface is drawn last in the Box and
                    // sits above the card content at the top-end corner.
                    val onClose = item as () -> Unit
                    Surface(
                        modifier = Modifier
                            .size(ButtonSizes.close)
                            .align(Alignment.TopEnd)
                            .clip(CircleShape)
                            .clickable(onClick = remember(onClose) { CallbackLambda(onClose, 1) }),
                        color = Color.White,
                        content = CloseButtonContent.icon
                    )
                }
            }
            // Chooses among three outcomes for the provider list. An empty list shows a prompt
            // only to USER accounts. A loaded list with the State flag set shows nothing. Every
            // other case shows three loading placeholders.
            6 -> render(first, second) {
                val state = item as ProviderListState
                // An empty state wins over everything else. For any user type other than USER,
                // including null, this branch renders nothing.
                if (state.isEmpty) {
                    val userType = model as LoggedUserType?
                    if (userType == LoggedUserType.USER) {
                        val openProviders: () -> Unit = navigationController as () -> Unit
                        ProvidersPrompt(openProviders)
                    }
                } else if (!state.isLoading && (messageService as State<Boolean>).value) {
                    // Nothing is shown in this state
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // All three placeholders share one provider model, and only the variant
                        // pair differs between them, so the skeleton rows can still look distinct.
                        val providerPlaceholder: ProviderModel = ProviderPlaceholders.provider
                        val userType = model as LoggedUserType?
                        ProviderItem(
                            provider = providerPlaceholder,
                            isSelected = false,
                            primaryVariant = PlaceholderVariant.FIRST_PRIMARY,
                            secondaryVariant = PlaceholderVariant.FIRST_SECONDARY,
                            loggedUserType = userType,
                            isPlaceholder = true
                        )
                        Spacer(modifier = Modifier.height(Dimens.spaceM))
                        ProviderItem(
                            provider = providerPlaceholder,
                            isSelected = false,
                            primaryVariant = PlaceholderVariant.SECOND_PRIMARY,
                            secondaryVariant = PlaceholderVariant.SECOND_SECONDARY,
                            loggedUserType = userType,
                            isPlaceholder = true
                        )
                        Spacer(modifier = Modifier.height(Dimens.spaceM))
                        ProviderItem(
                            provider = providerPlaceholder,
                            isSelected = false,
                            primaryVariant = PlaceholderVariant.THIRD_PRIMARY,
                            secondaryVariant = PlaceholderVariant.THIRD_SECONDARY,
                            loggedUserType = userType,
                            isPlaceholder = true
                        )
                        BottomSpacer(Dimens.spaceXl)
                    }
                }
            }
            // A confirm dialog's button pair, whose labels come straight from the
            // navigationController and messageService slots as Strings.
            7 -> render(first, second) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 0.dp, bottom = Dimens.spaceL)
                        .padding(horizontal = Dimens.spaceL)
                ) {
                    val onSecondaryClick = item as () -> Unit
                    val firstCallback = model as () -> Unit
                    // The confirm handler is remembered on both callbacks, while the secondary
                    // button calls onSecondaryClick directly, so dismissal is reachable from
                    // either button.
                    PrimaryButton(
                        onClick = remember(onSecondaryClick, firstCallback) {
                            ConfirmClickLambda(onSecondaryClick, firstCallback, 3)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        text = navigationController as String
                    )
                    Spacer(modifier = Modifier.height(Dimens.spaceS))
                    SecondaryButton(
                        onClick = onSecondaryClick,
                        modifier = Modifier.fillMaxWidth(),
                        text = messageService as String
                    )
                }
            }
            8 -> showSupportSheet(first, second)
            9 -> showGallery(first, second)
            else -> render(first, second) {
                Row(
                    modifier = a_2.f(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null icon id skips both the icon and its spacer, so the message starts at
                    // the row's edge.
                    val icon: Int? = item as Int?
                    icon?.let { iconId: Int ->
                        Icon(
                            painter = painterResource(iconId),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onSurface
                        )
                        Spacer(modifier = Modifier.width(Dimens.spaceS))
                    }
                    Text(
                        text = model as String,
                        modifier = Modifier
                            .padding(vertical = Dimens.spaceS)
                            .weight(1f),
                        color = MaterialTheme.colors.onSurface
                    )
                    // The divider, the spacers and the action appear only when action text is
                    // given. The messageService callback is cast only inside that block, so it may
                    // be absent when there is no action.
                    val message: String? = navigationController as String?
                    message?.let { actionText: String ->
                        Spacer(modifier = Modifier.width(Dimens.spaceS))
                        // fillMaxHeight sizes the 1 dp separator to the row's height, which the
                        // message's vertical padding sets.
                        Divider(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(1.dp),
                            color = AppTheme.colors.separator
                        )
                        Spacer(modifier = Modifier.width(Dimens.spaceL))
                        val onLinkClick = messageService as () -> Unit
                        Text(
                            text = actionText,
                            modifier = Modifier.clickable(onClick = remember(onLinkClick) {
                                LinkClickLambda(onLinkClick, 3)
                            }),
                            color = MaterialTheme.colors.primary,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Shows the support bottom sheet driven by the given sheet state. Navigation and back actions
     * are built around the NavHostController from messageService, and dismissal runs the
     * remembered navigationController callback.
     */
    private fun showSupportSheet(first: Any?, second: Any?) = render(first, second) {
        val navController = messageService as NavHostController
        val onNavigate = RouteLambda(navController, 14)
        val onBack = NavControllerLambda(navController, 1)
        val onDismiss = navigationController as () -> Unit
        SupportSheet(
            item as ModalBottomSheetState,
            model as (Any?) -> Unit,
            onNavigate,
            onBack,
            remember(onDismiss) { CallbackLambda(onDismiss, 18) }
        )
    }

    /**
     * A horizontal pager of items, with a page indicator under it only when there is more than one
     * item.
     */
    private fun showGallery(first: Any?, second: Any?) = render(first, second) {
        Box {
            Column {
                val fullWidth = Modifier.fillMaxWidth()
                // A null height leaves the pager's height to A_2.b applied to the full-width
                // modifier; otherwise the pager uses that exact height.
                val pagerHeight = navigationController as Dp?
                val pagerModifier = if (pagerHeight == null) A_2.b(fullWidth) else fullWidth.height(pagerHeight)
                val items = model as List<Any?>
                val itemContent = messageService as @Composable (Any?) -> Unit
                val pagerState = item as PagerState
                // Each page index is used to look up items, so the pager state's page count must
                // not exceed the list size, or this lookup throws.
                HorizontalPager(state = pagerState, modifier = pagerModifier) { page ->
                    itemContent(items[page])
                }
                // With zero or one item, no indicator box is added, so the gallery ends directly
                // below the pager.
                if (items.size > 1) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(Dimens.spaceXxl),
                        contentAlignment = Alignment.Center
                    ) {
                        PagerIndicator(
                            pagerState,
                            Modifier.padding(Dimens.spaceS),
                            MaterialTheme.colors.primary,
                            AppTheme.colors.indicatorInactive,
                            IndicatorSizes.width
                        )
                    }
                }
            }
        }
    }

    // Runs composable content with the composer and change flags this lambda was invoked with.
    private fun render(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
