/*
 * Holds one shared Compose lambda under a fixed key, with ImageSectionLambda as its body.
 */
package feature.vouchers;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class VoucherComponentStyles {
    public static final ComposableLambdaImpl voucherStyle = new ComposableLambdaImpl(-1085376086, false, ImageSectionLambda.INSTANCE);
}
