// Stand-in for the Datatrans payment SDK's tokenization failure (ch.datatrans.payment.exception.PCIPTokenizationException).
package ch.datatrans.payment.exception

class PCIPTokenizationException(message: String) : Exception(message)
