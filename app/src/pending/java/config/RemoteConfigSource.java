/*
 * Contract for boolean, double and ConfigValue readings of remote configuration, plus a suspending
 * fetch.
 */
package config;

import kotlin.coroutines.Continuation;

import values.ConfigValue;

/**
 * Source of the remote configuration.
 */
public interface RemoteConfigSource {
  Boolean getBoolean();
  Double getDouble();
  ConfigValue getValueFlow();
  Object fetch(Continuation continuation);
}
