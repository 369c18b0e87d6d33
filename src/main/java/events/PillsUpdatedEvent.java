package events;

/**
 * Posted on the EventBus after the day's pills were written to the day records.
 */
public class PillsUpdatedEvent {
}
