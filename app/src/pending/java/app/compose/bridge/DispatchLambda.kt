/*
 * Packs twenty-one unrelated two-argument behaviours into one Function2, and the integer kind
 * chosen at construction picks which one runs. Each call to invoke casts p1, p2 and the captured
 * value to the types that branch expects, then either builds Compose UI, computes a value or
 * forwards the arguments to the captured object. The branches cover composable content, layout
 * size and offset calculations, HTTP header and list forwarding, dismiss threshold lookup,
 * snapshot apply observers, modifier folding, a flow context check and a location comparator. Both
 * fields are fixed once built, so instances hold no mutable state.
 */
package app.compose.bridge

import actions.ActionLambda
import android.graphics.DashPathEffect
import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.LocationModel
import groupends.GroupEnds
import app.home.MainTab
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import outlines.LayoutOutlines
import shared.SharedHelpers
import spacers.Spacers
import app.theme.ColorsKt
import app.theme.Dimens
import app.util.AppHelpers

/**
 * Two-argument lambda whose behaviour is selected by [kind]; [captured] holds the value
 * the selected branch works on.
 */
class DispatchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke and never changes after construction. Values 0 to 19 pick a
     * numbered branch, and any other value falls through to the EnterExitState check at the end.
     */
    @JvmField
    val kind: Int

    /**
     * Each branch casts this to its own type, such as a Composer, an HttpURLConnection, a map or a
     * model. Its type must match kind, because a mismatch only shows up as ClassCastException when
     * invoke runs, not when the object is built.
     */
    @JvmField
    val captured: Any?

    constructor() : super(2) {
        // The no-argument form always builds branch 1, so e0.a_2.H is what that branch later casts
        // to e0.c_2.
        this.kind = 1
        this.captured = e0.a_2.H
    }

    /**
     * Nothing here checks that kind and captured belong together. Callers must pass a pair that
     * the matching branch of invoke can cast.
     */
    constructor(kind: Int, captured: Any?) : super(2) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Both arguments arrive untyped, and each branch casts them to what its caller passes.
     * Side-effect branches return Unit, and the others return the computed value: a size, an
     * IntOffset, a ThresholdConfig, a comparison, a Modifier, a count or a Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val c = p1 as Composer
                val m = (p2 as Number).toInt()
                // This is the Compose changed-flags rule. With m = 2, 2 and 0b1011 gives 2, so
                // while the composer is skipping, the group is skipped without rendering. With m =
                // 3 the masked value is 3, so the content renders. Branches 5, 6, 8, 9, 13 and 19
                // apply the same test.
                if ((m and 0b1011) != 0b0010 || !c.skipping) {
                    (captured as ContentRenderer).render(8, c)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The result comes only from the captured object's a, called with 0 and the size.
                val size = (p1 as Number).toInt()
                val layoutDirection = p2 as LayoutDirection
                return (captured as e0.c_2).a(0, size)
            }
            2 -> {
                // IntSize wraps a packed Long. packedValue unwraps it so the captured calculation
                // works on the raw long, and its Long result is wrapped back into IntOffset.
                val space = (p1 as IntSize).packedValue
                val layoutDirection = p2 as LayoutDirection
                val offset = (captured as e0.d_2).a(0L, space, layoutDirection)
                return IntOffset(offset)
            }
            3 -> {
                val key = p1 as String
                val value = p2 as String
                (captured as HttpURLConnection).addRequestProperty(key, value)
                return Unit
            }
            4 -> {
                val change = p1 as u0.r_2
                // Offset is unwrapped to its packed Long before it is handed to d.
                val value = (p2 as Offset).packedValue
                (captured as I.p0_2).d(value)
                return Unit
            }
            5 -> {
                val c = p1 as Composer
                val m = (p2 as Number).toInt()
                if ((m and 0b1011) != 0b0010 || !c.skipping) {
                    // The style is read from the composition local at composition time, so it
                    // follows whatever value an enclosing provider supplies.
                    val style = (c.consume(L.v3_2.b) as L.u3_2).i
                    L.s3_2.c(
                        captured as AnnotatedString,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, style, c, 0, 0, 131070
                    )
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val c = p1 as Composer
                val m = (p2 as Number).toInt()
                if ((m and 0b1011) != 0b0010 || !c.skipping) {
                    L.s3_2.b(
                        (captured as L.a2_2).a,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, c, 0, 0, 131070
                    )
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val newValue = p1 as DismissValue
                val oldValue = p2 as DismissValue
                val threshold = L.s2.a
                // Direction of the swipe between the two values; null when there is none.
                val result = when {
                    newValue == oldValue && newValue == DismissValue.Default -> null
                    newValue == oldValue && newValue == DismissValue.DismissedToEnd -> DismissDirection.StartToEnd
                    newValue == oldValue && newValue == DismissValue.DismissedToStart -> DismissDirection.EndToStart
                    // A move back to Default keeps the direction of the value it leaves, and a
                    // move out of Default takes the direction of the value it enters. For example,
                    // DismissedToStart to Default gives EndToStart.
                    newValue == DismissValue.Default && oldValue == DismissValue.DismissedToEnd -> DismissDirection.StartToEnd
                    newValue == DismissValue.Default && oldValue == DismissValue.DismissedToStart -> DismissDirection.EndToStart
                    newValue == DismissValue.DismissedToEnd && oldValue == DismissValue.Default -> DismissDirection.StartToEnd
                    newValue == DismissValue.DismissedToStart && oldValue == DismissValue.Default -> DismissDirection.EndToStart
                    else -> null
                }
                // The resolved direction selects the ThresholdConfig through the captured
                // function. A pair outside the listed cases, such as DismissedToEnd to
                // DismissedToStart, yields null, which the !! turns into NullPointerException.
                @Suppress("UNCHECKED_CAST")
                return (captured as (DismissDirection) -> ThresholdConfig).invoke(result!!)
            }
            8 -> {
                val c = p1 as Composer
                val m = (p2 as Number).toInt()
                // This is the same skip rule as the other composable branches, written with the
                // condition inverted so the skip comes first.
                if ((m and 0b1011) == 0b0010 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val contentPadding = Dimens.spacingMedium
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), contentPadding
                    )
                    // Every group opened in this branch must be closed before it returns. An early
                    // return placed between a start and its close would leave the composer's group
                    // stack unbalanced.
                    c.startReplaceableGroup(-483455358)
                    val columnPolicy = B.z_2.a(B.k.c, e0.a_2.J, c)
                    c.startReplaceableGroup(-1323940314)
                    val keyHash = c.compoundKeyHash
                    val localMap = c.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(columnModifier)
                    // The applier check is done once and reused for the nested row node, since
                    // both nodes are emitted through the same composer.
                    val hasApplier = c.applier is Applier<*>
                    if (!hasApplier) {
                        S.r_2.I()
                    }
                    c.startReusableNode()
                    // On first composition the composer is inserting, so a new node is built from
                    // the factory. On recomposition the existing node is reused, so it is not
                    // rebuilt.
                    if (c.inserting) {
                        c.createNode(nodeFactory)
                    } else {
                        c.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    S.r_2.U(c, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    S.r_2.U(c, setLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only when it is newly inserted or differs
                    // from the remembered value, which skips the update on unchanged
                    // recompositions.
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        LayoutOutlines.updateCompositeKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    LayoutOutlines.applyMaterializer(0, materializer, SkippableUpdater<ComposeUiNode>(c), c, 2058660585)
                    c.startReplaceableGroup(7130871)
                    val r = captured as BenefitModel
                    // The description text is drawn only when a description exists. Without one,
                    // the spacer below is dropped as well.
                    if (r.description != null) {
                        SharedHelpers.descriptionText(
                            r.description,
                            androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                            ColorsKt.appColors(c).e(), 0, 0L, c, 48, 24
                        )
                    }
                    c.endReplaceableGroup()
                    c.startReplaceableGroup(7139705)
                    // This spacer separates the description from the card types, so it appears
                    // only when both exist. With a description but no card types, the column ends
                    // after the text.
                    if (r.description != null && r.validCardTypes.isEmpty().not()) {
                        Spacers.spacer(c, androidx.compose.foundation.layout.d_2.i(modifier, contentPadding))
                    }
                    c.endReplaceableGroup()
                    c.startReplaceableGroup(7145447)
                    // An empty card-type list omits the title, the spacer after it and the whole
                    // badge row node.
                    if (!r.validCardTypes.isEmpty()) {
                        val title = android.support.v4.media.session.a_2.E(2131952683, c)
                        val titleStyle = L.j1_2.d(c).m
                        L.s3_2.b(
                            title,
                            null, ColorsKt.appColors(c).e(), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, titleStyle,
                            c, 0, 0, 65530
                        )
                        Spacers.spacer(c, androidx.compose.foundation.layout.d_2.i(modifier, Dimens.spacingExtraSmall))
                        c.startReplaceableGroup(693286680)
                        val rowPolicy = B.l0_2.a(B.k.a, e0.a_2.H, c)
                        c.startReplaceableGroup(-1323940314)
                        val rowKeyHash = c.compoundKeyHash
                        val rowLocalMap = c.currentCompositionLocalMap
                        val rowMaterializer = modifierMaterializerOf(modifier)
                        if (!hasApplier) {
                            S.r_2.I()
                        }
                        c.startReusableNode()
                        if (c.inserting) {
                            c.createNode(nodeFactory)
                        } else {
                            c.useNode()
                        }
                        S.r_2.U(c, setMeasurePolicy, rowPolicy)
                        S.r_2.U(c, setLocals, rowLocalMap)
                        if (c.inserting || c.rememberedValue() != rowKeyHash) {
                            LayoutOutlines.updateCompositeKeyHash(rowKeyHash, c, rowKeyHash, setKeyHash)
                        }
                        LayoutOutlines.applyMaterializer(0, rowMaterializer, SkippableUpdater<ComposeUiNode>(c), c, 2058660585)
                        c.startReplaceableGroup(-1230593078)
                        // Badges follow the fixed order ISIC, ITIC, IYTC whatever the list order,
                        // and duplicates still draw one badge each. A small spacer follows ISIC
                        // and ITIC but never IYTC. For example, {IYTC, ITIC} draws ITIC, a spacer,
                        // then IYTC.
                        if (r.validCardTypes.contains(CardType.ISIC)) {
                            android.support.v4.media.session.a_2.a(CardType.ISIC, c, 6)
                            Spacers.spacer(c, androidx.compose.foundation.layout.d_2.i(modifier, Dimens.spacingSmall))
                        }
                        c.endReplaceableGroup()
                        c.startReplaceableGroup(-1230586294)
                        if (r.validCardTypes.contains(CardType.ITIC)) {
                            android.support.v4.media.session.a_2.a(CardType.ITIC, c, 6)
                            Spacers.spacer(c, androidx.compose.foundation.layout.d_2.i(modifier, Dimens.spacingSmall))
                        }
                        c.endReplaceableGroup()
                        c.startReplaceableGroup(-1230579577)
                        if (r.validCardTypes.contains(CardType.IYTC)) {
                            android.support.v4.media.session.a_2.a(CardType.IYTC, c, 6)
                        }
                        LayoutOutlines.endLayoutGroups(c, false, false, true, false)
                        c.endReplaceableGroup()
                    }
                    LayoutOutlines.endLayoutGroups(c, false, false, true, false)
                    c.endReplaceableGroup()
                }
                return Unit
            }
            9 -> {
                val c = p1 as Composer
                val m = (p2 as Number).toInt()
                if ((m and 0b1011) != 0b0010 || !c.skipping) {
                    val modifier = Modifier
                    val horizontalPadding = Dimens.spacingLarge
                    val topPadding = Dimens.spacingMedium
                    val smallSpacing = Dimens.spacingSmall
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        modifier, horizontalPadding, topPadding, horizontalPadding, smallSpacing
                    )
                    c.startReplaceableGroup(693286680)
                    val rowPolicy = B.l0_2.a(B.k.a, e0.a_2.H, c)
                    c.startReplaceableGroup(-1323940314)
                    val keyHash = c.compoundKeyHash
                    val localMap = c.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(rowModifier)
                    if (c.applier !is Applier<*>) {
                        S.r_2.I()
                    }
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(nodeFactory)
                    } else {
                        c.useNode()
                    }
                    S.r_2.U(c, ComposeUiNode.SetMeasurePolicy, rowPolicy)
                    S.r_2.U(c, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        LayoutOutlines.updateCompositeKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    LayoutOutlines.applyMaterializer(0, materializer, SkippableUpdater<ComposeUiNode>(c), c, 2058660585)
                    val label = android.support.v4.media.session.a_2.E(2131952433, c)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException(("invalid weight " + 1.0f + "; must be greater than zero").toString())
                    }
                    // Label takes the remaining width: weight(1f, fill = true).
                    val labelMod = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val typographyLocal = L.v3_2.b
                    val style = (c.consume(typographyLocal) as L.u3_2).l
                    val fontWeight = M0.z_2.j
                    val colorsLocal = L.d0_2.a
                    L.s3_2.b(
                        label,
                        labelMod, (c.consume(colorsLocal) as L.b0_2).e(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, c, 196608, 0, 65496
                    )
                    c.startReplaceableGroup(2080568060)
                    // The captured price may be null. The spacer, the value label and the
                    // formatted amount are all added only when it is present.
                    val price = captured as Long?
                    if (price != null) {
                        Spacers.spacer(c, androidx.compose.foundation.layout.d_2.l(modifier, smallSpacing))
                        val valueLabel = android.support.v4.media.session.a_2.E(2131952353, c)
                        val valueLabelStyle = (c.consume(typographyLocal) as L.u3_2).l
                        SharedHelpers.run {
                            L.s3_2.b(
                                valueLabel,
                                null, (c.consume(colorsLocal) as L.b0_2).e(), 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, valueLabelStyle, c, 0, 0, 65530
                            )
                        }
                        val amount: Long = price
                        // The leading space keeps the amount apart from the value label in the
                        // same row. formatQuantity receives two strings looked up by id, plus the
                        // amount.
                        val formatted = " " + AppHelpers.formatQuantity(
                            android.support.v4.media.session.a_2.E(2131952058, c),
                            android.support.v4.media.session.a_2.E(2131952059, c),
                            amount
                        )
                        val amountStyle = (c.consume(typographyLocal) as L.u3_2).l
                        L.s3_2.b(
                            formatted,
                            null, (c.consume(colorsLocal) as L.b0_2).e(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, amountStyle, c, 196608, 0, 65498
                        )
                    }
                    LayoutOutlines.endLayoutGroups(c, false, false, true, false)
                    c.endReplaceableGroup()
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val batch = p1 as Set<*>
                val snapshot = p2 as Snapshot
                val h = captured as S.r0_2
                var cont: CancellableContinuation<Unit>? = null
                // The lock h.b covers the state check and the additions to h.g, so concurrent
                // apply notifications add their batches one at a time.
                synchronized(h.b) {
                    // Elements are collected only while the state in h.r compares at or above
                    // Idle. Below that, the batch is dropped and no continuation is resumed.
                    if ((h.r.value as S.k0_2) >= S.k0_2.Idle) {
                        // An IdentityArraySet is walked by index over its values array up to size.
                        // Both paths apply the same filter.
                        if (batch is IdentityArraySet<*>) {
                            val values = batch.values
                            val size = batch.size
                            for (index in 0 until size) {
                                val elem = values[index]
                                // A c0.y_2 element is kept only when b(1) returns true, and any
                                // other element is always kept.
                                if (elem !is c0.y_2 || elem.b(1)) {
                                    h.g.add(elem)
                                }
                            }
                        } else {
                            for (elem in batch) {
                                if (elem is c0.y_2 && !elem.b(1)) continue
                                h.g.add(elem)
                            }
                        }
                        // The continuation is taken under the lock but resumed only after the lock
                        // is released, so code it runs does not execute while h.b is held.
                        cont = h.t()
                    }
                }
                cont?.resumeWith(Result.success(Unit))
                return Unit
            }
            11 -> {
                val set = p1 as Set<*>
                val snapshot = p2 as Snapshot
                // Only the first element passing the filter matters: the whole set is handed to m
                // once and the loop stops. A set holding only c0.y_2 elements whose b(4) is false
                // produces no call at all.
                for (elem in set) {
                    if (elem is c0.y_2 && !elem.b(4)) continue
                    (captured as me.l_2).m(set)
                    break
                }
                return Unit
            }
            12 -> {
                val key = p1 as String
                val values = p2 as List<*>
                (captured as Sb.C_2).i.v(key, values)
                return Unit
            }
            13 -> {
                val c = p1 as Composer
                val m = (p2 as Number).toInt()
                if ((m and 0b1011) != 0b0010 || !c.skipping) {
                    val tab = captured as MainTab
                    val contentDescription = android.support.v4.media.session.a_2.E(tab.titleRes, c)
                    // The icon and its content description both come from the captured tab, so
                    // each tab's accessible label is the same text as its title.
                    L.b1_2.a(Zc.H_2.x0(tab.iconRes, c), contentDescription, null, 0L, c, 8, 12)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val name = p1 as String
                val values = p2 as List<*>
                (captured as Wb.r_2).v(name, values)
                return Unit
            }
            15 -> {
                val a = p1 as LocationModel
                val b = p2 as LocationModel
                // Ids missing from the map get Long.MAX_VALUE and sort after every listed
                // location. With {5→0, 7→1}, ids 7 and 9 compare as 1 against MAX_VALUE, so 7
                // comes first. Two unlisted ids compare equal.
                val defIdx = Long.MAX_VALUE
                @Suppress("UNCHECKED_CAST")
                val order = captured as Map<Long?, Long>
                val idxA = order.getOrDefault(a.id, defIdx)
                val idxB = order.getOrDefault(b.id, defIdx)
                return idxA.compareTo(idxB)
            }
            16 -> {
                val added = p1 as Set<*>
                val snapshot = p2 as Snapshot
                // This lock-free loop appends the notification to those already pending in the
                // observer's atomic reference.
                while (true) {
                    val observer = captured as c0.u_2
                    val ref = observer.b
                    val old = ref.get()
                    // The pending value grows by shape. Null becomes the set itself, a lone set
                    // becomes a two-element list, and a list gets the set appended. After
                    // notifications A, then B, then C, the reference holds [A, B, C].
                    val next: Collection<*> = when (old) {
                        null -> added
                        is Set<*> -> listOf(old, added)
                        is List<*> -> (old as Collection<Any?>) + listOf(added)
                        else -> S.r_2.z("Unexpected notification")
                    }
                    // The inner loop retries the same next value while the reference still holds
                    // old. Once another thread changes it, the outer loop rebuilds next from the
                    // new value, so its notification is kept.
                    do {
                        if (ref.compareAndSet(old, next)) {
                            // After a successful swap, observer.a is invoked with an ActionLambda
                            // only when c0.u_2.a(observer) returns true. The branch returns either
                            // way.
                            if (c0.u_2.a(observer)) {
                                observer.a.invoke(ActionLambda(26, observer))
                            }
                            return Unit
                        }
                    } while (ref.get() === old)
                }
            }
            17 -> {
                val outer = p1 as Modifier
                var modifier: Modifier = p2 as Modifier.Element
                // A ComposedModifier is replaced by its factory's result, materialized with the
                // captured composer, before chaining. Plain elements are appended unchanged.
                if (modifier is ComposedModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = modifier.factory as (Modifier, Composer, Int) -> Modifier
                    val composedInput = captured as Composer
                    modifier = composedInput.materialize(factory.invoke(Modifier, composedInput, 0))
                }
                // Called as a fold step: outer stays in front and each element is appended with
                // then, so chain order is preserved.
                return outer.then(modifier)
            }
            18 -> {
                // This is a fold step over the emitting coroutine context. count rises by one for
                // each element that matches the collector's entry under the same key.
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as app.flow.merge.A_2).i[key]
                // A Job gets special handling. Starting from the emitting job, the walk climbs
                // through ScopeCoroutine parents and stops at the collector's job or at the first
                // job that is not a ScopeCoroutine.
                if (key === Job.Key) {
                    val job = collectElement as Job?
                    var ancestor: Job? = null
                    var current: Job? = element as Job?
                    while (current != null) {
                        if (current === job || current !is ScopeCoroutine<*>) {
                            ancestor = current
                            break
                        }
                        current = current.parent
                    }
                    // Stopping at any job other than the collector's means the emission came from
                    // a different coroutine. That case throws instead of counting.
                    if (ancestor !== job) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + ancestor + ", expected child of " + job
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // The Job element adds to count only when the collector has a job.
                    return if (job != null) count + 1 else count
                }
                // Any other element that is not identical to the collector's entry sets count to
                // Int.MIN_VALUE. Later matches still add one each, for example MIN_VALUE + 2,
                // which stays far below any real element count.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
            19 -> {
                val c = p1 as Composer
                val m = (p2 as Number).toInt()
                if ((m and 0b1011) != 0b0010 || !c.skipping) {
                    val modifier = Modifier
                    val boxModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.d_2.c,
                        captured as B.e0_2
                    )
                    c.startReplaceableGroup(733328855)
                    val boxPolicy = B.s_2.c(e0.a_2.c, false, c)
                    c.startReplaceableGroup(-1323940314)
                    val keyHash = c.compoundKeyHash
                    val localMap = c.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(boxModifier)
                    if (c.applier !is Applier<*>) {
                        S.r_2.I()
                    }
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(nodeFactory)
                    } else {
                        c.useNode()
                    }
                    S.r_2.U(c, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                    S.r_2.U(c, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        LayoutOutlines.updateCompositeKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    LayoutOutlines.applyMaterializer(0, materializer, SkippableUpdater<ComposeUiNode>(c), c, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // DashPathEffect intervals alternate on and off lengths: 10 px drawn, then a
                    // 10 px gap, repeating every 20 px from phase 0.
                    val intervals = floatArrayOf(10.0f, 10.0f)
                    val dash = AndroidPathEffect(DashPathEffect(intervals, 0.0f))
                    l8.o_2.a(
                        androidx.compose.foundation.layout.d_2.d(
                            boxScope.a(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), e0.a_2.g), 1
                        ),
                        S.l0_2(28, dash), c, 0
                    )
                    c.endReplaceableGroup()
                    GroupEnds.endGroups(c, true, false, false)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This branch covers every kind outside 0 to 19.
                val current = p1 as EnterExitState
                val target = p2 as EnterExitState
                // The result is true only when both states are PostExit and the captured object's
                // a.e is false. Any other combination, such as Visible to PostExit, gives false.
                return if (current === EnterExitState.PostExit && target === EnterExitState.PostExit &&
                    !(captured as v.z_2).a.e
                ) true else false
            }
        }
    }
}
