package com.quavilia.battery.view.gif;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the frames of a GIF87a/GIF89a image into full-size ARGB bitmaps. Each frame is drawn
 * onto the canvas left by the previous one, following the disposal method of its graphic control
 * extension; its delay is kept in milliseconds. Frames are added one at a time, so another thread
 * may read the ones already decoded while decoding goes on.
 */
class GifDecoder {

    private static final int MAX_CODES = 4096;

    private final byte[] data;
    private int pos;
    final int width;
    final int height;
    private int[] globalColors;
    private int backgroundIndex;

    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    private final List<Integer> delays = new ArrayList<Integer>();

    /**
     * Reads the header and the logical screen size at once; frames come from {@link #decode}.
     * Throws IllegalArgumentException when the bytes are not a GIF.
     */
    GifDecoder(byte[] data) {
        this.data = data;
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IllegalArgumentException("not a GIF image");
        }
        width = (data[6] & 0xff) | (data[7] & 0xff) << 8;
        height = (data[8] & 0xff) | (data[9] & 0xff) << 8;
    }

    synchronized int getFrameCount() {
        return frames.size();
    }

    synchronized Bitmap getFrame(int index) {
        return frames.get(index);
    }

    /** Delay of the frame in ms; GIF stores hundredths of a second. */
    synchronized int getDelay(int index) {
        return delays.get(index);
    }

    private synchronized void addFrame(Bitmap frame, int delay) {
        frames.add(frame);
        delays.add(delay);
    }

    private int readByte() {
        return pos < data.length ? data[pos++] & 0xff : 0;
    }

    private int readShort() {
        return readByte() | readByte() << 8;
    }

    private int[] readColors(int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            colors[i] = 0xff000000 | readByte() << 16 | readByte() << 8 | readByte();
        }
        return colors;
    }

    /** Skips a chain of data sub-blocks up to and including its zero-length terminator. */
    private void skipBlocks() {
        int size;
        while ((size = readByte()) > 0 && pos < data.length) {
            pos += size;
        }
    }

    /**
     * Decodes every frame. A truncated stream ends the decoding with the frames read so far;
     * stop is polled between frames so a destroyed view can end it early.
     */
    void decode(GifDecodeTask stop) {
        pos = 10;
        int packed = readByte();
        backgroundIndex = readByte();
        readByte(); // pixel aspect ratio
        if ((packed & 0x80) != 0) {
            globalColors = readColors(2 << (packed & 7));
        }
        int[] canvas = new int[width * height];
        int disposal = 0;
        int delay = 100;
        int transparent = -1;
        while (pos < data.length && (stop == null || !stop.cancelled)) {
            int code = readByte();
            if (code == 0x21) {
                int label = readByte();
                if (label == 0xf9) {
                    readByte(); // block size, always 4
                    int flags = readByte();
                    disposal = (flags >> 2) & 7;
                    delay = readShort() * 10;
                    int index = readByte();
                    transparent = (flags & 1) != 0 ? index : -1;
                    skipBlocks();
                } else {
                    skipBlocks();
                }
            } else if (code == 0x2c) {
                canvas = readImage(canvas, disposal, transparent);
                addFrame(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888), delay);
                disposal = 0;
                delay = 100;
                transparent = -1;
            } else {
                break; // 0x3b trailer, or bytes that are not a block
            }
        }
    }

    /** What the next frame is drawn onto, after the disposal of the last one. */
    private int[] nextBase;

    /**
     * Reads one image descriptor with its data onto a copy of the canvas, then applies the
     * disposal of that frame to what the next frame starts from. Returns the drawn canvas.
     */
    private int[] readImage(int[] base, int disposal, int transparent) {
        if (nextBase != null) {
            base = nextBase;
        }
        int ix = readShort();
        int iy = readShort();
        int iw = readShort();
        int ih = readShort();
        int packed = readByte();
        int[] colors = globalColors;
        if ((packed & 0x80) != 0) {
            colors = readColors(2 << (packed & 7));
        }
        boolean interlaced = (packed & 0x40) != 0;
        byte[] pixels = decodeLzw(iw * ih);

        int[] drawn = base.clone();
        for (int row = 0; row < ih; row++) {
            int line = interlaced ? interlacedLine(row, ih) : row;
            int y = iy + line;
            if (y >= height) continue;
            for (int col = 0; col < iw; col++) {
                int x = ix + col;
                if (x >= width) continue;
                int index = pixels[row * iw + col] & 0xff;
                if (index == transparent || colors == null || index >= colors.length) continue;
                drawn[y * width + x] = colors[index];
            }
        }
        if (disposal == 2) {
            // Restore the frame's area to the background (transparent, as browsers do).
            nextBase = drawn.clone();
            for (int y = iy; y < Math.min(height, iy + ih); y++) {
                for (int x = ix; x < Math.min(width, ix + iw); x++) {
                    nextBase[y * width + x] = 0;
                }
            }
        } else if (disposal == 3) {
            nextBase = base; // restore to previous
        } else {
            nextBase = drawn;
        }
        return drawn;
    }

    /** Maps the n-th stored row of an interlaced image to its line (passes 8, 8+4, 4+2, 2+1). */
    private static int interlacedLine(int n, int h) {
        int pass1 = (h + 7) / 8;
        if (n < pass1) return n * 8;
        n -= pass1;
        int pass2 = (h + 3) / 8;
        if (n < pass2) return n * 8 + 4;
        n -= pass2;
        int pass3 = (h + 1) / 4;
        if (n < pass3) return n * 4 + 2;
        n -= pass3;
        return n * 2 + 1;
    }

    /** Variable-length-code LZW decoding of one image's data sub-blocks into colour indexes. */
    private byte[] decodeLzw(int count) {
        byte[] out = new byte[count];
        int minCodeSize = readByte();
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        short[] prefix = new short[MAX_CODES];
        byte[] suffix = new byte[MAX_CODES];
        byte[] stack = new byte[MAX_CODES + 1];
        int available = clear + 2;
        int codeSize = minCodeSize + 1;
        int codeMask = (1 << codeSize) - 1;
        int old = -1;
        int first = 0;
        int bits = 0;
        int datum = 0;
        int blockLeft = 0;
        int written = 0;
        for (int i = 0; i < clear; i++) {
            suffix[i] = (byte) i;
        }
        boolean done = false;
        while (!done) {
            while (bits < codeSize) {
                if (blockLeft == 0) {
                    blockLeft = readByte();
                    if (blockLeft == 0) {
                        done = true;
                        break;
                    }
                }
                datum |= readByte() << bits;
                bits += 8;
                blockLeft--;
            }
            if (done) break;
            int code = datum & codeMask;
            datum >>= codeSize;
            bits -= codeSize;
            if (code == clear) {
                codeSize = minCodeSize + 1;
                codeMask = (1 << codeSize) - 1;
                available = clear + 2;
                old = -1;
                continue;
            }
            if (code == end) {
                break;
            }
            if (old == -1) {
                if (written < count) out[written++] = suffix[code];
                old = code;
                first = code;
                continue;
            }
            int in = code;
            int top = 0;
            if (code >= available) {
                stack[top++] = (byte) first;
                code = old;
            }
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xff;
            stack[top++] = (byte) first;
            if (available < MAX_CODES) {
                prefix[available] = (short) old;
                suffix[available] = (byte) first;
                available++;
                if ((available & codeMask) == 0 && available < MAX_CODES) {
                    codeSize++;
                    codeMask += available;
                }
            }
            old = in;
            while (top > 0 && written < count) {
                out[written++] = stack[--top];
            }
        }
        // Skip what is left of this image's sub-blocks.
        if (blockLeft > 0) {
            pos += blockLeft;
            skipBlocks();
        } else if (!done) {
            skipBlocks();
        }
        return out;
    }
}
