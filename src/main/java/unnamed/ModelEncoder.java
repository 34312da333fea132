/*
 * Encodes a d68 by handing the writer, its g field and the model itself to di3.m.
 */
package unnamed;

public final class ModelEncoder implements n2a<d68> {
    @Override // unnamed.n2a
    public final void a(p2a writer, pa3 value) {
        d68 model = (d68) value;
        di3.m(writer, null, model.g, model);
    }
}
