package org.cocos2dx.lib;

/**
 * Stand-in for the engine's helper (the engine is not rebuilt): there is no GL thread, so a
 * Runnable meant for it runs at once on the caller's thread.
 */
public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
