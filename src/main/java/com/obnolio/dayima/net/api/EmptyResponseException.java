package com.obnolio.dayima.net.api;

/**
 * When a request to the API yields no response.
 */
public final class EmptyResponseException extends Exception {	
}
