/*
 * Single that subscribes upstream with a wrapping observer: kind 0 wraps with g_2 around a
 * QuestionDetailHandler2 mapper, and any other kind uses DynamicHolder.
 */
package app.rx.single;

import bs.n_2;

import gs.g_2;

import io.reactivex.rxjava3.core.c0_2;
import io.reactivex.rxjava3.core.e0_2;

import app.answer2.QuestionDetailHandler2;

import app.util2.DynamicHolder;

public final class SingleMapper extends c0_2 {
    public final n_2 mapper;
    public final c0_2 upstream;
    public final int kind;

    public SingleMapper(c0_2 upstream, n_2 mapper, int i) {
        super();
        this.kind = i;
        this.mapper = mapper;
        this.upstream = upstream;
    }

    @Override
    public final void c(e0_2 observer) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires mapper to be a QuestionDetailHandler2; any other mapper makes
                // this cast throw ClassCastException.
                g_2 mapObserver = new g_2(observer, (QuestionDetailHandler2) this.mapper, 2);
                this.upstream.b(mapObserver);
                return;
            default:
                this.upstream.b(new DynamicHolder(observer, this.mapper, 16));
                return;
        }
    }
}
