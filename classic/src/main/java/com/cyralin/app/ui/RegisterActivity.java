/*
 * Runs registration as two fragments in one container: card verification first, then user
 * registration built from the resulting Verification. replaceFragment records each tag in
 * mTagContainer, which is kept across recreation, so onPostCreate can find the fragment that was
 * showing and put it back. The fragments report back through the two process interfaces, which set
 * the toolbar title.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyralin.app.model.entities.Verification;
import com.cyralin.app.ui.fragments.CardVerificationFragment;
import com.cyralin.app.ui.fragments.RegisterFragment;

import icepick.State;

import nl.jool.isic.R;

public final class RegisterActivity extends ToolbarActivity implements CardVerificationFragment.CardVerificationProcess,  RegisterFragment.UserRegistrationProcess{

    /**
     * Starts as a tag that no replaceFragment call in this class passes, so on a first launch the
     * lookup in onPostCreate finds nothing and card verification is shown.
     */
    @State
    String mTagContainer = "tag-container";
    private Fragment currentFragment;

    private void showTitle(String title){
        toolbar.setTitle(title);
    }

    @Override
    public void initRegistration() {
        showTitle(getString(R.string.label_menu_register));
    }

    @Override
    public void onVerificationCompleted(Verification verification) {

        currentFragment = RegisterFragment.newInstance(verification);
        replaceFragment(currentFragment, "tag-user-registration");


    }

    @Override
    public void onFragmentReady() {
        showTitle(getString(R.string.label_card_validity_check_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        currentFragment = getSupportFragmentManager().findFragmentByTag(mTagContainer);

        if (currentFragment == null) {
            currentFragment = new CardVerificationFragment();

            replaceFragment(currentFragment, "tag-card-verification");
        }else{
            replaceFragment(currentFragment, mTagContainer);
        }


    }

    @Override
    protected void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out);
        transaction.replace(R.id.fragment_container, fragment, tag);

        // Only the step into user registration goes on the back stack, so Back returns to card
        // verification. A fragment that is already added is not pushed again.
        if (tag.equalsIgnoreCase("tag-user-registration") && !fragment.isAdded()) {
            transaction.addToBackStack("tag-card-verification");
        }



        transaction.commit();

        // Updated after the commit so the saved tag always names the fragment last put in the
        // container.
        mTagContainer = tag;
    }

}
