/*
 * Uses one mapper two ways: accept puts a value into a Map under the key the mapper derives from
 * it, a later duplicate key replacing the earlier entry, and apply wraps the mapper's Iterable in
 * an IterableAdapter.
 */
package functions;

import functional.MapFunction;
import functional.PairConsumer;

import iteration.IterableAdapter;

import java.util.Map;
import java.util.Objects;

public final class MapCollector implements PairConsumer, MapFunction {
    public final MapFunction mapper;

    public MapCollector(MapFunction mapper) {
        this.mapper = mapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object t, Object u) {
        ((Map) t).put(this.mapper.apply(u), u);
    }

    @Override
    public Object apply(Object t) {
        // A null result from the mapper fails here with a NullPointerException carrying this
        // message.
        return new IterableAdapter((Iterable) Objects.requireNonNull(this.mapper.apply(t), "The mapper returned a null Iterable"), 7);
    }
}
