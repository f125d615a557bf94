/*
 * Holds one featureId/value pair from a geocoding feature, with equality and hashing over both
 * fields so equal pairs compare and hash alike.
 */
package geocoder

internal class Property(val featureId: String, val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Property) return false

        if (featureId != other.featureId) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = featureId.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Property(featureId=$featureId, value=$value)"
    }
}
