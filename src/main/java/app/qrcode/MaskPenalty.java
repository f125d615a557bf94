package app.qrcode;

/**
 * Penalty rules used to rate the masking patterns of a QR code matrix.
 */
final class MaskPenalty
{

    /**
     * <p>Sums the run penalties over all rows and all columns.
     */
    static int penaltyTotal(final BitMatrix qrCodeData)
    {
        // The rows are scanned first and then the columns. A module can count in both scans.
        return runPenalty(qrCodeData, true) + runPenalty(qrCodeData, false);
    }

    /**
     * Every run of five or more modules of the same value adds the run length minus two.
     */
    private static int runPenalty(final BitMatrix matrix, final boolean rowOrColumn)
    {
        // When rowOrColumn is true, each row is scanned across its width. When it is false, each
        // column is scanned down its height.
        final int outer = rowOrColumn == true ? matrix.getHeight() : matrix.getWidth();
        final int inner = rowOrColumn == true ? matrix.getWidth() : matrix.getHeight();
        int penaltyResult = 0;
        byte bit;
        final byte[][] bits = matrix.getBits();
        for (int row = 0; row < outer; row++)
        {
            int counter = 0;

            // -1 matches no module value, so the first module starts a new run.
            byte previous = -1;
            for (int col = 0; col < inner; col++)
            {
                bit = rowOrColumn == true ? bits[row][col] : bits[col][row];
                if (bit == previous)
                {
                    counter++;
                }
                else {
                    if (counter >= 5)
                    {
                        // A run of n modules adds n - 2. For example, a run of 7 adds 3 + 2 = 5,
                        // and a run of 4 adds nothing.
                        penaltyResult += 3 + (counter - 5);
                    }
                    counter = 1;  // Include the current bit.
                    previous = bit;
                }
            }

            // The else branch only fires when the value changes, so a run that reaches the end of
            // the line has to be scored here.
            if (counter >= 5)
            {
                penaltyResult += 3 + (counter - 5);
            }
        }
        return penaltyResult;
    }

    /**
     * Each 2x2 block of the same bit (black or white) has a penalty of 3
     */
    static int blockPenalty(final BitMatrix qrCodeData)
    {
        int penalty = 0;

        final byte[][] bits = qrCodeData.getBits();

        // Use real width and height
        final int width = qrCodeData.getWidth();
        final int height = qrCodeData.getHeight();

        // Both loops stop one short so the 2x2 window stays in bounds. Windows overlap, so a 3x3
        // area of one value counts 4 blocks, which gives 12.
        for (int y = 0; y < height - 1; y++)
        {
            final byte[] rowThis = bits[y];

            for (int x = 0; x < width - 1; x++)
            {
                // Store first value so we have to lookup once per loop
                final byte leftTop = rowThis[x];
                // Get color of left, right, bottom, and bottom right "pixels".
                final byte right = rowThis[x + 1];
                final byte left = leftTop;
                final byte bottom = bits[y + 1][x];
                final byte bottomRight = bits[y + 1][x + 1];

                // If 4 color "pixels" are the same, count the block
                if (left == right && left == bottom && left == bottomRight)
                {
                    penalty++;
                }
            }
        }

        return 3 * penalty;
    }

