/*
 * Capability registry for a camera: it holds sets of supported white balance, facing, flash, HDR,
 * picture formats, sizes and aspect ratios, and contains() tells whether a given control value is
 * usable. Controls that accept every value are checked against their enum's values(), and the
 * others against the matching set. All sets start empty, so those controls are rejected until
 * values are added. The flags and float fields hold further camera state that contains() does not
 * read.
 */
package camera;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.AudioCodec;
import com.otaliastudios.cameraview.controls.Control;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;

public abstract class ItemRegistry {

    /**
     * The constructor arguments are only initial capacity hints; each set grows past them as
     * entries are added.
     */
    public Set<WhiteBalance> supportedWhiteBalance = new HashSet<>(5);
    public Set<Facing> supportedFacing = new HashSet<>(2);
    public Set<Flash> supportedFlash = new HashSet<>(4);
    public Set<Hdr> supportedHdr = new HashSet<>(2);
    public Set<Size> supportedPictureSizes = new HashSet<>(15);
    public Set<Size> supportedVideoSizes = new HashSet<>(5);
    public Set<AspectRatio> supportedPictureAspectRatios = new HashSet<>(4);
    public Set<AspectRatio> supportedVideoAspectRatios = new HashSet<>(3);
    public Set<PictureFormat> supportedPictureFormats = new HashSet<>(2);

    public Set<Integer> pendingActions = new HashSet<>(2);
    public boolean isRecording;
    public boolean isMuted;
    public boolean hasFocus;

    public float zoomLevel;
    public float panOffset;
    public float pinchScale;
    public float exposureLevel;

    public final boolean contains(Control item) {
        // Matching uses exact getClass() equality, and a null item throws NullPointerException
        // here before any check.
        Class<?> type = item.getClass();
        Collection<?> items;
        // Types with a values() array are checked against that array. The others are checked
        // against their supported set.
        if (type.equals(Audio.class)) {
            items = Arrays.asList(Audio.values());
        } else if (type.equals(Facing.class)) {
            // Facing.FRONT returns true only after it has been added to supportedFacing; a fresh
            // instance with empty sets returns false.
            items = Collections.unmodifiableSet(supportedFacing);
        } else if (type.equals(Flash.class)) {
            items = Collections.unmodifiableSet(supportedFlash);
        } else if (type.equals(Grid.class)) {
            // Grid has no supported set, so every Grid value returns true.
            items = Arrays.asList(Grid.values());
        } else if (type.equals(Hdr.class)) {
            items = Collections.unmodifiableSet(supportedHdr);
        } else if (type.equals(Mode.class)) {
            items = Arrays.asList(Mode.values());
        } else if (type.equals(VideoCodec.class)) {
            items = Arrays.asList(VideoCodec.values());
        } else if (type.equals(AudioCodec.class)) {
            items = Arrays.asList(AudioCodec.values());
        } else if (type.equals(WhiteBalance.class)) {
            items = Collections.unmodifiableSet(supportedWhiteBalance);
        } else if (type.equals(Engine.class)) {
            items = Arrays.asList(Engine.values());
        } else if (type.equals(Preview.class)) {
            items = Arrays.asList(Preview.values());
        } else if (type.equals(PictureFormat.class)) {
            items = Collections.unmodifiableSet(supportedPictureFormats);
        } else {
            // Control types not listed above get an empty list, so contains() returns false for
            // them.
            items = Collections.emptyList();
        }
        return items.contains(item);
    }
}
