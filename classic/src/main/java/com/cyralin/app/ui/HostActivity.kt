/*
 * Sets activity_host as the content view through data binding and gives the layout this activity
 * as its host variable, so its binding expressions can call into it.
 */
package com.cyralin.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.cyralin.app.databinding.ActivityHostBinding
import nl.jool.isic.R

class HostActivity : AppCompatActivity() {

    private val layoutId: Int = R.layout.activity_host

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityHostBinding>(this, layoutId)
        binding.host = this
    }
}
