package com.obnolio.dayima.net.api;

/**
 * When no account credentials are available and registering a new account failed.
 */
public final class MissingCredentialsException extends Exception {
}
