/*
 * Opens the system dialer with a number filled in, through a tel: URI.
 */
package com.cyralin.app.intent

import android.content.Intent
import com.cyralin.app.extensions.toUri

class DialIntent(phoneNumber: String) : Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri())
