/*
 * Writes NewsDetailsFragment's news field into a Bundle under the "news" key in save and reads it
 * back in restore. Both also call the parent injector. A null bundle leaves the fragment
 * untouched, and keys are namespaced by the helper's prefix.
 */
package com.cyralin.app.ui.fragments.news

import android.os.Bundle
import com.cyralin.app.model.entities.News
import icepick.Injector

class `NewsDetailsFragment$$Icepick`<T : NewsDetailsFragment> : Injector.Object<T>() {

    override fun restore(target: T, bundle: Bundle?) {
        if (bundle == null) return
        target.news = helper.getParcelable(bundle, "news") as News
        super.restore(target, bundle)
    }

    override fun save(target: T, bundle: Bundle) {
        super.save(target, bundle)
        helper.putParcelable(bundle, "news", target.news)
    }

    companion object {
        private val helper = Injector.Helper("com.cyralin.app.ui.fragments.news.NewsDetailsFragment\$\$Icepick.")
    }
}
