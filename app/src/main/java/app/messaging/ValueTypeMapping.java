/*
 * Fills a table sized to the number of ProtoBuf annotation value types, where slot i holds case
 * number i+1 for slots 0 to 12. A switch reads the slot at an ordinal and branches on that number,
 * and 0 goes to the default branch.
 */
package app.messaging;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value.Type;

// Ordinal lookup table used by switches over ValueType.
public abstract class ValueTypeMapping {
    public static final int[] $SwitchMap$app$proto$ValueType;

    static {
        // Writes go to fixed slots 0 through 12, so the enum must have at least 13 constants. A
        // shorter enum throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers
        // do not catch, so class initialization fails. Example: with exactly 13 constants, slot 12
        // holds 13 and no slot is left at 0.
        int[] valueTypes = new int[Type.values().length];
        try {
            valueTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypes[12] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$proto$ValueType = valueTypes;
    }
}
