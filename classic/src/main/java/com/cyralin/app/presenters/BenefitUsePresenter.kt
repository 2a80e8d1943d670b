/*
 * Drives a benefit-use screen. Attaching a view enables the use button at once when a voucher is
 * already issued; otherwise it disables the button and starts issue(). Subclasses supply the
 * issued flag, the voucher request, the error resolver and what to do with the voucher. proceed()
 * shows a quit warning only when a voucher is issued and use is allowed; otherwise it closes the
 * screen, as cancel() always does.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import com.cyralin.app.model.entities.Voucher
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.network.resolver.UseBenefitErrorResolver
import com.cyralin.app.vista.BenefitUseVista

import io.reactivex.Single

abstract class BenefitUsePresenter<V : BenefitUseVista> : RxPresenter<V>() {
    override fun attachView(view: V) {
        super.attachView(view)
        if (isIssuedAlready)
            view.setUseButtonEnabled(true)
        else {
            view.setUseButtonEnabled(false)
            issue()
        }
    }

    protected abstract val isIssuedAlready: Boolean

    fun issue() {
        val single = createVoucherSingle()
        // The view is read once into a local, so every callback below talks to the view that was
        // attached when issue() started.
        val vista = view

        subscribeSingle(single, NetworkObserver.Builder<Voucher> {
            onSubscribe { vista.setLoading(true) }
            onCancel { vista.setLoading(false) }
            onStart { vista.showNoInternetConnection() }
            serverErrorFilter { errorResolver.handleError(it) }
            onError { vista.showUnknownError() }
            onNext { voucher ->
                if (isIssuedAlready)
                    vista.setUseButtonEnabled(false)
                onVoucherIssued(voucher)
            }
        }.build(vista.activity))
    }

    abstract fun createVoucherSingle(): Single<Voucher>

    fun cancel() {
        val vista = view
        vista.close()
    }

    fun proceed() {
        val vista = view
        if (isIssuedAlready && vista.isUseAllowed) {
            vista.showUserQuitWarning()
        } else {
            vista.close()
        }
    }

    fun finishBenefitUse() {
        view.showBenefitUsed()
    }

    protected abstract fun onVoucherIssued(voucher: Voucher)

    abstract val errorResolver: UseBenefitErrorResolver
}
