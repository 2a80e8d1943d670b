package org.cyralin.sdk.internal.virtualid.presentation.ui.ext

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Returns this fragment's activity, or null if it's detached, finishing or destroyed. */
internal val Fragment.safeActivity: FragmentActivity?
    get() = activity?.takeIf { !it.isFinishing && !it.isDestroyed }

/**
 * Inflates a fragment-bound binding, binds the lifecycle owner, and applies the given [variables]
 * as pairs of binding variable id and value.
 */
fun <B : ViewDataBinding> Fragment.inflateBinding(
    @LayoutRes layoutId: Int,
    vararg variables: Pair<Int, Any?>
): B =
    DataBindingUtil.inflate<B>(LayoutInflater.from(context), layoutId, null, false)
        .apply {
            // Without a lifecycle owner, LiveData expressions in the layout are not updated.
            lifecycleOwner = this@inflateBinding
            // Variables are set in the given order, so a repeated id ends with its last value.
            variables.forEach { (id, value) -> setVariable(id, value) }
        }
