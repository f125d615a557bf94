/*
 * Encodes text as an Aztec barcode and scales it into a bit matrix at least as large as requested.
 * The two public encode overloads read charset, error-correction percentage and layer count from
 * optional hints. Without hints they use ISO-8859-1, 33 and 0. They pass these to the private
 * encode, which turns the text into bytes, runs the Aztec encoder and hands the code to
 * renderMatrix for whole-number scaling and centering.
 */
package app.barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer
{
    /**
     * Any format other than AZTEC is rejected before work starts. String.getBytes swaps characters
     * the charset cannot represent for its replacement bytes.
     */
    private static BitMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height, Charset charset, int eccPercent, int layers) {
        if (barcodeFormat == BarcodeFormat.AZTEC) {
            byte[] bytes = str.getBytes(charset);
            AztecCode enc = Encoder.encode(bytes, eccPercent, layers);
            return renderMatrix(enc, width, height);
        }
        throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(barcodeFormat)));
    }

    /**
     * Requested sizes below the symbol size are raised to it, so the output is never smaller than
     * the symbol. The scale is the largest whole factor that fits both axes, and the leftover
     * space is split as padding. Example: a 23x23 symbol into 100x80 gives multiple min(4,3)=3 and
     * a rendered size of 69. Left padding is (100-69)/2=15 and top padding is (80-69)/2=5.
     */
    private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
        BitMatrix input = code.getMatrix();
        if (input == null)
        {
            throw new IllegalStateException();
        }
        else
        {
            int matrixWidth = input.getWidth();
            int matrixHeight = input.getHeight();
            int outputWidth = Math.max(width, matrixWidth);
            int outputHeight = Math.max(height, matrixHeight);
            // outputWidth and outputHeight are at least the matrix size, so both quotients are at
            // least 1 and each module is drawn at least one pixel wide.
            int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
            int leftPadding = (outputWidth - matrixWidth * multiple) / 2;
            int topPadding = (outputHeight - matrixHeight * multiple) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);

            // Each set input module becomes a multiple x multiple block in the output.
            for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
                for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
                    if (input.get(inputX, inputY)) {
                        output.setRegion(outputX, outputY, multiple, multiple);
                    }
                }
            }

            return output;
        }
    }

    @Override
    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height) {
        // Null hints make the overload below use all of its defaults.
        return encode(str, barcodeFormat, width, height, null);
    }

    @Override
    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> map) {
        // These defaults apply when the map is null or lacks the matching key.
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = 33;
        int layers = 0;
        if (map != null) {
            EncodeHintType charsetHint = EncodeHintType.CHARACTER_SET;
            if (map.containsKey(charsetHint)) {
                // Hint values are read through toString, so a Charset object or a charset name
                // both work. An unknown name throws from Charset.forName. A non-numeric
                // ERROR_CORRECTION or AZTEC_LAYERS value throws NumberFormatException.
                charset = Charset.forName(map.get(charsetHint).toString());
            }
            EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
            if (map.containsKey(errorCorrectionHint)) {
                eccPercent = Integer.parseInt(map.get(errorCorrectionHint).toString());
            }
            EncodeHintType layersHint = EncodeHintType.AZTEC_LAYERS;
            if (map.containsKey(layersHint)) {
                layers = Integer.parseInt(map.get(layersHint).toString());
            }
        }
        return encode(str, barcodeFormat, width, height, charset, eccPercent, layers);
    }
}
