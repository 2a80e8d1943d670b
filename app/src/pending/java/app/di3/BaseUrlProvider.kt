package app.di3

import app.ui.compose2.ListFactory

class BaseUrlProvider : Function0<Any> {
    /**
     * Wraps the single base URL in a list built by ListFactory.
     */
    override fun invoke(): Any = ListFactory.of("https://stub.backend.example/baseApp/")
    companion object {
        val BASE_URL_PROVIDER = BaseUrlProvider()
    }
}
