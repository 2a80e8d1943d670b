package app.ui.components2;

import app.ui4.BuildStrings;
import core.functional.DefinitionUtils;
import graphics.ColorSupport;

/**
 * Four packed color values for a label: leading and trailing text, chevron and background.
 * Instances are immutable.
 */
public final class LabelColors {
   public final long leadingTextColor;
   public final long trailingTextColor;
   public final long chevronColor;
   public final long backgroundColor;

   public LabelColors(long leadingTextColor, long trailingTextColor, long chevronColor, long backgroundColor) {
      super();
      this.leadingTextColor = leadingTextColor;
      this.trailingTextColor = trailingTextColor;
      this.chevronColor = chevronColor;
      this.backgroundColor = backgroundColor;
   }

   /**
    * Two instances are equal only when all four colors match under ColorSupport.sameColor.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LabelColors)) {
         return false;
      } else {
         LabelColors colors = (LabelColors)other;
         // Colors are compared through ColorSupport.sameColor, not as raw longs, and the checks
         // stop at the first mismatch.
         if (!ColorSupport.sameColor(this.leadingTextColor, colors.leadingTextColor)) {
            return false;
         } else if (!ColorSupport.sameColor(this.trailingTextColor, colors.trailingTextColor)) {
            return false;
         } else if (!ColorSupport.sameColor(this.chevronColor, colors.chevronColor)) {
            return false;
         } else {
            return ColorSupport.sameColor(this.backgroundColor, colors.backgroundColor);
         }
      }
   }

   /**
    * The hash is built from the raw long values of all four colors.
    */
   @Override
   public final int hashCode() {
      int stability = ColorSupport.stability;
      // The fields are folded in declaration order, so reordering these calls changes every hash
      // value.
      int hash = DefinitionUtils.combineHash(
            DefinitionUtils.combineHash(Long.hashCode(this.leadingTextColor) * 31, 31, this.trailingTextColor), 31, this.chevronColor
         );
      return Long.hashCode(this.backgroundColor) + hash;
   }

   @Override
   public final String toString() {
      String leading = ColorSupport.describe(this.leadingTextColor);
      String trailing = ColorSupport.describe(this.trailingTextColor);
      String chevron = ColorSupport.describe(this.chevronColor);
      String background = ColorSupport.describe(this.backgroundColor);
      // Output looks like "LabelColors(leadingTextColor=…, …, backgroundColor=…)", with each color
      // rendered by ColorSupport.describe.
      StringBuilder builder = BuildStrings.concatToBuilder("LabelColors(leadingTextColor=", leading, ", trailingTextColor=", trailing, ", chevronColor=");
      builder.append(chevron);
      builder.append(", backgroundColor=");
      builder.append(background);
      builder.append(")");
      return builder.toString();
   }
}
