/*
 * Exercises several helpers one at a time under Robolectric: the Logger2 level filter and message
 * joining, ItemRegistry membership for camera controls, the notifier runnables and CodedException,
 * the ResourcesFlusher tooltip, cache flush and hint lookup, GlTexture construction, and
 * ShadowRenderer's colour-derived alphas. Each test builds its own objects. Only the logger test
 * changes static state, and at its end it sets Logger2.sinks back to holding consoleSink and
 * minLevel back to 3 so that later tests log as before.
 */
package app;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ConfigurationBoundResourceCache;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.LongSparseArray;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.WithHint;

import com.otaliastudios.cameraview.*;
import com.otaliastudios.cameraview.controls.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import camera.*;
import compat.ResourcesFlusher;
import gl.GlTexture;
import graphics.ShadowRenderer;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void loggerFiltersJoinsAndAttachesLastThrowable() {
        Logger2 log = new Logger2("Cam");
        List<Object> got = new ArrayList<>();
        // The sink appends its four arguments in order, so one delivered call leaves got as
        // [level, tag, message, thrown].
        Logger2.LogSink sink = (level, tag, message, thrown) -> Collections.addAll(got, level, tag, message, thrown);
        // With the sinks cleared and minLevel lowered to 1, log returns null even for level 3,
        // which is above the minimum, because nothing would receive it.
        Logger2.sinks.clear();
        Logger2.minLevel = 1;
        assertNull(log.log(3, "no sink"));
        Logger2.sinks.add(sink);
        // Level 0 is below minLevel 1, so the call returns null and the sink sees nothing.
        assertNull(log.log(0, "filtered"));
        assertTrue(got.isEmpty());
        Throwable first = new IOException("a"), last = new IllegalStateException("b");
        // The parts are joined with single spaces and the leading space of " open" is gone, giving
        // "open 2 " plus both throwables in their toString form; only the last throwable reaches
        // the sink as thrown.
        String text = "open 2 " + first + " " + last;
        assertEquals(text, log.log(1, " open", 2, first, last));
        // The tag comes from the constructor, and log returns the same joined text it hands to the
        // sink.
        assertEquals(Arrays.asList(1, "Cam", text, last), got);
        // Puts the static sink list and level into the state later tests expect.
        Logger2.sinks.remove(sink);
        Logger2.sinks.add(Logger2.consoleSink);
        Logger2.minLevel = 3;
    }

    @Test
    public void registryContainsEnumConstantsButOnlyRegisteredListenerTypes() {
        // An empty anonymous subclass: every constant of these seven control enums counts as
        // contained without any registration.
        ItemRegistry registry = new ItemRegistry() {};
        for (Control[] all : new Control[][] {Audio.values(), Grid.values(), Mode.values(), VideoCodec.values(),
                AudioCodec.values(), Engine.values(), Preview.values()}) {
            for (Control c : all) assertTrue(c.toString(), registry.contains(c));
        }
        // These five constants are not contained until each is added to its matching supported
        // set.
        Control[] listed = {Facing.FRONT, Flash.TORCH, Hdr.ON, WhiteBalance.DAYLIGHT, PictureFormat.DNG};
        for (Control c : listed) assertFalse(c.toString(), registry.contains(c));
        registry.supportedFacing.add(Facing.FRONT);
        registry.supportedFlash.add(Flash.TORCH);
        registry.supportedHdr.add(Hdr.ON);
        registry.supportedWhiteBalance.add(WhiteBalance.DAYLIGHT);
        registry.supportedPictureFormats.add(PictureFormat.DNG);
        for (Control c : listed) assertTrue(c.toString(), registry.contains(c));
        // Membership is per constant, so adding FRONT does not admit BACK, and a Control of a type
        // the registry does not know is never contained.
        assertFalse(registry.contains(Facing.BACK));
        assertFalse(registry.contains(new Control() {}));
    }

    @Test
    public void notifiersWalkListenersWithoutCallingThemAndErrorsKeepCode() {
        // The listener records every callback it gets, so an empty calls list shows that running
        // the five notifiers directly invokes none of these callbacks.
        CameraView view = new CameraView(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        view.addCameraListener(new CameraListener() {
            public void onCameraOpened(CameraOptions options) { calls.add("opened"); }
            public void onCameraClosed() { calls.add("closed"); }
            public void onCameraError(CameraException e) { calls.add("error"); }
            public void onPictureTaken(PictureResult result) { calls.add("picture"); }
        });
        new OpenNotifier(view).run();
        new CloseNotifier(view).run();
        new ErrorNotifier(view, 3).run();
        new PictureNotifier(view, new PictureSnapshot()).run();
        new StateNotifier(view, new ItemRegistry() {}).run();
        assertEquals(Collections.emptyList(), calls);
        // The two-argument constructor keeps the very same cause object and the code; the
        // one-argument one sets only the code.
        Throwable cause = new IOException();
        CodedException coded = new CodedException(cause, 4);
        assertEquals(4, coded.errorCode);
        assertSame(cause, coded.getCause());
        assertEquals(5, new CodedException(5).errorCode);
    }

    @Test
    public void flusherSetsTooltipClearsUnthemedCacheAndTakesNearestHint() {
        Context ctx = RuntimeEnvironment.getApplication();
        View tipped = new View(ctx);
        ResourcesFlusher.setTooltip(tipped, "tip");
        assertEquals("tip", tipped.getTooltipText());

        ConfigurationBoundResourceCache<Object> cache = new ConfigurationBoundResourceCache<>();
        ResourcesFlusher.flush(cache); // no entries yet: returns quietly
        LongSparseArray<Object> entries = new LongSparseArray<>();
        entries.put(1, "x");
        // The entries array is planted through reflection in the cache field mUnthemedEntries;
        // flush empties that same array in place, so the local reference sees size 0.
        ReflectionHelpers.setField(cache, "mUnthemedEntries", entries);
        ResourcesFlusher.flush(cache);
        assertEquals(0, entries.size());

        // A FrameLayout carrying a fixed hint through WithHint, used as an ancestor of the edit
        // field.
        class Hinted extends FrameLayout implements WithHint {
            final String hint;
            Hinted(String hint) { super(ctx); this.hint = hint; }
            public CharSequence getHint() { return hint; }
        }
        // The tree is outer > inner > plain > edit. applyHintFromParent walks up from edit, passes
        // the plain LinearLayout, and takes the hint of inner, the nearest WithHint ancestor, so
        // the hint is "inner" and not "outer".
        Hinted outer = new Hinted("outer"), inner = new Hinted("inner");
        LinearLayout plain = new LinearLayout(ctx);
        EditText edit = new EditText(ctx);
        outer.addView(inner);
        inner.addView(plain);
        plain.addView(edit);
        InputConnection connection = new BaseInputConnection(edit, false);
        EditorInfo info = new EditorInfo();
        // The same connection object is returned and the hint is written into info.
        assertSame(connection, ResourcesFlusher.applyHintFromParent(connection, info, edit));
        assertEquals("inner", info.hintText);
        // A hint the editor already has is kept and not replaced by the parent's.
        info.hintText = "own";
        ResourcesFlusher.applyHintFromParent(connection, info, edit);
        assertEquals("own", info.hintText);
        EditorInfo noConnection = new EditorInfo();
        // With a null connection, null comes back and the EditorInfo is left without a hint.
        assertNull(ResourcesFlusher.applyHintFromParent(null, noConnection, edit));
        assertNull(noConnection.hintText);
    }

    @Test
    public void glTextureGeneratesOrWrapsAndFlagsForceDefaults() {
        // A null id makes the constructor generate a texture; two such textures get different
        // positive ids.
        GlTexture made = new GlTexture(GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE_2D, null);
        assertTrue(made.textureId > 0);
        assertNotEquals(made.textureId, new GlTexture(GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE_2D, null).textureId);
        // A given id is used as it is.
        assertEquals(42, new GlTexture(GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE_2D, 42).textureId);
        // The fourth argument changes the result: 1 forces the unit to GL_TEXTURE0 but keeps the
        // target and id 42, while 6 keeps the unit, switches the target to GL_TEXTURE_EXTERNAL_OES
        // and does not keep 42.
        GlTexture unit0 = new GlTexture(GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE_2D, 42, 1);
        assertEquals(GLES20.GL_TEXTURE0, unit0.activeUnit);
        assertEquals(GLES20.GL_TEXTURE_2D, unit0.target);
        assertEquals(42, unit0.textureId);
        GlTexture external = new GlTexture(GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE_2D, 42, 6);
        assertEquals(GLES20.GL_TEXTURE1, external.activeUnit);
        assertEquals(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, external.target);
        assertNotEquals(42, external.textureId);
    }

    @Test
    public void shadowRendererDerivesAlphasFromColour() {
        ShadowRenderer renderer = new ShadowRenderer();
        // Before any colour is applied, the shadow paint is black with alpha 0x44 and the fill
        // paint is fully transparent.
        assertEquals(0x44000000, renderer.shadowPaint.getColor());
        assertEquals(0, renderer.fillPaint.getColor());
        // applyColor keeps the RGB 336699 and drops the source alpha FF, putting in 0x44 for the
        // shadow paint, 0x14 for the middle colour and 0x00 for the end colour.
        renderer.applyColor(0xFF336699);
        assertEquals(0x44336699, renderer.shadowPaint.getColor());
        assertEquals(0x14336699, renderer.shadowMiddleColor);
        assertEquals(0x00336699, renderer.shadowEndColor);
    }
}
