// Stand-in for rxstore's ListStore on RxJava 2 (the served rxstore 5.0.2 is RxJava 1): a list kept as JSON in a file; each observe* call does its work when subscribed and emits the list it leaves.
package au.com.gridstone.rxstore;

import au.com.gridstone.rxstore.converters.GsonConverter;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ListStore<T> {

  private final File file;
  private final GsonConverter converter;
  private final Type listType;

  ListStore(File file, GsonConverter converter, Type type) {
    this.file = file;
    this.converter = converter;
    this.listType = TypeToken.getParameterized(List.class, type).getType();
  }

  /** The stored list; empty when nothing has been stored. */
  public Single<List<T>> get() {
    return Single.fromCallable(this::read);
  }

  /** Replaces the stored list at once. */
  public void put(List<T> list) {
    write(list);
  }

  public Single<List<T>> observePut(final List<T> list) {
    return Single.fromCallable(() -> write(list));
  }

  /** Empties the store and emits the list it held. */
  public Single<List<T>> observeClear() {
    return Single.fromCallable(() -> {
      synchronized (this) {
        List<T> previous = read();
        converter.delete(file);
        return previous;
      }
    });
  }

  public Single<List<T>> observeAdd(final T item) {
    return Single.fromCallable(() -> {
      synchronized (this) {
        List<T> list = read();
        list.add(item);
        return write(list);
      }
    });
  }

  /** Removes the first item equal to the one given. */
  public Single<List<T>> observeRemove(final T item) {
    return Single.fromCallable(() -> {
      synchronized (this) {
        List<T> list = read();
        list.remove(item);
        return write(list);
      }
    });
  }

  private synchronized List<T> read() {
    List<T> list = converter.read(file, listType);
    return list == null ? new ArrayList<T>() : new ArrayList<>(list);
  }

  private synchronized List<T> write(List<T> list) {
    converter.write(list, listType, file);
    return new ArrayList<>(list);
  }
}
