/*
 * Abstract binding for the welcome screen, whose constructor receives sixteen views but keeps only
 * five as fields: the buy-card, login, sign-up and support buttons and the visit-as-guest text.
 * Labels, guidelines, containers, the card image, logo and top bar are passed in but not stored.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {

    protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buyCardButton
            , androidx.constraintlayout.widget.ConstraintLayout buyCardContainer
            , android.widget.ImageView card
            , androidx.constraintlayout.widget.Guideline guidelineBuyCard
            , androidx.constraintlayout.widget.Guideline guidelineCard
            , android.widget.TextView labelAlreadyOwnedCard
            , android.widget.TextView labelBuyCardDescription
            , android.widget.TextView labelDiscoverAsAGuest
            , android.widget.TextView labelOr
            , android.widget.TextView labelWelcome
            , android.widget.Button login
            , android.widget.ImageView logo
            , android.widget.Button signUp
            , android.widget.ImageButton support
            , androidx.constraintlayout.widget.ConstraintLayout topBar
            , android.widget.TextView visitAsGuest
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyCardButton = buyCardButton;
        // Parameters login, signUp, support and visitAsGuest are stored under names ending in
        // Button, though visitAsGuestButton is a TextView and supportButton an ImageButton.
        this.loginButton = login;
        this.signUpButton = signUp;
        this.supportButton = support;
        this.visitAsGuestButton = visitAsGuest;
    }

    public final android.widget.Button buyCardButton;
    public final android.widget.Button loginButton;
    public final android.widget.Button signUpButton;
    public final android.widget.ImageButton supportButton;
    public final android.widget.TextView visitAsGuestButton;

}
