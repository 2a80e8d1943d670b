// The Retrofit auth services that the network module creates (app/di2), one per client: bearer,
// basic and static bearer. No code calls a member of them, so they declare none.
package authapi

interface AuthApi

interface BasicAuthApi

interface StaticBearerAuthApi
