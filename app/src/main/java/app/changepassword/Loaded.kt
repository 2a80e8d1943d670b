/*
 * Editable screen state: the password form plus an optional info dialog and error dialog.
 */
package app.changepassword

import cz.mitalor.core.ui.domain.model.Dialog

internal data class Loaded(
    val paswords: PasswordForm = PasswordForm(),
    val dialog: Dialog? = null,
    val errorDialog: Dialog? = null
) : ScreenState()
