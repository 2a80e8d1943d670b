/*
 * Keeps final references to the nine views of the feedback screen, each set once by a subclass
 * constructor and never reassigned; this class declares no bound variables.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.NestedScrollableEditText;

/**
 * Binding of layout/fragment_discount_feedback: the provider's name, the feedback choices, a comment
 * and the send button.
 */
public abstract class FragmentDiscountFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton cardNotAccept;
  @NonNull
  public final NestedScrollableEditText feedbackInput;
  @NonNull
  public final RadioGroup ratingGroup;
  @NonNull
  public final TextView feedbackTitle;
  @NonNull
  public final AppCompatRadioButton likeDiscount;
  @NonNull
  public final AppCompatRadioButton notAwareDiscount;
  @NonNull
  public final AppCompatRadioButton notValidDiscount;
  @NonNull
  public final AppCompatRadioButton otherFeedback;
  @NonNull
  public final Button submitButton;

  /**
   * The caller must pass the views in exactly this order. Five parameters share the
   * AppCompatRadioButton type, so swapping two of them would still compile and only show up as
   * wrong buttons at run time.
   */
  protected FragmentDiscountFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton cardNotAccept, NestedScrollableEditText feedbackInput, RadioGroup ratingGroup,
      TextView feedbackTitle, AppCompatRadioButton likeDiscount, AppCompatRadioButton notAwareDiscount,
      AppCompatRadioButton notValidDiscount, AppCompatRadioButton otherFeedback, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNotAccept = cardNotAccept;
    this.feedbackInput = feedbackInput;
    this.ratingGroup = ratingGroup;
    this.feedbackTitle = feedbackTitle;
    this.likeDiscount = likeDiscount;
    this.notAwareDiscount = notAwareDiscount;
    this.notValidDiscount = notValidDiscount;
    this.otherFeedback = otherFeedback;
    this.submitButton = submitButton;
  }
}
