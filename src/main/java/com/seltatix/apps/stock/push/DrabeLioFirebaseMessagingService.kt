/*
 * Receives Firebase messages and new tokens, logs each one, lets the base service handle it, then
 * hands it to an injected repository.
 */
package com.seltatix.apps.stock.push

import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import logging.Logger
import app.di2.PushNotificationRepositoryImpl

class DrabeLioFirebaseMessagingService : HiltInjectedMessagingService() {
	/**
	 * Set by injection; reading it before then throws UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var pushTokenRepository: PushNotificationRepositoryImpl

	override fun onMessageReceived(message: RemoteMessage) {
		Logger.instance.log("onMessageReceived($message)")
		super.onMessageReceived(message)
		pushTokenRepository.dispatchNewMessage(message)
	}

	override fun onNewToken(token: String) {
		Logger.instance.log("onNewToken($token)")
		super.onNewToken(token)
		pushTokenRepository.dispatchNewToken(token)
	}
}
