package at.lanrotix.app.util

/**
 * Special [RuntimeException] that wraps other [Throwable]s.
 *
 * This exception is not meant to be thrown.
 */
class StackTraceException : RuntimeException()
