/*
 * Wraps a non-null byte array as a Glide Resource and reports the array length as its size.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public class BytesResource implements Resource<byte[]> {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        if (bytes==null) {
            throw new NullPointerException("Bytes must not be null");
        }
        this.bytes=bytes;
    }

    /**
     * Nothing is released here; the array is simply left for the garbage collector.
     */
    @Override
    public void recycle() {

    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }
}
