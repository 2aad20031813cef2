// A plain stand-in for the Facebook SDK's FacebookException (com.facebook), written from its
// callers in this app.
package com.facebook;

public class FacebookException extends RuntimeException {
}
