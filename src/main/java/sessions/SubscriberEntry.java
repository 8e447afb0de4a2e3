package sessions;

/**
 * One sessions subscriber while SubscriberRegistry collects them.
 */
public final class SubscriberEntry {
}
