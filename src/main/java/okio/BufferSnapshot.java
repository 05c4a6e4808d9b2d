package okio;

import java.util.Arrays;

public final class BufferSnapshot extends ByteString {
  public final transient byte[][] segments;
  public final transient int[] directory;

  /**
   * Holds the buffer's segment arrays by reference rather than copying bytes. The first pass only
   * counts segments so both arrays below are sized exactly.
   */
  public BufferSnapshot(Buffer buffer, int byteCount) {
    super(null);
    Util.checkOffsetAndCount(buffer.size, 0L, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment. This should not happen!
      }
      offset += s.limit - s.pos;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    this.segments = new byte[segmentCount][];
    // The first segments.length entries are cumulative end offsets and the rest are start positions
    // inside each array. For example, segments of 3 and 5 bytes starting at 10 and 0 give directory = [3,
    // 8, 10, 0].
    this.directory = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) { // No empty/dirty segments.
      segments[segmentCount] = s.data;
      offset += s.limit - s.pos;
      // The last segment can hold more than is still needed, so the end is capped at byteCount.
      offset = (offset > byteCount) ? byteCount : offset; // Prevent reading out of bounds.
      directory[segmentCount] = offset;
      directory[segments.length + segmentCount] = s.pos;
      s.shared = true;
      segmentCount++;
    }
  }

  @Override public final String base64() {
    return toByteString().base64();
  }

  @Override public final String hex() {
    return toByteString().hex();
  }

  @Override public final String utf8() {
    return toByteString().utf8();
  }

  @Override public final ByteString toAsciiLowercase() {
    return toByteString().toAsciiLowercase();
  }

  @Override public final ByteString toAsciiUppercase() {
    return toByteString().toAsciiUppercase();
  }

  public final ByteString toByteString() {
    return new ByteString(toByteArray());
  }

  @Override public final String toString() {
    return toByteString().toString();
  }

  @Override public final byte[] toByteArray() {
    // The total size is the last cumulative end offset.
    byte[] result = new byte[directory[segments.length - 1]];
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int pos = directory[segmentCount + s];
      int limit = directory[s];
      System.arraycopy(segments[s], pos, result, segmentOffset, limit - segmentOffset);
      segmentOffset = limit;
    }
    return result;
  }

  @Override public final byte[] internalArray() {
    return toByteArray();
  }

  @Override public final byte getByte(int pos) {
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1L);
    int segment = segment(pos);
    // Continuing the example above, byte 4 lies in segment 1 with segmentOffset 3, so it is read
    // from segments[1][4 - 3 + 0].
    int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override public final int size() {
    return directory[segments.length - 1];
  }

  @Override public final void write(Buffer buffer) {
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int pos = directory[segmentCount + s];
      int limit = directory[s];
      int segmentSize = limit - segmentOffset;
      Segment s2 = new Segment(segments[s], pos, pos + segmentSize, true, false);
      if (buffer.head == null) {
        buffer.head = s2.next = s2.prev = s2;
      } else {
        buffer.head.prev.push(s2);
      }
      segmentOffset = limit;
    }
    // After the loop, segmentOffset holds the last cumulative end, which is the total byte count.
    buffer.size += segmentOffset;
  }

  @Override public final boolean equals(Object o) {
    return o == this
        || o instanceof ByteString
        && ((ByteString) o).size() == size()
        && rangeEquals(0, (ByteString) o, 0, size());
  }

  @Override public final int hashCode() {
    // A nonzero hashCode is returned as is. A computed hash of 0 is never treated as cached, so it is
    // recomputed on every call.
    int result = hashCode;
    if (result != 0) return result;

    result = 1;
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int pos = directory[segmentCount + s];
      int limit = directory[s];
      int segmentSize = limit - segmentOffset;
      for (int i = pos, end = pos + segmentSize; i < end; i++) {
        result = 31 * result + segment[i];
      }
      segmentOffset = limit;
    }
    hashCode = result;
    return result;
  }

  @Override public final boolean rangeEquals(
      int offset, byte[] other, int otherOffset, int byteCount) {
    // Subtracting byteCount instead of adding it avoids int overflow in the range check. Bad
    // ranges return false rather than throwing.
    if (offset < 0
        || offset > size() - byteCount
        || otherOffset < 0
        || otherOffset > other.length - byteCount) {
      return false;
    }
    int s = segment(offset);
    for (int bytesLeft = byteCount, bytesInSegment; bytesLeft > 0; bytesLeft -= bytesInSegment, s++) {
      int segmentOffset = s == 0 ? 0 : directory[s - 1];
      // This reduces to directory[s] - offset, the bytes left in this segment from offset, capped by what
      // remains.
      bytesInSegment = Math.min(bytesLeft, directory[s] - segmentOffset + segmentOffset - offset);
      int segmentPos = directory[segments.length + s];
      byte[] segment = segments[s];
      int start = offset - segmentOffset + segmentPos;
      for (int i = 0; i < bytesInSegment; i++) {
        if (segment[start + i] != other[otherOffset + i]) {
          return false;
        }
      }
      offset += bytesInSegment;
      otherOffset += bytesInSegment;
    }
    return true;
  }

  @Override public final boolean rangeEquals(int offset, ByteString prefix, int prefixOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount) return false;
    for (int s = segment(offset), bytesLeft = byteCount, bytesInSegment; bytesLeft > 0; bytesLeft -= bytesInSegment, s++) {
      int segmentOffset = s == 0 ? 0 : directory[s - 1];
      bytesInSegment = Math.min(bytesLeft, directory[s] - segmentOffset + segmentOffset - offset);
      int segmentPos = directory[segments.length + s];
      if (!prefix.rangeEquals(prefixOffset, segments[s], offset - segmentOffset + segmentPos, bytesInSegment)) {
        return false;
      }
      offset += bytesInSegment;
      prefixOffset += bytesInSegment;
    }
    return true;
  }

  /** Returns the index of the segment that contains the byte at {@code pos}. */
  public final int segment(int pos) {
    // Searching for pos + 1 makes an exact hit land on the segment whose end is just past pos. A
    // miss yields the insertion point, which is the first segment ending beyond pos.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }
}
