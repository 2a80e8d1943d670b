@file:JvmName("IsicKoinModuleKt")

package org.cyralin.sdk.internal.virtualid.di

import Be.c_2
import Db.e_2
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ConfigureUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.DetectFaceUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GenerateQrCodeBitmapUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ProcessImageUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ReadFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.SanitizeCardNumberUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.UploadPhotoUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateCardNumberUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateUserNameUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.VerifyCardUseCase
import org.cyralin.sdk.internal.virtualid.navigation.BaseNavigation
import org.cyralin.sdk.internal.virtualid.navigation.CardNavigation
import org.cyralin.sdk.internal.virtualid.navigation.EntryNavigation
import org.cyralin.sdk.internal.virtualid.navigation.NavigationRouter
import org.cyralin.sdk.internal.virtualid.navigation.PhotoNavigation
import org.cyralin.sdk.internal.virtualid.navigation.PickerNavigation
import org.cyralin.sdk.internal.virtualid.navigation.VerifyNavigation
import org.cyralin.sdk.internal.virtualid.presentation.ui.usecase.ResizeBitmapUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CardFragmentViewModel
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CropPhotoFragmentViewModel
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardFragmentViewModel
import org.cyralin.sdk.internal.virtualid.data.datasource.EncryptedCredentialStore
import org.cyralin.sdk.internal.virtualid.data.datasource.EnvironmentStore
import org.cyralin.sdk.internal.virtualid.data.datasource.VirtualIdStore
import org.cyralin.sdk.internal.virtualid.data.datasource.crypto.AesStringCipher
import org.cyralin.sdk.internal.virtualid.data.remote.AuthApi
import org.cyralin.sdk.internal.virtualid.data.remote.FaceDetectionApi
import org.cyralin.sdk.internal.virtualid.data.remote.ImageRemoteApi
import org.cyralin.sdk.internal.virtualid.data.repository.StringProvider
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CardImagesRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.EnvironmentRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.VirtualIdRepository
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Shared by all three HTTP clients below: 10_000 ms is a 10 second limit.
 */
private const val DEFAULT_TIMEOUT_MS = 10_000L

/**
 * These qualifier strings separate several bindings of one type; lookups use the same constants,
 * so each name must stay unique within the module.
 */
private const val CACHE_QUALIFIER = "cache"

private const val FILES_QUALIFIER = "files"

private const val PUBLIC_QUALIFIER = "public"

private const val AUTHORIZED_QUALIFIER = "authorized"

private const val MIDDLEWARE_BASIC_QUALIFIER = "middlewareBasic"

/**
 * Every call builds a fresh module whose definitions capture these two arguments, so loading it
 * again with other values yields different API keys and clients.
 */
