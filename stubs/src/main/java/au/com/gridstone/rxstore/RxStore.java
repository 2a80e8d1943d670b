// Stand-in for rxstore on RxJava 2 (the served au.com.gridstone.rxstore 5.0.2 is RxJava 1): opens a list or a single value kept as JSON in a file.
package au.com.gridstone.rxstore;

import au.com.gridstone.rxstore.converters.GsonConverter;

import java.io.File;
import java.lang.reflect.Type;

public final class RxStore {

  private RxStore() {
  }

  /** A list of items of the given type, kept in the file. */
  public static <T> ListStore<T> list(File file, GsonConverter converter, Type type) {
    return new ListStore<>(file, converter, type);
  }

  /** One value of the given type, kept in the file. */
  public static <T> ValueStore<T> value(File file, GsonConverter converter, Type type) {
    return new ValueStore<>(file, converter, type);
  }
}
