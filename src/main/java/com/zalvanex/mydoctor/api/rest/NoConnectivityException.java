/*
 * IOException signalling no network, whose getMessage always returns one fixed text.
 */
package com.zalvanex.mydoctor.api.rest;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No Network Connection!";
    }
}
