/*
 * Wraps a byte array as a Glide resource whose size is the array length; get hands back the stored
 * array itself.
 */
package resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Resource} wrapping a byte array.
 */
public class ByteArrayResource implements Resource {
  
  private final byte[] data;
  
  public ByteArrayResource(byte[] data) {
    // Null is rejected here, so getSize never dereferences a null array.
    this.data = Preconditions.checkNotNull(data);
  }
  
  @Override
  public Class getResourceClass() {
    return byte[].class;
  }
  
  @Override
  public byte[] get() {
    return data;
  }
  
  @Override
  public int getSize() { return data.length; }
  
  @Override
  public void recycle() {
    // Do nothing.
  }
}
