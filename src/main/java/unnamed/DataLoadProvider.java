/*
 * Groups the source encoder, the source and cache decoders, and the transcoder for one pair of
 * data types.
 */
package unnamed;

import java.io.File;

public interface DataLoadProvider<T, Z> {
    Encoder<T> getSourceEncoder();

    ResourceDecoder<T, Z> getSourceDecoder();

    ResourceDecoder<File,Z> getCacheDecoder();

    Ua<Z> getTranscoder();
}
