/*
 * A Throwable subclass, not an Exception, carrying only a message.
 */
package googleauth

class GoogleAuthException(message: String) :
    Throwable(message)
