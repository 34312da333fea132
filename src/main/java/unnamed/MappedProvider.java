/*
 * Provider that takes a value from a source provider for the given scope and returns it after
 * passing it through a mapper.
 */
package unnamed;

public final class MappedProvider<T extends S, S> implements Provider<S> {
   public final Mapper<S, T> mapper;
   public final Provider<S> source;

   public MappedProvider(Mapper<S, T> mapper, Provider<S> source) {
      this.mapper = mapper;
      this.source = source;
   }

   @Override
   public final S get(ProviderScope<S> scope) {
      S value = this.source.get(scope);
      return (S)this.mapper.apply(value);
   }
}
