/*
 * Holds two hash maps and compares pairs by the contents of both maps.
 */
package app.task;

import java.util.HashMap;
import java.util.Map;

public final class MapPair {
  public HashMap first;
  public HashMap second;

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj == null) {
        return false;
      } else if (this.getClass() != obj.getClass()) {
        return false;
      } else {
        MapPair other = (MapPair) obj;
        if (!this.first.equals(other.first)) {
          return false;
        } else if (!this.second.equals(other.second)) {
          return false;
        } else {
          return true;
        }
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Sums the two map hashes, treating null as 0, so swapping first and second gives the same
    // hash even though equals tells the two pairs apart.
    int result = 0;
    Map field = this.first;
    result += field != null ? field.hashCode() : 0;
    field = this.second;
    result += field != null ? field.hashCode() : 0;
    return result;
  }
}
