@file:JvmName("NotificationTokenKt")

package cz.mitalor.feature.notification.domain.model
