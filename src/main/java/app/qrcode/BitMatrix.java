/*
 * Stores one byte per module in a grid of rows. Values are written through set or setBoolean and
 * read back through get or the raw rows from getBits. toString prints 0 and 1 and leaves other
 * values blank.
 */
package app.qrcode;

import java.util.Arrays;

/**
 * A two-dimensional matrix of module values, stored row by row.
 */
public final class BitMatrix {
    /**
     * Indexed as [y][x]: there are height rows, each width bytes long.
     */
    private final byte[][] bits;
    private final int width;
    private final int height;

    public BitMatrix(int width, int height) {
        bits = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void fill(byte value) {
        for (byte[] aByte : bits) {
            Arrays.fill(aByte, value);
        }
    }

    /**
     * Takes x first but reads bits[y][x]. Out-of-range coordinates throw from the array access.
     */
    public byte get(int x, int y) {
        return bits[y][x];
    }

    /**
     * Returns the backing array itself, so writes through it change this matrix.
     */
    public byte[][] getBits() {
        return bits;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void set(int x, int y, int value) {
        // The cast keeps only the low 8 bits, so 257 is stored as 1 and 255 as -1.
        bits[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        bits[y][x] = value ? (byte)0x01 : (byte)0x00;
    }

    @Override
    public String toString() {
        // Sized for two characters per module. The newlines add one more character per row.
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            byte[] bytes = bits[y];
            for (int x = 0; x < width; x++) {
                // Any value other than 0 or 1 prints as two spaces, so a matrix after fill((byte)
                // -1) prints as blank rows.
                switch (bytes[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
