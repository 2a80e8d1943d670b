// The Retrofit services that the network module creates (app/di2). No code calls a member of
// them, so they declare none.
package service

interface AccountService

interface CardService

interface ConfigService

interface DiscountService

interface ExtraService

interface NotificationService

interface ProfileService

interface UserService
