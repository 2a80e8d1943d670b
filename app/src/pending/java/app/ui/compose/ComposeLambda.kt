/*
 * Runs one of six composable bodies chosen by kind. The four constructor fields hold captured
 * values whose meaning depends on kind, and the three invoke arguments are a scope or state, a
 * Composer and a number of changed flags. Kind 0 remembers an ItemContentFactory and a
 * SubcomposeLayoutState and passes them to a subcompose layout. Kind 1 returns a modifier that
 * draws a blinking cursor, kind 2 animates a snackbar's opacity and scale inside a box node, kind
 * 3 emits five bottom navigation tabs, kind 4 lays out a phone-number screen from its ViewState,
 * and any other kind renders one animated content item. The bodies keep values across
 * recompositions by checking rememberedValue() against ComposerConstants.EMPTY inside composer
 * groups, and keeping those start/end pairs balanced and in order is what lets later compositions
 * find their stored values.
 */
package app.ui.compose

import animated.AnimatedContentItemScope
import animated.AnimatedContentScope
import animated.AnimatedVisibilityScope
import animated.AnimatedVisibilityScopeImpl
import animation.Animatable
import animation.Animatables
import animation.ComposerGroups
import animation.Easings
import animation.TweenSpec
import buttons.Buttons
import callbacks.KeyedCallback
import callbacks.TabIconLambda
import com.google.android.gms.internal.measurement.M1_2
import composable.ComposableLambdas
import content.ContentHelpers
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.network.domain.model.LoggedUserType
import effects.DisposeEffectLambda
import foundation.BoxPolicies
import foundation.MeasurePolicyLambda
import foundation.PaddingValues
import foundation.RowScope
import graphics.Brush
import graphics.ColorValues
import graphics.SolidColor
import handlers.TabClickHandler
import input.OffsetMapping
import text.TextFieldValue
import kotlin.jvm.internal.Lambda
import layout.Layouts
import layout.SubcomposeLayoutState
import material.BottomNavigationItems
import material.FadeInFadeOutState
import material.MaterialThemeColors
import material.OpacityAnimation
import material.ScaleAnimation
import material.SnackbarData
import material.SnackbarSemantics
import material.TabLabelLambda
import nav.NavController
import nav.NavEntry
import node.NodeOps
import outlined.NodeHelpers
import phonenumber.ChangePhoneState
import phonenumber.IdleState
import phonenumber.LoadedState
import phonenumber.LoadingState
import phonenumber.ViewState
import phoneui.PhoneInputs
import prefetch.PrefetchState
import providers.ItemProviderLambda
import runtime.Applier
import state.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.Effects
import runtime.SkippableUpdater
import runtime.State
import saveable.SaveableStateHolder
import semantics.Semantics
import settings.ThemeViewModel
import snapshots.SnapshotStateList
import tabs.BottomTab
import text.TextRange
import textfield.CursorBlinkEffect
import textfield.CursorDrawer
import textfield.TextFieldState
import theme.AppColors
import app.theme.Dimens
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import widgets.Footers

