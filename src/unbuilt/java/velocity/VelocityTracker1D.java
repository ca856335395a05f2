package velocity;

import n4.d_2;

import o.i_2;

import p.W_2;

/**
 * Tracks a one-dimensional value over time and estimates its velocity.
 */
public final class VelocityTracker1D {
    // Number of samples kept in the history buffer
    private static final int HistorySize = 20;
    // Samples older than 100 ms relative to the newest sample are ignored
    private static final long HorizonMilliseconds = 100;
    // Collection stops where two consecutive samples are more than 40 ms apart
    private static final long AssumePointerMoveStoppedMilliseconds = 40;
    public final Strategy strategy;
    // Circular buffer of the most recent samples
    public final DataPointAtTime[] dataPoints;
    public final boolean isDifferential;
    // Minimum data points required to calculate the strategy
    public final int minSize;
    // Sample values and their times relative to the newest sample, filled per calculation
    public final float[] velocities;
    public final float[] deltaTimes;
    // A coefficients array for the least squares strategy
    public final float[] coefficients;
    /**
     * Slot of the newest sample; starting at 0 means the first sample lands in slot 1.
     */
    public int index = 0;

    public VelocityTracker1D() {
        this.isDifferential = false;
        // With this constructor the strategy is always LeastSquares, so minSize is 3.
        this.strategy = Strategy.LeastSquares;
        this.minSize = Strategy.LeastSquares.minSize;
        this.dataPoints = new DataPointAtTime[HistorySize];
        this.velocities = new float[HistorySize];
        this.deltaTimes = new float[HistorySize];
        this.coefficients = new float[this.minSize];
    }

    // Adding data point function.
    public final void addDataPoint(float dataPoint, long time) {
        // Advance before writing so index always names the newest sample; slot 19 wraps to 0,
        // overwriting the oldest of 20.
        this.index = (this.index + 1) % HistorySize;

        DataPointAtTime dp = this.dataPoints[this.index];
        // Slot objects are created once and then overwritten, so later samples allocate nothing.
        if (dp == null) {
            dp = new DataPointAtTime();
            dp.time = time;
            dp.dataPoint = dataPoint;
            this.dataPoints[this.index] = dp;
        } else {
            dp.time = time;
            dp.dataPoint = dataPoint;
        }
    }

    // Calculating the estimated velocity based on the strategy used
    public final float calculateVelocity(float maximumVelocity) {
        float velocity = 0F;
        // Zero or a negative maximum skips estimation and falls to the else branch.
        if (maximumVelocity > 0F) {
            int index = this.index;
            DataPointAtTime currentPointAtTime = this.dataPoints[index];
            if (currentPointAtTime != null) {
                int numDataPoints = 0;
                DataPointAtTime prevPointAtTime = currentPointAtTime;
                // Walks backwards from the newest sample until an empty slot, a sample past the
                // horizon, or a gap.
                for (DataPointAtTime previousPointAtTime = this.dataPoints[index];
                     previousPointAtTime != null;
                     previousPointAtTime = this.dataPoints[index]) {
                    // For the first pass both age and delta are 0, so the newest sample is always
                    // accepted.
                    float age = (float) (currentPointAtTime.time - previousPointAtTime.time);
                    float delta =
                            Math.abs(
                                    (float) (previousPointAtTime.time - prevPointAtTime.time));

                    // For LeastSquares prev follows the examined sample, so delta is the gap
                    // between neighbouring samples.
                    prevPointAtTime =
                            this.strategy == Strategy.LeastSquares || this.isDifferential
                                    ? previousPointAtTime
                                    : currentPointAtTime;

                    // Example: samples at 0, 30, 60, 90, 130 ms. Ages from 130 are 0, 40, 70, 100,
                    // 130; the last exceeds 100, so four are used.
                    if (age <= HorizonMilliseconds
                            && delta <= AssumePointerMoveStoppedMilliseconds) {
                        this.velocities[numDataPoints] = previousPointAtTime.dataPoint;
                        // Times are negated so the newest sample sits at 0 and older ones at
                        // negative times.
                        this.deltaTimes[numDataPoints] = -age;

                        // Steps back around the ring: slot 0 continues at slot 19.
                        index = index == 0 ? HistorySize : index;
                        index--;

                        numDataPoints += 1;
                        // Stops after a full lap so the newest sample is not read twice.
                        if (numDataPoints >= HistorySize) {
                            break;
                        }
                    } else {
                        break;
                    }
                }

                // Fewer samples than the strategy needs gives velocity 0.
                if (numDataPoints >= this.minSize) {
                    float result = 0F;
                    switch (this.strategy) {
                        case Impulse:
                            float sum = 0F;
                            // Walks segments from oldest to newest; the oldest segment is halved
                            // below.
                            for (int i = numDataPoints - 1; i > 0; i--) {
                                float velocityPrev = this.deltaTimes[i];
                                float velocity1 = this.deltaTimes[i - 1];
                                // Equal timestamps would divide by zero, so that segment is
                                // skipped.
                                if (velocityPrev == velocity1) {
                                    continue;
                                }
                                float v = this.isDifferential ? -this.velocities[i - 1] :
                                        this.velocities[i] - this.velocities[i - 1];
                                // Velocity of this segment and the one implied by the work so far
                                float vCurr = v / (velocityPrev - velocity1);
                                float vPrev = Math.signum(sum) * (float) Math.sqrt(Math.abs(sum) * 2);
                                sum += Math.abs(vCurr) * (vCurr - vPrev);
                                if (i == numDataPoints - 1) {
                                    sum *= 0.5F;
                                }
                            }
                            result = Math.signum(sum) * (float) Math.sqrt(Math.abs(sum) * 2);
                            break;
                        case LeastSquares:
                            try {
                                i_2.j(
                                        this.deltaTimes,
                                        this.velocities,
                                        numDataPoints,
                                        this.coefficients);
                                // coefficients[1] is read as a rate per millisecond, scaled to per
                                // second below.
                                result = this.coefficients[1];
                            } catch (IllegalArgumentException e) {
                                result = 0F;
                            }
                            break;
                    }
                    // Unit conversion here.
                    // 1000 converts time from ms to seconds.
                    velocity = result * 1000;
                } else {
                    velocity = 0F;
                }
            }
        } else {
            W_2.n("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
            throw null;
        }


        // Zero or NaN returns 0; otherwise the sign picks whether maximumVelocity or its negation
        // is passed with the value.
        if (velocity != 0F && !Float.isNaN(velocity)) {
            if (velocity > 0F) {
                velocity = d_2.r(velocity, maximumVelocity);
            } else {
                velocity = d_2.p(velocity, -maximumVelocity);
            }
        } else {
            velocity = 0F;
        }
        return velocity;
    }

    /**
     * Different strategies used for velocity tracking.
     */
    public enum Strategy {
        // Impulse velocity tracking strategy
        // LeastSquares velocity tracking strategy
        Impulse(2),
        /**
         * Fewest accepted samples each strategy needs before it yields a nonzero velocity.
         */
        LeastSquares(3);

        final int minSize;

        Strategy(int minSize) {
            this.minSize = minSize;
        }
    }
}
