/*
 * Wrapper for one GL texture name with its texture unit and target. The three-argument constructor
 * either generates a new texture, sets its filtering and clamping and unbinds it, or adopts a
 * given id without touching it. bind and unbind then switch the unit and target around draws, and
 * every call needs a current GL context on the calling thread. The four handle fields are always
 * null.
 */
package gl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.otaliastudios.opengl.core.Egloo;

public final class GlTexture {
    public final int target;
    public final Integer handleC;
    public final Integer handleD;
    public final Integer handleE;
    public final Integer handleF;

    public final int activeUnit;
    public final int textureId;

    public GlTexture(int activeUnit, int target, Integer handle) { 
        this.activeUnit = activeUnit;
        this.target = target;
        this.handleC = null;
        this.handleD = null;
        this.handleE = null;
        this.handleF = null;
        int texture;
        if (handle == null) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            Egloo.checkGlError("glGenTextures");
            texture = textures[0];
        } else {
            texture = handle;
        }
        this.textureId = texture;
        // Parameters are set only on newly generated textures; an adopted handle keeps its
        // existing state.
        if (handle == null) {
            bind();
            GLES20.glTexParameterf(this.target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameterf(this.target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(this.target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(this.target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            Egloo.checkGlError("glTexParameter");
            unbind();
        }
    }

    // bits of handle2 select default values for the other arguments
    public GlTexture(int activeUnit, int target, Integer handle, int handle2) {
        // For example, handle2 = 5 sets the 1 and 4 bits: this gives unit GL_TEXTURE0, the passed
        // target and a null handle, so a new texture is generated.
        this((handle2 & 1) != 0 ? GLES20.GL_TEXTURE0 : activeUnit, (handle2 & 2) != 0 ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : target, (handle2 & 4) != 0 ? null : handle); 
    }

    public void bind() {
        GLES20.glActiveTexture(this.activeUnit);
        GLES20.glBindTexture(this.target, this.textureId);
        Egloo.checkGlError("bind");
    }

    public void unbind() {
        GLES20.glBindTexture(this.target, 0);
        // Leaves GL_TEXTURE0 active, whatever activeUnit bind used.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        Egloo.checkGlError("unbind");
    }
}
