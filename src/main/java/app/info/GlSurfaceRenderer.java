/*
 * Does its only work when the GL surface is created. In mode 0 it does nothing. In any other mode
 * it copies the GL vendor, renderer, version and extension strings into a GpuInfoFragment, then
 * posts a RunnableDispatcher to that fragment's UI thread.
 */
package app.info;

import android.opengl.GLSurfaceView;

import androidx.activity.RunnableDispatcher;
import androidx.fragment.app.Fragment;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GlSurfaceRenderer implements GLSurfaceView.Renderer {
    public final int mode;
    public final Fragment fragment;

    public GlSurfaceRenderer(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, final EGLConfig config) {
        // Mode 0 does nothing; any other mode reads the GL strings into the GPU fragment
        switch (mode) {
            case 0:
                break;
            default:
                // Any nonzero mode requires the fragment to be a GpuInfoFragment, or this cast
                // throws ClassCastException.
                final GpuInfoFragment gpuFragment = ((GpuInfoFragment) this.fragment);

                gpuFragment.vendor = gl.glGetString(GL10.GL_VENDOR);
                gpuFragment.rendererName = gl.glGetString(GL10.GL_RENDERER);
                gpuFragment.glVersion = gl.glGetString(GL10.GL_VERSION);
                gpuFragment.extensions = gl.glGetString(GL10.GL_EXTENSIONS);

                // onSurfaceCreated runs on the GL thread, so the follow-up is posted to the UI
                // thread, and only after all four fields are set.
                gpuFragment.requireActivity().runOnUiThread(new RunnableDispatcher(this, 17));
                break;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
