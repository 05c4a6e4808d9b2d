package okio;

import java.util.Arrays;

public final class z_2 extends ByteString {
  public final transient byte[][] f;
  public final transient int[] g;

  /**
   * Holds the buffer's segment arrays by reference rather than copying bytes. The first pass only
   * counts segments so both arrays below are sized exactly.
   */
  public z_2(Buffer buffer, int byteCount) {
    super(null);
    Util.a(buffer.b, 0L, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    for (Segment s = buffer.a; offset < byteCount; s = s.f) {
      if (s.c == s.b) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment. This should not happen!
      }
      offset += s.c - s.b;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    this.f = new byte[segmentCount][];
    // The first f.length entries are cumulative end offsets and the rest are start positions
    // inside each array. For example, segments of 3 and 5 bytes starting at 10 and 0 give g = [3,
    // 8, 10, 0].
    this.g = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (Segment s = buffer.a; offset < byteCount; s = s.f) { // No empty/dirty segments.
      f[segmentCount] = s.a;
      offset += s.c - s.b;
      // The last segment can hold more than is still needed, so the end is capped at byteCount.
      offset = (offset > byteCount) ? byteCount : offset; // Prevent reading out of bounds.
      g[segmentCount] = offset;
      g[f.length + segmentCount] = s.b;
      s.d = true;
      segmentCount++;
    }
  }

  @Override public final String a() {
    return t().a();
  }

  @Override public final String h() {
    return t().h();
  }

  @Override public final String q() {
    return t().q();
  }

  @Override public final ByteString n() {
    return t().n();
  }

  @Override public final ByteString o() {
    return t().o();
  }

  public final ByteString t() {
    return new ByteString(p());
  }

  @Override public final String toString() {
    return t().toString();
  }

  @Override public final byte[] p() {
    // The total size is the last cumulative end offset.
    byte[] result = new byte[g[f.length - 1]];
    int segmentOffset = 0;
    for (int s = 0, segmentCount = f.length; s < segmentCount; s++) {
      int pos = g[segmentCount + s];
      int limit = g[s];
      System.arraycopy(f[s], pos, result, segmentOffset, limit - segmentOffset);
      segmentOffset = limit;
    }
    return result;
  }

  @Override public final byte[] i() {
    return p();
  }

  @Override public final byte g(int pos) {
    Util.a(g[f.length - 1], pos, 1L);
    int segment = s(pos);
    // Continuing the example above, byte 4 lies in segment 1 with segmentOffset 3, so it is read
    // from f[1][4 - 3 + 0].
    int segmentOffset = (segment == 0) ? 0 : g[segment - 1];
    int segmentPos = g[f.length + segment];
    return f[segment][pos - segmentOffset + segmentPos];
  }

  @Override public final int m() {
    return g[f.length - 1];
  }

  @Override public final void r(Buffer buffer) {
    int segment = 0;
    for (int s = 0, segmentCount = f.length; s < segmentCount; s++) {
      int pos = g[segmentCount + s];
      int limit = g[s];
      int segmentSize = limit - segment;
      Segment s2 = new Segment(f[s], pos, pos + segmentSize, true, false);
      if (buffer.a == null) {
        buffer.a = s2.f = s2.g = s2;
      } else {
        buffer.a.g.b(s2);
      }
      segment = limit;
    }
    // After the loop, segment holds the last cumulative end, which is the total byte count.
    buffer.b += segment;
  }

  @Override public final boolean equals(Object o) {
    return o == this
        || o instanceof ByteString
        && ((ByteString) o).m() == m()
        && l((ByteString) o, m());
  }

  @Override public final int hashCode() {
    // A nonzero b is returned as is. A computed hash of 0 is never treated as cached, so it is
    // recomputed on every call.
    int result = b;
    if (result != 0) return result;

    result = 1;
    int segmentOffset = 0;
    for (int s = 0, segmentCount = f.length; s < segmentCount; s++) {
      byte[] segment = f[s];
      int pos = g[segmentCount + s];
      int limit = g[s];
      int segmentSize = limit - segmentOffset;
      for (int i = pos, end = pos + segmentSize; i < end; i++) {
        result = 31 * result + segment[i];
      }
      segmentOffset = limit;
    }
    b = result;
    return result;
  }

  @Override public final boolean k(
      int offset, int otherOffset, int byteCount, byte[] other) {
    // Subtracting byteCount instead of adding it avoids int overflow in the range check. Bad
    // ranges return false rather than throwing.
    if (offset < 0
        || offset > m() - byteCount
        || otherOffset < 0
        || otherOffset > other.length - byteCount) {
      return false;
    }
    int s = s(offset);
    for (int bytesLeft = byteCount, bytesInSegment; bytesLeft > 0; bytesLeft -= bytesInSegment, s++) {
      int segmentOffset = s == 0 ? 0 : g[s - 1];
      // This reduces to g[s] - offset, the bytes left in this segment from offset, capped by what
      // remains.
      bytesInSegment = Math.min(bytesLeft, g[s] - segmentOffset + segmentOffset - offset);
      int segmentPos = g[f.length + s];
      byte[] segment = f[s];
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

  @Override public final boolean l(ByteString prefix, int byteCount) {
    if (m() - byteCount < 0) return false;
    int offset = 0;
    int prefixOffset = 0;
    for (int s = s(0), bytesLeft = byteCount, bytesInSegment; bytesLeft > 0; bytesLeft -= bytesInSegment, s++) {
      int segmentOffset = s == 0 ? 0 : g[s - 1];
      bytesInSegment = Math.min(bytesLeft, g[s] - segmentOffset + segmentOffset - offset);
      int segmentPos = g[f.length + s];
      if (!prefix.k(prefixOffset, offset - segmentOffset + segmentPos, bytesInSegment, f[s])) {
        return false;
      }
      offset += bytesInSegment;
      prefixOffset += bytesInSegment;
    }
    return true;
  }

  /** Returns the index of the segment that contains the byte at {@code pos}. */
  public final int s(int pos) {
    // Searching for pos + 1 makes an exact hit land on the segment whose end is just past pos. A
    // miss yields the insertion point, which is the first segment ending beyond pos.
    int i = Arrays.binarySearch(g, 0, f.length, pos + 1);
    return i >= 0 ? i : ~i;
  }
}
