package unnamed;

/**
 * Posted on the event bus when the remote version code is newer than this app's.
 */
public class UpdateEvent {
}
