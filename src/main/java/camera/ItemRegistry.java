package camera;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import m7.m_2;

public abstract class ItemRegistry {

    public Set<m_2> zoomListeners = new HashSet<>(5);
    public Set<m7.e> focusListeners = new HashSet<>(2);
    public Set<m7.f_2> faceListeners = new HashSet<>(4);
    public Set<m7.h_2> gestureListeners = new HashSet<>(2);
    public Set<f8.b_2> pictureListeners = new HashSet<>(15);
    public Set<f8.b_2> videoListeners = new HashSet<>(5);
    public Set<f8.a> errorListeners = new HashSet<>(4);
    public Set<f8.a> frameListeners = new HashSet<>(3);
    public Set<m7.j_2> orientationListeners = new HashSet<>(2);

    public Set<Integer> pendingActions = new HashSet<>(2);
    public boolean isRecording;
    public boolean isMuted;
    public boolean hasFocus;

    public float zoomLevel;
    public float panOffset;
    public float pinchScale;
    public float exposureLevel;

    /**
     * Matching is by exact class. A subclass instance falls through to the empty list and returns
     * false.
     */
    public final boolean contains2(m7.c_2 item) {
        Class<?> type = item.getClass();
        Collection<?> items;
        // Types with a values() array are checked against that array. Listener types are checked
        // against their registered set.
        if (type.equals(m7.a.class)) {
            items = Arrays.asList(m7.a.values());
        } else if (type.equals(m7.e.class)) {
            items = Collections.unmodifiableSet(focusListeners);
        } else if (type.equals(m7.f_2.class)) {
            items = Collections.unmodifiableSet(faceListeners);
        } else if (type.equals(m7.g_2.class)) {
            items = Arrays.asList(m7.g_2.values());
        } else if (type.equals(m7.h_2.class)) {
            items = Collections.unmodifiableSet(gestureListeners);
        } else if (type.equals(m7.i_2.class)) {
            items = Arrays.asList(m7.i_2.values());
        } else if (type.equals(m7.l_2.class)) {
            items = Arrays.asList(m7.l_2.values());
        } else if (type.equals(m7.b_2.class)) {
            items = Arrays.asList(m7.b_2.values());
        } else if (type.equals(m_2.class)) {
            items = Collections.unmodifiableSet(zoomListeners);
        } else if (type.equals(m7.d_2.class)) {
            items = Arrays.asList(m7.d_2.values());
        } else if (type.equals(m7.k_2.class)) {
            items = Arrays.asList(m7.k_2.values());
        } else if (type.equals(m7.j_2.class)) {
            items = Collections.unmodifiableSet(orientationListeners);
        } else {
            items = Collections.emptyList();
        }
        return items.contains(item);
    }
}
