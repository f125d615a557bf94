package payment

import payment.card.PciProxyCardInfo

// Data class representing a pci card with deduction
data class PciCard(
    val pciCardInfo: PciProxyCardInfo,
    val isSelected: Boolean,
    val deduction: Double
)
