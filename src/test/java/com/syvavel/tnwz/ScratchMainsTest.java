/*
 * Runs the two scratch mains, the Java com.syvavel.tnwz.Test and the Kotlin TestKt, and compares
 * what each prints.
 */
package com.syvavel.tnwz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ScratchMainsTest {
    @Test
    public void mainsPrintTheOverrideAndTheUsersByAge() {
        // Named in full because org.junit.Test is imported.
        assertEquals("B print\n", output(() -> com.syvavel.tnwz.Test.main(new String[0])));
        assertEquals("aleck,5\ncc,4\naa,3\nbb,2\n", output(TestKt::main));
    }

    /**
     * System.out is restored in finally even if main throws; CRLF becomes LF so the result is the
     * same on any platform.
     */
    private static String output(Runnable main) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString().replace("\r\n", "\n");
    }
}
