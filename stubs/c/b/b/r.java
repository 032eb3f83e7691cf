package c.b.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Volley's RequestQueue under its shrunk name: holds the queues, cache, network,
 * delivery and dispatcher slots that its caller starts; the requests, cache, network and delivery
 * are Volley's own.
 */
public class r {
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final Network f;
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final k[] h = new k[4];
    public d_2 i;
    private final AtomicInteger sequence = new AtomicInteger();

    public r(Cache cache, Network network) {
        this.e = cache;
        this.f = network;
    }

    /** Adds a request: to the cache queue when it may be cached, else to the network queue. */
    public <T> void a(q<T> request) {
        Request<T> real = request.request;
        real.setSequence(sequence.incrementAndGet());
        real.addMarker("add-to-queue");
        if (real.shouldCache()) {
            c.add(real);
        } else {
            d.add(real);
        }
    }
}
