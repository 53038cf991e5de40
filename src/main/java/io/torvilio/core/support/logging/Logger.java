/*
 * Logger that skips LogManager registration and takes the root logger as its parent, so its
 * records reach whatever handlers the root has.
 */
package io.torvilio.core.support.logging;

import java.util.logging.LogManager;

/**
 * The project's logger: its records go out through the root logger's console handler.
 */
public final class Logger extends java.util.logging.Logger {

    /**
     * Creates a logger of that name, not registered with the LogManager, under the root logger.
     */
    public Logger(String name) {
        super(name, null);
        setParent(LogManager.getLogManager().getLogger(""));
    }

}
