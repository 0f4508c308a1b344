/*
 * Failure categories an HttpRequestException can carry, naming where a request failed.
 */
package net.syvelin.app.service.plugin.services.http;

public enum HttpRequestExceptionType {
    BuildMultipartForm,
    BuildRequest,
    ExecuteRequest,
    MissingFile
}
