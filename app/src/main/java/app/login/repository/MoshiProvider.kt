package app.login.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Each call builds a new JSON parser; RegistrationStorage wraps it in lazy to build it once.
 */
val MoshiProvider = {
    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
