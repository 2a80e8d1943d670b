// Stand-in for icepick 3 (frankiesardo:icepick is not served): the base classes that the X$$Icepick injectors in the program extend, and the Helper they write and read the Bundle with.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public class Injector {

  /** Saves into and restores from the Bundle of an activity, fragment or plain object. */
  public static class Object<T> extends Injector {
    public void restore(T target, Bundle state) {
    }

    public void save(T target, Bundle state) {
    }
  }

  /** Wraps a view's own state: save returns what restore is handed back, the parent state inside. */
  public static class View<T> extends Injector {
    public Parcelable restore(T target, Parcelable state) {
      return state;
    }

    public Parcelable save(T target, Parcelable state) {
      return state;
    }
  }

  /** Reads and writes each field under its injector's prefix plus the field name. */
  public static class Helper {
    private static final String PARENT = "$$parent";
    private final String prefix;

    public Helper(String prefix) {
      this.prefix = prefix;
    }

    public boolean getBoolean(Bundle state, String key) {
      return state.getBoolean(prefix + key);
    }

    public void putBoolean(Bundle state, String key, boolean value) {
      state.putBoolean(prefix + key, value);
    }

    public int getInt(Bundle state, String key) {
      return state.getInt(prefix + key);
    }

    public void putInt(Bundle state, String key, int value) {
      state.putInt(prefix + key, value);
    }

    public long getLong(Bundle state, String key) {
      return state.getLong(prefix + key);
    }

    public void putLong(Bundle state, String key, long value) {
      state.putLong(prefix + key, value);
    }

    public String getString(Bundle state, String key) {
      return state.getString(prefix + key);
    }

    public void putString(Bundle state, String key, String value) {
      state.putString(prefix + key, value);
    }

    public <P extends Parcelable> P getParcelable(Bundle state, String key) {
      return state.getParcelable(prefix + key);
    }

    public void putParcelable(Bundle state, String key, Parcelable value) {
      state.putParcelable(prefix + key, value);
    }

    public <P extends Parcelable> ArrayList<P> getParcelableArrayList(Bundle state, String key) {
      return state.getParcelableArrayList(prefix + key);
    }

    public void putParcelableArrayList(Bundle state, String key, ArrayList<? extends Parcelable> value) {
      state.putParcelableArrayList(prefix + key, value);
    }

    /** A new Bundle holding the view's parent state, for the injector to add its fields to. */
    public Bundle putParent(Parcelable parent) {
      Bundle bundle = new Bundle();
      bundle.putParcelable(prefix + PARENT, parent);
      return bundle;
    }

    public Parcelable getParent(Bundle state) {
      return state.getParcelable(prefix + PARENT);
    }
  }
}
