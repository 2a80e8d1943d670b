/*
 * Declares inject overloads for account screens: login and photo upload activities, profile and
 * register fragments, and three dialogs. Parameter names vary but play no role; only the parameter
 * type selects which overload a caller reaches.
 */
package com.cyralin.app.dagger.components

import com.cyralin.app.ui.LoginActivity
import com.cyralin.app.ui.PhotoUploadActivity
import com.cyralin.app.ui.fragments.ProfileFragment
import com.cyralin.app.ui.fragments.RegisterFragment
import com.cyralin.app.ui.fragments.dialog.ChangeMobileDialog
import com.cyralin.app.ui.fragments.dialog.RecoverPasswordDialog
import com.cyralin.app.ui.fragments.dialog.authentication.AppPasswordDialogFragment

interface UserComponent {
    fun inject(fragment: ProfileFragment)
    fun inject(dialog: ChangeMobileDialog)
    fun inject(fragment: RegisterFragment)
    fun inject(activity: LoginActivity)
    fun inject(fragment: AppPasswordDialogFragment)
    fun inject(dialog: RecoverPasswordDialog)
    fun inject(activity: PhotoUploadActivity)
}
