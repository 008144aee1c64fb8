/*
 * Holds packed bytes with a flag that LetterCodec.unpack reads to decide whether to decompress the
 * body; the array is stored as given.
 */
package app.letter;

public final class Packet {
    public final boolean compressed;
    public final byte[] data;

    public Packet(boolean compressed, byte[] data) {
        this.compressed = compressed;
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    public boolean isCompressed() {
        return this.compressed;
    }
}
