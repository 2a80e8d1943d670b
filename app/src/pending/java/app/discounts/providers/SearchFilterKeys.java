package app.discounts.providers;

import composition.ComposableBlock;

/** Shared content blocks, each created with a fixed key. */
public abstract class SearchFilterKeys {
  /**
   * Both keys are fixed constants; changing one changes that block's identity.
   */
  public static final ComposableBlock sortKey = new ComposableBlock(1313050420, false, FilterValueReader.SORT_READER);
  public static final ComposableBlock filterKey = new ComposableBlock(473594185, false, FilterValueReader.FILTER_READER);
}
