package encoding;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field to encode as a part of an object.
 *
 * <p>A field has a name and various properties.
 */
public final class FieldDescriptor {
  /**
   * Must be non-null: equals and hashCode dereference it without a check.
   */
  public final String name;
  /**
   * Must be non-null for the same reason; compared by map equality, so key order does not matter.
   */
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  /** Creates a field with the given name and no properties. */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FieldDescriptor)) return false;
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the property values, not their keys.
    return "FieldDescriptor{"
        + "name=" + name + ", properties=" + properties.values() + "}";
  }
}
