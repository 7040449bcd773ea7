package app.stream;

/**
 * The handle a stream gives its subscriber in onSubscribe. Nothing calls into it yet.
 */
public interface Subscription {
}
