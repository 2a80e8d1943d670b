/*
 * Static factories for navigation out of the entry screen to the location picker, home, welcome or
 * walkthrough screen; each wraps a single action id and carries no arguments.
 */
package com.cyralin.app.ui.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import nl.jool.isic.R;

public class EntryFragmentDirections {
  public static NavDirections toLocationPicker() {
    return new ActionOnlyNavDirections(R.id.to_location_picker);
  }

  public static NavDirections toHome() {
    return new ActionOnlyNavDirections(R.id.to_home);
  }

  public static NavDirections toWelcome() {
    return new ActionOnlyNavDirections(R.id.to_welcome);
  }

  public static NavDirections toWalkthrough() {
    return new ActionOnlyNavDirections(R.id.to_walkthrough);
  }
}
