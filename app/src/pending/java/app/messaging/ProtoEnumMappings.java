/*
 * Fills two int tables when the class is initialized, one indexed by Modality position and one by
 * Visibility position. Each slot holds the 1-based case a switch branches on, and 0 means no case.
 * Each write has its own NoSuchFieldError handler, so one missing constant leaves only that slot
 * at 0.
 */
package app.messaging;

import app.enums.EnumValues;

import app.proto.Modality;
import app.proto.Visibility;

// Ordinal lookup tables used by switches over the enums below.
public abstract class ProtoEnumMappings {
    public static final int[] $SwitchMap$app$proto$Modality;
    public static final int[] $SwitchMap$app$proto$Visibility;

    static {
        // Slots 0 to 3 get 1 to 4 in order. Modality needs at least four constants, since an index
        // past the end throws ArrayIndexOutOfBoundsException, which is not caught here.
        int[] modalities = new int[Modality.values().length];
        try {
            modalities[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modalities[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modalities[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modalities[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$proto$Modality = modalities;
        int[] fourValueKinds = new int[EnumValues.ordinals(4).length];
        try {
            fourValueKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fourValueKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fourValueKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fourValueKinds[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Same order as in EnumMappings: positions 0, 1, 4, 2, 3 and 5 get cases 1 to 6. For
        // example, position 4 reads 3.
        int[] visibilities = new int[Visibility.values().length];
        try {
            visibilities[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$proto$Visibility = visibilities;
    }
}
