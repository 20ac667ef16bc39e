/*
 * Base for Open Graph values stored as a key-value Bundle. A builder fills its own Bundle, and the
 * constructor clones it, so later builder changes never reach a built object. getBundle also hands
 * out a clone. Parcelling writes and reads the whole bundle as one unit.
 */
package app.share;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Set;

public abstract class OpenGraphBase<P extends OpenGraphBase, E extends OpenGraphBase.OpenGraphBuilder> implements ShareParcelable {
    private final Bundle bundle;

    protected OpenGraphBase(OpenGraphBuilder<P, E> builder) {
        // Bundle.clone is shallow: the map is new but the values inside are shared with the
        // builder.
        this.bundle = (Bundle) builder.bundle.clone();
    }

    OpenGraphBase(Parcel source) {
        // The builder class's loader is used to unmarshal any custom values in the bundle.
        this.bundle = source.readBundle(OpenGraphBuilder.class.getClassLoader());
    }

    public Object get(String key) {
        return this.bundle.get(key);
    }

    public String getString(String key) {
        return this.bundle.getString(key);
    }

    public Bundle getBundle() {
        return (Bundle) this.bundle.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.bundle);
    }

    public Set<String> keySet() {
        return this.bundle.keySet();
    }

    public static abstract class OpenGraphBuilder<P extends OpenGraphBase, E extends OpenGraphBuilder> {
        private Bundle bundle = new Bundle();

        public E putString(String key, String value) {
            this.bundle.putString(key, value);
            // The unchecked cast to the concrete builder type lets calls chain on subclass
            // builders.
            return (E) this;
        }

        public E putAll(P openGraph) {
            if (openGraph != null) {
                // Copies every entry of the other object; keys present in both take the other
                // object's value.
                this.bundle.putAll(openGraph.getBundle());
            }
            return (E) this;
        }
    }
}
