/* Stand-in for the host framework: a small working replacement (see README). */
package com.quicksdk.ex;

/**
 * Where in the adapter an error was caught.
 */
public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
