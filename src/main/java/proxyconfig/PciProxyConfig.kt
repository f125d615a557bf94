package proxyconfig

/** The PCI Proxy settings the app is built with. */
interface PciProxyConfig

class PciProxyConfigImpl(val merchantId: String) : PciProxyConfig
