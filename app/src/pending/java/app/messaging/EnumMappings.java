/*
 * Fills two int tables when the class is initialized, one indexed by MemberKind position and one
 * by Visibility position. Each slot holds the 1-based case number that a switch over that enum
 * branches on. Each write sits in its own try block, so a NoSuchFieldError leaves only that slot
 * at 0 instead of failing the whole class.
 */
package app.messaging;

import app.enums.EnumValues;

import app.proto.ClassKind;
import app.proto.MemberKind;
import app.proto.ProjectionKind;
import app.proto.TypeParameterVariance;
import app.proto.Visibility;

import app.types.Variance;

// Ordinal lookup tables used by switches over the enums below.
public abstract class EnumMappings {
    /**
     * Slots that are never written keep the value 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$proto$MemberKind;
    public static final int[] $SwitchMap$app$proto$Visibility;

    static {
        // Slots 0 to 3 get 1 to 4 in order, so position n maps to case n+1. The enum needs at
        // least four constants, because a shorter array throws ArrayIndexOutOfBoundsException,
        // which the handlers below do not catch.
        int[] memberKinds = new int[MemberKind.values().length];
        try {
            memberKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$proto$MemberKind = memberKinds;
        int[] fourValueKinds = new int[EnumValues.ordinals(4).length];
        try {
            fourValueKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fourValueKinds[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fourValueKinds[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fourValueKinds[1] = 4;
        } catch (NoSuchFieldError e) {}
        // Visibility is not filled in order: positions 0, 1, 4, 2, 3 and 5 get cases 1 to 6. So
        // position 4 reads 3 and position 2 reads 4, and switches using this table must number
        // their cases in that same order. At least six constants are needed.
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
        int[] classKinds = new int[ClassKind.values().length];
        try {
            classKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[6] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$proto$Visibility = visibilities;
        int[] sixValueKinds = new int[EnumValues.ordinals(6).length];
        try {
            sixValueKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sixValueKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sixValueKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sixValueKinds[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sixValueKinds[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sixValueKinds[5] = 6;
        } catch (NoSuchFieldError e) {}
        int[] parameterVariances = new int[TypeParameterVariance.values().length];
        try {
            parameterVariances[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            parameterVariances[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            parameterVariances[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] projections = new int[ProjectionKind.values().length];
        try {
            projections[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            projections[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            projections[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            projections[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] variances = new int[Variance.values().length];
        try {
            variances[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variances[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variances[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
