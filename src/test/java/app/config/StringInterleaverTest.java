package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class StringInterleaverTest {

    @Test
    public void interleavesTheSecondIntoTheFirst() {
        assertEquals("adbec", StringInterleaver.interleave("abc", "de"));
        assertEquals("abcd", StringInterleaver.interleave("ac", "bd"));
    }

    @Test
    public void refusesLengthsThatDoNotInterleave() {
        assertThrows(IllegalArgumentException.class, () -> StringInterleaver.interleave("a", "bc"));
        assertThrows(IllegalArgumentException.class, () -> StringInterleaver.interleave("abc", "d"));
    }
}
