package resource;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Rewinds a {@link ByteBuffer} to its start before returning it. */
public class ByteBufferRewinder implements DataRewinder {
  private final ByteBuffer buffer;

  /** Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s. */
  public static class Factory implements DataRewinder.Factory {
    @Override
    public DataRewinder build(Object data) {
      // Any data that is not a ByteBuffer throws ClassCastException here.
      return buildRewinder((ByteBuffer) data);
    }

    public DataRewinder buildRewinder(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @Override
    public Class getDataClass() {
      return ByteBuffer.class;
    }
  }

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * The Buffer cast makes the call resolve to Buffer.position(int), because ByteBuffer overrides
   * it with a covariant return only on newer Java versions. Only the position is reset; the limit
   * stays as it was.
   */
  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }
}
