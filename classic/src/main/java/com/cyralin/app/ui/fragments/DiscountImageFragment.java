/*
 * Shows one media item and reports clicks on it by its position. newInstance stores the media, the
 * position and a loading flag. onCreate reads the media and position, and onCreateView inflates
 * the layout and forwards root clicks to the registered listener. onActivityCreated decides
 * whether the progress indicator stays visible and starts loading the media, and the indicator is
 * hidden once the image reports that it has loaded.
 */
package com.cyralin.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cyralin.app.databinding.FragmentDiscountImageBinding;
import com.cyralin.app.model.entities.Media;
import com.cyralin.app.ui.view.PlaceholderRemoteImageView;
import com.cyralin.app.util.NetworkUtils;

import nl.jool.isic.R;

public class DiscountImageFragment extends Fragment {

    private FragmentDiscountImageBinding binding;

    private Media media;
    private int position;
    /**
     * May be null or set at any time; clicks are ignored while it is null.
     */
    private OnDiscountImageClickListener clickListener;

    private void loadImage(String imageUrl) {
        binding.image.loadImage(imageUrl);
    }

    /**
     * The loading flag is read only in onActivityCreated, while media and position are read in
     * onCreate.
     */
    public static DiscountImageFragment newInstance(Media media, int position, boolean showLoading) {
        Bundle args = new Bundle();
        args.putParcelable("media", media);
        args.putInt("position", position);
        args.putBoolean("should_show_loading", showLoading);
        DiscountImageFragment discountImageFragment = new DiscountImageFragment();
        discountImageFragment.setArguments(args);

        return discountImageFragment;
    }

    public void setOnImageClickListener(OnDiscountImageClickListener callback) {
        clickListener = callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments the loading indicator is shown by default
        boolean showLoading = true;
        if (getArguments() != null) {
            showLoading = getArguments().getBoolean("should_show_loading");
        }

        // The progress indicator is hidden at once when offline or when loading is turned off.
        // Otherwise it stays until onImageLoaded fires, for example online with the flag true.
        if (!NetworkUtils.isNetworkAvailable(getContext()) || !showLoading) {
            binding.progress.setVisibility(View.GONE);
        }

        binding.image.setOnImageLoadedCallback(new PlaceholderRemoteImageView.OnImageLoadedCallback() {
            @Override
            public void onImageLoaded() {
                binding.progress.setVisibility(View.GONE);
            }
        });

        // For images, the normal-size image URL is preferred over the media's own URL. If both are
        // null, nothing is loaded here.
        if (this.media.isImage()) {
            if (this.media.getNormalImage() != null) {
                loadImage(this.media.getNormalImage().getUrl());
            } else if (this.media.getUrl() != null) {
                loadImage(this.media.getUrl());
            }
        } else {
            // Media that is not an image is handed whole to the view's loadMedia.
            binding.image.loadMedia(this.media);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are assumed present, so the fragment must be created through newInstance.
        Bundle args = getArguments();
        media = args.getParcelable("media");
        position = args.getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discount_image, container, false);
        // The listener is looked up at click time, so a listener set after the view is created
        // still receives the stored position.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onImageClick(position);
                }
            }
        });
        return binding.getRoot();
    }

    public interface OnDiscountImageClickListener {
        void onImageClick(int position);
    }
}
