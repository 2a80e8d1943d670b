/*
 * Builds each notification dependency for Koin. The kind number given at construction picks which
 * object invoke creates, and invoke pulls that object's collaborators from the passed scope. The
 * companion holds one preset instance for each kind from 0 to 6, and these are the factory
 * functions NotificationModule registers. The params argument is never read.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import api.DeviceApi
import app.push.ContextHolder
import app.push.NotificationFacade
import app.push.TokenDeleteDependencies
import app.push.TokenDeleter
import app.push.TokenSendDependencies
import app.session2.LoggedUserResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ChannelRepository

class ServiceFactories(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Kind 6 lands in else, and so does any number outside 0 to 5, including negative ones,
        // yielding TokenDeleteDependencies.
        return when (kind) {
            0 -> {
                val context = scope.get<Context>()
                val service = context.getSystemService(Context.NOTIFICATION_SERVICE)
                // The cast throws if the system service lookup returns null or an object that is
                // not a NotificationManager.
                service as NotificationManager
            }

            1 -> {
                val api = scope.get<DeviceApi>()
                ChannelRepository(api)
            }

            2 -> {
                // ChannelRepository is registered as a singleton, so kinds 2 and 6 receive the
                // same repository instance from the scope.
                val repo = scope.get<ChannelRepository>()
                val resolver = scope.get<LoggedUserResolver>()
                TokenSendDependencies(resolver, repo)
            }

            3 -> {
                val context = scope.get<Context>()
                ContextHolder(context)
            }

            4 -> {
                val manager = scope.get<NotificationManager>()
                val context = scope.get<Context>()
                NotificationFacade(manager, context)
            }

            // The only kind that needs nothing from the scope.
            5 -> TokenDeleter()

            else -> {
                val repo = scope.get<ChannelRepository>()
                val resolver = scope.get<LoggedUserResolver>()
                TokenDeleteDependencies(resolver, repo)
            }
        }
    }

    companion object {
        val systemNotificationManager = ServiceFactories(0)
        val channelStore = ServiceFactories(1)
        val notificationService = ServiceFactories(2)
        val notificationHelper = ServiceFactories(3)
        val channelProvider = ServiceFactories(4)
        val serviceRegistry = ServiceFactories(5)
        val defaultService = ServiceFactories(6)
    }
}
