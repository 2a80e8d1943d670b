/*
 * Hosts the online discount fragment under a close button. The discount comes from the launching
 * intent, and pressing close asks the fragment to reload rather than finishing the activity.
 */
package com.cyralin.app.ui

import android.os.Bundle
import com.cyralin.app.base.BaseActivity
import com.cyralin.app.intent.OnlineDiscountUseIntent
import com.cyralin.app.ui.fragments.OnlineDiscountUseFragment
import nl.jool.isic.R

class OnlineDiscountUseActivity : BaseActivity() {

    /**
     * Set in onCreate, before the close button can be clicked.
     */
    private lateinit var container : OnlineDiscountUseFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_online_discount_use)

        findViewById<android.view.View>(R.id.close).setOnClickListener {
            closeBenefitUse()
        }

        val intent = OnlineDiscountUseIntent(intent)
        val discount = intent.discount

        // An existing tagged fragment is reused; otherwise the intent must carry a discount, or
        // the !! throws.
        container = supportFragmentManager.findFragmentByTag("tag-container") as? OnlineDiscountUseFragment
                ?: OnlineDiscountUseFragment.newInstance(discount!!)

        supportFragmentManager.beginTransaction().run {
            replace(R.id.container, container, "tag-container")
            commit()
        }
    }

    private fun closeBenefitUse(){
        container.reload()
    }
}
