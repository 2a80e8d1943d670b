/*
 * Provides reusable Compose building blocks (a horizontal carousel section, a labeled field row, a
 * search results list and a date tag) alongside non-UI helpers for deriving resolver contexts,
 * loading drawables, rethrowing fatal errors and mapping visibilities. The composables are
 * stateless apart from scroll, list and focus state they remember themselves, and they take
 * content lambdas from callers. The only shared mutable state is useCompatLoader, which
 * loadDrawable reads on every call and switches off for good once the AppCompat loader proves
 * unavailable.
 */
package app.ui.screens2

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.activity.compose.BackHandler
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.account.AccountContent
import app.account.AccountViewModel
import app.reflect.annotations.Annotations
import app.reflect.context.ResolverContext
import app.reflect.descriptors.ContainerDescriptor
import app.reflect.descriptors.DescriptorVisibilities
import app.reflect.descriptors.DescriptorVisibility
import app.reflect.java.TypeParameterOwner
import app.reflect.mapping.VisibilityMapping
import app.reflect.metadata.Visibility
import app.reflect.typeparams.LazyTypeParameterResolver
import app.search.SearchScreenState
import app.ui.browser.rememberBrowserLauncher
import app.ui.common.OnResumeEffect
import app.ui.common.fieldColors
import app.ui.components.SectionHeader
import app.ui.components.Tag
import app.ui.components.tagColor
import app.ui.field.FieldColors
import app.ui.messages.rememberMessageController
import app.ui.theme.AppColors
import app.ui.theme.FieldDimens
import app.ui.theme.Spacing
import java.time.LocalDateTime
import org.koin.androidx.compose.koinViewModel

object ComposeScreensKt {

    /**
     * Volatile so that a switch-off written by one thread is seen by others; it starts true and
     * only loadDrawable sets it to false.
     */
    @Volatile
    var useCompatLoader = true

