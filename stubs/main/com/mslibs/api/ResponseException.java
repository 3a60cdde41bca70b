/*
 * Stand-in replacement of the mslibs helper library's ResponseException, written for this app
 * from its callers: a reply that the server answered with a failure.
 */
package com.mslibs.api;

public class ResponseException extends Exception {
	public ResponseException(String message) {
		super(message);
	}
}
