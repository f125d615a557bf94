package app.webview

 /**
  * Carries only the stage, which WebViewInterceptor passes to ChallengeHandler.onError.
  */
 class ChallengeEvent(val stage:ChallengeStage)
