/*
 * Glide encoder for ImageVideoWrapper data that writes the stream when one is present and the file
 * descriptor otherwise.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.model.ImageVideoWrapper;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 将InputStream或ParcelFileDescriptor写入输出流的编码器
 */
public class StreamFileDescriptorEncoder implements Encoder<ImageVideoWrapper> {
    public final Encoder<InputStream> streamEncoder;
    public final Encoder<ParcelFileDescriptor> fileDescriptorEncoder;
    public String cachedId;

    public StreamFileDescriptorEncoder(Encoder<InputStream> streamEncoder, Encoder<ParcelFileDescriptor> fileDescriptorEncoder) {
        this.streamEncoder=streamEncoder;
        this.fileDescriptorEncoder=fileDescriptorEncoder;
    }

    @Override
    public String getId() {
        // The id joins both encoder ids and is built on first use, then reused on every later
        // call.
        if (cachedId==null) {
            cachedId = streamEncoder.getId()+fileDescriptorEncoder.getId();
        }
        return cachedId;
    }

    @Override
    public boolean encode(ImageVideoWrapper data, OutputStream os) {
        // getStream is checked first, so a wrapper holding both a stream and a descriptor is
        // always written from the stream.
        if (data.getStream()!=null) {
            return streamEncoder.encode(data.getStream(),os);
        } else {
            return fileDescriptorEncoder.encode(data.getFileDescriptor(),os);
        }
    }
}
