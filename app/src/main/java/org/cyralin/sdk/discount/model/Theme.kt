/*
 * Maps a theme to an Android style resource id. The companion holds three fixed instances, each
 * returning its own R.style value.
 */
package org.cyralin.sdk.discount.model

import org.cyralin.sdk.R

interface Theme {
    /**
     * This is the only member, so any object that supplies a style resource id can serve as a
     * theme.
     */
    val themeResId: Int

    companion object {
        /**
         * ISIC theme
         */
        val isic = object : Theme {
            override val themeResId: Int
                get() = R.style.DiscountsIsicTheme
        }

        /**
         * ITIC theme
         */
        val itic = object : Theme {
            override val themeResId: Int
                get() = R.style.DiscountsIticTheme
        }

        /**
         * IYTC theme
         */
        val iytc = object : Theme {
            override val themeResId: Int
                get() = R.style.DiscountsIytcTheme
        }
    }
}
