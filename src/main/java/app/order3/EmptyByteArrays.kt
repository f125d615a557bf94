package app.order3

/**
 * Contains a collection of prepared byte arrays that can be used instead of dynamically allocating the specific
 * zero-filled byte array; each field holds as many bytes as its name says.
 */
object EmptyByteArrays {
    val emptyBytes2 = ByteArray(2)
    val emptyBytes3 = ByteArray(3)
    val emptyBytes4 = ByteArray(4)
    val emptyBytes5 = ByteArray(5)
    val emptyBytes6 = ByteArray(6)
    val emptyBytes7 = ByteArray(7)
    val emptyBytes8 = ByteArray(8)
    val emptyBytes9 = ByteArray(9)
    val emptyBytes10 = ByteArray(10)
    val emptyBytes12 = ByteArray(12)
    val emptyBytes13 = ByteArray(13)
    val emptyBytes14 = ByteArray(14)
    val emptyBytes15 = ByteArray(15)
    val emptyBytes16 = ByteArray(16)
    val emptyBytes17 = ByteArray(17)
    val emptyBytes18 = ByteArray(18)
    val emptyBytes19 = ByteArray(19)
    val emptyBytes20 = ByteArray(20)
    val emptyBytes21 = ByteArray(21)
    val emptyBytes32 = ByteArray(32)
    val emptyBytes1 = ByteArray(1)
}
