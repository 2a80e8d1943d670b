package app.login.repository

import app.http.AdapterFactory
import app.http.HttpClient
import app.http.setup.HttpClientBuilder

/**
 * Each call builds a new client; RegistrationStorage wraps it in lazy to build it once.
 */
val MoshiProvider = {
    HttpClient(HttpClientBuilder().also { it.add(AdapterFactory(6)) })
}
