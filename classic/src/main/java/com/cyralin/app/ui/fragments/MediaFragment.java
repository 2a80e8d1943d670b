/*
 * Shows one media item: an image loaded with Glide, or a YouTube or Vimeo video in a web view.
 * onCreate reads the item from the arguments, and onCreateView inflates the layout and prepares
 * the web view. onActivityCreated runs after the view exists and picks the display path. Pausing
 * and resuming the web view follows both the lifecycle and the visibility hint.
 */
package com.cyralin.app.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cyralin.app.databinding.FragmentMediaBinding;
import com.cyralin.app.model.entities.Media;
import com.cyralin.app.util.HtmlExtractor;
import com.cyralin.app.util.NetworkUtils;

import nl.jool.isic.R;

public class MediaFragment extends Fragment {
    private Media media;
    private FragmentMediaBinding binding;

    /**
     * Stores the item under the key "media", the same key onCreate reads, so the fragment must be
     * built here for its arguments to hold the item.
     */
    public static MediaFragment newInstance(final Media media) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("media", media);
        final MediaFragment fragment = new MediaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showVimeoVideo(final String url) {
        binding.image.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.setWebChromeClient(new WebChromeClientCustomPoster());
        binding.webView.loadUrl(url);
    }

    private void showYoutubeVideo(final String url) {
        binding.image.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.setWebChromeClient(new WebChromeClientCustomPoster());
        // Only the last path segment of the url is passed on, e.g. a url ending in /abc gives abc,
        // which the web view turns into embed html before loading it.
        final String html = binding.webView.buildEmbedHtml(HtmlExtractor.getLastPathSegment(url));
        binding.webView.loadVideoHtml(html);

    }

    private void showImage(final String url) {
        binding.webView.setVisibility(View.GONE);
        binding.image.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(url)
                .into(binding.image);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An image uses the normal-size variant's url when present and otherwise the item's own
        // url. A Vimeo item loads only with a network connection; without one nothing is loaded
        // here, and setUserVisibleHint shows a toast when the page becomes visible.
        if (media.isImage()) {
            if (media.getNormalImage() != null) {
                showImage(media.getNormalImage().getUrl());
            } else {
                showImage(media.getUrl());
            }
        } else if (media.isYoutube()) {
            showYoutubeVideo(media.getUrl());
        } else if (media.isVimeo()) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                showVimeoVideo(media.getUrl());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        media = getArguments().getParcelable("media");
    }


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media, container, false);
        WebView webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        // JavaScript is turned on for the embedded video pages. Every link the page follows loads
        // in this same web view, because returning true marks the navigation as handled.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matched by onResume, which resumes only while the page is visible to the user.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            binding.webView.onResume();
        }
    }

    /**
     * Acts only while the fragment is added. Becoming hidden pauses the web view. Becoming visible
     * resumes it and, for a Vimeo item with no network, shows a no-internet toast.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            if (!isVisibleToUser) {
                binding.webView.onPause();
            } else {
                binding.webView.onResume();
                if (media.isVimeo()) {
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        NetworkUtils.showNoInternetToast(getContext());
                    }
                }
            }
        }
    }

    private class WebChromeClientCustomPoster extends WebChromeClient {


        /**
         * Supplies a 10 by 10 bitmap as the video poster, so the web view draws this small image
         * before playback instead of its default poster.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }


        /**
         * At progress 100 the page has finished loading, so the progress bar that both video paths
         * show is hidden.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    }

}
