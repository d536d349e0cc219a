package camera;

import android.location.Location;

/**
 * Plain holder for a captured picture. Every field starts at its Java default.
 */
public class PictureSnapshot {

    public m7.j_2 format;
    public m7.e mode;
    public byte[] jpegData;
    public int rotation;
    public Location location;
    public f8.b_2 filter;
    public boolean mirrored;
}
