/*
 * Builds one shared TextStyles in a static initializer from a default icon source, a single-icon
 * loading source, nine text specs ordered from largest to smallest, and a trailing int.
 */
package app.theme;

import app.arrays.ArrayUtils;
import app.keyguard.KeyguardUtils;
import app.lists.ListUtils;
import app.resources.IconEntry;
import app.resources.IconSource;
import app.resources.ResourceLookup;
import app.swipe.TextStyles;
import app.text.TextSpec;
import app.units.SizeUnits;

public abstract class ButtonStyles {
    public static final TextStyles textStyles;

    static {
        // The list keeps these entries in the order given; only the first entry passes null as its
        // lookup argument.
        IconSource defaultState = new IconSource(
                ArrayUtils.asList(new IconEntry[] {
                        KeyguardUtils.icon(2131230726, null, 14),
                        KeyguardUtils.icon(2131230725, ResourceLookup.NONE, 12),
                        KeyguardUtils.icon(2131230724, ResourceLookup.DEFAULT, 12)
                })
        );

        // This one loading source instance is shared by the first two TextSpecs below, so both
        // refer to the same object.
        IconSource loadingSource = new IconSource(
                ListUtils.singletonListOf(KeyguardUtils.icon(2131230727, ResourceLookup.DEFAULT, 12)));

        // Each TextSpec pairs a font size with a larger second sp value, for example 28sp with
        // 37sp; font sizes fall from 28sp to 10sp, only the first two specs carry the loading
        // icons, and only the eighth passes ResourceLookup.DEFAULT.
        textStyles = new TextStyles(
                defaultState,
                new TextSpec(0L, SizeUnits.sp(28), null, loadingSource, SizeUnits.sp(37), 16646109),
                new TextSpec(0L, SizeUnits.sp(24), null, loadingSource, SizeUnits.sp(32), 16646109),
                new TextSpec(0L, SizeUnits.sp(24), null, null, SizeUnits.sp(30), 16646141),
                new TextSpec(0L, SizeUnits.sp(18), null, null, SizeUnits.sp(24), 16646141),
                new TextSpec(0L, SizeUnits.sp(16), null, null, SizeUnits.sp(22), 16646141),
                new TextSpec(0L, SizeUnits.sp(14), null, null, SizeUnits.sp(20), 16646141),
                new TextSpec(0L, SizeUnits.sp(16), ResourceLookup.DEFAULT, null, SizeUnits.sp(22), 16646137),
                new TextSpec(0L, SizeUnits.sp(12), null, null, SizeUnits.sp(18), 16646141),
                new TextSpec(0L, SizeUnits.sp(10), null, null, SizeUnits.sp(14), 16646141),
                1038
        );
    }
}
