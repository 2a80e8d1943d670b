/*
 * Re-runs one of twenty-one composable calls when Compose restarts a recompose scope, using the
 * arguments captured when the callback was built. Each constructor fixes a case number and stores
 * three argument slots plus two integers. Later, invoke casts the slots back to the types the
 * chosen call expects and forwards the current Composer. Which stored integer becomes the forced
 * change word depends on the case, so constructor argument order must match the case.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.boxes.BoxViews
import app.buttons.ButtonScaffold
import app.changepassword.ScreenComposables
import app.discounts.ui2.UiUtils
import app.discounts.ui3.FeedViewUtils
import app.event.NavigationDispatcher
import app.filters.Combinator
import app.images.ImageHolder
import app.images.LayoutHelper
import app.interop.ViewConfig
import app.layout.ColumnScopeBox
import app.more.MenuViews
import app.navigation3.NavigationEffect
import app.news.NewsDetailScreenState
import app.screen.ScreenViewModel
import app.shared.SharedHelpers
import app.shared.support.AppHelpers
import app.swipe.PageSelection
import app.swipe.ScaffoldSurface
import app.swipe.SwipeContainer
import app.swipe.SwipeState
import app.ui5.UiComponents
import app.ui5.VoucherScreenUtils
import app.views.ViewFactories
import contact.Contact
import cz.mitalor.feature.more.presentation.model.MenuItem
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback shared by several composables; [caseIndex] selects which one is invoked again
 * with the captured arguments.
 */
class ComposableUpdateLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
	/**
	 * Values 0 to 19 pick a named branch; any other value, including negatives, falls through to
	 * the voucher item branch.
	 */
	private val caseIndex: Int
	/**
	 * For cases 0, 1 and 8 this is an ordinary argument to the target; for every other case it is
	 * the change word that gets its low bit set before the call.
	 */
	private val changedBits: Int
	/**
	 * The slots are typed Any? so one class can hold the arguments of any case; a slot whose
	 * runtime type does not match the cast in invoke throws ClassCastException only when the scope
	 * restarts.
	 */
	private val first: Any?
	private val second: Any?
	private val third: Any?
	private val changedBits1: Int

	/**
	 * Fixes case 8, where the three functions are forwarded in the order given here and
	 * changedBits1 becomes the change word.
	 */
	constructor(changedBits: Int, changedBits1: Int, first: Function0<*>, second: Function0<*>, third: Function0<*>) : super(2) {
		this.caseIndex = 8
		this.changedBits = changedBits
		this.first = first
		this.second = second
		this.third = third
		this.changedBits1 = changedBits1
	}

	/**
	 * Fixes case 0 for ScreenComposables.ContentSlot; changedBits is forwarded as a plain argument
	 * and changedBits1 becomes the change word.
	 */
	constructor(first: ProviderListStateHolder, second: Any?, changedBits: Int, third: Any?, changedBits1: Int) : super(2) {
		this.caseIndex = 0
		this.first = first
		this.second = second
		this.changedBits = changedBits
		this.third = third
		this.changedBits1 = changedBits1
	}

	/**
	 * Fixes case 1; second and changedBits lead the forwarded argument list, and changedBits1
	 * becomes the change word.
	 */
	constructor(second: Any?, changedBits: Int, first: ImageModel, third: Function2<*, *, *>, changedBits1: Int) : super(2) {
		this.caseIndex = 1
		this.second = second
		this.changedBits = changedBits
		this.first = first
		this.third = third
		this.changedBits1 = changedBits1
	}

	/**
	 * Serves cases 2 to 19 and the catch-all, though it accepts any caseIndex; nothing checks that
	 * the slot types match the case until invoke runs.
	 */
	constructor(first: Any?, second: Any?, third: Any?, changedBits: Int, changedBits1: Int, caseIndex: Int) : super(2) {
		this.caseIndex = caseIndex
		this.first = first
		this.second = second
		this.third = third
		this.changedBits = changedBits
		this.changedBits1 = changedBits1
	}

	override fun invoke(composer: Composer, changed: Int) {
		when (caseIndex) {
			0 -> {
				// Setting bit 0 with "or 1" forces the restarted call. For example, a stored 6
				// becomes 7 before updateChangedFlags adjusts the argument-state bits.
				ScreenComposables.ContentSlot(first as ProviderListStateHolder, second, changedBits, third, composer, updateChangedFlags(changedBits1 or 1))
				return Unit
			}
			1 -> {
				com.bumptech.glide.c_2.f(second, changedBits, first as ImageModel, third as Function2<*, *, *>, composer, updateChangedFlags(changedBits1 or 1))
				return Unit
			}
			2 -> {
				// From here on the roles swap: changedBits becomes the forced change word and
				// changedBits1 is forwarded untouched as the last argument.
				UiUtils.OnboardingPager(first as List<*>, second as Function0<*>, third as Function0<*>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			3 -> {
				UiUtils.ShowAlertDialog(first as Function0<*>, second as Int?, third as Int?, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			4 -> {
				SharedHelpers.handleNavigationEffect(first as NavigationEffect, second as NavigationDispatcher, third as Function1<*, *>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			5 -> {
				ScaffoldSurface.Content(first as Function3<*, *, *, *>, second as Combinator, third as Function3<*, *, *, *>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			6 -> {
				SwipeContainer.PageContent(first as PageSelection, second as Combinator, third as Function3<*, *, *, *>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			7 -> {
				SwipeContainer.SwipeContent(first as SwipeState, second as Combinator, third as Function3<*, *, *, *>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			8 -> {
				// Like cases 0 and 1, this passes changedBits first as a normal value and builds
				// the change word from changedBits1.
				android.support.v4.media.session.a_2.d(changedBits, first as Function0<*>, second as Function0<*>, third as Function0<*>, composer, updateChangedFlags(changedBits1 or 1))
				return Unit
			}
			9 -> {
				ViewFactories.FactoryView(first as Function1<*, *>, second as Combinator, third as Function1<*, *>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			10 -> {
				AppHelpers.ContactActions(first as Function0<*>, second as Function0<*>, third as Contact, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			11 -> {
				SharedHelpers.ComposeIntoView(first as Function0<*>, second as ViewConfig, third as Function2<*, *, *>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			12 -> {
				ButtonScaffold.ButtonRow(first as List<*>, second as Function2<*, *, *>, third as Function1<*, *>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			13 -> {
				android.support.v4.media.session.a_2.b(first as List<*>, second as Map<*, *>, third as Function2<*, *, *>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			14 -> {
				ScreenComposables.ViewModelScreen(first as ScreenViewModel, second as Function0<*>, third as Function0<*>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			15 -> {
				BoxViews.ColumnBox(first as Combinator, second as Function0<*>, third as ColumnScopeBox, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			16 -> {
				MenuViews.MenuItemRow(first as MenuItem, second as Function1<*, *>, third as String?, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			17 -> {
				FeedViewUtils.HeaderImage(first as Combinator, second as String?, third as String?, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			18 -> {
				UiComponents.ScreenScaffold(first as NewsDetailScreenState, second as Function0<*>, third as Function0<*>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			19 -> {
				LayoutHelper.Arrange(first as ImageHolder, second as Combinator, third as Function2<*, *, *>, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
			else -> {
				// Catch-all branch. The Int? cast lets third be null, but a first that is not a
				// PageSelection still throws.
				VoucherScreenUtils.showVoucherItem(first as PageSelection, second as Combinator, third as Int?, composer, updateChangedFlags(changedBits or 1), changedBits1)
				return Unit
			}
		}
	}
}
