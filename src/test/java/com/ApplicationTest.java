/*
 * Checks that Application.main prints a fixed prefix plus the X-Frame-Options value from the
 * classpath security.properties, by capturing standard output around the call.
 */
package com;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.Test;

public class ApplicationTest {
    @Test
    public void printsFrameOptionsOfSecurityProperties() throws Exception {
        Properties shipped = new Properties();
        shipped.load(getClass().getClassLoader().getResourceAsStream("security.properties"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Application.main(new String[0]);
        } finally {
            // Restored in finally so that a throwing main does not leave later tests writing into
            // the buffer.
            System.setOut(stdout);
        }
        assertEquals("sadaasddd " + shipped.getProperty("X-Frame-Options"), out.toString().trim());
    }
}
