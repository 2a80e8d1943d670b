/*
 * Builds the Koin module for the virtual ID feature from one environment and one authorization
 * method. It wires navigation, JSON, HTTP clients, remote APIs, data sources, repositories, use
 * cases and view models. Both arguments are captured when isicKoinModule runs, so using different
 * values means building and loading a new module. Navigation, clients, APIs, stores and
 * repositories are singles, made once per Koin container on first request. Use cases and view
 * models are factories that give a new instance on every get. Some entries are told apart only by
 * the string qualifiers declared below.
 */
@file:JvmName("IsicKoinModuleKt")

package org.cyralin.sdk.internal.virtualid.di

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
 * Ten seconds, written in milliseconds.
 */
private const val DEFAULT_TIMEOUT_MS = 10_000L

/**
 * Qualifier names are plain strings, so a lookup must pass the same named(...) value or Koin finds
 * no match for that definition.
 */
private const val CACHE_QUALIFIER = "cache"

private const val FILES_QUALIFIER = "files"

private const val PUBLIC_QUALIFIER = "public"

private const val AUTHORIZED_QUALIFIER = "authorized"

private const val MIDDLEWARE_BASIC_QUALIFIER = "middlewareBasic"

/**
 * Returns a new Module on each call without loading it, so the caller must load it into a Koin
 * application before anything here can be resolved.
 */
fun isicKoinModule(
    environment: Environment,
    authorizationMethod: AuthorizationMethod,
) = module {
    // Every get for this type returns the same environment object passed in, so no definition can
    // see a different environment while this module is loaded.
    single { environment }
    single(definition = AuthorizationMethodFactory(authorizationMethod))
    // Registered as factories, so the directory definition runs again on every get instead of
    // being cached.
    factory(named(CACHE_QUALIFIER), definition = CacheDirFactory)
    factory(named(FILES_QUALIFIER), definition = FilesDirFactory)
    single(definition = BaseNavigationDefinition)
    single(definition = EntryNavigationDefinition)
    single(definition = VerifyNavigationDefinition)
    single(definition = PhotoNavigationDefinition)
    single(definition = CardNavigationDefinition)
    // Registered under PickerNavigation only, so a request for NavigationRouter itself does not
    // match this entry.
    single<PickerNavigation> { NavigationRouter() }
    single(definition = JsonSingleton)
    // Three singles of the same type; resolving one needs its qualifier, and an unqualified
    // get<HttpClient>() matches none of them. Each client times out after DEFAULT_TIMEOUT_MS.
    single(named(AUTHORIZED_QUALIFIER), definition = AuthClientSingleton)
    single(named(PUBLIC_QUALIFIER), definition = PlainClientSingleton)
    // Unlike the other two clients, this definition is also built from authorizationMethod.
    single(named(MIDDLEWARE_BASIC_QUALIFIER), definition = BasicClientSingleton(authorizationMethod))
    // A single instance, so the authorized client and the card lookup share one token provider.
    single(definition = AccessTokenProviderSingleton(authorizationMethod))
    // These three API definitions take environment or authorizationMethod at module build time,
    // not through Koin lookups.
    single(definition = AuthorizedApiFactory(environment))
    single(definition = PublicApiFactory(authorizationMethod, environment))
    single(definition = MiddlewareApiFactory(authorizationMethod, environment))
    // As singles, each data source and repository is shared by every consumer in this container,
    // so any state one consumer leaves in it is seen by the others.
    single(definition = CredentialsDataSourceFactory)
    single(definition = EnvironmentDataSourceFactory)
    single(definition = VirtualIdDataSourceFactory)
    single(definition = SettingsRepositoryFactory)
    single(definition = CardImagesRepositoryFactory)
    single(definition = BinaryCacheRepositoryFactory)
    single(definition = CryptoDataSourceFactory)
    single(definition = CacheRepositoryFactory)
    single(definition = VirtualIdRepositoryFactory)
    single(definition = EnvironmentRepositoryFactory)
    // As factories, use cases hold nothing between gets, and each consumer receives its own
    // instance.
    factory(definition = ConfigureUseCaseFactory)
    factory(definition = VerifyCardUseCaseFactory)
    factory(definition = TempImageFileUseCaseFactory)
    factory(definition = SanitizeCardNumberUseCaseFactory)
    factory(definition = ValidateCardNumberUseCaseFactory)
    factory(definition = ValidateUserNameUseCaseFactory)
    // The only use case definition built from the captured environment.
    factory(definition = GetVirtualIdUseCaseFactory(environment))
    factory(definition = ClearRepositoriesUseCaseFactory)
    factory(definition = ProcessImageUseCaseFactory)
    factory(definition = ResizeBitmapUseCaseFactory)
    // Through ImageRemoteApi, this chain ends at the authorized client.
    factory(definition = UploadPhotoUseCaseFactory)
    factory(definition = DetectFaceUseCaseFactory)
    factory(definition = ReadFileUseCaseFactory)
    factory(definition = GenerateQrCodeBitmapUseCaseFactory)
    // These view models are plain factories rather than Koin viewModel definitions, so every get
    // builds a new instance, and any retention across screens depends on the caller.
    factory(definition = CardFragmentViewModelFactory)
    factory(definition = PhotoPickerViewModelDefinition)
    factory(definition = CropPhotoViewModelDefinition)
    factory(definition = VerifyCardViewModelDefinition)
    factory(definition = EntryViewModelDefinition)
    factory(definition = ValidatePhotoViewModelDefinition)
}
