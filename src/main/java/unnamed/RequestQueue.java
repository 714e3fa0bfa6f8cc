/*
 * Takes requests, gives each a sequence number and puts it on either a cache queue or a network
 * queue. One cache dispatcher and a fixed number of network dispatchers serve those queues.
 * Nothing is processed until start runs, and start first stops any dispatchers already running.
 * Event listeners get an integer code per request, 0 when it is added and 5 when it finishes, and
 * finished listeners are called from finish. By default responses are delivered through a handler
 * on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.adnet.core.Request;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    /**
     * incrementAndGet runs before the value is read, so the first request gets 1.
     */
    public final AtomicInteger sequenceGenerator;
    /**
     * Requests added and not yet finished; every access locks the set itself.
     */
    public final Set<Request<?>> currentRequests;
    public final PriorityBlockingQueue<Request<?>> cacheQueue;
    public final PriorityBlockingQueue<Request<?>> networkQueue;
    public CacheDispatcher cacheDispatcher;
    /**
     * The length is fixed at construction, 4 by default; the slots stay null until start fills
     * them.
     */
    public final NetworkDispatcher[] dispatchers;
    public final List<RequestFinishedListener> finishedListeners;
    public final List<RequestEventListener> requestEventListeners;
    public final Cache cache;
    public final Network network;
    public final ResponseDelivery delivery;

    public interface RequestEventListener {
        void onRequestEvent(Request<?> request, int i);
    }

    @Deprecated
    public interface RequestFinishedListener<T> {
        void onRequestFinished(Request<T> request);
    }

    public RequestQueue(Cache cache, Network network) {
        this(cache, network, 4);
    }

    public RequestQueue(Cache cache, Network network, int i) {
        this(cache, network, i, new HandlerDelivery(new Handler(Looper.getMainLooper())));
    }

    public RequestQueue(Cache cache, Network network, int i, ResponseDelivery responseDelivery) {
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue<>();
        this.networkQueue = new PriorityBlockingQueue<>();
        this.finishedListeners = new ArrayList();
        this.requestEventListeners = new ArrayList();
        this.cache = cache;
        this.network = network;
        this.dispatchers = new NetworkDispatcher[i];
        this.delivery = responseDelivery;
    }

    public void start() {
        // Quits the current dispatchers first, so calling start again does not leave the old ones
        // running beside the new ones.
        stop();
        this.cacheDispatcher = new CacheDispatcher(this.cacheQueue, this.networkQueue, this.cache, this.delivery);
        this.cacheDispatcher.start();
        // Every slot gets a new dispatcher on the same network queue, so the dispatchers compete
        // for its requests.
        for (int i = 0; i < this.dispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(this.networkQueue, this.network, this.cache, this.delivery);
            this.dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    public void stop() {
        if (this.cacheDispatcher != null) {
            this.cacheDispatcher.quit();
        }
        for (NetworkDispatcher networkDispatcher : this.dispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.quit();
            }
        }
    }

    public int getSequenceNumber() {
        return this.sequenceGenerator.incrementAndGet();
    }

    public ResponseDelivery getResponseDelivery() {
        return this.delivery;
    }

    public <T> void finish(Request<T> request) {
        synchronized (this.currentRequests) {
            // The request is removed before the listeners run, so a listener already sees it gone
            // from the current set.
            this.currentRequests.remove(request);
        }
        synchronized (this.finishedListeners) {
            Iterator<RequestFinishedListener> it = this.finishedListeners.iterator();
            while (it.hasNext()) {
                it.next().onRequestFinished(request);
            }
        }
        sendRequestEvent(request, 5);
    }

    public <T> Request<T> add(Request<T> request) {
        // Start time, queue and sequence are all set before the request is put on a queue, because
        // a dispatcher may take it as soon as it is added.
        request.setStartTime();
        request.setRequestQueue(this);
        synchronized (this.currentRequests) {
            this.currentRequests.add(request);
        }
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");
        sendRequestEvent(request, 0);
        // Requests that skip the cache go straight to the network queue. The rest go to the cache
        // queue, whose dispatcher was also given the network queue.
        if (!request.shouldCache()) {
            this.networkQueue.add(request);
            return request;
        }
        this.cacheQueue.add(request);
        return request;
    }

    public void sendRequestEvent(Request<?> request, int i) {
        // Listeners run while the list's lock is held, on the thread that called this method.
        synchronized (this.requestEventListeners) {
            for (RequestEventListener requestEventListener : this.requestEventListeners) {
                requestEventListener.onRequestEvent(request, i);
            }
        }
    }
}
