package events;

/**
 * Posted on the EventBus when a sync job starts or ends, so screens refresh their sync status.
 */
public class SyncStateEvent {
}
