/*
 * Holds one labelled time span with its priority, float value and time bounds, all set at
 * construction, plus three display flags (level, expanded, highlighted) that start at 0 or false
 * and change only through their setters.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

public class CycleEntry {

    private String label;
    private boolean enabled;
    private int level;
    private boolean expanded;
    private boolean highlighted;
    private long anchorTime;
    private long endTime;
    private long startTime;
    private int priority;
    private float value;
    private long minTime;
    private long maxTime;


    /**
     * Sets every field except level, expanded and highlighted, which keep their Java defaults of 0
     * and false until a setter runs. No ordering between startTime, endTime, minTime, maxTime and
     * anchorTime is checked, so callers must pass consistent values themselves.
     */
    public CycleEntry(String label,
                      long startTime,
                      long endTime,
                      boolean enabled,
                      int priority,
                      float value,
                      long minTime,
                      long maxTime,
                      long anchorTime) {
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.priority = priority;
        this.value = value;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.anchorTime = anchorTime;
    }

    public float getValue() { return value; }
    public long getEndTime() { return endTime; }
    public long getMaxTime() { return maxTime; }
    public long getMinTime() { return minTime; }
    public int getPriority() { return priority; }
    public long getAnchorTime() { return anchorTime; }

    public int getLevel() {
        return level;
    }

    public long getStartTime() {
        return startTime;
    }
    public String getLabel() { return label;}
    public boolean isEnabled() { return enabled; }
    public boolean isExpanded() { return expanded; }
    public boolean isHighlighted() { return highlighted; }

    /**
     * These three setters are the only way to change an entry after it is built; no other field
     * has a setter.
     */
    public void setExpanded(boolean expanded) { this.expanded = expanded; }
    public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }
    public void setLevel(int level) { this.level = level; }
}
