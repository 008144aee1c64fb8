/*
 * Converts a Letter to and from a Packet made of frames, each a five-digit decimal length followed
 * by that many bytes. pack optionally compresses the body and, in encrypted mode, encrypts it with
 * the instance key; unpack reverses those steps in the opposite order. Both directions use the
 * same instance key, so decrypting needs the codec that holds the key used when packing.
 */
package app.letter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

import common.Logger;
import common.RandomStrings;
import config.CipherKeys;
import crypto.Compressor;
import crypto.KeyCipher;
import crypto.PayloadCipher;

public final class LetterCodec {
    /**
     * When true, pack adds a key frame and encrypts the body, and unpack decrypts the body; the
     * field is public and can change between calls.
     */
    public boolean encrypted;
    /**
     * Random 24-character key generated once per instance and used by the body cipher in both
     * directions.
     */
    public String key = RandomStrings.generate(24);

    public LetterCodec(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public static int parseLength(String text) {
        // Throws NumberFormatException on a non-numeric prefix; unpack catches it.
        return Integer.parseInt(text);
    }

    public static String formatLength(int length) {
        // Locale.ROOT keeps the digits ASCII; 42 becomes "00042", and only lengths 0 to 99999 fit
        // in five characters.
        return String.format(Locale.ROOT, "%05d", Integer.valueOf(length));
    }

    public static byte[] encrypt(String text, String cipherKey) {
        return KeyCipher.encrypt(text, cipherKey);
    }

    public static byte[] decryptPayload(String cipherKey, byte[] data, String secret) {
        return PayloadCipher.decrypt(cipherKey, data, secret);
    }

    // Writes each frame as a five-digit length prefix followed by its bytes.
    public static byte[] packFrames(byte[]... frames) {
        // Null or empty input yields null, as does any write failure caught below.
        if (frames == null || frames.length == 0) {
            return null;
        }
        ByteArrayOutputStream byteStream = null;
        DataOutputStream dataStream = null;
        byte[] packed = null;
        try {
            byteStream = new ByteArrayOutputStream();
            dataStream = new DataOutputStream(byteStream);
            for (byte[] frame : frames) {
                dataStream.write(formatLength(frame.length).getBytes());
                dataStream.write(frame);
            }
            dataStream.flush();
            packed = byteStream.toByteArray();
        } catch (Exception e) {
            Logger.d(e);
        } finally {
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (Exception ignored) {
                }
            }
            if (dataStream != null) {
                try {
                    dataStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return packed;
    }

    public static byte[] encryptPayload(String cipherKey, byte[] data, String secret) {
        return PayloadCipher.encrypt(cipherKey, data, secret);
    }

    // Reads a length-prefixed header frame and a length-prefixed body frame.
    public Letter unpack(Packet packet, String secret) {
        ByteArrayInputStream stream = null;
        String header = null;
        String body;
        try {
            stream = new ByteArrayInputStream(packet.getData());
            byte[] headerLength = new byte[5];
            // Reads are fixed-width: five prefix bytes, then exactly the count that prefix gives.
            stream.read(headerLength);
            byte[] headerBytes = new byte[parseLength(new String(headerLength))];
            stream.read(headerBytes);
            // The header is set before the body is parsed, so a later failure still returns a
            // Letter with this header and a null body.
            header = new String(headerBytes);
            byte[] bodyLength = new byte[5];
            stream.read(bodyLength);
            int length = parseLength(new String(bodyLength));
            // A zero length means an empty body and gives null, so a body of "" packed without
            // compression or encryption comes back as null.
            if (length > 0) {
                byte[] bodyBytes = new byte[length];
                stream.read(bodyBytes);
                if (this.encrypted) {
                    // Reverses pack's order: decrypt first, then decompress only when the packet
                    // flag is set.
                    bodyBytes = decryptPayload(this.key, bodyBytes, secret);
                }
                byte[] plain = packet.isCompressed() ? Compressor.decompress(bodyBytes) : bodyBytes;
                body = new String(plain);
            } else {
                body = null;
            }
        } catch (Exception e) {
            Logger.d(e);
            body = null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Null only when even the header could not be read.
        if (header == null && body == null) {
            return null;
        }
        return new Letter(header, body);
    }

    public Packet pack(Letter letter, boolean compress, String secret) {
        if (letter == null) {
            return null;
        }
        // A null header or body throws here; both strings use the platform default charset, which
        // unpack also uses when it rebuilds them.
        byte[] headerBytes = letter.getHeader().getBytes();
        byte[] bodyBytes = letter.getBody().getBytes();
        if (compress) {
            try {
                bodyBytes = Compressor.compress(bodyBytes);
            } catch (Exception e) {
                // On failure the uncompressed bytes are kept and the packet is marked
                // uncompressed, so unpack will not try to decompress them.
                compress = false;
            }
        }
        // The encrypted layout has three frames: the header, the instance key encrypted under
        // CipherKeys.ENVELOPE_KEY, and the body encrypted with that key; the plain layout has the
        // header and then the body.
        byte[] packed = this.encrypted ? packFrames(headerBytes, encrypt(this.key, CipherKeys.ENVELOPE_KEY), encryptPayload(this.key, bodyBytes, secret)) : packFrames(headerBytes, bodyBytes);
        return new Packet(compress, packed);
    }
}
