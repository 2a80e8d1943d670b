/*
 * Holds many small two-argument callbacks in one class: an integer id picks which body runs, and
 * two captured objects supply that body's data. Most bodies are composable content that receives a
 * Composer and change bits and emits UI: layouts, dialogs, lists, tabs, search filters and
 * placeholders. Others are plain callbacks: a subcomposition measure step, an equality test on two
 * ids, a slider range update and a lifecycle event handler. Some bodies build new instances of
 * this class or of sibling callback classes and hand them to the composer, so one set of captures
 * flows into nested content. Nothing is shared between instances except the cached icons that the
 * status content builds on first use.
 */
package app.layout

import androidx.compose.ui.draw.alpha
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.feature.home.domain.model.News
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction

/**
 * Arity 2 is passed to the Lambda base, matching the two-argument invoke; the meaning and runtime
 * type of both captures depend on lambdaId and are checked only by the casts in each branch.
 */
class ComposeLambda2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
	/**
	 * Chooses the branch in invoke: values 0 to 28 each have their own case, and any other value
	 * falls through to the placeholder column in the else branch.
	 */
	val lambdaId: Int
	/**
	 * Holds whatever the selected branch casts it to, such as a content function, a state holder,
	 * a view model or an enum value; a wrong type fails with ClassCastException only when invoke
	 * runs.
	 */
	val capturedFirst: Any?
	val capturedSecond: Any?

	constructor(capturedFirst: Any?, id: Int, capturedSecond: Any?) : super(2) {
		// Takes the captures in their natural order with the id between them; case 1 uses this
		// form to wrap captured content with id 0.
		this.lambdaId = id
		this.capturedFirst = capturedFirst
		this.capturedSecond = capturedSecond
	}

	/**
	 * Same fields, but the parameters come in a different order (second capture, then a
	 * three-argument function, then the id), and the function type narrows which first capture
	 * this form accepts.
	 */
	constructor(capturedSecond: Any?, capturedFirst: Function3<*, *, *, *>, id: Int) : super(2) {
		this.lambdaId = id
		this.capturedSecond = capturedSecond
		this.capturedFirst = capturedFirst
	}

	/**
	 * Id 27: draws the home action button from the view model's current state, with a click
	 * handler that is remembered so the same wrapper object is reused across recompositions.
	 */
	private fun actionButtonContent(p1: Any?, p2: Any?): Any? {
		val composer = p1 as Composer
		val changed = p2 as Int
		// The change bits masked with 0xb equal 2 when no argument is marked changed; for example
		// changed = 6 gives 6 and 11 = 2, so if the composer also allows skipping, the whole group
		// is skipped and nothing is emitted.
		if (((changed and 0xb) == 2) && composer.isSkipping()) {
			composer.skipToGroupEnd()
		} else {
			val homeVm = (capturedFirst as HomeViewModel).currentState()
			composer.startReplaceableGroup(1953053443)
			val onClick = capturedSecond as Function0<Unit>
			// The wrapper is rebuilt only when the onClick instance differs from the last
			// composition or nothing has been stored yet; otherwise the remembered one is reused,
			// so ActionButton sees a stable lambda.
			val changedParam = composer.changed(onClick)
			var remembered = composer.rememberedValue()
			if (changedParam || remembered == Composer.Empty) {
				remembered = HomeActionLambda(onClick, 27)
				composer.updateRememberedValue(remembered)
			}
			val action = remembered as Function0<Unit>
			composer.endReplaceableGroup()
			HomeComponents.ActionButton(homeVm, null, action, composer, 0, 2)
		}
		return Unit
	}

	/**
	 * Id 28: a full-width column, centred both ways, holding a status icon and a bold label that
	 * share one colour read from a captured State.
	 */
	private fun statusContent(p1: Any?, p2: Any?): Any? {
		val composer = p1 as Composer
		val changed = p2 as Int
		if (((changed and 0xb) == 2) && composer.isSkipping()) {
			composer.skipToGroupEnd()
		} else {
			// The lines below open a layout node by hand: pick a measure policy, open groups,
			// check the applier, create or reuse the node, push policy, locals and key hash, then
			// start the child content; endLayout closes it all in reverse.
			val columnModifier = Modifier.fillMaxWidth(1.0f)
			val arrangement = Arrangements.center
			val alignment = Alignment.CenterHorizontally
			composer.startReplaceableGroup(-483455358)
			val measurePolicy = ColumnLayoutHelper.measurePolicy(arrangement, alignment, composer)
			composer.startReplaceableGroup(-1323940314)
			val compoundKeyHash = composer.compoundKeyHash
			val localScope = composer.currentCompositionLocalScope()
			val nodeFactory = ComposeUi.Node
			val materializer = LayoutHelper.measureBlock(columnModifier)

			// Layout nodes can only be applied by a ComposeApplier; any other applier makes this
			// throw rather than emit a node into a tree that cannot hold it.
			if (composer.applier !is ComposeApplier) {
				ChangedBits.invalidApplier()
				throw NullPointerException()
			}
			composer.startNode()

			// On first composition a new node is made from the factory; on recomposition the
			// existing node at this position is reused so its state survives.
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}

			ChangedBits.seterFunc(composer, ComposeUi.SetMeasurePolicy, measurePolicy)
			ChangedBits.seterFunc(composer, ComposeUi.SetCompositionLocals, localScope)
			val keyHashSetter = ComposeUi.SetCompositeKeyHash

			// The key hash is written only for a new node or when it differs from the stored one,
			// which avoids needless updates on every recomposition.
			if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
				NodeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter)
			}
			NodeHelpers.startContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)

			val iconModifier = Modifier.size(Dp(24.0f))
			// Only UNCHECKED maps to the outlined icon; every other status, including any value
			// added later, shows the filled check circle.
			val status = (capturedFirst as StatusHolder).currentStatus()
			var icon: ImageVector?
			// The icons are built once and cached in static fields
			when (status) {
				CheckStatus.UNCHECKED -> {
					icon = com.bumptech.glide.d_2.b
					if (icon == null) {
						val builder = ImageVectorBuilder("Rounded.CheckCircleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
						val defaultFillType = VectorDefaults.fillType
						val fill = SolidColor(Color.Black)
						val pathBuilder = PathBuilder(3, 0.toByte())
						pathBuilder.moveTo(12.0f, 2.0f)
						pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
						pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
						pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
						pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
						pathBuilder.close()
						pathBuilder.moveTo(12.0f, 20.0f)
						pathBuilder.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
						pathBuilder.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
						pathBuilder.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
						pathBuilder.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
						pathBuilder.close()
						pathBuilder.moveTo(15.88f, 8.29f)
						pathBuilder.lineTo(10.0f, 14.17f)
						pathBuilder.lineToRelative(-1.88f, -1.88f)
						pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
						pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
						pathBuilder.lineToRelative(2.59f, 2.59f)
						pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
						pathBuilder.lineTo(17.3f, 9.7f)
						pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
						pathBuilder.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f)
						pathBuilder.close()
						ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill, 1.0f, 1.0f)
						icon = builder.build()
						com.bumptech.glide.d_2.b = icon
					}
				}
				else -> {
					icon = com.bumptech.glide.c_2.b
					if (icon == null) {
						val builder = ImageVectorBuilder("Rounded.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
						val defaultFillType = VectorDefaults.fillType
						val fill = SolidColor(Color.Black)
						val pathBuilder = PathBuilder(3, 0.toByte())
						pathBuilder.moveTo(12.0f, 2.0f)
						pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
						pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
						pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
						pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
						pathBuilder.close()
						pathBuilder.moveTo(9.29f, 16.29f)
						pathBuilder.lineTo(5.7f, 12.7f)
						pathBuilder.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
						pathBuilder.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
						pathBuilder.lineTo(10.0f, 14.17f)
						pathBuilder.lineToRelative(6.88f, -6.88f)
						pathBuilder.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
						pathBuilder.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
						pathBuilder.lineToRelative(-7.59f, 7.59f)
						pathBuilder.curveToRelative(-0.38f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
						pathBuilder.close()
						ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill, 1.0f, 1.0f)
						icon = builder.build()
						com.bumptech.glide.c_2.b = icon
					}
				}
			}
			// Reading State.value during composition ties this group to that state, so a colour
			// change recomposes the icon and the label together.
			val colorState = capturedSecond as State<*>
			// The icon has no content description (null), so the text next to it is what describes
			// the status.
			IconKt.icon(icon, null, iconModifier, (colorState.value as Color).value, composer, 432, 0)
			TextItem.Text(
				android.support.v4.media.session.a_2.E(2131952696, composer),
				null,
				(colorState.value as Color).value,
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				1,
				0,
				null,
				TextStyleHelpers.copy(
					(composer.consume(TextStylesKt.LocalTextStyles) as TextStyles).labelStyle,
					0L,
					0L,
					FontWeights.bold,
					null,
					0L,
					0,
					0L,
					null,
					null,
					16777211,
				),
				composer,
				0,
				3072,
				57338,
			)
			NodeHelpers.endLayout(composer, false, true, false, false)
		}
		return Unit
	}

	/**
	 * Dispatches on lambdaId; each branch casts p1 and p2 and both captures to the types it
	 * expects, so calling an instance with arguments meant for another id fails with
	 * ClassCastException.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (lambdaId) {
			// Id 0: forwards to captured content with the captured BoxWithConstraints scope; case
			// 1 creates instances of this form.
			0 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					(capturedFirst as Function3<androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl, Composer, Int, Unit>).invoke(
						capturedSecond as androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl,
						composer,
						0,
					)
				}
				return Unit
			}
			// Id 1: measure step of a box that exposes its constraints; p1 is the subcompose scope
			// and p2 the incoming constraints.
			1 -> {
				val measureScope = p1 as SubcomposeMeasureScope
				val constraints = p2 as Constraints
				// A new scope object is made on each measure so the content sees the constraints
				// of this pass.
				val scope = androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl(constraints, measureScope)
				// Wraps the captured content as id 0 with the new scope as its second capture, so
				// case 0 later calls content(scope, composer, 0).
				val content = ComposeLambda2(capturedFirst as Function3<*, *, *, *>, 0, scope)
				// Subcomposes under the fixed slot key Unit, so each measure pass recomposes the
				// same slot instead of adding new ones.
				val measurables = measureScope.subcompose(Unit, ComposableLambdaImpl(-1945019079, true, content))
				// The captured policy measures the subcomposed children with the same constraints
				// and returns the layout result.
				return (capturedSecond as MeasurePolicy).measure(measureScope, measurables, constraints)
			}
			// Id 2: composes one lazy list item whose position may have shifted since the last
			// pass, keeping its remembered state keyed to the item key.
			2 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val lazyItemRenderer = capturedFirst as LazyItemRenderer
					val lazyContent = lazyItemRenderer.itemProvider.invoke() as LazyContent
					val lazyState = capturedSecond as LazyState

					var index = lazyState.index
					val itemCount = lazyContent.size()
					val key = lazyState.key
					// The cached index is stale when the item moved; look the key up again
					if (index >= itemCount || lazyContent.key(index) != key) {
						// A lookup that finds nothing returns -1; the cached index is then left
						// unchanged and the item is treated as gone. For example, cached index 5
						// with 5 items fails the range test, the key is found at 3, and the state
						// now stores 3.
						index = lazyContent.indexOf(key)
						if (index != -1) {
							lazyState.index = index
						}
					}

					// A reusable group marked active only while the item exists lets the composer
					// keep its slots for reuse when the item disappears.
					val z2 = index != -1
					composer.startReusableGroup(z2)
					val activeChanged: Boolean = composer.changed(z2)
					if (z2) {
						LazyItemHelpers.skippableItem(
							lazyContent,
							lazyItemRenderer.stateHolder,
							index,
							lazyState.key,
							composer,
							0,
						)
					} else {
						// Deactivates the rest of the group instead of removing it, so its slots
						// can be reactivated if the key comes back.
						composer.deactivateToEndGroup(activeChanged)
					}
					composer.endReusableGroup()
					// The effect is keyed on the item key, so it is set up again when the composed
					// key changes.
					ChangedBits.disposableEffect(key, EffectLambda(7, lazyState), composer)
				}
				return Unit
			}
			// Id 3: measure step that hands the captured measuring function a FieldScope built
			// from the captured renderer and the subcompose scope, then casts its result to
			// MeasureResult.
			3 -> {
				val measureScope = p1 as SubcomposeMeasureScope
				val constraints = p2 as Constraints
				return (capturedSecond as Function2<FieldScope, Constraints, Any?>).invoke(
					FieldScope(capturedFirst as LazyItemRenderer, measureScope),
					constraints,
				) as MeasureResult
			}
			// Id 4: publishes the composer's current owner state into the holder before running
			// content, so the content reads the value for this composition.
			4 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val scopeState: ScopeState = Helpers.currentOwnerState(composer)
					val ownerHolder = capturedSecond as OwnerHolder
					ownerHolder.ownerState.value = scopeState
					(capturedFirst as Function3<OwnerHolder, Composer, Int, Unit>).invoke(
						ownerHolder,
						composer,
						8,
					)
				}
				return Unit
			}
			// Id 5: places the captured content inside a ScaffoldSurface using the captured
			// theme's colour scheme and fixed default button style and insets.
			5 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					ScaffoldSurface.ScaffoldSurface(
						(capturedFirst as ThemeColors).colorScheme,
						ButtonStyles.DEFAULT,
						DefaultInsets.DEFAULT,
						capturedSecond as Function2<Composer, Int, Unit>,
						composer,
						432,
						0,
					)
				}
				return Unit
			}
			// Id 6: shows custom content when one is captured, otherwise a default divider drawn
			// with the captured modifier.
			6 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val function2 = capturedFirst as Function2<Composer, Int, Unit>?
					if (function2 == null) {
						// The two branches use different group keys so switching between divider
						// and custom content replaces the group rather than matching slots across
						// branches.
						composer.startReplaceableGroup(1275643845)
						DividerKt.DrawDivider(capturedSecond as Modifier, composer, 0)
						composer.endReplaceableGroup()
					} else {
						composer.startReplaceableGroup(1275643915)
						function2.invoke(composer, 0)
						composer.endReplaceableGroup()
					}
				}
				return Unit
			}
			// Id 7: a predicate, not content; returns a Boolean.
			7 -> {
				val first = p1 as Id
				val second = p2 as Id
				// True only when both arguments equal their captured counterparts under equals; a
				// single mismatch gives false.
				return first == (capturedFirst as IdB) && second == (capturedSecond as IdB)
			}
			// Id 8: slider range change; either argument may be any Number and is converted to
			// Float, so an Int 3 becomes 3.0.
			8 -> {
				val firstValue = (p1 as Number).toFloat()
				val secondValue = (p2 as Number).toFloat()
				val sliderState = (capturedFirst as SliderHolder).state
				// Both ends are written before the reference is updated; for (0.2, 0.8) start
				// becomes 0.2, end 0.8, and the captured FloatRef holds 0.2.
				sliderState.startValue.setFloatValue(firstValue)
				sliderState.endValue.setFloatValue(secondValue)
				(capturedSecond as FloatRef).element = firstValue
				return Unit
			}
			// Id 9: a full-width row that applies the captured window insets, has a minimum height
			// and marks itself as a selectable group, then runs captured row content inside it.
			9 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val fillModifier = Modifier.fillMaxWidth(1.0f)
					val consumedInsetsLocal = InsetsLocals.consumedWindowInsets
					// Insets are applied through a composed modifier, so they are resolved per
					// composition of the row rather than once.
					val rowModifier = SemanticsKt.semantics(
						ModifierFactories.composed(fillModifier, InsetsLambda(1, capturedSecond as WindowInsets))
							.defaultMinSize(minHeight = BarDimens.minHeight),
						false,
						GroupSemantics.selectableGroup,
					)
					val arrangement = Arrangements.horizontal
					composer.startReplaceableGroup(693286680)
					val measurePolicy = RowLayoutHelper.measurePolicy(arrangement, Alignment.CenterVertically, composer)
					composer.startReplaceableGroup(-1323940314)
					val compoundKeyHash = composer.compoundKeyHash
					val localScope = composer.currentCompositionLocalScope()
					val nodeFactory = ComposeUi.Node
					val materializer = LayoutHelper.measureBlock(rowModifier)

					if (composer.applier !is ComposeApplier) {
						ChangedBits.invalidApplier()
						throw NullPointerException()
					}
					composer.startNode()

					if (composer.inserting) {
						composer.createNode(nodeFactory)
					} else {
						composer.useNode()
					}

					ChangedBits.seterFunc(composer, ComposeUi.SetMeasurePolicy, measurePolicy)
					ChangedBits.seterFunc(composer, ComposeUi.SetCompositionLocals, localScope)
					val keyHashSetter = ComposeUi.SetCompositeKeyHash

					if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
						NodeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter)
					}
					NodeHelpers.startContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)
					(capturedFirst as Function3<RowScopeInstance, Composer, Int, Unit>).invoke(
						RowScopeInstance,
						composer,
						6,
					)
					NodeHelpers.endLayout(composer, false, true, false, false)
				}
				return Unit
			}
			// Id 10: passes the captured State's numeric value as a Float to the captured content;
			// a value of Int 1 arrives as 1.0.
			10 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val composeLambda = capturedFirst as Function3<Float, Composer, Int, Unit>
					// The read happens during composition, so changes to this State recompose this
					// content.
					val floatOrInt = (capturedSecond as State<*>).value

					composeLambda.invoke((floatOrInt as Number).toFloat(), composer, 0)
				}
				return Unit
			}
			// Id 11: wraps captured content in a TextItem using the title style from the captured
			// text styles.
			11 -> {
				val composer = p1 as Composer
				if (((p2 as Int) and 0xb) == 2 && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					TextItem.TextItem(
						(capturedFirst as TextStyles).titleStyle,
						ComposeLambdaKt.composableLambda(
							composer,
							181426554,
							HeadersLambda(capturedSecond as Function2<Composer, Int, Unit>, 6),
						),
						composer,
						48,
					)
				}
				return Unit
			}
			// Id 12: forwards captured row content with the captured RowScopeInstance and change
			// bits 0.
			12 -> {
				if (((p2 as Int) and 0xb) == 2 && (p1 as Composer).isSkipping()) {
					(p1 as Composer).skipToGroupEnd()
				} else {
					(capturedFirst as Function3<RowScopeInstance, Composer, Int, Unit>).invoke(
						capturedSecond as RowScopeInstance,
						p1 as Composer,
						0,
					)
				}
				return Unit
			}
			// Id 13: forwards the captured holder's content value to the captured three-argument
			// content.
			13 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					(capturedFirst as Function3<Any?, Composer, Int, Unit>)
						.invoke(
							(capturedSecond as BoxHolder).content,
							composer,
							0,
						)
				}
				return Unit
			}
			// Id 14: forwards the captured list holder to captured content.
			14 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					// A null holder throws NullPointerException here, after the skip check has
					// already passed.
					val listHolder = (capturedSecond as ListHolder?)!!
					(capturedFirst as Function3<ListHolder, Composer, Int, Unit>).invoke(
						listHolder,
						composer,
						0,
					)
				}
				return Unit
			}
			// Id 15: forwards the captured list to captured content with change bits 8.
			15 -> {
				if (((p2 as Int) and 0xb) == 2 && (p1 as Composer).isSkipping()) {
					(p1 as Composer).skipToGroupEnd()
				} else {
					(capturedFirst as Function3<List<*>, Composer, Int, Unit>).invoke(
						capturedSecond as List<*>,
						p1 as Composer,
						8,
					)
				}
				return Unit
			}
			// Id 16: the enum ordinal of the captured type chooses the element: 0 shows a
			// clickable row, 1 a dialog; both use the same text and the captured action.
			16 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					when ((capturedFirst as ContactType).ordinal) {
						0 -> {
							composer.startReplaceableGroup(-701202154)
							ClickableRow(android.support.v4.media.session.a_2.E(2131952382, composer), capturedSecond as Function0<Unit>, null, 0L, composer, 0, 12)
							composer.endReplaceableGroup()
						}
						1 -> {
							composer.startReplaceableGroup(-701195176)
							MessageDialog.Dialog(
								null,
								android.support.v4.media.session.a_2.E(2131952382, composer),
								capturedSecond as Function0<Unit>,
								0L,
								false,
								composer,
								0,
								25,
							)
							composer.endReplaceableGroup()
						}
						else -> {
							// Other ordinals still open and close an empty group, so this branch
							// position always holds one group and the slot layout stays
							// consistent.
							composer.startReplaceableGroup(-262038638)
							composer.endReplaceableGroup()
						}
					}
				}
				return Unit
			}
			// Id 17: popup content inside a layout node that reports its position and stays
			// invisible until that position can be calculated.
			17 -> {
				val composer = p1 as Composer
				if (((p2 as Int) and 0xb) == 2 && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val semanticsModifier = SemanticsKt.semantics(Modifier, false, PopupSemantics.properties)
					val offsetState = capturedFirst as ScrollHolder
					val positionCallback = PopupPositionLambda(offsetState, 1)
					// Hidden until the popup position can be calculated
					val popupModifier = semanticsModifier.then(LayoutPositionedElement(positionCallback)).alpha(
						if (offsetState.canCalculatePosition) 1.0f else 0.0f,
					)
					// Content is wrapped as a composable lambda under a fixed key, so it keeps its
					// identity across recompositions.
					val content = ComposeLambdaKt.composableLambda(
						composer,
						606497925,
						PopupContentLambda(capturedSecond as State<*>, 2),
					)
					composer.startReplaceableGroup(1406149896)
					val measurePolicy = PopupMeasurePolicy.DEFAULT
					composer.startReplaceableGroup(-1323940314)
					val compoundKeyHash = composer.compoundKeyHash
					val localScope = composer.currentCompositionLocalScope()
					val nodeFactory = ComposeUi.Node
					val materializer = LayoutHelper.measureBlock(popupModifier)

					if (composer.applier !is ComposeApplier) {
						ChangedBits.invalidApplier()
						throw NullPointerException()
					}
					composer.startNode()

					if (composer.inserting) {
						composer.createNode(nodeFactory)
					} else {
						composer.useNode()
					}

					ChangedBits.seterFunc(composer, ComposeUi.SetMeasurePolicy, measurePolicy)
					ChangedBits.seterFunc(composer, ComposeUi.SetCompositionLocals, localScope)
					val keyHashSetter = ComposeUi.SetCompositeKeyHash

					if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
						NodeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter)
					}
					NodeHelpers.startContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)
					// Change bits 6 are passed to the content, as for the other scoped content
					// calls in this class.
					content.invoke(composer, 6)
					// Closes by hand in reverse order the groups and node opened above; the
					// opening and closing calls must stay paired or the composer's group stack
					// becomes unbalanced.
					composer.endReplaceableGroup()
					composer.endNode()
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()
				}
				return Unit
			}
			// Id 18: same ordinal-based choice as id 16 with a different text: 0 gives a clickable
			// row, 1 a dialog, and any other value an empty group.
			18 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					when ((capturedFirst as ContactActionType).ordinal) {
						0 -> {
							composer.startReplaceableGroup(58478482)
							ClickableRow(android.support.v4.media.session.a_2.E(2131952470, composer), capturedSecond as Function0<Unit>, null, 0L, composer, 0, 12)
							composer.endReplaceableGroup()
						}
						1 -> {
							composer.startReplaceableGroup(58485108)
							MessageDialog.Dialog(
								null,
								android.support.v4.media.session.a_2.E(2131952470, composer),
								capturedSecond as Function0<Unit>,
								0L,
								false,
								composer,
								0,
								25,
							)
							composer.endReplaceableGroup()
						}
						else -> {
							composer.startReplaceableGroup(1813208881)
							composer.endReplaceableGroup()
						}
					}
				}
				return Unit
			}
			// Id 19: emits exactly two tabs, for indices 0 and 1.
			19 -> {
				val composer = p1 as Composer
				if (((p2 as Int) and 0xb) == 2 && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					// A closed range, so both ends are included.
					val list = 0..1
					val res = ArrayList<Unit>()
					for (index in list) {
						val discountHolder = capturedFirst as DiscountHolder
						// A tab is selected when its index equals the current page; with page 1,
						// tab 0 is unselected and tab 1 is selected. Each click action captures
						// its own index with the coroutine scope and holder.
						TabBar.Tab(
							index == (discountHolder.scrollPosition.currentPageState as SelectionHolder).getIntValue(),
							ForwardingAction(capturedSecond as CoroutineScope, discountHolder, index, 0),
							null,
							false,
							ComposeLambdaKt.composableLambda(
								composer,
								1123332090,
								TabTitleLambda(index, discountHolder),
							),
							null,
							null,
							ContentColors.current(composer).selectedColor(),
							ThemeColorsKt.current(composer).unselectedColor(),
							composer,
							24576,
							108,
						)
						res.add(Unit)
					}
				}
				return Unit
			}
			// Id 20: renders the captured navigation entry through the holder's content with
			// change bits 8.
			20 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					(capturedFirst as NavHolder).content.invoke(
						capturedSecond as NavEntry,
						composer,
						8,
					)
				}
				return Unit
			}
			// Id 21: renders an entry through its destination's content, passing the captured
			// transition; the destination cast fails if it is not a NavDestination.
			21 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val navEntry = capturedFirst as NavEntry
					val navDestination = navEntry.destination as NavDestination
					navDestination.content.invoke(
						capturedSecond as Transition,
						navEntry,
						composer,
						72,
					)
				}
				return Unit
			}
			// Id 22: builds the filter screen from the captured search contract, with remembered
			// method references as callbacks and labels derived from the current location filter.
			22 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val modifier = UiHelpers.fillFraction(Modifier, 1.0f)
					// Each callback gets its own replaceable group and is rebuilt only when the
					// contract instance changes, so FilterScreen receives stable references across
					// recompositions.
					composer.startReplaceableGroup(-1918802879)
					val argument = capturedFirst as ProviderSearchContract
					val changedFilter = composer.changed(argument)
					var filterRef = composer.rememberedValue()
					if (changedFilter || filterRef == Composer.Empty) {
						filterRef = SearchFunctionReference(0, argument, ProviderSearchContract::class.java, "onClickFilter", "onClickFilter()V", 0, 13)
						composer.updateRememberedValue(filterRef)
					}
					val filterSearchCallback = filterRef as KFunction<*>
					composer.endReplaceableGroup()
					composer.startReplaceableGroup(-1918800919)
					val fulltextArgument = capturedFirst as ProviderSearchContract
					val changedFilter2 = composer.changed(fulltextArgument)
					var fulltextRef = composer.rememberedValue()
					if (changedFilter2 || fulltextRef == Composer.Empty) {
						fulltextRef = SearchFunctionReference(
							0,
							fulltextArgument,
							ProviderSearchContract::class.java,
							"onClickFulltextSearch",
							"onClickFulltextSearch()V",
							0,
							14,
						)
						composer.updateRememberedValue(fulltextRef)
					}
					val fulltextSearchCallback = fulltextRef as KFunction<*>
					composer.endReplaceableGroup()
					composer.startReplaceableGroup(-1918798711)
					val locationArgument = capturedFirst as ProviderSearchContract
					val changedLocationSearch = composer.changed(locationArgument)
					var locationRef = composer.rememberedValue()
					if (changedLocationSearch || locationRef == Composer.Empty) {
						locationRef = SearchFunctionReference(
							0,
							locationArgument,
							ProviderSearchContract::class.java,
							"onClickLocationSearch",
							"onClickLocationSearch()V",
							0,
							15,
						)
						composer.updateRememberedValue(locationRef)
					}
					val locationSearchCallback = locationRef as KFunction<*>
					composer.endReplaceableGroup()
					val searchContract = capturedFirst as ProviderSearchContract
					val expandedSearch = searchContract.state().panelType == SearchPanelType.EXPANDED_SEARCH
					val text = searchContract.state().filter.text
					val locationFilter: GeoLocation? = searchContract.state().filter.locationFilter
					// May be null; it is used only when the location filter is missing.
					val defaultLabel = capturedSecond as String?
					var country = locationFilter?.city
					if (country == null) {
						val locationFilter2: GeoLocation? = searchContract.state().filter.locationFilter
						country = if (locationFilter2 != null) {
							locationFilter2.country
						} else {
							defaultLabel
						}
					}
					val locationFilter3: GeoLocation? = searchContract.state().filter.locationFilter
					// The long label is the filter's toString when a filter is set, otherwise the
					// same default, which can be null.
					val locationLabel = locationFilter3?.toString() ?: defaultLabel
					val isLoading = searchContract.state().isLoading
					composer.startReplaceableGroup(-1918776277)
					// The reset-fulltext callback exists only while fulltext input is present;
					// null otherwise, presumably so the screen can hide that control. The outer
					// group with its fixed key wraps both cases, which keeps the slot structure
					// the same either way.
					val resetFulltextCallback: KFunction<*>?
					if (!searchContract.isFulltextEmpty()) {
						composer.startReplaceableGroup(-1918775481)
						val r3 = capturedFirst as ProviderSearchContract
						val changedReset = composer.changed(r3)
						var resetRef = composer.rememberedValue()
						if (changedReset || resetRef == Composer.Empty) {
							resetRef = SearchFunctionReference(
								0,
								r3,
								ProviderSearchContract::class.java,
								"resetFulltextSearch",
								"resetFulltextSearch()V",
								0,
								16,
							)
							composer.updateRememberedValue(resetRef)
						}
						resetFulltextCallback = resetRef as KFunction<*>
						composer.endReplaceableGroup()
					} else {
						resetFulltextCallback = null
					}
					composer.endReplaceableGroup()
					val locationFilter4: GeoLocation? = searchContract.state().filter.locationFilter
					composer.startReplaceableGroup(-1918771889)
					// Same pattern for location: a reset callback only while a location filter is
					// set, otherwise null.
					val resetLocationCallback: KFunction<*>?
					if (locationFilter4 == null) {
						resetLocationCallback = null
					} else {
						composer.startReplaceableGroup(-2009676538)
						val r5 = capturedFirst as ProviderSearchContract
						val changedReset5 = composer.changed(r5)
						var resetRef = composer.rememberedValue()
						if (changedReset5 || resetRef == Composer.Empty) {
							resetRef = SearchFunctionReference(
								0,
								r5,
								ProviderSearchContract::class.java,
								"resetLocationSearch",
								"resetLocationSearch()V",
								0,
								17,
							)
							composer.updateRememberedValue(resetRef)
						}
						resetLocationCallback = resetRef as KFunction<*>
						composer.endReplaceableGroup()
					}
					composer.endReplaceableGroup()
					// The reset-hint callback is remembered against the contract instance like the
					// method references.
					composer.startReplaceableGroup(-1918808078)
					val changedContract = composer.changed(searchContract)
					var resetHintRef = composer.rememberedValue()
					if (changedContract || resetHintRef == Composer.Empty) {
						resetHintRef = SearchLambda(25, searchContract)
						composer.updateRememberedValue(resetHintRef)
					}
					val resetHintCallback = resetHintRef as Function0<Unit>
					composer.endReplaceableGroup()

					// State is read through state() several times in this body; each call reads
					// the contract's state at that moment.
					FilterScreenKt.FilterScreen(
						modifier,
						expandedSearch,
						resetHintCallback,
						filterSearchCallback as Function0<Unit>,
						fulltextSearchCallback as Function0<Unit>,
						locationSearchCallback as Function0<Unit>,
						text,
						country,
						locationLabel,
						isLoading,
						200,
						resetFulltextCallback as Function0<Unit>?,
						resetLocationCallback as Function0<Unit>?,
						composer,
						6,
						6,
						0,
					)
				}
				return Unit
			}
			// Id 23: a column with a dialog over a list with one entry per FilterHintType value,
			// each row drawn by captured item content.
			23 -> {
				val composer = p1 as Composer
				if (((p2 as Int) and 0xb) == 2 && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					composer.startReplaceableGroup(-483455358)
					val measurePolicy = ColumnLayoutHelper.measurePolicy(Arrangements.top, Alignment.Start, composer)
					composer.startReplaceableGroup(-1323940314)
					val compoundKeyHash2 = composer.compoundKeyHash
					val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
					val nodeFactory = ComposeUi.Node
					val materializer = LayoutHelper.measureBlock(Modifier)

					if (composer.applier !is ComposeApplier) {
						ChangedBits.invalidApplier()
						throw NullPointerException()
					}
					composer.startNode()

					if (composer.inserting) {
						composer.createNode(nodeFactory)
					} else {
						composer.useNode()
					}

					ChangedBits.seterFunc(composer, ComposeUi.SetMeasurePolicy, measurePolicy)
					ChangedBits.seterFunc(composer, ComposeUi.SetCompositionLocals, currentCompositionLocalScope2)
					val keyHashSetter = ComposeUi.SetCompositeKeyHash

					if (composer.inserting || composer.rememberedValue() != compoundKeyHash2) {
						NodeHelpers.updateCompositeKeyHash(compoundKeyHash2, composer, compoundKeyHash2, keyHashSetter)
					}
					NodeHelpers.startContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)

					MessageDialog.Dialog(
						null,
						android.support.v4.media.session.a_2.E(2131952449, composer),
						capturedFirst as Function0<Unit>,
						0L,
						false,
						composer,
						0,
						25,
					)

					// values() returns the enum constants in declaration order, so the list
					// follows that order.
					DiscountComponentsKt.ListFactory(
						FilterHintType.values().toList(),
						ListModifiers.listModifier(Modifier).fillMaxWidth(1.0f),
						FilterHintDefaults.itemSpacer,
						null,
						false,
						false,
						null,
						false,
						null,
						null,
						null,
						ComposeLambdaKt.composableLambda(
							composer,
							-360177239,
							FilterItemLambda(1, capturedSecond as Function1<*, *>),
						),
						composer,
						392,
						48,
						2040,
					)

					NodeHelpers.endLayout(composer, false, true, false, false)
				}
				return Unit
			}
			// Id 24: emits nothing when no search callback is captured; otherwise a padded box
			// holding a full-width search icon.
			24 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val searchCallback = capturedFirst as Function0<Unit>?
					if (searchCallback != null) {
						val edgePadding = Dimens.horizontalPadding
						val modifier = Modifier.padding(
							start = edgePadding,
							top = Dimens.topPadding,
							end = edgePadding,
							bottom = edgePadding,
						)
						composer.startReplaceableGroup(733328855)
						val boxKt = BoxKt.boxMeasurePolicy(Alignment.TopStart, false, composer)
						composer.startReplaceableGroup(-1323940314)
						val compoundKeyHash3 = composer.compoundKeyHash
						val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
						val nodeFactory = ComposeUi.Node
						val materializer = LayoutHelper.measureBlock(modifier)

						if (composer.applier !is ComposeApplier) {
							ChangedBits.invalidApplier()
							throw NullPointerException()
						}
						composer.startNode()

						if (composer.inserting) {
							composer.createNode(nodeFactory)
						} else {
							composer.useNode()
						}

						ChangedBits.seterFunc(composer, ComposeUi.SetMeasurePolicy, boxKt)
						ChangedBits.seterFunc(composer, ComposeUi.SetCompositionLocals, currentCompositionLocalScope3)
						val keyHashSetter = ComposeUi.SetCompositeKeyHash

						if (composer.inserting || composer.rememberedValue() != compoundKeyHash3) {
							NodeHelpers.updateCompositeKeyHash(compoundKeyHash3, composer, compoundKeyHash3, keyHashSetter)
						}
						NodeHelpers.startContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)

						// The active flag is true whenever the captured detail state has any
						// active filter.
						SearchIconKt.SearchIcon(
							searchCallback,
							Modifier.fillMaxWidth(1.0f),
							android.support.v4.media.session.a_2.E(2131952051, composer),
							null,
							false,
							false,
							(capturedSecond as DiscountDetail).state().activeFilter != null,
							false,
							null,
							composer,
							48,
							440,
						)
						NodeHelpers.endLayout(composer, false, true, false, false)
					}
				}
				return Unit
			}
			// Id 25: a column with a dialog followed by a list of the captured onboarding holder's
			// items.
			25 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					composer.startReplaceableGroup(-483455358)
					val measurePolicy = ColumnLayoutHelper.measurePolicy(Arrangements.top, Alignment.Start, composer)
					composer.startReplaceableGroup(-1323940314)
					val compoundKeyHash4 = composer.compoundKeyHash
					val currentCompositionLocalScope4 = composer.currentCompositionLocalScope()
					val nodeFactory = ComposeUi.Node
					val materializer = LayoutHelper.measureBlock(Modifier)

					if (composer.applier !is ComposeApplier) {
						ChangedBits.invalidApplier()
						throw NullPointerException()
					}
					composer.startNode()

					if (composer.inserting) {
						composer.createNode(nodeFactory)
					} else {
						composer.useNode()
					}

					ChangedBits.seterFunc(composer, ComposeUi.SetMeasurePolicy, measurePolicy)

					ChangedBits.seterFunc(composer, ComposeUi.SetCompositionLocals, currentCompositionLocalScope4)
					val keyHashSetter = ComposeUi.SetCompositeKeyHash

					if (composer.inserting || composer.rememberedValue() != compoundKeyHash4) {
						NodeHelpers.updateCompositeKeyHash(compoundKeyHash4, composer, compoundKeyHash4, keyHashSetter)
					}
					NodeHelpers.startContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)

					MessageDialog.Dialog(
						null,
						android.support.v4.media.session.a_2.E(2131952194, composer),
						capturedFirst as Function0<Unit>,
						0L,
						false,
						composer,
						0,
						25,
					)

					val onboardingHolder = capturedSecond as OnboardingHolder
					DiscountComponentsKt.ListFactory(
						onboardingHolder.items(),
						ListModifiers.listModifier(Modifier).fillMaxWidth(1.0f),
						OnboardingDefaults.itemSpacer,
						null,
						false,
						false,
						null,
						false,
						null,
						null,
						null,
						ComposeLambdaKt.composableLambda(
							composer,
							1541607079,
							OnboardingItemLambda(4, onboardingHolder),
						),
						composer,
						392,
						48,
						2040,
					)

					NodeHelpers.endLayout(composer, false, true, false, false)
				}
				return Unit
			}
			// Id 26: lifecycle observer that runs the captured callback when the owner starts
			// again after a stop.
			26 -> {
				val owner = p1 as LifecycleOwner
				val event = p2 as Lifecycle.Event
				val resumeFlag = capturedSecond as MutableState<Boolean>
				// Uses the standard Lifecycle.Event order: 1 is ON_START, 4 is ON_STOP, 5 is
				// ON_DESTROY.
				when (event.ordinal) {
					// On the first start the flag is still false, so nothing runs; after a stop
					// the next start calls the callback.
					1 -> {
						if (resumeFlag.value) {
							(capturedFirst as Function0<Unit>).invoke()
						}
						return Unit
					}
					// A stop arms the flag, so the following start counts as a return.
					4 -> {
						resumeFlag.value = true
						return Unit
					}
					// A destroy clears the flag, so nothing carries over to a later start.
					5 -> {
						resumeFlag.value = false
						return Unit
					}
					else -> return Unit
				}
			}
			// Each delegated branch relies on the constructor having stored the capture types that
			// branch expects.
			27 -> return actionButtonContent(p1, p2)
			28 -> return statusContent(p1, p2)
			else -> {
				// Any id above 28: a column that may show placeholder news items, followed by
				// placeholder text.
				val composer = p1 as Composer
				val changed = p2 as Int
				if (((changed and 0xb) == 2) && composer.isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					composer.startReplaceableGroup(-483455358)
					val measurePolicy = ColumnLayoutHelper.measurePolicy(Arrangements.top, Alignment.Start, composer)
					composer.startReplaceableGroup(-1323940314)
					val compoundKeyHash5 = composer.compoundKeyHash
					val currentCompositionLocalScope5 = composer.currentCompositionLocalScope()
					val nodeFactory = ComposeUi.Node
					val materializer = LayoutHelper.measureBlock(Modifier)

					if (composer.applier !is ComposeApplier) {
						ChangedBits.invalidApplier()
						throw NullPointerException()
					}
					composer.startNode()

					if (composer.inserting) {
						composer.createNode(nodeFactory)
					} else {
						composer.useNode()
					}

					ChangedBits.seterFunc(composer, ComposeUi.SetMeasurePolicy, measurePolicy)
					ChangedBits.seterFunc(composer, ComposeUi.SetCompositionLocals, currentCompositionLocalScope5)
					val keyHashSetter = ComposeUi.SetCompositeKeyHash

					if (composer.inserting || composer.rememberedValue() != compoundKeyHash5) {
						NodeHelpers.updateCompositeKeyHash(compoundKeyHash5, composer, compoundKeyHash5, keyHashSetter)
					}
					NodeHelpers.startContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)

					// This group always opens and closes, so the placeholder block can appear or
					// disappear without shifting the slots that follow.
					composer.startReplaceableGroup(180654952)

					// Placeholders show only when nothing is loaded and either loading is in
					// progress or the captured Boolean State is false; for example not loaded, not
					// loading and State true shows none.
					val flagsHolder = capturedFirst as FlagHolder
					// Placeholder items while there is nothing to show
					if (!flagsHolder.isLoaded &&
						(
							flagsHolder.isLoading ||
								!((capturedSecond as State<*>).value as Boolean)
							)
					) {
						// Three copies of the same sample item are drawn, each with the holder's
						// date setting.
						val placeholderNews: News = SampleData.sampleNews
						UiComponents.NewsItem(placeholderNews, null, flagsHolder.showDate, true, composer, 3078, 2)
						UiComponents.NewsItem(placeholderNews, null, flagsHolder.showDate, true, composer, 3078, 2)
						UiComponents.NewsItem(placeholderNews, null, flagsHolder.showDate, true, composer, 3078, 2)
					}

					composer.endReplaceableGroup()

					// Drawn after the placeholder group on every pass, whether or not placeholders
					// are shown.
					ChangePasswordScreen.PlaceholderText(0.0f, false, composer, 0, 3)
					NodeHelpers.endLayout(composer, false, true, false, false)
				}
				return Unit
			}
		}
	}
}
