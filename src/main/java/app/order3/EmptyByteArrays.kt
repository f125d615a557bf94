package app.order3

/**
 * Contains a collection of prepared byte arrays that can be used instead of dynamically allocating the specific
 * empty byte array.
 */
object EmptyByteArrays {
    val emptyBytes2 = byteArrayOf()
    val emptyBytes3 = byteArrayOf()
    val emptyBytes4 = byteArrayOf()
    val emptyBytes5 = byteArrayOf()
    val emptyBytes6 = byteArrayOf()
    val emptyBytes7 = byteArrayOf()
    val emptyBytes8 = byteArrayOf()
    val emptyBytes9 = byteArrayOf()
    val emptyBytes10 = byteArrayOf()
    val emptyBytes12 = byteArrayOf()
    val emptyBytes13 = byteArrayOf()
    val emptyBytes14 = byteArrayOf()
    val emptyBytes15 = byteArrayOf()
    val emptyBytes16 = byteArrayOf()
    val emptyBytes17 = byteArrayOf()
    val emptyBytes18 = byteArrayOf()
    val emptyBytes19 = byteArrayOf()
    val emptyBytes20 = byteArrayOf()
    val emptyBytes21 = byteArrayOf()
    val emptyBytes32 = byteArrayOf()
    val emptyBytes1 = byteArrayOf()
}
