package org.cyralin.sdk.virtualid.model.exception

/** Thrown by the SDK's calls until IsicVirtualIdSdk.configure has completed. */
public class IsicSdkNotConfiguredException : IllegalStateException("ISIC SDK is not configured.")
