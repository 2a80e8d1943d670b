package text

import saving.TextFieldValueSaver
import textmodel.AnnotatedString
import textmodel.TextRange

/**
 * The object handles the text and text selection properties together.
 */
public class TextFieldValue(
    annotatedString: AnnotatedString,
    selection: TextRange,
    composition: TextRange? = null
) {
    /**
     * This form never sets a composition, so it is always null.
     */
    public constructor(
        text: String = "",
        selection: TextRange = TextRange.Zero
    ) : this(AnnotatedString(text), selection)

    /**
     * The text value
     */
    public val text: String
        get() = annotatedString.text

    /**
     * The styled text value
     */
    public val annotatedString: AnnotatedString

    /**
     * The text selection. If no selection is active, then this is the collapsed cursor position.
     * The value is coerced into the range of 0..[text].length.
     */
    public val selection: TextRange

    /**
     * The IME composition region. The value is coerced into the range of 0..[text].length.
     */
    public val composition: TextRange?

    init {
        // Must be assigned first: the coercions below read text, which reads annotatedString.
        this.annotatedString = annotatedString
        // Out-of-range input is clamped, not rejected: on a 3-character text, a selection ending
        // at 9 ends at 3.
        this.selection = selection.coerceIn(0, text.length)
        this.composition = composition?.coerceIn(0, text.length)
    }

    /**
     * Returns a copy of this value with the given properties replaced.
     */
    public fun copy(
        annotatedString: AnnotatedString = this.annotatedString,
        selection: TextRange = this.selection,
        composition: TextRange? = this.composition
    ): TextFieldValue {
        // Going through the primary constructor re-coerces selection and composition against the
        // possibly new text.
        return TextFieldValue(annotatedString, selection, composition)
    }

    /**
     * TextFieldValue equality is currently defined as the equality of its member properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Composition takes part in equality, so values that differ only in composition are not
        // equal.
        return (other is TextFieldValue) &&
                selection == other.selection &&
                composition == other.composition &&
                annotatedString == other.annotatedString
    }

    override fun hashCode(): Int {
        // Hashes the same three properties equality compares, keeping equal values' hashes equal.
        var result = annotatedString.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextFieldValue(" +
                "text='$annotatedString', " +
                "selection=$selection, " +
                "composition=$composition" +
                ")"
    }

    public companion object {

        /**
         * @suppress
         */
        public val Saver = TextFieldValueSaver
    }
}

/**
 * Returns a new TextFieldValue with specified string. The selection and composition are preserved.
 */
public fun TextFieldValue.withText(text: String): TextFieldValue = TextFieldValue(
    annotatedString = AnnotatedString(text),
    selection = this.selection,
    composition = this.composition
)
