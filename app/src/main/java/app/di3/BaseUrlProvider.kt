package app.di3

import org.koin.core.parameter.parametersOf

class BaseUrlProvider : Function0<Any> {
    /**
     * Wraps the single base URL in Koin's parameters.
     */
    override fun invoke(): Any = parametersOf("https://stub.backend.example/baseApp/")
    companion object {
        val BASE_URL_PROVIDER = BaseUrlProvider()
    }
}
