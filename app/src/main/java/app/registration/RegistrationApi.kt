/*
 * Declares the Retrofit endpoints of a user registration flow, and Retrofit builds the
 * implementation at run time. All calls are suspend functions. Four of them send an access key in
 * the ISIC-Access-Key header and the registration id as the {id} path segment. Verification is the
 * only call that has neither header nor id.
 */
package app.registration

import retrofit2.http.Body as BodyParam
import retrofit2.http.GET as HttpGet
import retrofit2.http.Header as HeaderParam
import retrofit2.http.Headers as FixedHeaders
import retrofit2.http.POST as HttpPost
import retrofit2.http.Path as PathParam
import cz.mitalor.core.network.data.entity.AccessToken
import cz.mitalor.feature.login.data.entity.ConsentTo
import cz.mitalor.feature.login.data.entity.ProfileTo
import cz.mitalor.feature.login.data.entity.RegistrationContextTo
import cz.mitalor.feature.login.data.entity.VerificationTo

/**
 * Wrapper interface for the registration endpoints.
 */
interface RegistrationApi {

    /**
     * Returns the registration context for the given id, parsed from the response body.
     */
    @HttpGet("registrations/v1/{id}/context")
    suspend fun fetchRegistrationContext(
        @HeaderParam("ISIC-Access-Key") accessKey: String,
        @PathParam("id") id: String,
    ): RegistrationContextTo

    /**
     * The appType header is fixed on every call and is sent alongside the caller's access key. The
     * profile is sent as the body, and an AccessToken comes back.
     */
    @FixedHeaders("appType: 2")
    @HttpPost("registrations/v1/{id}/profile")
    suspend fun submitProfile(
        @HeaderParam("ISIC-Access-Key") accessKey: String,
        @PathParam("id") id: String,
        @BodyParam profileTo: ProfileTo,
    ): AccessToken

    /**
     * Uses v2 of the path, where the v1 calls are, and sends no access key. The response body is
     * parsed back into the same VerificationTo type.
     */
    @HttpPost("registrations/v2/verification")
    suspend fun submitVerification(
        @BodyParam verificationTo: VerificationTo,
    ): VerificationTo

    /**
     * Returns nothing, so the caller sees only whether the request succeeded or threw.
     */
    @HttpPost("registrations/v1/{id}/consent/verification")
    suspend fun submitConsentVerification(
        @HeaderParam("ISIC-Access-Key") accessKey: String,
        @PathParam("id") id: String,
        @BodyParam consentTo: ConsentTo,
    )

    /**
     * Same header, id and body as the consent verification call, but posts to the consent path
     * itself.
     */
    @HttpPost("registrations/v1/{id}/consent")
    suspend fun submitConsent(
        @HeaderParam("ISIC-Access-Key") accessKey: String,
        @PathParam("id") id: String,
        @BodyParam consentTo: ConsentTo,
    )
}
