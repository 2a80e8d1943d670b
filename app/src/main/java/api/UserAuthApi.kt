package api

/** The OAuth token endpoint that signs a user in: the same service as the client token's. */
typealias UserAuthApi = storage.SecureStorage