    /**
     * <p>Each 1:1:3:1:1 finder-like pattern in a row or column that has four light
     * modules on one side adds a penalty of 40.
     */
    static int finderPenalty(final BitMatrix matrix)
    {
        final byte[][] bits = matrix.getBits();

        // Use real width and height
        final int width = matrix.getWidth();
        final int height = matrix.getHeight();

        int count = 0;
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                final byte[] rowThis = bits[y];

                // The x + 6 < width test comes first so that && stops before indexing past the
                // row. The side check is clipped to the row, so at x = 0 the left range is empty
                // and the pattern always counts.
                if (x + 6 < width && rowThis[x] == 1 && rowThis[x + 1] == 0 && rowThis[x + 2] == 1 && rowThis[x + 3] == 1 && rowThis[x + 4] == 1 && rowThis[x + 5] == 0
                        && rowThis[x + 6] == 1 &&
                        ((isRowClear(rowThis, x - 4, x) || isRowClear(rowThis, x + 7, x + 11))))
                {
                    count++;
                }

                // This is the same test down column x. A horizontal and a vertical match starting
                // at the same module each add one.
                if (y + 6 < height && bits[y][x] == 1 && bits[y + 1][x] == 0 && bits[y + 2][x] == 1 && bits[y + 3][x] == 1 && bits[y + 4][x] == 1 && bits[y + 5][x] == 0
                        && bits[y + 6][x] == 1 &&
                        ((isColumnClear(bits, x, y - 4, y) || isColumnClear(bits, x, y + 7, y + 11))))
                {
                    count++;
                }
            }
        }

        return 40 * count;
    }

    /**
     * Balance = abs(darkmodules * 2 - totalmodules) * 10 / totalmodules * 10, in integer arithmetic
     */
    static int balancePenalty(final BitMatrix qrCodeData)
    {
        int darkCount = 0;

        final byte[][] bits = qrCodeData.getBits();

        // Use real width and height
        final int width = qrCodeData.getWidth();
        final int height = qrCodeData.getHeight();

        for (int y = 0; y < height; y++)
        {
            final byte[] rowThis = bits[y];

            for (int x = 0; x < width; x++)
            {
                if (rowThis[x] == 1)
                {
                    darkCount++;
                }
            }
        }

        final int totalCount = qrCodeData.getHeight() * qrCodeData.getWidth();

        // For 21x21 = 441 modules with 250 dark: |500 - 441| = 59, 59 * 10 / 441 = 1, and the
        // result is 10. An empty matrix divides by zero and throws ArithmeticException.
        return (Math.abs((darkCount << 1) - totalCount) * 10 / totalCount) * 10;
    }

    /**
     * Patterns 0 to 7 are accepted and any other value throws. The results below assume
     * non-negative coordinates.
     */
    static boolean isMaskPattern(final int maskPattern, int x, int y)
    {
        switch (maskPattern)
        {
            case 0:
                return ((y + x) & 0x01) == 0;
            case 1:
                return (y & 0x01) == 0;
            case 2:
                return x % 3 == 0;
            case 3:
                return (y + x) % 3 == 0;
            case 4:
                // Integer division happens before the parity test, so (x, y) = (5, 3) becomes 1 +
                // 1, which is even, so the result is true.
                y /= 2;
                x /= 3;
                return (((y + x) & 0x01) == 0);

            case 5:
                final int product = x * y;
                // Both terms are non-negative, so the sum is zero only when the product is
                // divisible by both 2 and 3.
                return (product & 0x01) + product % 3 == 0;
            case 6:
                return ((((x * y) & 0x01) + (x * y) % 3) & 0x01) == 0;
            case 7:
                return ((((x * y) % 3) + ((y + x) & 0x01)) & 0x01) == 0;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
    }

    /**
     * Helper that checks if a row is clear within a range (start and end)
     *
     * @param row   - Data bits encoded as bytes in an array (ie.: [0x01, 0x00, ...])
     * @param start - Start of range to check
     * @param end   - End of range to check
     * @return <code>true</code> if row is clear from <code>start</code> to <code>end</code>
     * <code>false</code> otherwise
     */
    private static boolean isRowClear(final byte[] row, int start, int end)
    {
        // The range is half-open [start, end) and is clipped to the row. Any part outside the row
        // counts as clear, and only the value 1 makes a module not clear.
        start = Math.max(start, 0);
        end = Math.min(end, row.length);

        for (int x = start; x < end; x++)
        {
            if (row[x] == 1)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Helper that checks if a column is clear within a range (start and end)
     *
     * @param matrix - Matrix to get data bits from
     * @param x      - The x-coordinate in the matrix
     * @param start  - Start of range to check
     * @param end    - End of range to check
     * @return <code>true</code> if the column is clear from <code>start</code> to <code>end</code>
     * <code>false</code> otherwise
     */
    private static boolean isColumnClear(final byte[][] matrix, final int x, int start, int end)
    {
        start = Math.max(start, 0);
        // matrix.length is the row count, so this clips the range to the height.
        end = Math.min(end, matrix.length);

        for (int y = start; y < end; y++)
        {
            if (matrix[y][x] == 1)
            {
                return false;
            }
        }
        return true;
    }

}
