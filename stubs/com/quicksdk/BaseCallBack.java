/* Stand-in for the host framework: a small working replacement (see README). */
package com.quicksdk;

/**
 * A callback that the game hands to an extension function.
 */
public interface BaseCallBack {
}
