/*
 * Converts strings to and from Base64 text with the standard alphabet. encode takes the string's
 * default-charset bytes and emits four characters per three bytes, with '=' padding and a newline
 * after every 72 input bytes; decode turns characters back into 6-bit values until one falls
 * outside the alphabet.
 */
package com.rensalia.englishconversa.utils;

public class Encryption {
    static String charSet =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    static byte[] encodeData = new byte[64];

    static {
        for (int i = 0; i < 64; ++i) {
            encodeData[i] = (byte) charSet.charAt(i);
        }
    }

    private Encryption() {
    }

    public static String encode(String data) {
        return encode(data.getBytes());
    }

    private static String encode(byte[] data) {
        return encode(data, 0, data.length);
    }

    private static String encode(byte[] data, int pos, int count) {
        // Four characters per started triple plus one newline per 72 bytes; for count 4 this is
        // 2*4 + 0 = 8.
        int destLen = ((count + 2) / 3) * 4 + count / 72;
        byte[] dest = new byte[destLen];
        int i = pos, len = count + pos;
        int b2 = 0, b3 = 0, state = 0, outCount = 0, lineCount = 0;
        while (i < len) {
            // b2 keeps the previous byte so states 2 and 3 can join bits that straddle two bytes;
            // the masks drop the sign bits a negative byte keeps when shifted.
            b3 = data[i];
            state = state + 1;
            switch (state) {
                case 1:
                    dest[outCount++] = encodeData[b3 >> 2 & 0x3f];
                    break;
                case 2:
                    dest[outCount++] = encodeData[b2 << 4 & 0x30 | b3 >> 4 & 0xf];
                    break;
                case 3:
                    dest[outCount++] = encodeData[b2 << 2 & 0x3c | b3 >> 6 & 3];
                    dest[outCount++] = encodeData[b3 & 0x3f];
                    state = 0;
                    break;
            }
            if (++lineCount >= 72) {
                dest[outCount++] = '\n';
                lineCount = 0;
            }
            b2 = b3;
            ++i;
        }
        // State 1 or 2 means a triple is incomplete, so its leftover bits are written and '=' pads
        // the group to four characters; for example "Ma" ends in state 2 and gives "TWE=".
        switch (state) {
            case 1:
                dest[outCount++] = encodeData[b2 << 4 & 0x30];
                dest[outCount++] = '=';
                dest[outCount++] = '=';
                break;
            case 2:
                dest[outCount++] = encodeData[b2 << 2 & 0x3c];
                dest[outCount++] = '=';
                break;
        }
        return new String(dest);
    }

    public static String decode(String source) {

        int len = source.length(), i = 0;

        boolean end = false;

        int trailer = 0;

        // Each trailing '=' removes one output byte: "TWE=" gives (4+3)/4*3 - 1 = 2.
        trailer += source.endsWith("=") ? 1 : 0;
        trailer += source.endsWith("==") ? 1 : 0;

        byte[] dest = new byte[(len + 3) / 4 * 3 - trailer];

        int b1, b2, b3;

        int index, j = 0;
        // The last character's leftover bits can land one past a full buffer; for example 'E' in
        // "TWE=" writes dest[2] of a 2-byte array, which the catch absorbs.
        try {
            while (i < source.length() && !end) {

                // '=', a newline or any other character outside the alphabet ends decoding.
                index = charSet.indexOf(source.charAt(i));
                if (index == -1) {
                    end = true;
                } else {
                    switch ((i++) % 4) {
                        case 0:
                            b1 = index;
                            dest[j] = (byte) (b1 << 2);
                            break;
                        case 1:
                            b2 = index;
                            dest[j++] |= b2 >> 4 & 3;
                            dest[j] = (byte) (b2 << 4);
                            break;
                        case 2:
                            b3 = index;
                            dest[j++] |= b3 >> 2 & 0xf;
                            dest[j] = (byte) (b3 << 6);
                            break;
                        case 3:
                            int b4 = index;
                            dest[j++] |= b4 & 0x3f;
                            break;
                    }

                }
            }
        } catch (ArrayIndexOutOfBoundsException ioobe) {
            // output buffer is full; return what was decoded
        }
        return new String(dest);
    }
}
