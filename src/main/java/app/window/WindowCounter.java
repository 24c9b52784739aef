/*
 * Keeps two long counters, total and acknowledged. Under the instance lock, add accepts only
 * non-negative increments and requires acknowledged to stay at or below total, and the stream form
 * prints both counters with their difference. computeSunriseSunset writes the same fields without
 * that lock, storing two event times and a 0-or-1 flag in streamId.
 */
package app.window;

public final class WindowCounter {
    public long acknowledged;
    // 0 when the instance counts a stream window, 1 otherwise; selects the toString form.
    public final int kind;
    public long total;
    public int streamId;
    public static WindowCounter shared;

    public WindowCounter() {
        this.kind = 1;
    }

    /**
     * Bits 1 and 2 of option replace credit and ack with 0; both values must then be non-negative.
     */
    public static final void add(WindowCounter $this, long credit, long ack, int option) {
        if ((option & 1) != 0) {
            credit = 0;
        }
        if ((option & 2) != 0) {
            ack = 0;
        }
        synchronized ($this) {
            if (!(credit >= 0)) {
                throw new IllegalStateException("Check failed.");
            }
            if (!(ack >= 0)) {
                throw new IllegalStateException("Check failed.");
            }
            $this.total += credit;
            $this.acknowledged += ack;
            // This check runs after both sums are applied, so a throw here leaves the new values
            // in the fields.
            if (!($this.acknowledged <= $this.total)) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    // Solar calculation relative to J2000; total and acknowledged receive the two event times around the solar transit.
    public final void computeSunriseSunset(double cx, double cy, long date) {
        // 86,400,000 ms is one day, so an instant 43,200,000 ms after the reference gives 0.5
        // days.
        float daysSinceJ2000 = (date - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSinceJ2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double withFirstTerm = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double withSecondTerm = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + withFirstTerm;
        double ecl = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + withSecondTerm + 1.796593063 + 3.141592653589793;
        double longitudeOffset = -cy / 360.0;
        double cycle = Math.round(daysSinceJ2000 - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
        double transitBase = Math.sin(anomaly) * 0.0053 + cycle;
        double transit = Math.sin(2.0 * ecl) * -0.0069 + transitBase;
        double sinEcl = Math.sin(ecl);
        double dec = Math.asin(Math.sin(0.4092797040939331) * sinEcl);
        double latitudeRad = 0.01745329238474369 * cx;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(dec) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double h0 = numerator / (Math.cos(dec) * cosLatitude);
        // When h0 is at or beyond ±1, acos has no value, so both times become -1 and streamId is 1
        // for h0 ≥ 1 and 0 for h0 ≤ -1.
        if (h0 >= 1.0) {
            this.streamId = 1;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        if (h0 <= -1.0) {
            this.streamId = 0;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        // Dividing acos by 2π turns the angle into a fraction of a day; h0 = 0 gives 0.25, so the
        // two times fall six hours on either side of the transit.
        double hourAngle = (float) (Math.acos(h0) / 6.283185307179586);
        this.total = Math.round((transit + hourAngle) * 8.64E07) + 946728000000L;
        this.acknowledged = Math.round((transit - hourAngle) * 8.64E07) + 946728000000L;
        // streamId becomes 0 only when date lies strictly between acknowledged and total.
        if (this.acknowledged >= date || this.total <= date) {
            this.streamId = 1;
        } else {
            this.streamId = 0;
        }
    }

    /**
     * Synchronized on the same monitor as add, so both fields are read as one consistent pair.
     */
    public final synchronized long unacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + unacknowledged() + ')';
            default:
                return super.toString();
        }
    }

    /**
     * Creates the stream form, whose toString prints every counter.
     */
    public WindowCounter(int id) {
        this.kind = 0;
        this.streamId = id;
    }
}
