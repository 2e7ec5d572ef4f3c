package net.minecraftforge.fml.client;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * Stand-in for Forge's splash screen: while the mods load, its own thread holds the window's GL
 * context and draws plain white frames.
 */
public class SplashProgress {
    private static volatile boolean done;
    private static Thread thread;

    public static void start() throws LWJGLException {
        done = false;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Display.getDrawable().makeCurrent();
                    do {
                        GL11.glClearColor(1, 1, 1, 1);
                        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
                        Display.update();
                        Display.sync(60);
                    } while (!done);
                    Display.getDrawable().releaseContext();
                } catch (LWJGLException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, "Splash thread");
        Display.getDrawable().releaseContext();
        thread.start();
    }

    /** Ends the splash and gives the GL context back to the calling thread. */
    public static void finish() throws Exception {
        done = true;
        thread.join();
        Display.getDrawable().makeCurrent();
    }
}
