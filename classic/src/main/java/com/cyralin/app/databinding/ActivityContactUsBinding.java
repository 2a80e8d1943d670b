/*
 * Abstract binding type for the contact form. Its public final fields expose the name, email and
 * message inputs with their labels, the category spinner, the card number view and the send
 * button.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.CardNumberView;

public abstract class ActivityContactUsBinding extends ViewDataBinding {

  public final CardNumberView cardNumberView;

  public final Spinner categorySpinner;

  public final EditText emailField;

  public final TextView emailLabel;

  public final EditText messageField;

  public final TextView messageLabel;

  public final EditText nameField;

  public final TextView nameLabel;

  public final Button sendButton;

  /**
   * Takes seventeen views in a fixed order but stores only nine; the container layouts, the card
   * number label and the title are not kept. The parameter order must match the positional
   * arguments in the subclass constructor.
   */
  protected ActivityContactUsBinding(Object bindingComponent, View root_, int localFieldCount,
      CardNumberView cardNumberView, TextView cardNumberLabel, Spinner categorySpinner,
      EditText emailField, TextView emailLabel, LinearLayout layoutBottom,
      LinearLayout layoutCardNumber, LinearLayout layoutEmail, LinearLayout layoutMessage,
      LinearLayout layoutName, LinearLayout layoutSpinner, EditText messageField,
      TextView messageLabel, EditText nameField, TextView nameLabel, Button sendButton, TextView title
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.cardNumberView = cardNumberView;
    this.categorySpinner = categorySpinner;
    this.emailField = emailField;
    this.emailLabel = emailLabel;
    this.messageField = messageField;
    this.messageLabel = messageLabel;
    this.nameField = nameField;
    this.nameLabel = nameLabel;
    this.sendButton = sendButton;
  }
}
