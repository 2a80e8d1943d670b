package encoding;

import java.io.IOException;

/**
 * A target that an encoder writes the fields of an object to.
 */
public interface ValueEncoderContext {

  /** Encodes the field value as a boolean. */
  ValueEncoderContext encodeBoolean(FieldDescriptor field, boolean value)
      throws IOException;

  /** Encodes the field value as a number. */
  ValueEncoderContext encodeDouble(FieldDescriptor field, double value)
      throws IOException;

  /** Encodes the field value as a number. */
  ValueEncoderContext encodeInt(FieldDescriptor field, int value)
      throws IOException;

  /** Encodes the field value as a number. */
  ValueEncoderContext encodeLong(FieldDescriptor field, long value)
      throws IOException;

  /** Encodes the field value as an object. */
  ValueEncoderContext encodeObject(FieldDescriptor field, Object value)
      throws IOException;
}
