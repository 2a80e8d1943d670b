package cz.mitalor.app.presentation

import activity.BaseComponentActivity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a0_2
import androidx.lifecycle.lifecycleScope
import async.TaskFactory
import checks.Checks
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.x_2
import compose.ComposeHostView
import cz.mitalor.app.R
import cz.mitalor.core.common.domain.model.Deeplink
import json.JsonEngine
import json.JsonTypes
import jsoninternal.JsonUtil
import jsonsetup.JsonEngineBuilder
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layout.ContentLayout
import linkimpl.LinkData
import linkimpl.LinkRequest
import linkimpl.LinkServiceImpl
import links.LinkService
import links.PendingLink
import navigation.NavigationController
import app.main.MainViewModel
import savedstate.SavedStateViews
import services.ServiceApp
import splash.SplashScreenApi31
import startup.SplashCondition
import tasks.ActivityListenerScope
import tasks.FailureListener
import tasks.ListenerEntry
import tasks.ListenerExecutors
import ui.WindowUtils

class MainActivity : BaseComponentActivity() {

    var navigator: NavigationController? = null
    var firstLaunch = true

    val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            d_2.q("Network is available")
        }

        override fun onLost(network: Network) {
            d_2.q("Network was lost")
        }
    }

    override fun onResume() {
        super.onResume()

        val viewModel = viewModel
        a0_2.j(viewModel).launch(Dispatchers.IO) {
            viewModel.sendAppOpenedEvents()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // stop with an error dialog when the app's drawables can't be loaded
        try {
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

        val splashHandler: x_2 =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SplashScreenApi31(this)
            } else {
                x_2(this)
            }

        with(splashHandler) {
            x()
            E(SplashCondition(this@MainActivity))
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .registerNetworkCallback(request, networkCallback)

        WindowUtils.setFitsSystemWindows(window, false)

        lifecycleScope
            .launch {
                viewModel.state.collect {
                    if (it is AppState.Main) {
                        navigator = it.navigator
                    }
                }
            }

        if (intent != null) {
            handleIntent(intent)
        }
        val context = this
        val composable: @Composable () -> Unit = {
            MainScreen(
                viewModel = context.viewModel,
            )
        }
        val layoutParams = ContentLayout.DEFAULT_PARAMS

        val content = context.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val composeView = content.getChildAt(0) as? ComposeHostView

        if (composeView != null) {
            composeView.setParentCompositionContext(null)
            composeView.setContent(composable)
        } else {
            val composeView = ComposeHostView(context)
            composeView.setParentCompositionContext(null)
            composeView.setContent(composable)
            val decorView = context.window.decorView
            if (a0_2.g(decorView) == null) a0_2.m(decorView, context)
            if (a0_2.h(decorView) == null) a0_2.n(decorView, context)
            if (SavedStateViews.getRegistryOwner(decorView) == null) SavedStateViews.setRegistryOwner(decorView, context)
            context.setContentView(composeView, layoutParams)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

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
        d_2.q("onNewIntent: $intent")

        intent.getStringExtra("messageId")?.let { messageId ->
            viewModel.logMessageOpened(messageId)
        }

        if (!handleActionIntent(intent)) {
            handleIntent(intent)
        }
    }

    fun handleActionIntent(intent: Intent): Boolean {
        fun String.process(data: Map<String, String>): Deeplink? {
            return try {
                when (this) {
                    "DISPLAY_BENEFIT_LIST" -> {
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
            } catch (e: NullPointerException) {
                d_2.t(e, "Can't process action type '$this' with data '$data")
                null
            }
        }

        val actionType = intent.extras?.getString("actionType")
        val actionData = intent.extras?.getString("actionData")

        // action data is a JSON object of string values
        val deeplink = actionType?.let { type ->
            val dataMap = actionData?.takeIf { it.isNotBlank() }?.let {
                JsonEngine(JsonEngineBuilder())
                    .adapter<Map<String, String>>(
                        JsonTypes.parameterized(Map::class.java, String::class.java, String::class.java),
                        JsonUtil.NO_ANNOTATIONS,
                        null,
                    )
                    .fromJson(it)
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
        val linkService = synchronized(LinkService::class.java) {
            val app = ServiceApp.getInstance()
            synchronized(LinkService::class.java) {
                app.getComponent(LinkService::class.java) as LinkService
            }
        }
        val serviceImpl = linkService as LinkServiceImpl
        var pendingLink: PendingLink? = null
        val request = LinkRequest(serviceImpl.analytics, intent?.dataString)
        var task = serviceImpl.api.execute(1, request)
        if (intent != null) {
            // link data attached to the intent is used instead of resolving the data URI
            val creator = LinkData.CREATOR
            val bytes = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
            val linkData: LinkData? = if (bytes == null) {
                null
            } else {
                Checks.notNull(creator)
                val parcel = Parcel.obtain()
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                val data = creator.createFromParcel(parcel)
                parcel.recycle()
                data
            }
            if (linkData != null) {
                pendingLink = PendingLink(linkData)
            }
            if (pendingLink != null) {
                task = TaskFactory.forResult(pendingLink)
            }
        }

        // listeners run on the main thread and are bound to this activity
        val onSuccess: (PendingLink?) -> Unit = { link ->
            viewModel.handleDynamicLink(link, intent)
        }
        val mainExecutor = ListenerExecutors.MAIN_THREAD
        val successEntry = ListenerEntry(mainExecutor, onSuccess)
        task.listeners.add(successEntry)
        ActivityListenerScope.of(this).register(successEntry)
        task.flushListeners()
        val failureEntry = ListenerEntry(
            mainExecutor,
            FailureListener {
                viewModel.handleDynamicLink(null, intent)
            },
        )
        task.listeners.add(failureEntry)
        ActivityListenerScope.of(this).register(failureEntry)
        task.flushListeners()
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
