/*
 * Immutable set of four colors for a label row (leading text, trailing text, chevron and
 * background), each stored as a long. equals, hashCode and toString all use exactly these four
 * fields, so equal instances always hash alike.
 */
package app.ui.components2;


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
    * Two instances are equal only when all four colors match.
    */
   @Override
   public final boolean equals(Object other) {
      // A match on the same reference returns before any field is compared.
      if (this == other) {
         return true;
      } else if (!(other instanceof LabelColors)) {
         return false;
      } else {
         LabelColors colors = (LabelColors)other;
         // Colors are compared as their packed values, and the checks
         // stop at the first mismatch.
         if (this.leadingTextColor != colors.leadingTextColor) {
            return false;
         } else if (this.trailingTextColor != colors.trailingTextColor) {
            return false;
         } else if (this.chevronColor != colors.chevronColor) {
            return false;
         } else {
            return this.backgroundColor == colors.backgroundColor;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the four hashes with the 31 multiplier in field order. If every color is 1, each
      // Long.hashCode gives 1, so the steps are 1, 32, 993 and 30783, and the result is 30784.
      // Larger values overflow int and wrap around.
      int hash = ((Long.hashCode(this.leadingTextColor) * 31 + Long.hashCode(this.trailingTextColor)) * 31 + Long.hashCode(this.chevronColor)) * 31;
      return Long.hashCode(this.backgroundColor) + hash;
   }

   @Override
   public final String toString() {
      // Long.toHexString prints the bits as unsigned, so a negative long shows as sixteen hex
      // digits and not with a minus sign.
      String leading = Long.toHexString(this.leadingTextColor);
      String trailing = Long.toHexString(this.trailingTextColor);
      String chevron = Long.toHexString(this.chevronColor);
      String background = Long.toHexString(this.backgroundColor);
      // Output looks like "LabelColors(leadingTextColor=…, …, backgroundColor=…)", with each color
      // rendered as its packed value in hex.
      StringBuilder builder = new StringBuilder("LabelColors(leadingTextColor=").append(leading).append(", trailingTextColor=").append(trailing).append(", chevronColor=");
      builder.append(chevron);
      builder.append(", backgroundColor=");
      builder.append(background);
      builder.append(")");
      return builder.toString();
   }
}