fun isicKoinModule(
    environment: Environment,
    authorizationMethod: AuthorizationMethod,
) = module {
    // Registered so other definitions can resolve them with get(), although several definitions
    // below read the captured values directly.
    single { environment }
    single { authorizationMethod }
    // Both directories are java.io.File, so only the qualifier tells them apart. A factory
    // re-reads the directory on every resolution.
    factory(named(CACHE_QUALIFIER)) {
        androidContext().cacheDir
    }
    factory(named(FILES_QUALIFIER)) {
        androidContext().filesDir
    }
    // One BaseNavigation is shared by the four navigations below, since each resolves it with
    // get() from this single.
    single { BaseNavigation() }
    single { EntryNavigation(base = get()) }
    single { VerifyNavigation(base = get()) }
    single { PhotoNavigation(base = get()) }
    single { CardNavigation(base = get()) }
    // Bound to the interface, so get<PickerNavigation>() returns this one router to every view
    // model that asks.
    single<PickerNavigation> { NavigationRouter() }
    single { c_2(get()) }
    // Three singles of the same type; resolving one needs its qualifier, and an unqualified
    // get<e_2>() matches none of them.
    single<e_2>(named(AUTHORIZED_QUALIFIER)) {
        AuthorizedHttpClientFactory.create(timeoutMs = DEFAULT_TIMEOUT_MS)
    }
    single<e_2>(named(PUBLIC_QUALIFIER)) {
        PublicHttpClientFactory.create(timeoutMs = DEFAULT_TIMEOUT_MS)
    }
    single<e_2>(named(MIDDLEWARE_BASIC_QUALIFIER)) {
        MiddlewareHttpClientFactory.create(
            authorizationMethod = authorizationMethod,
            timeoutMs = DEFAULT_TIMEOUT_MS
        )
    }
    // A single instance, so AuthApi and FaceDetectionApi share one token provider.
    single {
        AccessTokenProvider(
            authorizationMethod = authorizationMethod,
            httpClient = get(named(AUTHORIZED_QUALIFIER))
        )
    }
    single {
        ImageRemoteApi(
            httpClient = get(named(PUBLIC_QUALIFIER)),
            environment = environment
        )
    }
    // The key pair matches the one given to FaceDetectionApi, and both are built from the same
    // module arguments.
    single {
        AuthApi(
            httpClient = get(named(AUTHORIZED_QUALIFIER)),
            environment = environment,
            accessTokenProvider = get(),
            accessTokenProviderKey = authorizationMethod to environment
        )
    }
    // Uses the middleware client, which takes authorizationMethod as well, rather than the
    // authorized client used for the token provider.
    single {
        FaceDetectionApi(
            httpClient = get(named(MIDDLEWARE_BASIC_QUALIFIER)),
            environment = environment,
            accessTokenProvider = get(),
            accessTokenProviderKey = authorizationMethod to environment
        )
    }
    single {
        EncryptedCredentialStore(
            context = androidContext()
        )
    }
    single {
        EnvironmentStore(context = androidContext())
    }
    single {
        VirtualIdStore(context = androidContext())
    }
    single {
        StringProvider(
            context = androidContext()
        )
    }
    single {
        CardImagesRepository()
    }
    single {
        BinaryCacheRepository()
    }
    single {
        AesStringCipher()
    }
    single {
        CredentialsRepository(
            get(),
            get()
        )
    }
    single {
        EnvironmentRepository(
            get(),
            get()
        )
    }
    single {
        VirtualIdRepository(
            get(),
            get()
        )
    }
    factory {
        ConfigureUseCase(
            environmentRepository = get(),
            credentialsRepository = get()
        )
    }
    factory {
        VerifyCardUseCase(
            virtualIdRepository = get()
        )
    }
    factory {
        CreateTempImageFileUseCase(
            context = androidContext()
        )
    }
    factory {
        SanitizeCardNumberUseCase()
    }
    factory {
        ValidateCardNumberUseCase()
    }
    factory {
        ValidateUserNameUseCase()
    }
    factory {
        GetVirtualIdUseCase(
            environment = environment,
            cardImagesRepository = get(),
            imagesRepository = get(),
            sanitizeCardNumber = get()
        )
    }
    factory {
        ClearRepositoriesUseCase(
            credentialsRepository = get(),
            cardImagesRepository = get()
        )
    }
    // Koin resolves dependencies when a definition is requested, so ResizeBitmapUseCase and
    // ReadFileUseCase can be declared below this one.
    factory {
        ProcessImageUseCase(
            resizeBitmapUseCase = get(),
            readFileUseCase = get()
        )
    }
    factory {
        ResizeBitmapUseCase()
    }
    // Through DetectFaceUseCase, this chain ends at FaceDetectionApi and the middleware client.
    factory {
        UploadPhotoUseCase(
            detectFaceUseCase = get()
        )
    }
    factory {
        DetectFaceUseCase(
            faceDetectionApi = get()
        )
    }
    factory {
        ReadFileUseCase()
    }
    factory {
        GenerateQrCodeBitmapUseCase()
    }
    // View models are factories, so every resolution builds a new instance with no state carried
    // over.
    factory {
        CardFragmentViewModel(
            verifyCardUseCase = get(),
            generateQrCodeBitmapUseCase = get()
        )
    }
    factory {
        // The explicit type pins this argument to ImageRemoteApi, which uses the public client.
        PhotoPickerFragmentViewModel(
            navigation = get(),
            imagesRepository = get<ImageRemoteApi>()
        )
    }
    factory {
        CropPhotoFragmentViewModel(
            uploadPhotoUseCase = get(),
            context = androidContext()
        )
    }
    factory {
        VerifyCardFragmentViewModel(
            navigation = get(),
            getVirtualIdUseCase = get(),
            sanitizeCardNumberUseCase = get(),
            validateCardNumberUseCase = get()
        )
    }
    factory {
        EntryFragmentViewModel(
            environmentRepository = get<EnvironmentRepository>(),
            validateUserNameUseCase = get<ValidateUserNameUseCase>()
        )
    }
    factory {
        ValidatePhotoFragmentViewModel(
            navigation = get<PickerNavigation>()
        )
    }
}
