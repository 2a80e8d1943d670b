/*
 * A base activity for presenter-driven support screens. It shows a web view and a progress bar
 * from a data-bound layout and implements the vista calls that load HTML into the web view and
 * toggle the progress bar. Subclasses build their dependency graph through
 * createAppSupportComponent, which layers a new AppSupportModule over the application component.
 */
package com.cyralin.app.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.dagger.components.AppSupportComponent;
import com.cyralin.app.dagger.components.DaggerAppSupportComponent;
import com.cyralin.app.dagger.modules.AppSupportModule;
import com.cyralin.app.databinding.ActivityAppSupportBinding;
import com.cyralin.app.presenters.AppSupportPresenter;
import com.cyralin.app.vista.AppSupportVista;

import nl.jool.isic.R;

public abstract class AppSupportActivity<P extends AppSupportPresenter> extends PresenterToolbarActivity<P> implements Injectable, AppSupportVista {
    private ActivityAppSupportBinding binding;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window.FEATURE_PROGRESS
        getWindow().requestFeature(2);
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_app_support);
    }

    @Override
    public void loadHtml(String html) {
        // With null base and history URLs, the HTML string is rendered as UTF-8 text.
        this.binding.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden bar takes up no space.
        this.binding.progressBar.setVisibility(visible ? 0 : 8);
    }

    /**
     * Builds a new component on each call, so callers should keep the result rather than call this
     * repeatedly.
     */
    protected AppSupportComponent createAppSupportComponent() {
        DaggerAppSupportComponent.Builder builder = DaggerAppSupportComponent.builder();
        builder.setAppComponent(ISICApplication.getComponent(this));
        builder.setSupportModule(new AppSupportModule());
        return builder.build();
    }
}
