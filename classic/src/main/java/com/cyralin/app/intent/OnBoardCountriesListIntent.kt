/*
 * Explicit intent that opens OnBoardCountriesListActivity with no extras.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.ui.OnBoardCountriesListActivity

class OnBoardCountriesListIntent(context: Context) : Intent(context, OnBoardCountriesListActivity::class.java)
