/*
 * Plain mutable holder for one captured picture: its image bytes plus format, facing, rotation,
 * size, location and a mirroring flag.
 */
package camera;

import android.location.Location;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

public class PictureSnapshot {

    public PictureFormat format;
    public Facing facing;
    public byte[] jpegData;
    public int rotation;
    public Location location;
    public Size size;
    public boolean mirrored;
}
