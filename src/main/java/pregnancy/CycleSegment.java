package pregnancy;

/**
 * One span of the pregnancy cycle ring, from startMillis to endMillis (inclusive day starts).
 * Types: 0 a cycle without pregnancy, 1 the span before a pregnancy, 2 a pregnancy month,
 * 3 the span after a birth, 4 the span after a lost pregnancy. A pregnancy is drawn in months of
 * 28 days (four weeks), so 280 days give ten of them.
 */
public class CycleSegment {

    private static final long DAY_IN_MILLIS = 86400000L;

    private static final int DAYS_PER_MONTH = 28;

    private int number;

    private long startMillis;

    private long endMillis;

    private int type;

    private long pregnancyStart;

    private long pregnancyEnd;

    private boolean deactivated;

    private long deactivationEnd;

    private int weekBucket;

    public CycleSegment() {
    }

    /**
     * number is the 1-based month of the pregnancy for type 2, and 1 for the other types.
     */
    public CycleSegment(int number, long startMillis, long endMillis, int type) {
        this.number = number;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.type = type;
    }

    /**
     * Nominal day count of the given pregnancy month; every month is 28 days.
     */
    public int daysForWeek(int month) {
        return DAYS_PER_MONTH;
    }

    public int getDaysInSegment(int month) {
        return daysForWeek(month);
    }

    public long segmentLength(int month) {
        return daysForWeek(month);
    }

    /**
     * The nominal day count of this segment, which may end early at the pregnancy end.
     */
    public int getDays() {
        return daysForWeek(number);
    }

    public int getMonth() {
        return number;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public int getType() {
        return type;
    }

    /**
     * Pregnancy weeks are counted from the pregnancy start.
     */
    public long getConceptionMillis() {
        return pregnancyStart;
    }

    public long getDueDateMillis() {
        return pregnancyEnd;
    }

    /**
     * The birth day, the day before the deactivation end, or 0 when the pregnancy did not end in
     * a birth.
     */
    public long getBirthMillis() {
        return deactivationEnd > 0 ? deactivationEnd - DAY_IN_MILLIS : 0;
    }

    public boolean isBirthMode() {
        return deactivated && deactivationEnd > 0;
    }

    public void setPregnancyStart(long pregnancyStart) {
        this.pregnancyStart = pregnancyStart;
    }

    public void setPregnancyEnd(long pregnancyEnd) {
        this.pregnancyEnd = pregnancyEnd;
    }

    public void setDeactivated(boolean deactivated) {
        this.deactivated = deactivated;
    }

    public void setDeactivationEnd(long deactivationEnd) {
        this.deactivationEnd = deactivationEnd;
    }

    public void setWeekBucket(int weekBucket) {
        this.weekBucket = weekBucket;
    }
}
