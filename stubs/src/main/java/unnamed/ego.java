package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database DataSnapshot: a copy of the data at a location.
 * a() tells whether there is any, a(Class) maps it to an object by public fields, d() lists the
 * children in query order.
 */
public class ego {

    private final String key;
    private final Object value;

    ego(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public boolean a() {
        return value != null;
    }

    public <T> T a(Class<T> type) {
        return type.cast(FirebaseDatabase.fromTree(value, type));
    }

    public Iterable<ego> d() {
        List<ego> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new ego((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }
}
