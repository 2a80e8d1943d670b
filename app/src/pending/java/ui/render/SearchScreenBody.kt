/*
 * Draws the search screen as one column: a top bar, a focus-tracked search input, an optional
 * uppercase section title, a clickable result list, and optional bottom content followed by a
 * spacer. The shared MutableState listItem holds the field's focus flag. A remembered focus
 * listener built from it is attached to the field, the top bar title reads it, and
 * SearchClearAction reads it to choose between onBack and clearing focus. Value and clear
 * listeners wrap onSearchValueChange and are rebuilt only when that callback changes. Each opened
 * replaceable group is closed before the next section starts.
 */
package ui.render

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Captures every value the layout needs so it can be passed as composable content. tag and
 * onQueryChanged drive the title, listItem holds focus, and bypassFocusClear picks the back
 * behavior.
 */
class SearchScreenBody(
    val tag: Boolean,
    val onQueryChanged: Int?,
    val state: SearchScreenLayoutState,
    val focusRequester: FocusRequester,
    val imeAction: Int,
    val onSearchValueChange: Function1<String, Unit>,
    val sectionTitleRes: Int?,
    val items: List<Any>,
    val itemKey: Function2<Any?, Any?, Any?>?,
    val listState: LazyListState,
    val itemContent: Function4<LazyItemScope, Any, Composer, Int, Unit>,
    val bottomContent: Function2<Composer, Int, Unit>?,
    val listItem: MutableState<Boolean>,
    val bypassFocusClear: Boolean,
    val onBack: Function0<Unit>?,
    val focusManager: FocusManager,
    val onSearch: Function0<Unit>?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body skips when the flags masked with 0xb equal 2 and the composer reports skipping.
        // Otherwise every section below is composed again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column layout node holding the top bar, search field, section title and result list
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            // Children stack from the top with start alignment.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(modifier)
            // Nodes are emitted only when the composer's applier is an Applier. Otherwise
            // invalidApplier is called before any node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition the factory creates a new UI node. On recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            applyUpdate(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            applyUpdate(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when inserting or when the remembered hash differs from the
            // current one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // Modifiers are materialized into the node before the children below are composed.
            invokeMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)

            composer.startReplaceableGroup(2098367306)
            val focused = listItem
            // The title is hidden while the search field is focused, unless it should always show
            val opt = if ((tag || !focused.value) && onQueryChanged != null) {
                // The title comes from the onQueryChanged resource. For example, with tag false
                // and the field focused, the top bar receives null.
                stringResource(onQueryChanged, composer)
            } else {
                null
            }
            composer.endReplaceableGroup()
            val focusManager = this.focusManager
            TopBar(null, opt, SearchClearAction(bypassFocusClear, onBack, focusManager, focused), 0L, false, composer, 0, 25)

            val state = this.state
            val searchValue = state.searchValue
            val horizontalPadding = Paddings.screenHorizontal
            val verticalSpacing = Spacings.standard
            // Attaching focusRequester lets code outside this body move focus to the field.
            val paddedModifier = modifier
                .padding(horizontal = horizontalPadding, vertical = verticalSpacing)
                .focusRequester(focusRequester)
            composer.startReplaceableGroup(2098401545)
            // The listener is remembered with no keys, so one StateUpdateLambda built from the
            // focus state holder stays attached across recompositions.
            var focusListener = composer.rememberedValue()
            if (focusListener === Composer.Empty) {
                focusListener = StateUpdateLambda(focused, 8)
                composer.updateRememberedValue(focusListener)
            }
            @Suppress("UNCHECKED_CAST")
            val onFocusChange = focusListener as (FocusState) -> Unit
            composer.endReplaceableGroup()
            val fieldModifier = paddedModifier.onFocusChanged(onFocusChange)
            val placeholder = stringResource(2131952469, composer)
            // imeAction is forwarded so the keyboard's action key follows the caller's choice.
            val keyboardOptions = keyboardOptionsOf(0, imeAction, 23)

            composer.startReplaceableGroup(2098389341)
            val onValueChange = onSearchValueChange
            // This is keyed on onSearchValueChange. A new callback rebuilds the wrapper, and the
            // first pass, which finds Composer.Empty, always builds one.
            val valueChangeChanged = composer.changed(onValueChange)
            var valueListener = composer.rememberedValue()
            if (valueChangeChanged || valueListener === Composer.Empty) {
                valueListener = ValueChangeLambda(26, onValueChange)
                composer.updateRememberedValue(valueListener)
            }
            val onValueChangeListener = valueListener as Function1<*, *>
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(2098391101)
            // The clear wrapper repeats the same check in its own group, because each group keeps
            // its own remembered slot.
            val clearChanged = composer.changed(onValueChange)
            var clearListener = composer.rememberedValue()
            if (clearChanged || clearListener === Composer.Empty) {
                clearListener = ValueClearLambda(18, onValueChange)
                composer.updateRememberedValue(clearListener)
            }
            val onClearListener = clearListener as Function0<*>
            composer.endReplaceableGroup()

            // The field text comes from state.searchValue. Keyboard actions use focusManager and
            // onSearch through SearchKeyboardActions.
            SearchInput(
                searchValue, onValueChangeListener, onClearListener, fieldModifier, false, placeholder, "",
                SearchScreenSingletons.fieldIcon, null, null, SearchInputLambda.NO_OP_SEARCH, keyboardOptions,
                SearchKeyboardActions(focusManager, onSearch), composer, 819462144, 6, 272
            )

            composer.startReplaceableGroup(2098423800)
            val sectionTitle = sectionTitleRes
            // A null sectionTitleRes emits nothing between the field and the list. Otherwise the
            // title sits between a standard spacer above and a compact spacer below.
            if (sectionTitle != null) {
                spacer(composer, modifier.height(verticalSpacing))
                // Locale.ROOT keeps uppercasing independent of the device locale. For example,
                // under a Turkish locale "i" would otherwise become a dotted capital.
                val sectionText = stringResource(sectionTitle, composer).uppercase(Locale.ROOT)
                val textModifier = modifier.padding(horizontal = horizontalPadding)
                val textStyle: TextStyle = materialTypography(composer).caption
                val fontWeight = sectionTitleFontWeight
                Text(
                    sectionText, textModifier, themeColors(composer).headerText, 0L, null, fontWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196656, 0, 65496
                )
                spacer(composer, modifier.height(Spacings.compact))
            }
            composer.endReplaceableGroup()

            val listModifier = fillFraction(columnWeight(modifier), 1.0f)
            composer.startReplaceableGroup(2098448265)
            // The remembered interaction source is reused when present. On the first pass,
            // rememberNewInteractionSource supplies one.
            val rememberedSource = composer.rememberedValue()
            val interactionSource = (
                if (rememberedSource === Composer.Empty) rememberNewInteractionSource(composer) else rememberedSource
                ) as MutableInteractionSource
            composer.endReplaceableGroup()
            // Tapping the list area clears the search field focus without a ripple
            val clickableModifier = listModifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = FocusClearLambda(focusManager, 5)
            )
            // The list takes its entries from items, keyed by itemKey and drawn by itemContent.
            // state.isLoading is forwarded to it.
            SearchResultList(
                items, clickableModifier, itemKey, listState, false, state.isLoading, null, false, null, null, null,
                itemContent, composer, 8, 0, 2000
            )

            composer.startReplaceableGroup(2098461774)
            // Bottom content is optional and is invoked with zero flags.
            val bottom = bottomContent
            bottom?.invoke(composer, 0)
            composer.endReplaceableGroup()
            // Without bottom content the spacer takes Spacings.bottomInset. With bottom content it
            // has zero height.
            BottomSpacer(if (bottom == null) Spacings.bottomInset else 0.dp, false, composer, 0, 2)
            // This closes the column's node and the groups opened at the top, so it must run after
            // all children.
            endLayoutGroups(composer, false, true, false, false)
        }
    }
}