// Several composable lambda bodies share this class; kind selects which one runs.
class ComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    /**
     * The parameter names do not match their use. The first argument is cast per kind to
     * SaveableStateHolder, Modifier, a content lambda, RowScope, PaddingValues or
     * AnimatedVisibilityScope, the second is the Composer and the third is a Number of changed
     * flags. Kind 1 returns a Modifier and the other kinds return Unit. A cast throws
     * ClassCastException when a field or argument does not fit the chosen kind.
     */
    override fun invoke(
        localColors: Any?,
        theme: Any?,
        content: Any?,
    ): Any? {
        // Any kind outside 0 to 4, negatives included, is treated as the animated-content body in
        // the else branch.
        when (kind) {
            0 -> {
                val stateHolder = localColors as SaveableStateHolder
                val composer = theme as Composer
                (content as Number).toInt()
                val composerImpl = composer as ComposerImpl
                // This is the first of four remembered slots, and each is read inside its own
                // group so that later compositions look it up at the same position.
                composerImpl.startReplaceableGroup(-492369756)
                var factoryValue = composerImpl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // EMPTY means nothing is stored at this position yet, so the factory is built once
                // from the holder and the fourth field's State wrapped in ItemProviderLambda;
                // later calls reuse it even if those inputs change.
                if (factoryValue === empty) {
                    val itemProviderState = fourth as State
                    val itemProvider = ItemProviderLambda(itemProviderState, 1)
                    factoryValue = ItemContentFactory(stateHolder, itemProvider)
                    composerImpl.updateRememberedValue(factoryValue)
                }
                composerImpl.end(false)
                val factory = factoryValue as ItemContentFactory
                composerImpl.startReplaceableGroup(-492369756)
                var layoutStateValue = composerImpl.rememberedValue()
                if (layoutStateValue === empty) {
                    // The layout state is built once around the factory through M1_2 and reused
                    // afterwards.
                    val reusePolicy = M1_2(factory)
                    layoutStateValue = SubcomposeLayoutState(reusePolicy)
                    composerImpl.updateRememberedValue(layoutStateValue)
                }
                composerImpl.end(false)
                val layoutState = layoutStateValue as SubcomposeLayoutState
                // The group is opened whether or not first holds a PrefetchState, so a null
                // prefetch state leaves the same group structure; with null, the d_2.e call is
                // skipped.
                composerImpl.startReplaceableGroup(-1523807258)
                val prefetchState = first as PrefetchState?
                if (prefetchState != null) {
                    com.bumptech.glide.d_2.e(prefetchState, factory, layoutState, composerImpl, 576)
                }
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(511388516)
                // Both changed() checks run on every pass because `or` does not short-circuit. The
                // policy is rebuilt when the factory or the third field's measure lambda differs
                // from the previous composition, or when none is stored yet.
                val factoryChanged = composerImpl.changed(factory)
                val measurePolicy = third as Function2<*, *, *>
                val anyChanged = factoryChanged or composerImpl.changed(measurePolicy)
                var policyValue = composerImpl.rememberedValue()
                if (anyChanged || policyValue === empty) {
                    policyValue = MeasurePolicyLambda(factory, 3, measurePolicy)
                    composerImpl.updateRememberedValue(policyValue)
                }
                composerImpl.end(false)
                val policy = policyValue as Function2<*, *, *>
                // The second field is the Modifier for the subcompose layout, and the remembered
                // state and policy go with it.
                Layouts.subcomposeLayout(layoutState, second as Modifier, policy, composerImpl, 8, 0)
                return Unit
            }
            1 -> {
                val modifier = localColors as Modifier
                val composer = theme as Composer
                (content as Number).toInt()
                val composerImpl = composer as ComposerImpl
                // Reads the remembered cursor alpha after opening groups for the two given keys;
                // the end right after the EMPTY check and the end before returning close them.
                var alphaValue = ComposerGroups.startGroupsAndRemembered(composerImpl, 1634330012, -492369756)
                if (alphaValue === ComposerConstants.EMPTY) {
                    // The alpha starts at 1.0, so the cursor is opaque before the blink effect
                    // first runs.
                    alphaValue = Animatables.create(1.0f)
                    composerImpl.updateRememberedValue(alphaValue)
                }
                composerImpl.end(false)
                val cursorAlpha = alphaValue as Animatable
                val cursorBrush = first as Brush
                // Only a SolidColor whose color is UNSPECIFIED counts as unspecified, and a
                // gradient or any other Brush counts as specified. Example:
                // SolidColor(UNSPECIFIED) gives false, and no cursor is drawn.
                val brushSpecified = !(cursorBrush is SolidColor && cursorBrush.color == ColorValues.UNSPECIFIED)
                val result: Modifier
                // The cursor needs all three conditions: focus, a collapsed selection (such as
                // 5..5, unlike 2..7) and a specified brush. Otherwise EmptyModifier is returned
                // and no blink effect is started.
                if ((second as TextFieldState).hasFocus() &&
                    TextRange.isCollapsed((third as TextFieldValue).selection) && brushSpecified
                ) {
                    val value = third as TextFieldValue
                    val selection = value.selection
                    val range = TextRange(selection)
                    val blinkEffect = CursorBlinkEffect(cursorAlpha, null)
                    // The effect is keyed by the current text and a TextRange built from the
                    // selection, so typing or moving the caret gives it new keys;
                    // CursorBlinkEffect drives the remembered alpha.
                    Effects.launchedEffect(value.text, range, blinkEffect, composerImpl)
                    val state = second as TextFieldState
                    val brush = first as Brush
                    val offsetMapping = fourth as OffsetMapping
                    // The cursor drawing is attached to the incoming modifier through a_2.c, using
                    // a CursorDrawer that receives the alpha, the fourth field's OffsetMapping,
                    // the value, the state and the brush.
                    result = androidx.compose.ui.draw.a_2.c(
                        modifier,
                        CursorDrawer(cursorAlpha, offsetMapping, value, state, brush, 0)
                    )
                } else {
                    result = EmptyModifier
                }
                composerImpl.end(false)
                return result
            }
            2 -> {
                val children = localColors as Function2<*, *, *>
                val composer = theme as Composer
                var changed = (content as Number).toInt()
                // When the bits under 0xe are zero, the caller gave no answer about the children
                // lambda, so the composer compares its instance: 4 if it changed, 2 if not.
                // Example: changed 0 with a new lambda becomes 4.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changedInstance(children)) 4 else 2)
                }
                // The body is skipped just when the bits under 0x5b equal 18 and the composer is
                // skipping. For example, changed 18 gives 18 and skips, while changed 20 gives 16
                // and runs.
                if ((changed and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val current = second as SnackbarData?
                    val key = first as SnackbarData?
                    val visible = key == current
                    // Visible items use a duration of 150 and hidden ones 75, in the TweenSpec's
                    // units.
                    val duration: Int = if (visible) 150 else 75
                    val delay: Int
                    // A visible item gets a delay of 75 unless the third field's key list holds
                    // exactly one non-null key, in which case it gets 0; hidden items get 0.
                    // Example: [a, null] gives 0 and [a, b] gives 75.
                    if (visible) {
                        val keys = third as List<*>
                        val nonNullKeys = ArrayList<Any>(keys.size)
                        val count = keys.size
                        for (index in 0 until count) {
                            val item = keys[index]
                            if (item != null) {
                                nonNullKeys.add(item)
                            }
                        }
                        delay = if (nonNullKeys.size != 1) 75 else 0
                    } else {
                        delay = 0
                    }
                    val opacitySpec = TweenSpec(duration, delay, Easings.LINEAR)
                    // The finish callback captures the key and the fourth field's
                    // FadeInFadeOutState, and it is handed to the opacity animation but not to the
                    // scale animation.
                    val onAnimationFinish = KeyedCallback(key, 19, fourth as FadeInFadeOutState)
                    val composerImpl = composer as ComposerImpl
                    var opacityValue = ComposerGroups.startGroupsAndRemembered(composerImpl, 1016418159, -492369756)
                    val empty = ComposerConstants.EMPTY
                    if (opacityValue === empty) {
                        // A visible item starts transparent at 0 and a hidden one opaque at 1.
                        // Because the value is remembered, this start value is used just on first
                        // composition.
                        opacityValue = Animatables.create(if (!visible) 1.0f else 0.0f)
                        composerImpl.updateRememberedValue(opacityValue)
                    }
                    composerImpl.end(false)
                    val opacity = opacityValue as Animatable
                    // The effect is keyed on visible, so it gets a new key whenever the item
                    // switches between visible and hidden.
                    Effects.launchedEffectKeyed(
                        composerImpl,
                        OpacityAnimation(opacity, visible, opacitySpec, onAnimationFinish, null),
                        visible
                    )
                    val opacityState = opacity.internalState
                    // Closes the outer group opened by startGroupsAndRemembered.
                    composerImpl.end(false)
                    // Scale uses the same duration and delay as opacity but FAST_OUT_SLOW_IN
                    // easing; a visible item starts at 0.8 and a hidden one at 1.0.
                    val scaleSpec = TweenSpec(duration, delay, Easings.FAST_OUT_SLOW_IN)
                    composerImpl.startReplaceableGroup(2003504988)
                    composerImpl.startReplaceableGroup(-492369756)
                    var scaleValue = composerImpl.rememberedValue()
                    if (scaleValue === empty) {
                        scaleValue = Animatables.create(if (visible) 0.8f else 1.0f)
                        composerImpl.updateRememberedValue(scaleValue)
                    }
                    composerImpl.end(false)
                    val scale = scaleValue as Animatable
                    Effects.launchedEffectKeyed(composerImpl, ScaleAnimation(scale, visible, scaleSpec, null), visible)
                    val scaleState = scale.internalState
                    composerImpl.end(false)
                    // The current scale, used for both axes, and the current opacity are read from
                    // the animations' value states and applied through a_2.b, and then
                    // SnackbarSemantics carrying the key is added.
                    val animatedModifier = Semantics.semantics(
                        androidx.compose.ui.graphics.a_2.b(
                            EmptyModifier,
                            (scaleState.valueState.value as Number).toFloat(),
                            (scaleState.valueState.value as Number).toFloat(),
                            (opacityState.valueState.value as Number).toFloat(),
                            null, false, 131064
                        ),
                        false, SnackbarSemantics(key, 0)
                    )
                    // Box layout node around the snackbar content
                    composerImpl.startReplaceableGroup(733328855)
                    // The box measure policy aligns content to TOP_START without propagating
                    // minimum constraints from the flag given here.
                    val boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignments.TOP_START, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val nodeFactory = NodeOps.CONSTRUCTOR
                    val skippableContent = Layouts.materializerOf(animatedModifier)
                    // invalidApplier is called when the composer's applier is not an Applier,
                    // before any node is started.
                    if (composerImpl.applier !is Applier) {
                        Effects.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    // A node is created while inserting new content; on recomposition the existing
                    // node is reused and then updated.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy and composition locals are passed to the node on each
                    // pass through updateNode.
                    Effects.updateNode(composerImpl, NodeOps.SET_MEASURE_POLICY, boxPolicy)
                    Effects.updateNode(composerImpl, NodeOps.SET_LOCALS, locals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    // The key hash is written when inserting or when the remembered hash differs
                    // from the current compoundKeyHash, so an unchanged node is not rewritten.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeHelpers.materialize(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    // Only the children bits (mask 0xe) of the changed flags are passed on when
                    // the children are invoked inside the box.
                    ContentHelpers.invokeAndEnd(changed and 0xe, children, composerImpl, false, true)
                    // These two ends close the box groups opened before the node was built.
                    composerImpl.end(false)
                    composerImpl.end(false)
                }
                return Unit
            }
            3 -> {
                val rowScope = localColors as RowScope
                val composer = theme as Composer
                val changed = (content as Number).toInt()
                // Same flag rule as in the snackbar body, except that the RowScope is compared
                // with changed() rather than by instance.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-120375203)
                    val navController = first as NavController
                    val entryFlow = navController.currentEntryFlow
                    var currentRoute: String? = null
                    // The current entry is collected from the controller's flow inside its own
                    // group, with null as the starting value.
                    val entryState = Effects.collectAsState(entryFlow, null, null, composerImpl, 2)
                    composerImpl.end(false)
                    // Before the flow emits, or when the entry or its destination is null,
                    // currentRoute stays null and each tab's route is compared against null.
                    val entry = entryState.value as NavEntry?
                    if (entry != null) {
                        val destination = entry.destination
                        if (destination != null) {
                            currentRoute = destination.route
                        }
                    }
                    val themeFlavour = (second as ThemeViewModel).themeFlavour().value as ThemeFlavour
                    val home = BottomTab.HOME
                    val discounts = BottomTab.DISCOUNTS
                    // The third tab depends on the flavour, with ISIC, ITIC and IYTC each mapped
                    // to its own show-card tab. The when has no else, so a new ThemeFlavour value
                    // needs a branch here to compile.
                    val showCard = when (themeFlavour) {
                        ThemeFlavour.ISIC -> BottomTab.SHOW_CARD_ISIC
                        ThemeFlavour.ITIC -> BottomTab.SHOW_CARD_ITIC
                        ThemeFlavour.IYTC -> BottomTab.SHOW_CARD_IYTC
                    }
                    // Tabs are emitted in a fixed order: home, discounts, the flavour's show-card
                    // tab, vouchers and then more.
                    for (tab in listOf(home, discounts, showCard, BottomTab.VOUCHERS, BottomTab.MORE)) {
                        // A tab is selected when the current route equals its route; for example,
                        // sitting on VOUCHERS.route marks the VOUCHERS item as selected.
                        val selected = currentRoute == tab.route
                        val itemModifier = androidx.compose.foundation.layout.a_2.k(EmptyModifier, 0)
                        // Colours are read from the theme locals on each iteration: the material
                        // accent for selected items and the AppColors accent for unselected ones.
                        val selectedColor = MaterialThemeColors.current(composer).accent()
                        val unselectedColor = AppColors.current(composer).accent()
                        val userType = third as LoggedUserType?
                        val onTabSelected = fourth as Function0<*>
                        // The icon and label are composable lambdas created with fixed keys, and
                        // the label also receives selected. The RowScope bits of dirty are merged
                        // into the flags passed on.
                        BottomNavigationItems.item(
                            rowScope, selected, TabClickHandler(tab, userType, onTabSelected, navController),
                            ComposableLambdas.create(composer, 1369795289, TabIconLambda(13, tab)),
                            itemModifier, false,
                            ComposableLambdas.create(composer, -607402954, TabLabelLambda(1, tab, selected)),
                            true, null, selectedColor, unselectedColor, composer,
                            (dirty and 0xe) or 0xd86c00, 0, 144
                        )
                    }
                }
                return Unit
            }
            4 -> {
                val paddingValues = localColors as PaddingValues
                val composer = theme as Composer
                val changed = (content as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val emptyModifier = EmptyModifier
                    // The incoming PaddingValues are applied to an empty modifier through a_2.j,
                    // and d_2.c is appended after them.
                    val boxModifier = androidx.compose.foundation.layout.a_2.j(emptyModifier, paddingValues)
                        .then(androidx.compose.foundation.layout.d_2.c)
                    val composerImpl = composer as ComposerImpl
                    // Box layout node holding the screen content
                    composerImpl.startReplaceableGroup(733328855)
                    val boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignments.TOP_START, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val nodeFactory = NodeOps.CONSTRUCTOR
                    val skippableContent = Layouts.materializerOf(boxModifier)
                    if (composerImpl.applier !is Applier) {
                        Effects.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Effects.updateNode(composerImpl, NodeOps.SET_MEASURE_POLICY, boxPolicy)
                    Effects.updateNode(composerImpl, NodeOps.SET_LOCALS, locals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeHelpers.materialize(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val state = first as ViewState?
                    val isIdle = state == IdleState
                    val buttonAlignment = Alignments.BUTTON_POSITION
                    // IdleState shows an action button wired to the second field's callback.
                    if (isIdle) {
                        composerImpl.startReplaceableGroup(-1032961837)
                        Buttons.actionButton(
                            boxScope.a(emptyModifier, buttonAlignment), second as Function0<*>, null, false,
                            composerImpl, 0, 12
                        )
                        composerImpl.end(false)
                    } else {
                        // ChangePhoneState shows the same button wired to the third field, which
                        // also serves as onSubmit for the phone input.
                        val isChangePhone = state is ChangePhoneState
                        val onSubmit = third as Function0<*>
                        if (isChangePhone) {
                            composerImpl.startReplaceableGroup(-1032955244)
                            Buttons.actionButton(
                                boxScope.a(emptyModifier, buttonAlignment), onSubmit, null, false,
                                composerImpl, 0, 12
                            )
                            composerImpl.end(false)
                        } else {
                            val isLoaded = state is LoadedState
                            // Loaded and loading states show the phone input, and for LoadingState
                            // the loaded-only values fall back to null or false. Example:
                            // LoadingState gives isLoading true, phoneNumber null, errorText null
                            // and isValid false.
                            if (isLoaded || state == LoadingState) {
                                composerImpl.startReplaceableGroup(-1956577525)
                                val isLoading = state is LoadingState
                                val phoneNumber = (state as? LoadedState)?.phoneNumber
                                val isValid = (state as? LoadedState)?.isValid ?: false
                                PhoneInputs.phoneInput(
                                    isLoading, phoneNumber, (state as? LoadedState)?.errorText,
                                    fourth as Function1<*, *>, onSubmit, isValid, composerImpl, 0
                                )
                                composerImpl.end(false)
                            } else {
                                // Any other state, null included, opens and closes an empty group
                                // so the slot structure still has an entry here.
                                composerImpl.startReplaceableGroup(-1956018750)
                                composerImpl.end(false)
                            }
                        }
                    }
                    // The footer follows whichever branch ran and is padded at the bottom by
                    // Dimens.bottomSpacing.
                    Footers.footer(
                        androidx.compose.foundation.layout.a_2.o(emptyModifier, 0.0f, 0.0f, 0.0f, Dimens.bottomSpacing, 7),
                        true, composerImpl, 48, 0
                    )
                    // endBox closes the node and the groups opened for this box.
                    NodeHelpers.endBox(composerImpl, false, true, false, false)
                }
                return Unit
            }
            else -> {
                val visibilityScope = localColors as AnimatedVisibilityScope
                val composer = theme as Composer
                val changed = (content as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(visibilityScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Here the fields are the list of currently visible items, the state key and
                    // the AnimatedContentScope.
                    val currentlyVisible = third as SnapshotStateList
                    val stateKey = second
                    val contentScope = first as AnimatedContentScope
                    // The disposable effect is keyed by the visibility scope, and
                    // DisposeEffectLambda receives the list, the key and the content scope.
                    Effects.disposableEffect(
                        visibilityScope,
                        DisposeEffectLambda(currentlyVisible, stateKey, contentScope, 3, false),
                        composer
                    )
                    val targetSizeMap = contentScope.targetSizeMap
                    // On each composition the key's entry in targetSizeMap is set to the
                    // visibility scope's transition, replacing any earlier entry; the cast
                    // requires the scope to be an AnimatedVisibilityScopeImpl.
                    targetSizeMap.put(stateKey, (visibilityScope as AnimatedVisibilityScopeImpl).transition)
                    val composerImpl = composer as ComposerImpl
                    // One AnimatedContentItemScope is remembered per position and reused across
                    // recompositions.
                    composerImpl.startReplaceableGroup(-492369756)
                    var itemScopeValue = composerImpl.rememberedValue()
                    if (itemScopeValue === ComposerConstants.EMPTY) {
                        itemScopeValue = AnimatedContentItemScope()
                        composerImpl.updateRememberedValue(itemScopeValue)
                    }
                    composerImpl.end(false)
                    // The fourth field's item content is then invoked with this scope, the state
                    // key, the composer and flags 0.
                    val itemScope = itemScopeValue as AnimatedContentItemScope
                    (fourth as Function4<Any?, Any?, Any?, Any?, *>).invoke(itemScope, stateKey, composerImpl, 0)
                }
                return Unit
            }
        }
    }
}
