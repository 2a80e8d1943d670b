// The repositories that the network module builds (app/di2) from their services. No code calls a
// member of them, so they hold only what they are built from.
package repository

import app.card.CredentialsStore
import resources.ResourceProvider
import service.AccountService
import service.DiscountService
import service.NotificationService
import service.ProfileService
import service.UserService

class DiscountRepository(val service: DiscountService)

class NotificationRepository(val service: NotificationService)

class UserRepository(
    val userService: UserService,
    val accountService: AccountService,
    val profileService: ProfileService,
    val resourceProvider: ResourceProvider,
    val localStore: CredentialsStore,
)
