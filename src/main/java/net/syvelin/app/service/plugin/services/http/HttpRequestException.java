/*
 * Checked exception that carries a failure category next to the cause, so callers can branch on
 * the category instead of parsing the message.
 */
package net.syvelin.app.service.plugin.services.http;

public class HttpRequestException extends Exception {
    private final HttpRequestExceptionType exceptionType;

    public HttpRequestException(HttpRequestExceptionType exceptionType, Throwable innerException) {
        this(exceptionType, null, innerException);
    }

    public HttpRequestException(HttpRequestExceptionType exceptionType, String info, Throwable innerException) {
        // The message reads, for example, "HttpRequestException: MissingFile - Upload file not
        // found: x", and the " - info" part is left out when info is null.
        super("HttpRequestException: " + exceptionType + (info != null ? " - " + info : ""), innerException);

        this.exceptionType = exceptionType;
    }

    public HttpRequestExceptionType getExceptionType() {
        return exceptionType;
    }
}
