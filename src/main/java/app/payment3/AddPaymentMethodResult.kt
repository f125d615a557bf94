/*
 * Carries a PaymentMethod between Android components as a Parcelable by writing it as a
 * Serializable. createFromParcel reads it back and casts it, so PaymentMethod must be
 * Serializable.
 */
package app.payment3

import android.os.Parcel
import android.os.Parcelable
import app.drabelio.payment.PaymentMethod

data class AddPaymentMethodResult(
    val paymentMethod: PaymentMethod,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.paymentMethod)
    }

    companion object CREATOR : Parcelable.Creator<AddPaymentMethodResult> {
        override fun createFromParcel(parcel: Parcel) =
            AddPaymentMethodResult(parcel.readSerializable() as PaymentMethod)

        override fun newArray(size: Int): Array<AddPaymentMethodResult?> = arrayOfNulls(size)
    }
}
