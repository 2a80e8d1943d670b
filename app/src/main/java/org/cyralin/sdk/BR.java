/*
 * Maps eight names to fixed int constants 0 through 7, one each; being static final literals, they
 * are compiled into callers.
 */
package org.cyralin.sdk;

public class BR {
  public static final int _all = 0;

  public static final int buttonText = 1;

  public static final int canGoBack = 2;

  public static final int isEnabled = 3;

  public static final int isLoading = 4;

  public static final int onClick = 5;

  public static final int viewHolder = 6;

  public static final int viewModel = 7;
}
