package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Buffered reader that splits a byte stream into lines. It accepts only UTF-8, so every '\n' byte
 * found in the buffer really ends a line and cannot sit inside a multi-byte character.
 */
class LineReader implements Closeable {
    private final Charset charset;
    private final InputStream stream;
    private byte[] buffer;

    private int pos;
    private int end;

    public LineReader(InputStream stream, Charset charset) {
        this(stream, 8192, charset);
    }

    public LineReader(InputStream stream, int capacity, Charset charset) {
        if (stream == null || charset == null) throw new NullPointerException();
        // Only a negative capacity is rejected, although the message says "<= 0". A capacity of 0
        // is accepted here.
        if (capacity < 0) throw new IllegalArgumentException("capacity <= 0");
        // The byte-level scan for '\n' and '\r' depends on the encoding being UTF-8, so any other
        // charset is refused.
        if (!charset.equals(StandardCharsets.UTF_8)) throw new IllegalArgumentException("Unsupported encoding");

        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying {@code InputStream} errors.
     * @throws EOFException for the end of source stream.
     */
    public String readLine() throws IOException {
        // Locks on the source stream rather than on this reader, so readLine and close serialise
        // on the same monitor.
        synchronized (stream) {
            // close() sets buffer to null, so a null buffer here means the reader has already been
            // closed.
            if (buffer == null) throw new IOException("LineReader is closed");
            // An empty buffer is refilled first. At the end of the stream, fill() throws
            // EOFException before anything is scanned.
            if (pos >= end) fill();

            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // Strips a '\r' just before the '\n' only when it lies inside the current
                    // buffer. A '\r' at the end of an earlier chunk is handled by toString below.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Slow path: the line crosses a buffer boundary. The 80 extra bytes of initial room
            // leave space for the rest of the line.
            ByteArrayOutputStream out = new ByteArrayOutputStream((end - pos) + 80) {

                @Override
                public String toString() {
                    // Drops a trailing '\r' that was carried over from an earlier chunk. For
                    // example, "ab\r" in one chunk and "\n" in the next gives "ab".
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                out.write(buffer, pos, end - pos);
                // Mark unterminated line in case fill() throws EOFException or IOException.
                end = -1;
                fill();

                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        // Skips the write when '\n' is the first byte of the new chunk, because
                        // the line's bytes are already in out.
                        if (i != pos) out.write(buffer, pos, i - pos);
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes the reader by closing the source stream.
     * The source stream will not be usable after this method has been called.
     *
     * @throws IOException for errors when closing the underlying {@code InputStream}.
     */
    public void close() throws IOException {
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Indicates whether this reader is at the end of the stream.
     *
     * @return {@code true} if the end of the source stream has been reached.
     */
    public boolean isEof() {
        // True only after fill() failed while a line spanned buffers, which sets end to -1. A
        // plain end of stream on the fast path leaves end unchanged.
        return end == -1;
    }

    /**
     * Fills the input buffer from the source stream.
     *
     * @throws EOFException for the end of source stream.
     * @throws IOException for underlying {@code InputStream} errors.
     */
    private void fill() throws IOException {
        // An empty buffer (capacity 0) makes read return 0 without progress. That makes the loop
        // in readLine spin.
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) throw new EOFException();
        pos = 0;
        end = result;
    }
}
