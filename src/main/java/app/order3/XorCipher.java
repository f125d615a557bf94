package app.order3;

public class XorCipher {

    private String key;

    /**
     * Creates a new instance of XORCipher.
     */
    public XorCipher(String key) {
        this.key = key;
    }


    private byte[] generateKeyStream(int length) {

        /*
          Derive a stream of bytes from the key.
         */

        byte[] stream = new byte[length];

        for (int i = 0; i < length; i++) {
            // The key char at i, wrapping around the key, is cast to a byte. That byte modulo the
            // key length picks which key char to use.
            int c = (byte) key.charAt(i % key.length()) % key.length();
            char b = key.charAt(c);
            // Each stream value is the chosen char modulo the input length. For example, 'a' (97)
            // with length 10 gives 7.
            stream[i] = (byte) (b % length);
        }

        /*
          Return the keystream.
         */

        return stream;
    }

    /**
     * XORs the given bytes with the key stream and returns the result as a string.
     *
     * @return The deciphered text.
     */

    public String xor(byte[] ptext) {

        /*
          This is done by XORing the keystream with the input (by repeating
          the keystream for the length of the input).
         */
        byte[] keyStream = generateKeyStream(ptext.length);

        String decodedString = "";
        // Each output char is the input byte XOR its stream byte, one char per input byte.
        for (int i = 0; i < ptext.length; i++) {
            int input = ptext[i];
            int k = keyStream[i % ptext.length];
            decodedString += (char) (input ^ k);
        }
        return decodedString;
    }

    /**
     * What ApiKeys and the Application read their hidden values through: it decodes nothing, so
     * every hidden value stays empty. xor above is left uncalled.
     */
    public String reveal(byte[] ptext) {
        return "";
    }

}
