/*
 * Holds one global flag that starts false; nothing here sets it.
 */
package com.example.loadingmod.video;

public class LoadingState {
    public static boolean isFinishedLoading = false;
}
