/*
 * Opens the discounts screen by building an HTML page from the environment, client credentials, UI
 * config and default location, saving it to a temporary file, then starting the discounts activity
 * with that file's path and the configured theme. Building and writing run on the IO dispatcher,
 * and only the intent creation and activity start run on Main.
 */
package org.cyralin.sdk.discount

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import org.cyralin.sdk.discount.model.ClientCredentials
import org.cyralin.sdk.discount.model.Environment
import org.cyralin.sdk.discount.model.UiConfig
import org.cyralin.sdk.internal.discount.IsicDiscountsSdkI
import org.cyralin.sdk.internal.discount.domain.usecase.CreateDiscountsHtmlUseCaseImpl
import org.cyralin.sdk.internal.discount.domain.usecase.TempFileHtmlWriter
import org.cyralin.sdk.internal.discount.presentation.ui.activity.IsicDiscountsActivity

/**
 * A Kotlin object implementing the [IsicDiscountsSdkI] interface.
 */
object IsicDiscountsSdk : IsicDiscountsSdkI {

    override suspend fun launchDiscountsScreen(
        activityContext: Context,
        clientCredentials: ClientCredentials,
        environment: Environment,
        uiConfig: UiConfig,
        defaultLocation: String?,
    ) {
        // Everything below, including the switch to Main, is nested in this block, so a thrown
        // IOException reaches the caller of this suspend function.
        withContext(Dispatchers.IO) {
            val applicationContext = activityContext.applicationContext
            val createDiscountsHtmlUseCase = CreateDiscountsHtmlUseCaseImpl(applicationContext)
            val tempFileWriter = TempFileHtmlWriter()

            val discountsHtml: String = createDiscountsHtmlUseCase.invoke(
                environment = environment,
                clientCredentials = clientCredentials,
                uiConfig = uiConfig,
                defaultLocation = defaultLocation
            )
            // A null path throws here, so the activity is never started without its HTML file.
            val htmlFilePath = tempFileWriter.writeHtmlToTempFile(discountsHtml)
                ?: throw IOException("Couldn't create temporary HTML file!")

            withContext(Dispatchers.Main) {
                val intent: Intent = IsicDiscountsActivity.createIntent(
                    activityContext = activityContext,
                    htmlFilePath = htmlFilePath,
                    themeId = uiConfig.theme.themeResId
                )
                activityContext.startActivity(intent)
            }
        }
    }
}
