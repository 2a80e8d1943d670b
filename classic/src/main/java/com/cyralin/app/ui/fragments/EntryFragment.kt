/*
 * Routes the app at launch and then finishes its activity. After injection, a deep-link entry
 * point from the intent repository picks a navigation graph and gets the stored intent's extras.
 * Without one, the navigator's intent is mapped to a default entry point: home, walkthrough,
 * welcome or location picker. All of this runs inside onCreate.
 */
package com.cyralin.app.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.cyralin.app.ISICApplication
import com.cyralin.app.domain.model.AppEntryPoint
import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.intent.AppEntryPointIntentMapper
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.notifications.NotificationLogger
import com.cyralin.app.ui.AppNavigator
import javax.inject.Inject
import nl.jool.isic.R

class EntryFragment : Fragment() {
    private val navController: NavController
        get() = findNavController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: navigateToDeepLink reads the lateinit intentRepository and
        // navigator, which throw if they are unset.
        ISICApplication.getComponent(requireContext()).injectEntryFragment(this)
        navigateToDeepLink()
        // Finishes the activity whichever branch ran, including when the default branch returned
        // early.
        activity?.finish()
    }

    private fun navigateToDeepLink() {
        val deepLinkEntryPoint = intentRepository.getDeepLinkEntryPoint()
        if (deepLinkEntryPoint != null) {
            // The bundle is null when the repository holds no intent, and each deep-link graph
            // then opens without arguments.
            val bundle = intentRepository.getIntent()?.extras
            when (deepLinkEntryPoint) {
                AppEntryPoint.DeepLinkEntryPoint.DISCOUNT_LIST -> navController.navigate(R.id.navgraph_home, bundle)
                AppEntryPoint.DeepLinkEntryPoint.COUPON_LIST -> navController.navigate(R.id.navgraph_coupon_list, bundle)
                AppEntryPoint.DeepLinkEntryPoint.DISCOUNT_DETAIL -> navController.navigate(R.id.navgraph_discount_detail, bundle)
                AppEntryPoint.DeepLinkEntryPoint.COUPON_DETAIL -> navController.navigate(R.id.navgraph_coupon_detail, bundle)
            }
        } else {
            navigateToDefaultEntry()
        }
    }

    private fun navigateToDefaultEntry() {
        val activity = activity ?: return
        // A finishing or destroyed activity skips default navigation entirely, with no exception.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val intent = navigator.createIntent(activity)
        // Throws IllegalStateException if the navigator returns no intent or the mapper returns
        // null.
        val entryPoint: AppEntryPoint.DefaultEntryPoint = intent
                ?.let { AppEntryPointIntentMapper.toDefaultEntryPoint(it) }
                ?: throw IllegalStateException("AppEntryPoint is null, cannot navigate by default")
        when (entryPoint) {
            AppEntryPoint.DefaultEntryPoint.HOME -> navController.navigate(EntryFragmentDirections.toHome())
            AppEntryPoint.DefaultEntryPoint.WALK_THROUGH -> navController.navigate(EntryFragmentDirections.toWalkthrough())
            AppEntryPoint.DefaultEntryPoint.WELCOME -> navController.navigate(EntryFragmentDirections.toWelcome())
            // Navigates by action id so the intent's extras can be passed, unlike the other three
            // entries, which navigate without arguments.
            AppEntryPoint.DefaultEntryPoint.LOCATION_PICKER -> navController.navigate(EntryFragmentDirections.toLocationPicker().actionId, intent?.extras)
        }
    }

    /**
     * All four fields are filled by injectEntryFragment in onCreate, before any navigation reads
     * them.
     */
    @Inject
    lateinit var intentRepository: IntentRepository
    @Inject
    lateinit var navigator: AppNavigator
    @Inject
    lateinit var notificationLogger: NotificationLogger
    @Inject
    lateinit var generalPreferenceHelper: GeneralPreferenceHelper
}
