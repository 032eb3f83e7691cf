package c.b.b.a;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Stand-in for Volley's DiskBasedCache under its shrunk name.
 */
public class e extends DiskBasedCache {
    public e(File rootDirectory) {
        super(rootDirectory);
    }
}
