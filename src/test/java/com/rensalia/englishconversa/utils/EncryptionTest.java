/*
 * Checks that Encryption turns text into Base64 and back: three, two and one input bytes give four
 * characters with zero, one or two padding signs.
 */
package com.rensalia.englishconversa.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EncryptionTest {

    @Test
    public void encodesAndDecodesBase64WithPaddingAndLineBreaks() {
        assertEquals("TWFu", Encryption.encode("Man"));
        assertEquals("TWE=", Encryption.encode("Ma"));
        assertEquals("TQ==", Encryption.encode("M"));
        assertEquals("Man", Encryption.decode("TWFu"));
        assertEquals("Ma", Encryption.decode("TWE="));
        assertEquals("M", Encryption.decode("TQ=="));

        StringBuilder text = new StringBuilder();
        // 72 bytes make 24 full three-byte groups, so there is no padding and exactly 96
        // characters come before the break.
        for (int i = 0; i < 72; i++) {
            text.append('a');
        }
        String encoded = Encryption.encode(text.toString());
        // 72 bytes: 96 characters, then a line break.
        assertEquals(97, encoded.length());
        assertEquals('\n', encoded.charAt(96));
    }
}
