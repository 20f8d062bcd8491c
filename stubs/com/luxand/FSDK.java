/*
 * Stands in for the Luxand FaceSDK (com.luxand.FSDK), which is not served. A plain tracker: a frame
 * with detail in it holds one face, a flat frame none; a face takes the ID of a known face whose
 * coarse brightness signature is close, else a new ID.
 */
package com.luxand;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FSDK {
    /** Cells per side of the grid whose mean brightness makes a face's signature. */
    private static final int GRID = 4;
    /** Least spread between the darkest and brightest pixel of a frame that holds a face. */
    private static final int MIN_DETAIL = 24;
    /** Most mean difference per cell between two signatures of one face. */
    private static final int MAX_DISTANCE = 12;

    /** A tracker's memory: the signature of each face ID it has seen, and the names given. */
    public static final class HTracker {
        final Map<Long, int[]> signatures = new LinkedHashMap<>();
        final Map<Long, String> names = new HashMap<>();
        final Set<Long> locked = new HashSet<>();
        long nextId = 1;
    }

    public static HTracker CreateTracker() {
        return new HTracker();
    }

    /** Returns the ID of the face in an NV21 frame (known or new), or no ID for a flat frame. */
    public static long[] FeedFrame(HTracker tracker, byte[] nv21, int width, int height) {
        int min = 255;
        int max = 0;
        int[] signature = new int[GRID * GRID];
        int[] counts = new int[GRID * GRID];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xFF;
                min = Math.min(min, luma);
                max = Math.max(max, luma);
                int cell = (y * GRID / height) * GRID + x * GRID / width;
                signature[cell] += luma;
                counts[cell]++;
            }
        }
        if (max - min < MIN_DETAIL) {
            return new long[0];
        }
        for (int i = 0; i < signature.length; i++) {
            signature[i] /= counts[i];
        }
        for (Map.Entry<Long, int[]> known : tracker.signatures.entrySet()) {
            int distance = 0;
            for (int i = 0; i < signature.length; i++) {
                distance += Math.abs(signature[i] - known.getValue()[i]);
            }
            if (distance <= MAX_DISTANCE * signature.length) {
                return new long[]{known.getKey()};
            }
        }
        long id = tracker.nextId++;
        tracker.signatures.put(id, signature);
        return new long[]{id};
    }

    /** The name given to an ID, or null. */
    public static String GetName(HTracker tracker, long id) {
        return tracker.names.get(id);
    }

    public static void LockID(HTracker tracker, long id) {
        tracker.locked.add(id);
    }

    /** Names an ID while LockID holds it; an ID not locked keeps its name. */
    public static void SetName(HTracker tracker, long id, String name) {
        if (tracker.locked.contains(id)) {
            tracker.names.put(id, name);
        }
    }

    public static void UnlockID(HTracker tracker, long id) {
        tracker.locked.remove(id);
    }

    public static void SaveTrackerMemoryToFile(HTracker tracker, String path) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
            out.writeLong(tracker.nextId);
            out.writeInt(tracker.signatures.size());
            for (Map.Entry<Long, int[]> face : tracker.signatures.entrySet()) {
                out.writeLong(face.getKey());
                for (int cell : face.getValue()) {
                    out.writeByte(cell);
                }
                String name = tracker.names.get(face.getKey());
                out.writeBoolean(name != null);
                if (name != null) {
                    out.writeUTF(name);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static HTracker LoadTrackerMemoryFromFile(String path) {
        HTracker tracker = new HTracker();
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            tracker.nextId = in.readLong();
            for (int count = in.readInt(); count > 0; count--) {
                long id = in.readLong();
                int[] signature = new int[GRID * GRID];
                for (int i = 0; i < signature.length; i++) {
                    signature[i] = in.readUnsignedByte();
                }
                tracker.signatures.put(id, signature);
                if (in.readBoolean()) {
                    tracker.names.put(id, in.readUTF());
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return tracker;
    }
}
