/*
 * Hosts the app's Compose screen and routes incoming intents to MainViewModel, which every path
 * here shares. onCreate probes a drawable, registers the virtual ID launcher, the splash condition
 * and a logging network callback, then follows the view model state to keep the current
 * NavController. It handles the launch intent and attaches a ComposeView showing MainScreen. Later
 * intents reach onNewIntent, which tries the actionType/actionData extras first and falls back to
 * dynamic-link handling.
 */
package cz.mitalor.app.presentation

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.bridge.AppCallbacks
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.event.Event
import app.main.DeeplinkIntentHandler
import timber.log.Timber
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.mitalor.app.R
import cz.mitalor.core.common.domain.model.Deeplink
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import app.main.MainViewModel
import androidx.activity.result.ActivityResultLauncher
import org.cyralin.sdk.virtualid.IsicVirtualIdSdk
import org.cyralin.sdk.virtualid.model.LaunchParameters
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainActivity : ComponentActivity() {

    /**
     * Null until the state emits an AppState.Main; later non-Main states keep the last navigator.
     */
    var navigator: NavController? = null
    var firstLaunch = true

    /** Opens the SDK's card screen; registered while the activity is created. */
    lateinit var virtualIdLauncher: ActivityResultLauncher<LaunchParameters>

    /**
     * NONE skips locking, so the first access has to happen on the main thread.
     */
    val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Timber.d("Network is available")
        }

        override fun onLost(network: Network) {
            Timber.d("Network was lost")
        }
    }

    override fun onResume() {
        super.onResume()

        // The IO coroutine uses this local copy and never touches the unsynchronized lazy delegate
        // off the main thread; the launch repeats on every resume, so coming back from the
        // background sends the events again.
        val viewModel = viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.sendAppOpenedEvents()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // stop with an error dialog when the app's drawables can't be loaded
        try {
            // If this probe throws, the rest of onCreate is skipped: no launcher, splash
            // condition, network callback or content is set up, and a later read of the lateinit
            // launcher throws UninitializedPropertyAccessException.
            resources.getDrawable(R.drawable.ic_logout, null)
        } catch (ex: Resources.NotFoundException) {
            val appContext = applicationContext
            AlertDialog.Builder(this)
                .setTitle(appContext.getString(R.string.error_android_7_0))
                .setMessage(appContext.getString(R.string.error_android_7_0_message))
                .setPositiveButton(R.string.ok) { _, _ ->
                    finish()
                }
                .show()

            return
        }

        // The result callback only logs why the card screen closed.
        virtualIdLauncher = with(IsicVirtualIdSdk) {
            createVirtualIdScreenLauncher { result -> Timber.d("Virtual ID screen closed: ${result.finishReason}") }
        }

        // the splash stays until a first screen hides it
        val splashHandler = installSplashScreen()

        with(splashHandler) {
            setKeepOnScreenCondition(AppCallbacks(this@MainActivity))
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .registerNetworkCallback(request, networkCallback)

        // Content is drawn behind the status and navigation bars, so insets have to be handled
        // inside the composables.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        lifecycleScope
            .launch {
                // Collection lasts until the activity is destroyed, so a recreated activity starts
                // its own collection and gets its own navigator.
                viewModel.state.collect {
                    if (it is AppState.Main) {
                        navigator = it.navigator
                    }
                }
            }

        // Unlike onNewIntent, the launch intent goes straight to dynamic-link handling without
        // trying the actionType or messageId extras.
        if (intent != null) {
            handleIntent(intent)
        }
        val context = this
        val composable: @Composable () -> Unit = {
            MainScreen(
                viewModel = context.viewModel,
            )
        }
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val content = context.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // An existing ComposeView as first child of android.R.id.content is reused with new
        // content; otherwise a new one is added.
        val composeView = content.getChildAt(0) as? ComposeView

        if (composeView != null) {
            composeView.setParentCompositionContext(null)
            composeView.setContent(composable)
        } else {
            val composeView = ComposeView(context)
            composeView.setParentCompositionContext(null)
            composeView.setContent(composable)
            val decorView = context.window.decorView
            // Owners are set only when missing, so composition finds lifecycle, ViewModelStore and
            // saved-state owners up the view tree, and any existing owner stays.
            if (decorView.findViewTreeLifecycleOwner() == null) decorView.setViewTreeLifecycleOwner(context)
            if (decorView.findViewTreeViewModelStoreOwner() == null) decorView.setViewTreeViewModelStoreOwner(context)
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) decorView.setViewTreeSavedStateRegistryOwner(context)
            context.setContentView(composeView, layoutParams)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Covers the case where onCreate returned at the probe, since unregistering a callback
        // that was never registered throws IllegalArgumentException.
        try {
            (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
                .unregisterNetworkCallback(networkCallback)
        } catch (ignored: Exception) {
        }

        // null check of the view model's observer
        viewModel.sessionObserver.javaClass
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent: $intent")

        // The opened message is logged before routing, whether or not the intent leads anywhere.
        intent.getStringExtra("messageId")?.let { messageId ->
            viewModel.logMessageOpened(messageId)
        }

        if (!handleActionIntent(intent)) {
            handleIntent(intent)
        }
    }

    fun handleActionIntent(intent: Intent): Boolean {
        // Keys read with !! are required and toInt must parse, so a missing key or non-numeric id
        // throws a RuntimeException that is logged and gives null, as does an unknown type.
        // Example: DISPLAY_NEWS with newsId 12 gives DisplayNews(12); with newsId x it gives null.
        fun String.process(data: Map<String, String>): Deeplink? {
            return try {
                when (this) {
                    "DISPLAY_BENEFIT_LIST" -> {
                        // categoryId and location may be absent here, but a categoryId that is
                        // present must still be numeric.
                        Deeplink.DisplayBenefitList(
                            categoryId = data["categoryId"]?.toInt(),
                            categoryName = data["categoryName"]!!,
                            geoPath = data["geoPath"]!!,
                            location = data["location"],
                        )
                    }
                    "DISPLAY_LIMITED_OFFER_DETAIL",
                    "DISPLAY_BENEFIT_DETAIL",
                    -> {
                        Deeplink.DisplayBenefitDetail(
                            benefitId = data["benefitId"]!!.toInt(),
                        )
                    }
                    "DISPLAY_LIMITED_OFFERS" -> {
                        Deeplink.DisplayLimitedOffers(
                            geoPath = data["geoPath"]!!,
                            location = data["location"]!!,
                        )
                    }
                    "DISPLAY_PROFILE" -> {
                        Deeplink.DisplayProfile
                    }
                    "DISPLAY_VIRTUAL_ID" -> {
                        Deeplink.ShowCard
                    }
                    "OPEN_URL" -> {
                        Deeplink.OpenUrl(
                            url = data["url"]!!,
                        )
                    }
                    "DISPLAY_NEWS" -> {
                        Deeplink.DisplayNews(
                            newsId = data["newsId"]!!.toInt(),
                        )
                    }
                    "DEFAULT" -> Deeplink.Default
                    else -> null
                }
            } catch (e: RuntimeException) {
                Timber.e(e, "Can't process action type '$this' with data '$data")
                null
            }
        }

        // Without an actionType the result is null and false is returned, whatever actionData
        // holds.
        val actionType = intent.extras?.getString("actionType")
        val actionData = intent.extras?.getString("actionData")

        // action data is a JSON object of string values
        val deeplink = actionType?.let { type ->
            val dataMap = actionData?.takeIf { it.isNotBlank() }?.let {
                // A parse failure or JSON null becomes an empty map through orEmpty, so
                // DISPLAY_PROFILE, DISPLAY_VIRTUAL_ID and DEFAULT still resolve while types
                // needing keys fail in process.
                try {
                    Moshi.Builder().build()
                        .adapter<Map<String, String>>(
                            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                        )
                        .fromJson(it)
                } catch (e: Exception) {
                    Timber.e(e, "Can't parse action data '$it'")
                    null
                }
            }.orEmpty()
            type.process(dataMap)
        }

        if (deeplink != null) {
            viewModel.handleDeeplink(deeplink)
            return true
        }
        return false
    }

    fun handleIntent(intent: Intent?) {
        // a dynamic link in the intent is resolved first; without one the intent's data is used
        val deeplinkHandler = DeeplinkIntentHandler(intent, this)
        // A null intent is replaced by an empty Intent; the listeners are bound to this activity
        // and are dropped when it stops, and the failure path always passes null to the handler.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent ?: Intent())
            .addOnSuccessListener(this) { link -> deeplinkHandler(link) }
            .addOnFailureListener(this) { deeplinkHandler(null) }
    }

    /**
     * Asks to show the virtual card; the card gate of the main screen takes the request from the
     * view model.
     */
    fun showCard() {
        viewModel.showCardEvent.value = Event(false)
    }

    /**
     * Lets the splash screen go once a first screen is shown.
     */
    fun hideSplashScreen() {
        firstLaunch = false
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
