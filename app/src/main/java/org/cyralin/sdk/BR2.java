package org.cyralin.sdk;

/**
 * Binding variable ids read by the newer bindings; the names BR also holds keep BR's values.
 */
public class BR2 {
  public static final int _all = BR._all;

  public static final int all = BR._all;

  public static final int viewHolder = BR.viewHolder;

  public static final int viewModel = BR.viewModel;

  public static final int visible = 8;

  public static final int isVisible = 8;
}
