package org.valnoria.dev.library

/**
 * How much of each HTTP call is logged; the names are those of okhttp's HttpLoggingInterceptor.Level, which the
 * web services map these values to by name.
 */
enum class HttpLogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY,
}
