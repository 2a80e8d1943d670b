/*
 * Represents the loaded form screen, pairing form data with an optional success dialog. equals and
 * hashCode compare instances by content, and a companion factory builds a copy with new form data.
 */
package app.contactform

import cz.mitalor.core.ui.domain.model.Dialog

/**
 * Loaded form state with an optional success dialog.
 */
internal class LoadedState(
    val successDialog: Dialog?,
    val formData: FormData,
) : ScreenState() {

    override fun equals(other: Any?): Boolean {
        return other is LoadedState
                && successDialog == other.successDialog
                && formData == other.formData
    }

    override fun hashCode(): Int {
        // A null dialog hashes to 0 through Kotlin's nullable hashCode.
        var result = successDialog.hashCode()
        result = 31 * result + formData.hashCode()
        return result
    }

    override fun toString(): String {
        return "Loaded(successDialog=$successDialog, formData=$formData)"
    }

    companion object {

        /**
         * Keeps the dialog from state and replaces only its form data.
         */
        fun FormData(state: LoadedState, newData: FormData): LoadedState {
            return LoadedState(state.successDialog, newData)
        }
    }
}
