/*
 * Holds the resumed value, the label and a ConfigLoader reference for a suspended load call. When
 * resumed, it re-enters load with itself.
 */
package config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Saved state of a suspended {@link ConfigLoader} load call. */
public final class LoadContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public ConfigLoader config;

  public final ConfigLoader owner;

  public LoadContinuation(ConfigLoader loader, Continuation continuation) {
    super(continuation);
    owner = loader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the sign bit is added, and the lower bits of label are kept.
    this.label |= Integer.MIN_VALUE;
    return this.owner.load(this);
  }
}
