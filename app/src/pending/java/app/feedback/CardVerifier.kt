/*
 * Verifies a card's number, holder and birth date for the signed-in user. It refreshes the profile
 * first, then runs the verification through CoroutineRunner, records the response's tag in the app
 * info store and reports the outcome through the analytics sink.
 */
package app.feedback

import android.content.Context
import app.analytics.AnalyticsSink
import app.appinfo.AppInfo
import app.appinfo.DeviceNameKt
import app.profile.CardRepository
import app.result.handle
import cz.mitalor.core.network.domain.model.Result
import suspension.CoroutineRunner

class CardVerifier(
    private val context: Context,
    private val profileStore: AppInfo,
    private val deviceInfo: DeviceNameKt,
    private val isicApi: CardRepository,
    private val analyticsSink: AnalyticsSink,
) : CardVerifierApi {

    override suspend fun verify(cardNumber: String, cardHolder: String, dateOfBirth: String): Result<Unit> {
        val result = isicApi.refreshProfile()
        if (result !is Result.Success) {
            return result.handle()
        }
        val profile = result.data
            ?: return Result.OtherError(IllegalStateException("Missing profile."))
        return CoroutineRunner.run {
            val response = Extensions.verifyCard(
                cardNumber,
                cardHolder,
                dateOfBirth,
                profile.emailAddress ?: "",
            )
            // The tag is stored before onCardVerifyResult runs.
            profileStore.tag = response._tag
            Extensions.onCardVerifyResult(analyticsSink, response)
        }
    }
}