    /**
     * The item width comes from the screen width, so a 400dp-wide screen with the default fraction
     * 0.85 gives 340dp items regardless of the carousel's own width.
     */
    @Composable
    fun <T> CarouselSection(
        label: String,
        items: List<T>,
        onSeeAllClick: () -> Unit = {},
        itemWidthFraction: Double = 0.85,
        contentPadding: Dp = Spacing.screenHorizontal,
        itemSpacing: Dp = Spacing.itemGap,
        isLoading: Boolean = false,
        emptyContent: (@Composable () -> Unit)? = null,
        itemsContent: @Composable (T, Dp) -> Unit,
    ) {
        // Renders nothing at all when the section is not loading, has no items and has no empty
        // placeholder to show.
        if (isLoading || items.isNotEmpty() || emptyContent != null) {
            val seeAll = stringResource(2131952478)
            SectionHeader(
                label,
                actionText = if (items.isEmpty()) null else seeAll,
                onActionClick = if (items.isEmpty()) null else onSeeAllClick,
                isLoading = isLoading,
            )
            // Each item takes a fraction of the screen width
            val itemWidth = (LocalConfiguration.current.screenWidthDp * itemWidthFraction).toFloat().dp
            // The placeholder only appears after loading has finished; while loading, the empty
            // Row stays in place and animateContentSize animates it when items arrive.
            if (!isLoading && items.isEmpty() && emptyContent != null) {
                emptyContent()
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState(), enabled = !isLoading && items.isNotEmpty())
                        .animateContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                ) {
                    // Because spacedBy also puts itemSpacing between each spacer and its
                    // neighbouring item, the first item starts contentPadding plus itemSpacing
                    // from the edge.
                    if (items.isNotEmpty()) {
                        Spacer(Modifier.width(contentPadding))
                        items.map { itemsContent(it, itemWidth) }
                        Spacer(Modifier.width(contentPadding))
                    }
                }
            }
        }
    }

    @Composable
    fun LabeledField(
        labelText: String,
        modifier: Modifier = Modifier,
        valueText: String? = null,
        leadingContent: (@Composable RowScope.() -> Unit)? = null,
        trailingContent: (@Composable RowScope.() -> Unit)? = null,
        isError: Boolean = false,
        colors: FieldColors = fieldColors(),
        contentPadding: PaddingValues = PaddingValues(horizontal = FieldDimens.horizontalPadding),
        isLarge: Boolean = false,
        singleLine: Boolean = false,
    ) {
        // A boolean switch between the two fixed heights in FieldDimens; the Surface below is
        // pinned to that height, so long values are clipped rather than growing the field.
        val height = if (isLarge) FieldDimens.largeHeight else FieldDimens.defaultHeight
        Surface(
            modifier = modifier.fillMaxWidth().height(height),
            color = colors.containerColor,
        ) {
            Row(
                modifier = Modifier.fillMaxSize().padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Invoked with the Row as receiver so the slot can use RowScope modifiers such as
                // weight or align.
                leadingContent?.invoke(this)
                // Weight 1 lets the text column take all width left between the leading and
                // trailing slots.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = labelText,
                        color = if (isError) MaterialTheme.colors.error else Color.Unspecified,
                    )
                    if (valueText != null) {
                        // Int.MAX_VALUE lets multi-line values wrap without a line limit.
                        Text(text = valueText, maxLines = if (singleLine) 1 else Int.MAX_VALUE)
                    }
                }
                trailingContent?.invoke(this)
            }
        }
    }

    // AccountScreen moved to AccountScreen.kt.

    @Composable
    fun <T> SearchResultsScreen(
        results: List<T>,
        screenState: SearchScreenState,
        focusManager: FocusManager,
        onBackClick: (() -> Unit)? = null,
        titleRes: Int? = null,
        showFilters: Boolean = false,
        isLoading: Boolean = false,
        onQueryChange: (String) -> Unit = {},
        placeholderRes: Int? = null,
        header: (@Composable () -> Unit)? = null,
        limit: Int = 7,
        onClearClick: () -> Unit = {},
        emptyContent: (@Composable () -> Unit)? = null,
        resultItem: @Composable LazyItemScope.(T) -> Unit,
    ) {
        val listState = rememberLazyListState()
        val isSearchFocused = remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        // Moves focus into the screen's content once when the screen first appears.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // Reading isScrollInProgress here makes the effect below restart each time scrolling
        // starts or stops.
        val isScrolling = listState.isScrollInProgress
        LaunchedEffect(isScrolling) {
            // Rechecked inside the effect so that focus, and with it the keyboard, is cleared only
            // when a scroll begins and not when it ends.
            if (listState.isScrollInProgress) {
                focusManager.clearFocus()
            }
        }
        // The requester is attached to the whole screen surface, which the launch-time effect
        // above asks to take focus.
        Surface(modifier = Modifier.fillMaxSize().focusRequester(focusRequester), color = MaterialTheme.colors.background) {
            Column {
                header?.invoke()
                // Without an emptyContent slot, an empty result list still renders an empty
                // LazyColumn.
                if (results.isEmpty() && emptyContent != null) {
                    emptyContent()
                } else {
                    LazyColumn(state = listState) {
                        // No key is supplied, so rows are tracked by position in the results list.
                        items(results) { resultItem(it) }
                    }
                }
            }
        }
    }

    @Composable
    fun DateTag(date: LocalDateTime, tint: Color) {
        Tag(
            enabled = true,
            color = tagColor(AppColors.accent, tint),
        ) {
            // LocalDate.toString gives the ISO year-month-day form, dropping the time of day.
            Text(text = date.toLocalDate().toString())
        }
    }

    /**
     * Builds a child context that keeps this context's components; it swaps in a lazy
     * type-parameter resolver only when an owner is given and otherwise inherits the current
     * resolver.
     */
    fun ResolverContext.childFor(
        containingDeclaration: ContainerDescriptor,
        typeParameterOwner: TypeParameterOwner? = null,
    ): ResolverContext {
        // NONE skips synchronization, so the qualifiers are computed on first access and the
        // context is not meant to be shared across threads.
        val defaultQualifiers = lazy(LazyThreadSafetyMode.NONE) {
            computeDefaultQualifiers(containingDeclaration.annotations)
        }
        val resolver = if (typeParameterOwner != null) {
            LazyTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
        } else {
            typeParameterResolver
        }
        return ResolverContext(components, resolver, defaultQualifiers)
    }

    /**
     * Returns the same instance when there is nothing to add; otherwise the new context's default
     * qualifiers come from the additional annotations alone, while the resolver is kept.
     */
    fun ResolverContext.withAnnotations(additionalAnnotations: Annotations): ResolverContext {
        if (additionalAnnotations.isEmpty()) {
            return this
        }
        val defaultQualifiers = lazy(LazyThreadSafetyMode.NONE) {
            computeDefaultQualifiers(additionalAnnotations)
        }
        return ResolverContext(components, typeParameterResolver, defaultQualifiers)
    }

    /**
     * Tries the AppCompat loader first while it is enabled; if that is missing or the resource is
     * not found, it falls through to the framework loader, and once the flag is off every call
     * goes straight there.
     */
    fun loadDrawable(context: Context, targetContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
        try {
            if (useCompatLoader) {
                return loadCompatDrawable(targetContext, resId, theme)
            }
        } catch (e: NoClassDefFoundError) {
            // Turns the compat path off for all later calls, then falls through to ResourcesCompat
            // for this one.
            useCompatLoader = false
        } catch (e: IllegalStateException) {
            // An error on the app's own package is propagated; for another package the drawable is
            // retried through ContextCompat, without the given theme.
            if (context.packageName == targetContext.packageName) {
                throw e
            }
            return ContextCompat.getDrawable(targetContext, resId)
        } catch (e: Resources.NotFoundException) {
            // fall back to the framework loader below
        }
        // A null theme means the target context's own theme is used.
        val resolvedTheme = theme ?: targetContext.theme
        return ResourcesCompat.getDrawable(targetContext.resources, resId, resolvedTheme)
    }

    /**
     * Wraps the context only when a theme is given, so AppCompat resolves themed attributes
     * against that theme and configuration.
     */
    fun loadCompatDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
        var themedContext = context
        if (theme != null) {
            val wrapper = ContextThemeWrapper(context, theme)
            // ContextThemeWrapper accepts an override configuration only before its resources are
            // first read, so this call has to come right after construction.
            wrapper.applyOverrideConfiguration(theme.resources.configuration)
            themedContext = wrapper
        }
        return AppCompatResources.getDrawable(themedContext, resId)
    }

    /**
     * Rethrows VirtualMachineError (for example OutOfMemoryError), ThreadDeath and LinkageError,
     * including NoClassDefFoundError; any other throwable returns normally and is left for the
     * caller to handle.
     */
    fun throwIfFatal(error: Throwable) {
        if (error is VirtualMachineError) {
            throw error
        }
        if (error is ThreadDeath) {
            throw error
        }
        if (error is LinkageError) {
            throw error
        }
    }

    fun Visibility.toDescriptorVisibility(): DescriptorVisibility {
        // A visibility with no entry in the known map gives null from the lookup and is wrapped
        // instead.
        val known = VisibilityMapping.known[this] as DescriptorVisibility?
        return known ?: DescriptorVisibilities.wrap(this)
    }
}
