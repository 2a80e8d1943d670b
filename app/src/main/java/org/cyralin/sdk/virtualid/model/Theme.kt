/*
 * A theme is just a style resource id. Callers can implement Theme themselves or pick one of three
 * built-in instances, each returning a fixed style.
 */
package org.cyralin.sdk.virtualid.model

import androidx.annotation.StyleRes
import org.cyralin.sdk.R

public interface Theme {

    @StyleRes
    public fun getThemeResId(): Int

    public companion object {
        public val isic: Theme = object : Theme {
            override fun getThemeResId(): Int = R.style.VirtualIdIsicTheme
        }

        public val itic: Theme = object : Theme {
            override fun getThemeResId(): Int = R.style.VirtualIdIticTheme
        }

        public val iytc: Theme = object : Theme {
            override fun getThemeResId(): Int = R.style.VirtualIdIytcTheme
        }
    }
}
