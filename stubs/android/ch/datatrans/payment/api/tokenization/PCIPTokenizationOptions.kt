// Stand-in for the Datatrans payment SDK's tokenization options (ch.datatrans.payment.api.tokenization.PCIPTokenizationOptions): only the test-mode flag is read.
package ch.datatrans.payment.api.tokenization

class PCIPTokenizationOptions {
    var isTesting = false
}
