/*
 * Maps RadioButtonStyle ordinals to switch cases. RADIO_BUTTON is 1 and every other constant is 0,
 * and a missing constant is skipped.
 */
package app.ui.components2;

public abstract class RadioButtonSwitchMap {
   public static final int[] $SwitchMap$app$ui$components2$RadioButtonStyle;

   static {
      int[] mapping = new int[RadioButtonStyle.values().length];
      try {
         mapping[RadioButtonStyle.RADIO_BUTTON.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$components2$RadioButtonStyle = mapping;
   }
}
