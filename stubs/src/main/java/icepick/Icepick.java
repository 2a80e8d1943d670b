// Stand-in for icepick 3 (frankiesardo:icepick is not served): finds the target class's X$$Icepick injector (or its nearest superclass's) by name and runs it.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {

  private static final Injector NONE = new Injector();
  private static final Map<Class<?>, Injector> INJECTORS = new HashMap<>();

  private Icepick() {
  }

  public static <T> void saveInstanceState(T target, Bundle state) {
    Injector injector = injectorFor(target.getClass());
    // With no Bundle there is nothing to save into.
    if (state != null && injector instanceof Injector.Object) {
      objectInjector(injector).save(target, state);
    }
  }

  public static <T> void restoreInstanceState(T target, Bundle state) {
    Injector injector = injectorFor(target.getClass());
    if (injector instanceof Injector.Object) {
      objectInjector(injector).restore(target, state);
    }
  }

  public static <T extends View> Parcelable saveInstanceState(T target, Parcelable state) {
    Injector injector = injectorFor(target.getClass());
    return injector instanceof Injector.View ? viewInjector(injector).save(target, state) : state;
  }

  public static <T extends View> Parcelable restoreInstanceState(T target, Parcelable state) {
    Injector injector = injectorFor(target.getClass());
    return injector instanceof Injector.View ? viewInjector(injector).restore(target, state) : state;
  }

  @SuppressWarnings("unchecked")
  private static <T> Injector.Object<T> objectInjector(Injector injector) {
    return (Injector.Object<T>) injector;
  }

  @SuppressWarnings("unchecked")
  private static <T> Injector.View<T> viewInjector(Injector injector) {
    return (Injector.View<T>) injector;
  }

  private static synchronized Injector injectorFor(Class<?> cls) {
    Injector injector = INJECTORS.get(cls);
    if (injector != null) {
      return injector;
    }
    String name = cls.getName();
    if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
      injector = NONE;
    } else {
      try {
        injector = (Injector) Class.forName(name + "$$Icepick", true, cls.getClassLoader())
            .getDeclaredConstructor().newInstance();
      } catch (ClassNotFoundException e) {
        injector = injectorFor(cls.getSuperclass());
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Unable to create " + name + "$$Icepick", e);
      }
    }
    INJECTORS.put(cls, injector);
    return injector;
  }
}
