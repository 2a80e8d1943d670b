/*
 * Holds the resumed value and label of a suspended ConfigFetcher fetch, plus a saved value and a
 * lock kept across suspension. When resumed, it re-enters fetch with itself.
 */
package config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.Lock;

/** Saved state of a suspended {@link ConfigFetcher} fetch call. */
public final class FetchContinuation extends ContinuationImpl {
  public Object data;
  public int label;
  public Object savedValue;
  public Lock lock;

  public final ConfigFetcher fetcher;

  public FetchContinuation(ConfigFetcher configFetcher, Continuation continuation) {
    super(continuation);
    this.fetcher = configFetcher;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.data = obj;
    // Sets the sign bit of label while keeping its lower bits.
    this.label |= Integer.MIN_VALUE;
    return fetcher.fetch(this);
  }
}
