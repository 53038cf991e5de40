/*
 * Checks that each call gives a new logger named after the class, and that its records reach a
 * handler added to the root logger.
 */
package io.torvilio.core.support.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.logging.LogManager;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.Test;

public class LoggerFactoryTest {

    @Test
    public void givesANewLoggerNamedAfterTheClassThatLogsThroughTheRoot() {
        Logger logger = LoggerFactory.getLogger(LoggerFactoryTest.class);
        assertEquals(LoggerFactoryTest.class.getName(), logger.getName());
        assertNotSame(logger, LoggerFactory.getLogger(LoggerFactoryTest.class));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
        java.util.logging.Logger root = LogManager.getLogManager().getLogger("");
        // A StreamHandler on the root captures whatever the logger passes up to its parent.
        root.addHandler(handler);
        try {
            logger.info("logged through the root");
            // StreamHandler buffers output, so it must be flushed before the stream is read; the
            // finally block removes it so the root's handlers are left as they were.
            handler.flush();
        } finally {
            root.removeHandler(handler);
        }
        assertTrue(out.toString().contains("logged through the root"));
    }

}
