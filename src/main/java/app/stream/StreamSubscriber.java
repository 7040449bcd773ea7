/*
 * Declares callbacks through which a stream delivers its subscription, items, an error or
 * completion.
 */
package app.stream;

public interface StreamSubscriber<T> {
    void onSubscribe(Subscription subscription);
    void onNext(T item);
    void onError(Throwable t);
    void onComplete();
}
