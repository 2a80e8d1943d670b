package app.discounts

import o6.HttpClientBuilder
import r7.ClientFeature
import r7.HttpClient

class ClientFactory : () -> HttpClient {
    /**
     * Every call builds a new client. The shared instance is the factory, not a client.
     */
    override operator fun invoke(): HttpClient {
        val builder = HttpClientBuilder()
        builder.add(ClientFeature(6))
        return HttpClient(builder)
    }

    companion object { val instance = ClientFactory() }
}
