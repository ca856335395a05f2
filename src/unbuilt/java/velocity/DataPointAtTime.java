/*
 * Mutable sample pairing a long timestamp with a float value. Equality and hashing both use the
 * two fields together, and toString prints them.
 */
package velocity;

/** Time-stamped sample of a single float value. */
public final class DataPointAtTime {
    /** Timestamp of the sample */
    public long time;

    /** Sampled value */
    public float dataPoint;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataPointAtTime dataPointAtTime)) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0 apart from -0.0. This
        // matches Float.hashCode, so equal samples hash alike.
        return this.time == dataPointAtTime.time
                && Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the time hash plus the value hash: time 1 with dataPoint 0.0 gives
        // 31*1+0=31. Both fields are public and mutable, so a sample must not change while it is
        // held in a hash-based collection.
        int result = Long.hashCode(this.time);
        return 31 * result + Float.hashCode(this.dataPoint);
    }

    @Override
    public final String toString() {
        return "DataPointAtTime(time="
                + this.time
                + ", dataPoint="
                + this.dataPoint
                + ')';
    }
}
