// Stand-in for the Datatrans payment SDK's tokenization result (ch.datatrans.payment.api.tokenization.PCIPTokenizationSuccess). The stand-in sheet never tokenizes, so none is made here.
package ch.datatrans.payment.api.tokenization

class PCIPTokenizationSuccess(val tokenizationId: String)
