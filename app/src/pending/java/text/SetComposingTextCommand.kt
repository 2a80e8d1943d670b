package text

import textmodel.AnnotatedString

/**
 * Command that replaces the composition region, or the selection if there is no composition,
 * with the given text, marks that text as the new composition and moves the cursor.
 *
 * @param text The text
 * @param newCursorPosition The new cursor position
 */
internal class SetComposingTextCommand(
    text: String,
    val newCursorPosition: Int
) : EditCommand {

    val text = AnnotatedString(text)

    override fun edit(buffer: EditingBuffer) {
        // A composition, when present, takes precedence over the selection as the region to
        // replace.
        val compositionStart = buffer.compositionStart
        if (compositionStart != -1) {
            buffer.replace(text.text, compositionStart, buffer.compositionEnd)
            // Empty text inserts nothing, so no new composition is set here.
            if (text.text.isNotEmpty()) {
                buffer.setComposition(
                    compositionStart,
                    compositionStart + text.text.length
                )
            }
        } else {
            val cursor = buffer.selectionStart
            buffer.replace(text.text, cursor, buffer.selectionEnd)
            if (text.text.isNotEmpty()) {
                buffer.setComposition(cursor, cursor + text.text.length)
            }
        }

        val cursor = if (buffer.selectionStart == buffer.selectionEnd) {
            buffer.selectionEnd
        } else {
            -1
        }

        // newCursorPosition > 0 counts from cursor, otherwise from cursor minus the text length.
        // With cursor 10 and text "abc": 1 gives 10, 2 gives 11, 0 gives 7, -1 gives 6; results
        // are clamped to 0..buffer.length.
        val newCursorAbsolute = when {
            newCursorPosition > 0 -> cursor + newCursorPosition - 1
            else -> cursor + newCursorPosition - text.text.length
        }.coerceIn(0, buffer.length)

        buffer.setSelection(newCursorAbsolute, newCursorAbsolute)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        // Only the plain text is compared, so annotations are ignored.
        if (text.text != other.text.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        var result = text.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString() = "SetComposingTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
}
