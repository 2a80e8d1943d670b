package com.cyralin.app.ui.fragments.dialog.authentication

/**
 * Argument keys shared by the authentication dialogs for their title and message string ids.
 */
internal const val ARGS_TITLE = "args_title"
internal const val ARGS_MESSAGE = "args_message"
