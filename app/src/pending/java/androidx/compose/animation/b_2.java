/*
 * Returns the given modifier chain with a SizeAnimationModifierElement added that carries the
 * chosen animation spec.
 */
package androidx.compose.animation;

import com.bumptech.glide.d_2;

import app.filters.l_2;

import w.C_2;
import w.e_2;
import w.m0_2;

public abstract class b_2 {
    public static final long a = h4.a_2.e(Integer.MIN_VALUE, Integer.MIN_VALUE);

    public static l_2 a(l_2 modifier, m0_2 animationSpec, int defaultMask) {
        // Bit 0 of the mask selects the default spring spec.
        C_2 spec = (defaultMask & 1) != 0 ? e_2.r(400.0f, 5, null) : animationSpec;
        // Example: a mask of 1 discards animationSpec even when it is non-null, while 0 passes it
        // through unchanged, null included.
        return d_2.n(modifier).j(new SizeAnimationModifierElement(spec, null));
    }
}
