/*
 * Creates a Logger named by the class's fully qualified name.
 */
package io.torvilio.core.support.logging;

public final class LoggerFactory {

    public static Logger getLogger(Class<?> clazz){
        return new Logger(clazz.getName());
    }

}
