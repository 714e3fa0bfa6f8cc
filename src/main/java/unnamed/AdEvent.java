package unnamed;

/**
 * Posted on the event bus when the user should be offered a rest; every open page hears it.
 */
public class AdEvent {
}
