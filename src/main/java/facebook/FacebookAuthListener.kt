/*
 * Reports one of three outcomes: success with auth data, cancellation, or an error.
 */
package facebook

interface FacebookAuthListener {
    fun onSuccess(facebookAuthData: FacebookAuthData)
    fun onCanceled()
    fun onError(error: Throwable)
}
