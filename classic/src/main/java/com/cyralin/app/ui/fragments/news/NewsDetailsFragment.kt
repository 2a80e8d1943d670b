/*
 * Shows one News item in a data-bound layout, with its cover text and tappable links, a back
 * button and an optional embedded video. The item arrives as a parcelable argument from
 * newInstance and is kept in the @State field, so it must be set before onViewCreated reads it.
 * Link taps are pushed into a throttled stream that opens them through DynamicLink, which needs
 * preferences injected first. The back button reaches the host's close through Interaction, which
 * is attached in onAttach and cleared in onDetach.
 */
package com.cyralin.app.ui.fragments.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.cyralin.app.ISICApplication
import com.cyralin.app.applinks.DynamicLink
import com.cyralin.app.base.Injectable
import com.cyralin.app.dagger.components.DaggerNewsFeedComponent
import com.cyralin.app.databinding.FragmentNewsDetailsBinding
import com.cyralin.app.extensions.applyMainObservable
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.setLinkedText
import com.cyralin.app.model.entities.News
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.fragments.AbstractFragment
import com.cyralin.app.util.BackPressureHandler
import com.cyralin.app.util.HtmlExtractor
import com.cyralin.app.util.VideoEnabledWebChromeClient
import com.cyralin.app.util.WebViewFullscreenHelper
import icepick.State
import nl.jool.isic.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NewsDetailsFragment : AbstractFragment(), Injectable {
    private lateinit var binding: FragmentNewsDetailsBinding

    private var interaction: Interaction? = null

    @State
    lateinit var news: News

    @Inject
    lateinit var preferences: GeneralPreferenceHelper

    /**
     * Built when the first link opens, so preferences must already be injected. The fragment must
     * also be attached, because requireActivity throws otherwise.
     */
    private val dynamicLinkLazy = lazy {
        DynamicLink(preferences, getTracker(requireActivity()))
    }
    private val dynamicLink by dynamicLinkLazy

    // Link taps are throttled to one per second.
    private val linkBackPressureLazy: Lazy<BackPressureHandler<String>> = lazy {
        BackPressureHandler<String>()
            .also {
                // Each pushed link goes through throttleFirst, so taps at 0.0 s, 0.4 s and 1.2 s
                // open only the first and third links. doFinally disposes the handler's
                // subscriptions once the stream ends or is disposed.
                it.subscriptionManager.addSubscription(it.subject
                    .applyMainObservable()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .doFinally { it.subscriptionManager.disposeAll() }
                    .subscribe {
                        openLink(it)
                    })
            }
    }
    private val linkBackPressureHandler by linkBackPressureLazy

    private fun openLink(path: String) {
        // A null intent returns only from the lambda, so nothing is started when handleLink passes
        // no intent.
        dynamicLink.handleLink(requireActivity(), path) intentBlock@{ intent ->
            (intent ?: return@intentBlock).apply {
                startActivity(this)
            }
        }
    }

    private fun loadVideo(videoUrl: String) {
        val loadingView = layoutInflater.inflate(R.layout.view_loading_video, null)
        val videoWebView = binding.videoWebView

        // The chrome client is given the content and video layouts and the loading view, plus a
        // fullscreen helper bound to the activity and root view.
        val webChromeClient = VideoEnabledWebChromeClient(binding.contentLayout,
            binding.videoLayout,
            loadingView
        ).apply {
            setFullscreenHelper(WebViewFullscreenHelper(requireActivity(),
                binding.root
            ))
        }

        videoWebView.webChromeClient = webChromeClient
        videoWebView.webViewClient = InsideWebViewClient()

        when {
            // YouTube links are rewritten to the embed URL resource plus the link's last path
            // segment. For example, a link ending in /abc123 loads the embed URL followed by
            // abc123. All other links, Vimeo included, load as given.
            getVideoType(videoUrl) == VIDEO_YOUTUBE -> {
                val lastPathSegment = HtmlExtractor.getLastPathSegment(videoUrl)
                videoWebView.loadUrl(getString(R.string.youtube_embed_url) + lastPathSegment)
            }
            else -> videoWebView.loadUrl(videoUrl)
        }
    }

    /**
     * Uses a case-sensitive substring match, so youtube.com and youtu.be both give VIDEO_YOUTUBE.
     * A URL that matches neither is returned unchanged.
     */
    private fun getVideoType(url: String): String =
        when {
            url.contains("youtu") -> VIDEO_YOUTUBE
            url.contains("vimeo") -> VIDEO_VIMEO
            else -> url
        }

    /**
     * Used to prevent requests opening up in browser.
     */
    private inner class InsideWebViewClient : WebViewClient() {
        /**
         * Both overloads load the requested URL into this same WebView. The request-based overload
         * is the callback that newer API levels use.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null && url != null) view.loadUrl(url)
            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val stringUrl = request?.url?.toString()
            if (view != null && stringUrl != null) view.loadUrl(stringUrl)
            return false
        }
    }

    override fun inject() {
        // Without a context nothing is injected and preferences stays uninitialised, so a later
        // link tap would throw.
        context?.apply {
            val builder = DaggerNewsFeedComponent.builder()
            builder.appComponent(ISICApplication.getComponent(this))
            builder.build().inject(this@NewsDetailsFragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = context as? Interaction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites news only when the arguments carry one.
        arguments?.getParcelable<News>(ARG_NEWS)?.let {
            news = it
        }

    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_news_details, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.news = news
        news.coverText?.let {
            // Tapped links are pushed into the throttled handler rather than opened directly, and
            // the returned subscription is kept through addSubscription.
            addSubscription(binding.descriptionText.setLinkedText(requireActivity(), it) {
                linkBackPressureHandler.push(it)
            })
        }
        binding.backButton.setOnClickListener { interaction?.close() }

        // A null or empty URL hides the WebView, and this check is what makes the !! below hold.
        if(news.videoUrl.isNullOrEmpty()){
            binding.videoWebView.gone()
        } else {
            loadVideo(news.videoUrl!!)
        }
    }

    interface Interaction {
        fun close()
    }

    companion object {
        fun newInstance(news: News): NewsDetailsFragment {
            val fragment = NewsDetailsFragment()
            val args = Bundle()
            args.putParcelable(ARG_NEWS, news)
            fragment.arguments = args
            return fragment
        }
    }
}

private const val ARG_NEWS = "arg-news"
private const val VIDEO_YOUTUBE = "VIDEO_YOUTUBE"
private const val VIDEO_VIMEO = "VIDEO_VIMEO"
