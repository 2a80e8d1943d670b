// Stand-in for rxstore's ValueStore on RxJava 2 (the served rxstore 5.0.2 is RxJava 1): one value kept as JSON in a file.
package au.com.gridstone.rxstore;

import au.com.gridstone.rxstore.converters.GsonConverter;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.File;
import java.lang.reflect.Type;

public final class ValueStore<T> {

  private final File file;
  private final GsonConverter converter;
  private final Type type;

  ValueStore(File file, GsonConverter converter, Type type) {
    this.file = file;
    this.converter = converter;
    this.type = type;
  }

  /** The stored value; completes empty when nothing has been stored. */
  public Maybe<T> get() {
    return Maybe.fromCallable(() -> converter.<T>read(file, type));
  }

  public Single<T> observePut(final T value) {
    return Single.fromCallable(() -> {
      converter.write(value, type, file);
      return value;
    });
  }

  public void clear() {
    converter.delete(file);
  }
}
