/*
 * Holds the resumed value and label of a suspended ConfigProcessor process call. When resumed, it
 * re-enters process with itself.
 */
package config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Saved state of a suspended {@link ConfigProcessor} process call. */
public final class ProcessContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final ConfigProcessor owner;

  public ProcessContinuation(ConfigProcessor processor, Continuation continuation) {
    super(continuation);
    owner = processor;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // The first two process arguments are passed as null on resume.
    return owner.process(null, null, this);
  }
}
